package com.zenlazo.yixiaoerguo.new_ui.redpack.data

/** A red pack as the list shows it. */
class RedpackVo {
    var id: String? = null
    var name: String? = null
    var amount: CharSequence? = null
    var useRule: String? = null
    var des: String? = null
    var isSelect: Boolean? = null
}
