package com.zenlazo.yixiaoerguo.new_enum

/**
 * The kinds of order: one course, a joint offer, a deposit's balance payment, a course or joint
 * deposit, and the shopping cart.
 */
enum class OrderType {
    SINGLE, JOINT, EXPAND_BALANCE_PAYMENT, EXPAND_SINGLE_FRONT_MONEY_TYPE, EXPAND_JOINT_FRONT_MONEY_TYPE, SHOPPING_CART
}
