package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import java.io.Serializable

/** A service pack that can be bought with a course. */
class ServicePacket : Serializable {
    var id: String? = null
    var name: String? = null
    var clause: String? = null
    var price: Double = 0.0
    var cash: Double = 0.0
    var isSelected: Boolean = false
}
