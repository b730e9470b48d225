package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel

import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

/**
 * After a course is hidden or shown again from its learning screen: says so and lets the course
 * lists reload.
 */
class PerformHideCallback(private val hide: Boolean) : CourseDownloadHelper.HideCourseCallback {
    override fun onResult(result: BaseEntity<Any>?) {
        ToastUtils2.show(if (hide) "课程已隐藏" else "课程已恢复")
        OrderRefreshEvent().post()
    }
}
