package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The extra groups offered on the order page. */
class ExtraGroups {
    var title: String? = null
    var groups: MutableList<Group2>? = null
}
