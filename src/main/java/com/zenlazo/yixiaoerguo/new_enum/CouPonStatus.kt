package com.zenlazo.yixiaoerguo.new_enum

enum class CouPonStatus(val status: Int) {
    UNUSED(0),
    USED(1),
    BEHIND_TIME(2)
}
