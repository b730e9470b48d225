/*
 * Drives a day, hour, minute and second countdown display. Each tick splits a formatted duration
 * into four text views. When time runs out, the fragment is refreshed after a one-second pause.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.os.CountDownTimer

import androidx.lifecycle.lifecycleScope

import com.zenlazo.yixiaoerguo.binding.ExpandBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExpandCountDownTimer2(millisInFuture: Long,countDownInterval: Long,val viewExpandBinding: ExpandBinding,val fragment: CourseDetailHomeFragment) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // The slicing expects 天, 时, 分 and 秒 in that order, so each field is the text between the
        // previous marker and its own. For example, 1天2时3分4秒 gives 1, 2, 3 and 4. A missing marker
        // makes indexOf return -1, which substring rejects.
        val day = DateUtils2.formatDuration(millisUntilFinished/1000)
        val indexDay = day.indexOf("天")
        val indexHour = day.indexOf("时")
        val indexMinute = day.indexOf("分")
        val indexSecond = day.indexOf("秒")
        val dayText = day.substring(0,indexDay)
        val hourText = day.substring(indexDay+1,indexHour)
        val minuteText = day.substring(indexHour+1,indexMinute)
        val secondText = day.substring(indexMinute+1,indexSecond)
        viewExpandBinding.apply {
            tvDay.text = dayText
            tvHour.text = hourText
            tvMinute.text = minuteText
            tvSecond.text = secondText
        }
    }

    override fun onFinish() {
        cancel()
        LogUtils2.log("CourseDetailExtTag","刷新")
        // The refresh runs on the activity's lifecycle scope, so it is skipped when the fragment
        // has no activity.
        fragment.activity?.lifecycleScope?.launch(Dispatchers.Main) {
            delay(1000)
            fragment.refresh()
        }
    }
}
