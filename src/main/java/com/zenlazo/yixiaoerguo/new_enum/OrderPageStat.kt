/*
 * A single event type, order_confirmation, written in lower case with an underscore.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class OrderPageStat(val type: String) {
    ORDER_CONFIRMATION("order_confirmation")
}
