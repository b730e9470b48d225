/*
 * Payment stages numbered 0 to 3: not started, payable, expired and paid.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ExpandAmountsPayStatus(val value: Int) {
    UN_START(0),
    CAN_PAY(1),
    EXPIRED(2),
    PAID(3)
}
