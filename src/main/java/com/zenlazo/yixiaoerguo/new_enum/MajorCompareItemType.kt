/*
 * Comparison row kinds 0 to 2. Every MajorCompareItemTitle row uses 2, which is COMPARE_INFO.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MajorCompareItemType(val value: Int) {
    NONE(0),
    COMPARE_TITLE(1),
    COMPARE_INFO(2)
}
