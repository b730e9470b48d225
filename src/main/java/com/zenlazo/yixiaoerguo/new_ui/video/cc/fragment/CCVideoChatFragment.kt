/*
 * Chooses its mode from the shared view model's video type: a replay swaps the layout for a replay
 * chat component fed by the replay SDK's chat callback, while a live room binds a chat list and an
 * input. In live mode the view model's LiveData fill the list: history is added in one batch, each
 * new public, silence-user, private or own private message is appended and scrolled to, and ban
 * and unban toggle the input. Sending goes straight to the live SDK.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bokecc.livemodule.live.chat.adapter.LivePublicChatAdapter
import com.bokecc.livemodule.live.chat.module.ChatEntity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentChatCcBinding
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component.CCReplayChatComponent
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeSet

/**
 * The chat tab of the CC video screen: the live room's public and private chat as its chat listener hears it, and an input
 * that sends a line to the room; a replay's chat as its play passes its lines.
 */
@AndroidEntryPoint
class CCVideoChatFragment : Hilt_CCVideoChatFragment<FragmentChatCcBinding>() {

    /**
     * Shared with the activity, so every tab sees the same video type and chat data.
     */
    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_chat_cc

    override fun initView() {
        if (viewModel.videoType == NewVideoType.REPLAY.type) {
            showReplayChat()
            // Returns before any live views are looked up; the replay layout replaces them.
            return
        }
        val list = mOpenBinding.root.findViewById<RecyclerView>(R.id.rv_cc_list)
        val input = mOpenBinding.root.findViewById<EditText>(R.id.et_cc_input)
        val adapter = LivePublicChatAdapter(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Appends one entry and scrolls to the last row; with one entry that is position 0.
        val show = { chat: ChatEntity ->
            adapter.append(listOf(chat))
            list.scrollToPosition(adapter.chatListSize - 1)
        }
        viewModel.historyChatData.observe(viewLifecycleOwner) { history -> adapter.add(history.map { entity(it) }) }
        viewModel.publicChatData.observe(viewLifecycleOwner) { show(entity(it)) }
        viewModel.silenceUserChatData.observe(viewLifecycleOwner) { show(entity(it)) }
        viewModel.privateChatData.observe(viewLifecycleOwner) { show(entity(it)) }
        viewModel.privateChatSelfData.observe(viewLifecycleOwner) { show(entity(it)) }
        viewModel.banChatData.observe(viewLifecycleOwner) { input.isEnabled = false }
        viewModel.unBanChatData.observe(viewLifecycleOwner) { input.isEnabled = true }
        mOpenBinding.root.findViewById<View>(R.id.tv_cc_send).setOnClickListener {
            val text = input.text.toString().trim()
            // The text is trimmed first, so blank input counts as empty and sends nothing.
            if (text.isEmpty()) {
                ToastUtils2.show("聊天内容不能为空")
            } else {
                DWLive.getInstance().sendPublicChatMsg(text)
                // The input is cleared as soon as the message is handed to the SDK.
                input.setText("")
            }
        }
    }

    /** The replay's chat lines, shown as its player passes them; nothing is sent from a replay. */
    private fun showReplayChat() {
        val chat = CCReplayChatComponent(context)
        (mOpenBinding.root as ViewGroup).run {
            removeAllViews()
            addView(chat, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        DWLiveReplay.getInstance().setReplayParams(object : DWLiveReplayListener() {
            override fun onChatMessage(chatMsgs: TreeSet<ReplayChatMsg>) {
                // Set on each batch from the current player; a player that is not a
                // GSYBaseVideoPlayer gives null.
                chat.setPlayManager((viewModel.videoPlayer as? GSYBaseVideoPlayer)?.gsyVideoManager)
                chat.onChatMessage(chatMsgs)
            }
        }, context)
    }

    private fun entity(message: ChatMessage) = ChatEntity().apply {
        userName = message.userName
        msg = message.message
    }

    /**
     * Private messages are flagged private; public ones keep the default.
     */
    private fun entity(info: PrivateChatInfo) = ChatEntity().apply {
        userName = info.fromUserName
        msg = info.msg
        isPrivate = true
    }
}
