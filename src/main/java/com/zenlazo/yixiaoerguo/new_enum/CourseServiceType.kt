/*
 * A single service type, WX_OFFICIAL, numbered 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CourseServiceType(val type: Int) {
    WX_OFFICIAL(0)
}
