package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity

/** The coupons a joint offer gives away, and whether the user already took them. */
class JointCouponDataFo {
    var id: String? = null
    var received: Boolean? = null
    var coupons: List<MyCouponsEntity.ListBean.CouponBean>? = null
}
