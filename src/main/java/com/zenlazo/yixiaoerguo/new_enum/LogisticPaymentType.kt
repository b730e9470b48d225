/*
 * Shipping options 0 and 1 with Chinese labels: ordinary express or freight paid on delivery.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LogisticPaymentType(val type: Int, val value: String) {
    COMMON(0, "普通快递"),
    SF(1, "顺丰到付")
}
