/*
 * Payment methods whose type string equals the constant name: ALI, WECHAT, HUABEI and ANOTHER.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PayType(val type: String) {
    ALI("ALI"), WECHAT("WECHAT"), HUABEI("HUABEI"), ANOTHER("ANOTHER")
}
