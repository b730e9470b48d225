package com.zenlazo.yixiaoerguo.new_enum

/** A new order's status when it needs no payment step: paid (2) or complete (3), as OrdersActivity reads them. */
enum class PayStatus(val status: Int) {
    COMPLETED(3),
    PAID(2)
}
