package com.zenlazo.yixiaoerguo.new_enum

enum class DurationStatus(val status: Int) {
    UNSTART(0),
    FINISH(1)
}
