/*
 * Extension functions that build the live room's SDK callback objects and handle the announcement
 * bar. Chat callbacks pass each non-null event into the matching view-model data holder via
 * postValue; null events are dropped. Line-list updates become Line2 entries for the layout.
 * Stream end releases every player before showing the evaluation popup. showAnnouncement shows the
 * panel, colours the first web link and returns it.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2
import com.zenlazo.yixiaoerguo.new_ui.video.cc.popup.EvaluatePopup
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

/**
 * Ban and unban events carry only an id, so they are posted without a null check.
 */
internal fun CCVideoViewModel.chatListener() = object : ChatListener {
    override fun onBanChat(id: Int) {
        banChatData.postValue(id)
    }

    override fun onHistoryChatMessage(list: ArrayList<ChatMessage>?) {
        if (list != null) {
            historyChatData.postValue(list)
        }
    }

    override fun onPrivateChat(privateChatInfo: PrivateChatInfo?) {
        if (privateChatInfo != null) {
            privateChatData.postValue(privateChatInfo)
        }
    }

    override fun onPrivateChatSelf(privateChatInfo: PrivateChatInfo?) {
        if (privateChatInfo != null) {
            privateChatSelfData.postValue(privateChatInfo)
        }
    }

    override fun onPublicChatMessage(chatMessage: ChatMessage?) {
        if (chatMessage != null) {
            publicChatData.postValue(chatMessage)
        }
    }

    override fun onSilenceUserChatMessage(chatMessage: ChatMessage?) {
        if (chatMessage != null) {
            silenceUserChatData.postValue(chatMessage)
        }
    }

    override fun onUnBanChat(id: Int) {
        unBanChatData.postValue(id)
    }

}


internal fun CCLiveVideoLayout.lineListener(): PlayerInfoListener {
    return object : PlayerInfoListener {
        override fun onLineCountChanged(oldCount: Int, newCount: Int) {
        }

        /**
         * Index 0-based: curLine 1 with three lines marks only the second Line2 as checked.
         */
        override fun onLineListChanged(list: List<LiveLineInfo>?, curLine: Int) {
            val curLines = mutableListOf<Line2>()
            // A null list still reaches setVideoLines as an empty list rather than leaving the old
            // lines.
            if (list != null) {
                for (index in list.indices) {
                    val isChecked = curLine == index
                    curLines.add(Line2(list[index].line, isChecked))
                }
            }
            setVideoLines(curLines)
        }


    }
}

internal fun CCLiveVideoLayout.lianMaiListener(): PlayerBufferingListener {
    return LianMaiListenerImpl(this)
}

/**
 * The flag starts false and is created fresh on each call, so every listener gets its own state.
 */
internal fun CCCommonVideoActivity.liveActionListener(): PlayerPreparedListener {
    // Shared mutable flag handed to the listener
    val stateFlag = Ref.BooleanRef()
    stateFlag.element = false
    return LiveActionListener(this, stateFlag, this)
}

internal fun CCCommonVideoActivity.streamListener(): PlayerSeekListener {
    return object : PlayerSeekListener {
        /**
         * Runs whether streamEnd is true or false; players are released first so playback stops
         * before the popup opens.
         */
        override fun onStreamEnd(streamEnd: Boolean) {
            VideoManager.releaseAllVideos()
            EvaluatePopup().showEvaluate(R.layout.evaluate_popupwindow, this@streamListener, viewModel.evaluateKey())
        }

    }
}

internal fun CCCommonVideoActivity.showAnnouncement(announcement: String): String? {
    mOpenBinding.rlAnnouncement.visibility = View.VISIBLE
    VdsAgent.onSetViewVisibility(mOpenBinding.rlAnnouncement, View.VISIBLE)
    val pattern = Pattern.compile("((http|https)://)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
    val m = pattern.matcher(announcement)
    var url: String? = null
    if (m.find()) {
        url = m.group()
        if (url.startsWith("http:") || url.startsWith("https:")) {
        } else {
            url = null
        }
    }

    if (url != null) {
        val start = announcement.indexOf(url)
        val end = start + url.length

        val span = SpannableString(announcement)
        // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start of the link
        // but not at its end.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#448DDF")), // 设置颜色
            start,
            end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mOpenBinding.subtitle.text = span
    } else {
        mOpenBinding.subtitle.text = announcement
    }

    // Null when no link was found, in which case the subtitle shows the plain text.
    return url
}
