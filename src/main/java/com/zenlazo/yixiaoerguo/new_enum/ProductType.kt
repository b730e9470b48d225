package com.zenlazo.yixiaoerguo.new_enum

enum class ProductType(val type: Int) {
    Course(0),
    BOOK(1)
}
