/*
 * A single course type, VIP, numbered 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CourseType(val type: Int) {
    VIP(0)
}
