package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** A deposit order's figures: the deposit, what it grows to, and when the balance can be paid. */
class ExpandMoneyDataVo {
    var deposit: String? = null
    var expandTo: String? = null
    var payStartTime: String? = null
}
