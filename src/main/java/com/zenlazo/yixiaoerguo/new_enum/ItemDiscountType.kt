/*
 * Discount row kinds 0 to 3: none, a title, a coupon or a course.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ItemDiscountType(val type: Int) {
    NONE(0),
    TITLE(1),
    DISCOUNT_COUPON(2),
    DISCOUNT_COURSE(3)
}
