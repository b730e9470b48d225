package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A line of the price formula: the original price or a deduction, and whether it is the last line. */
class DiscountDataVo {
    var name: String? = null
    var amount: Double? = null
    var isLast: Boolean? = null
}
