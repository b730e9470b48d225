/*
 * A course's Int status code and Long start time, both zero by default.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question

import java.io.Serializable

class AnsQuesCourseStatusEntity : Serializable {
    var status: Int = 0
    var startTime: Long = 0L
}
