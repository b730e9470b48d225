/*
 * Waits out a countdown, then re-fetches the course detail for the course id currently held by the
 * fragment's shared view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.os.CountDownTimer

import androidx.lifecycle.Observer

import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel
import com.zenlazo.yixiaoerguo.utils.LogUtils2

class CourseDetailRefreshTimer(millisInFuture: Long,countDownInterval: Long,val fragment: CourseDetailHomeFragment) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {

    }

    /**
     * onTick does nothing, so only the end of the countdown matters; if courseIdData has no value
     * yet, nothing is fetched.
     */
    override fun onFinish() {
        cancel()
        val model: CourseDetailShareViewModel = fragment.shareViewModel
        val value = model.courseIdData.value
        value?.let {
            LogUtils2.log("CourseDetailShareViewModelTag","刷新")
            // The empty observer ties the returned LiveData to the fragment's lifecycle, and the
            // result itself is ignored here.
            model.fetchCourseDetail(it,fragment, false)
                .observe(fragment, Observer {  })
        }
    }
}
