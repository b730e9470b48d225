/*
 * A permission flag kept as a number: CAN_SLAVE is 1 and CANNOT_SLAVE is 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AnsQuesAuthorityLimit(val value: Int) {
    CAN_SLAVE(1),
    CANNOT_SLAVE(0)
}
