package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The extra groups offered with the chosen courses. */
class ExtraData2 {
    var topic: String? = null
    var title: String? = null
    var multiSelect: Boolean? = null
    var groups: MutableList<Group2>? = null
}
