package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import java.io.Serializable

/**
 * Whether the shopping cart is shown in the app (the server's switch).
 */
class ShoppingCarShowStatusFro : Serializable {
    var show: Boolean = false
}
