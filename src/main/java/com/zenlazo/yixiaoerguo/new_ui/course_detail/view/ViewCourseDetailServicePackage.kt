package com.zenlazo.yixiaoerguo.new_ui.course_detail.view

import android.content.Context
import android.util.AttributeSet
import dagger.hilt.android.AndroidEntryPoint

/** The frame that holds a course's service packages on its detail page. */
@AndroidEntryPoint
class ViewCourseDetailServicePackage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Hilt_ViewCourseDetailServicePackage(context, attrs, defStyle)
