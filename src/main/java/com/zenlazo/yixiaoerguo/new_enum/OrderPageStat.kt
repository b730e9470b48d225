package com.zenlazo.yixiaoerguo.new_enum

enum class OrderPageStat {
    ORDER_CONFIRMATION
}
