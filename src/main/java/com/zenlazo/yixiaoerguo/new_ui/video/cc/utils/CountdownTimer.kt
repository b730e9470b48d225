package com.zenlazo.yixiaoerguo.new_ui.video.cc.utils

import android.os.CountDownTimer
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.TimeCountListener

/**
 * Counts total milliseconds down in steps of interval and, when the time is up, hands itself to
 * its listener.
 */
class CountdownTimer(total: Long, interval: Long) : CountDownTimer(total, interval) {

    private var listener: TimeCountListener? = null

    fun setTimeCountListener(listener: TimeCountListener) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        listener?.onTimeCount(this)
    }
}
