package com.zenlazo.yixiaoerguo.new_enum

enum class AdTypes(val value: String) {
    EXTERNAL_LINK("EXTERNAL_LINK"),
    INTERNAL("INTERNAL"),
    COURSE("COURSE"),
    Customer("Customer")
}
