/*
 * One live section entry: section and course ids and names, Long start and end times, Int state
 * codes, a nullable reservation flag and TeacherData.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class UserSectionLives : Serializable {
    var id: String? = null
    var name: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var liveState: Int = 0
    var hasReservation: Boolean? = null
    var plateType: Int = 0
    var timeDescription: String? = null
    var teacher: TeacherData? = null
}
