/*
 * Info row kinds 0 to 2: content, or a link on to admissions or adjustment details.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MajorCompareInfoItemType(val value: Int) {
    CONTENT(0),
    GO_ADMISSIONS_DETAIL(1),
    GO_ADJUST_DETAIL(2)
}
