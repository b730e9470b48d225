package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import java.io.Serializable

/**
 * A group of the shopping cart as the cart API sends it: the goods of one joint offer (with its
 * name and the discount it gives), or the goods bought one by one (no joint id).
 */
class ShoppingCarDataFro : Serializable {
    var jointId: String? = null
    var name: String? = null
    var discount: Double = 0.0
    var goods: MutableList<ShoppingGood>? = null

    /** A course in the cart; checked ones are paid for together. */
    class ShoppingGood : Serializable {
        var id: String? = null
        var checked: Boolean = false
        var course: ShoppingCourse? = null
    }

    class ShoppingCourse : Serializable {
        var id: String? = null
        var name: String? = null
        var imgUrl: String? = null
        var price: Double = 0.0
        var ignoreByCart: Boolean = false
    }
}
