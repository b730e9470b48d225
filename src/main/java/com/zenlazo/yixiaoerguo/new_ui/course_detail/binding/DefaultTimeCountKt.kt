/*
 * Holds one shared refresh timer and restarts it, cancelling any earlier one first.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment

var defaultTimeCount:CourseDetailRefreshTimer? = null

//启动默认的刷新
fun CourseDetailHomeFragment.startDefaultTimeCount(millisInFuture:Long){
    defaultTimeCount?.cancel()
    defaultTimeCount = null
    // Seconds become milliseconds, e.g. 30 becomes 30000 ms, ticking once a second.
    defaultTimeCount = CourseDetailRefreshTimer(millisInFuture*1000,1000,this)
    defaultTimeCount?.start()

}
