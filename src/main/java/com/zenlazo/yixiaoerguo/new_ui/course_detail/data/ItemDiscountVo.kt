package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import com.zenlazo.yixiaoerguo.new_enum.ItemDiscountType

/** A row of the discount list: a title, a coupon or a course, by its type. */
class ItemDiscountVo {
    var type: ItemDiscountType? = null
    var title: String? = null
    var discountCouponVo: DiscountCouponVo? = null
    var receiveCourseVo: ReceiveCourseVo? = null
}
