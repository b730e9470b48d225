package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import java.io.Serializable

/** How many courses the shopping cart holds. */
class ShoppingGoodsNum : Serializable {
    var num: Int = 0
}
