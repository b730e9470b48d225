/*
 * Has the same fields and defaults as LearnCourseReportEntity, under its own type.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LearnReportEntity : Serializable {
    var courseId: String? = null
    var courseName: String? = null
    var learnDay: Int = 0
    var learnTime: Long = 0L
    var process: Double = 0.0
}
