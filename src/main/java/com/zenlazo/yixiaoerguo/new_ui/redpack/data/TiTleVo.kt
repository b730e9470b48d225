package com.zenlazo.yixiaoerguo.new_ui.redpack.data

/** A group title of the red-pack list and the rule under it. */
class TiTleVo {
    var title: String? = null
    var titleDes: String? = null
}
