package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import java.io.Serializable

/** The extra groups picked before the order page opens; their ids go with the order's requests. */
class SelectExtraGroup : Serializable {
    var isSelect: Boolean = false
    var extrasGroupIds: List<String>? = null
}
