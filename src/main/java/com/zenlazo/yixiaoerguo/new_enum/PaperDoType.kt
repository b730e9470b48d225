package com.zenlazo.yixiaoerguo.new_enum

enum class PaperDoType(val type: Int) {
    NORMAL_DO(0)
}
