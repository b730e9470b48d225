/*
 * Order statuses 0 to 4: ALL first as 0, then waiting for payment, complete, group and balance
 * payment.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MyOrderStatus(val value: Int) {
    ALL(0),
    WAIT_PAYMENT(1),
    COMPLETE(2),
    ASSEMBLE(3),
    BALANCE_PAYMENT(4)
}
