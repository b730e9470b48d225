package com.zenlazo.yixiaoerguo.new_enum

enum class GrideConfig(val config: Int) {
    SPANCOUNT(4)
}
