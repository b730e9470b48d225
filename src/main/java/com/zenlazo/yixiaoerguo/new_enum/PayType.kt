package com.zenlazo.yixiaoerguo.new_enum

enum class PayType {
    ALI, WECHAT, HUABEI, ANOTHER
}
