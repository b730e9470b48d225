/*
 * Plain fields of one red pack, all nullable; the nested Redpack carries only its reach
 * description.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** A red pack the user holds. */
class RedpackFo {
    var id: String? = null
    var name: String? = null
    var amount: Double? = null
    var expiredDateStr: String? = null
    var redpack: Redpack? = null

    class Redpack {
        var reachDesc: String? = null
    }
}
