/*
 * One calendar entry: id, name and remark, plus startTime, endTime and earlyNotice, each a Long
 * starting at 0.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CourseCalendarEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var remark: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var earlyNotice: Long = 0L
}
