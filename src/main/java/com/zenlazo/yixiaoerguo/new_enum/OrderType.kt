package com.zenlazo.yixiaoerguo.new_enum

/**
 * The kinds of order: one course, a joint offer, a deposit's balance payment, a course or joint
 * deposit, and the shopping cart.
 */
enum class OrderType(val type: Int) {
    SINGLE(1), JOINT(2), EXPAND_BALANCE_PAYMENT(3), EXPAND_SINGLE_FRONT_MONEY_TYPE(5), EXPAND_JOINT_FRONT_MONEY_TYPE(6), SHOPPING_CART(7)
}
