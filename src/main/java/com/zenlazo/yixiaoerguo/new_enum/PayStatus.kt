package com.zenlazo.yixiaoerguo.new_enum

enum class PayStatus(val status: Int) {
    COMPLETED(0),
    PAID(1)
}
