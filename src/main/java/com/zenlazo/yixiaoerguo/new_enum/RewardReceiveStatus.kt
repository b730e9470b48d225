/*
 * Reward states: unreceived is 0, none is 1 and received is 2.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class RewardReceiveStatus(val value: Int) {
    UN_RECEIVED(0),
    NONE(1),
    RECEIVED(2)
}
