package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import java.io.Serializable

/**
 * The number of goods in the shopping cart.
 */
class ShoppingGoodsNum : Serializable
