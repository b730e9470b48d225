/*
 * A paper summary with section and alias names, the correct rate as a Double, start and end times,
 * and two states.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class PaperInfoBean : Serializable {
    var sectionName: String? = null
    var correctRate: Double = 0.0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var aliasName: String? = null
    var state: Int = 0
    var examState: Int = 0
}
