/*
 * Study modes 1 and 2, each with a Chinese title: full-time or part-time.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MajorStudyType(val value: Int, val title: String) {
    FULL_TIME(1, "全日制"),
    PART_TIME(2, "非全日制")
}
