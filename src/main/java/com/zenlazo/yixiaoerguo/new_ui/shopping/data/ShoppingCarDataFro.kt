package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import java.io.Serializable

/**
 * A goods row of the shopping cart as the cart list returns it.
 */
class ShoppingCarDataFro : Serializable
