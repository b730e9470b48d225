package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The red packs usable for an order: the one without threshold, and those with one. */
class ValidRedPacksFo {
    var noLimitRedpack: RedpackFo? = null
    var thresholdRedpacks: List<RedpackFo>? = null
}
