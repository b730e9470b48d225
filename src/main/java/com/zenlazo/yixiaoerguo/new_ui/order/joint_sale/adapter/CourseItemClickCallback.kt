package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter

import android.view.View
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity

/** Taps on a course of a joint-sale group: the course row, or its "view detail" link. */
interface CourseItemClickCallback {
    fun onCourseClick(course: SaleDescEntity.CourseClassificationsBean.CoursesBean)
    fun onViewDetailClick(view: View, course: SaleDescEntity.CourseClassificationsBean.CoursesBean)
}
