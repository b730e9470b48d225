/*
 * Cart row kinds 0 to 4, with NONE as 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ShoppingCartItemType(val value: Int) {
    NONE(0),
    COURSE_TOP_MODULE(1),
    COURSE_INFO(2),
    COURSE_BOTTOM_MODULE(3),
    DEDUCTION_MODULE(4)
}
