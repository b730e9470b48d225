/*
 * Returns the layout's RTC controls to idle by clearing the in-progress flag and restoring the
 * button and timer labels.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout

internal fun resetRtcStatus(ccLiveVideoLayout: CCLiveVideoLayout) =
    with(ccLiveVideoLayout) {
        setIsLianMaiIng(false)
        rtcButton.text = resources.getString(R.string.applyForRtc)
        rtcTimeText.text = resources.getString(R.string.interact)
    }
