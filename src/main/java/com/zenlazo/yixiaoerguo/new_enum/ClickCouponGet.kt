/*
 * Two property keys, coupon entrance and coupon id, each desId equal to its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClickCouponGet(val desId: String) {
    couponEntrance_var("couponEntrance_var"),
    couponId_var("couponId_var")
}
