package com.zenlazo.yixiaoerguo.new_enum

/** The coupon list a tab asks for; MyCouponAdapter reads the same numbers (6, 2, 4). */
enum class CouPonStatus(val status: Int) {
    UNUSED(6),
    USED(2),
    BEHIND_TIME(4)
}
