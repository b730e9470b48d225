/*
 * Callback interface that passes a CountdownTimer to whoever listens for time-count events.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.CountdownTimer

interface TimeCountListener {
    fun onTimeCount(timeCount: CountdownTimer)
}
