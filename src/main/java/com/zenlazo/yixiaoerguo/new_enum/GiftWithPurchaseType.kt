/*
 * Gift kinds: course is 0 and coupon is 1, the reverse of QuestionReportPresentedGiftType.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class GiftWithPurchaseType(val type: Int) {
    COURSE(0),
    COUPON(1)
}
