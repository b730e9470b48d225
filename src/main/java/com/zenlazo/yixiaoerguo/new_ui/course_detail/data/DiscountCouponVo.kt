package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A coupon as the discount list shows it. */
class DiscountCouponVo {
    var name: String? = null
    var amount: CharSequence? = null
    var useRule: String? = null
    var des: String? = null
    var received: Boolean? = null
}
