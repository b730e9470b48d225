package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** An image shown on a joint offer's page, and where a tap on it leads. */
class JointImgAdData {
    var imageUrl: String? = null
    var link: String? = null
}
