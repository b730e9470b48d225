/*
 * The data a shared report draws on: imageUrl and detailImageUrl, the course name, a Long date,
 * learn days and process.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LearnReportShareDataEntity : Serializable {
    var imageUrl: String? = null
    var detailImageUrl: String? = null
    var courseName: String? = null
    var date: Long = 0L
    var learnDay: Int = 0
    var process: Double = 0.0
}
