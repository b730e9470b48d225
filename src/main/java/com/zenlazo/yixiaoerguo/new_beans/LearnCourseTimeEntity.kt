/*
 * One date, as a Long, with the learn time on it.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LearnCourseTimeEntity : Serializable {
    var date: Long = 0L
    var learnTime: Long = 0L
}
