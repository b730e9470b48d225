/*
 * Buy button texts in Chinese: buy with coupon, snap up, group buy and full price.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PurchaseBtnCopy(val str: String) {
    COUPON_PURCHASE("用券购买"),
    SNAP_UP("立即抢购"),
    ASSEMBLE("立即拼团"),
    FULL_PRICE("原价购买")
}
