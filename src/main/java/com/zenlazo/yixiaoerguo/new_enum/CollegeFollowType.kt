/*
 * What a follow targets: SCHOOL is 0 and MAJOR is 1.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CollegeFollowType(val value: Int) {
    SCHOOL(0),
    MAJOR(1)
}
