/*
 * Row kinds 0 to 2. SCHOOL and MAJOR are 1 and 2 here, unlike their 0 and 1 in CollegeFollowType.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class FollowItemType(val value: Int) {
    NONE(0),
    SCHOOL(1),
    MAJOR(2)
}
