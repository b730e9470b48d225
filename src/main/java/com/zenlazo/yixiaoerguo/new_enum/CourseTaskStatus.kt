/*
 * Task statuses numbered 0 to 9 in declaration order, each with a Chinese label, a color resource
 * and matching stroke and fill hex strings. Statuses that share a color resource also share both
 * strings. Grey marks not started and expired, orange marks awaiting an answer, and green marks
 * corrected. Blue marks awaiting correction and the five live, playback, record and practice
 * entries.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.ColorRes

enum class CourseTaskStatus(val value: Int, val title: String, @ColorRes val colorResId: Int, val strokeColorStr: String, val fillColorStr: String) {
    NO_START(0, "未开始", R.color.task_status_grey, "#B7B7B7", "#F5F5F5"),
    EXPIRE(1, "已过期", R.color.task_status_grey, "#B7B7B7", "#F5F5F5"),
    NO_ANSWER(2, "待作答", R.color.task_status_orange, "#FF7F46", "#FFFAF8"),
    UNCORRECTED(3, "待批改", R.color.task_status_blue, "#4D78FF", "#EDF1FD"),
    CORRECTED(4, "已批改", R.color.task_status_green, "#21C184", "#E9F9F3"),
    LISTENER_LIVE(5, "听直播", R.color.task_status_blue, "#4D78FF", "#EDF1FD"),
    LISTENER_PLAYBACK(6, "看回放", R.color.task_status_blue, "#4D78FF", "#EDF1FD"),
    LISTENER_RECORD(7, "看录播", R.color.task_status_blue, "#4D78FF", "#EDF1FD"),
    START_PRACTICE(8, "开始练习", R.color.task_status_blue, "#4D78FF", "#EDF1FD"),
    RETRY_PRACTICE(9, "重新练习", R.color.task_status_blue, "#4D78FF", "#EDF1FD")
}
