/*
 * A page of course task entries, each with a status, start and end times and its course.
 */
package com.zenlazo.yixiaoerguo.new_beans.course_task

import java.io.Serializable

class CourseTaskListBean : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: MutableList<ListBean>? = null
    /**
     * Reads the same field as the generated getEnd, so both names give the same answer.
     */
    fun isEnd(): Boolean = end

    class ListBean : Serializable {
        var id: String? = null
        var name: String? = null
        var status: Int = 0
        var startTime: Long = 0L
        var endTime: Long = 0L
        var courseId: String? = null
        var courseName: String? = null
    }
}
