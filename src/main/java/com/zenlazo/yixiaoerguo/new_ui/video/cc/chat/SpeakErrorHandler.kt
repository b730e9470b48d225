package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

/**
 * Shows the message, then resets more than resetRtcStatus does: it also hides rtcConnectLayout, stops
 * the counter and restores the idle icon.
 */
internal fun handleSpeakError(ccLiveVideoLayout: CCLiveVideoLayout, message:String) =
    with(ccLiveVideoLayout) {
        ToastUtils2.show(message)
        rtcButton.text = resources.getString(R.string.applyForRtc)
        rtcTimeText.text = resources.getString(R.string.interact)
        rtcConnectLayout.visibility = View.GONE
        VdsAgent.onSetViewVisibility(rtcConnectLayout, View.GONE)
        stopCounter()
        rtcIcon.setImageResource(R.mipmap.video_ic_lianmai_nor)
        setIsLianMaiIng(false)
    }
