package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity

/** A gift that comes with the purchase: a course or a coupon, by its type. */
class ItemReceiveDiscountFo {
    var type: Int? = null
    var course: ItemReceiveCourseFo? = null
    var coupon: MyCouponsEntity.ListBean.CouponBean? = null
}
