/*
 * Payment states 0 to 2. PAID is 1 here but 3 in ExpandAmountsPayStatus.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ExpandPayStatus(val status: Int) {
    CAN_PAY(0),
    PAID(1),
    ARREARS(2)
}
