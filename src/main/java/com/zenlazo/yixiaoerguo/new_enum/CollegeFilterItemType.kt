/*
 * College filter kinds numbered 0 to 8 in declaration order. NONE takes 0 and the eight filters
 * take 1 to 8.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CollegeFilterItemType(val value: Int) {
    NONE(0),
    ADDRESS_FILTER(1),
    LEVEL_FILTER(2),
    UNIVERSITY_TYPE_FILTER(3),
    DISCIPLINES_FILTER(4),
    MASTER_FILTER(5),
    AI_ADDRESS_FILTER(6),
    YEAR_FILTER(7),
    STUDY_FILTER(8)
}
