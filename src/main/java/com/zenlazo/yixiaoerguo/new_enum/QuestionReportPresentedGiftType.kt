/*
 * Gift kinds: coupon is 0 and course is 1, the reverse of GiftWithPurchaseType.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionReportPresentedGiftType(val type: Int) {
    COUPON(0),
    COURSE(1)
}
