/*
 * Red packet row kinds. Unlike in ItemDiscountType, NONE comes last here, as 2.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ItemRedpackType(val type: Int) {
    TITLE(0),
    REDPACK(1),
    NONE(2)
}
