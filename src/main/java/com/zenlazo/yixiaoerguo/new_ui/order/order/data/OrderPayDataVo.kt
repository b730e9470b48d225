package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The pay bar's text: the amount to pay. */
class OrderPayDataVo {
    var tvTotalPrice: CharSequence? = null
}
