package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A course given with the purchase, as the API sends it. */
class ItemReceiveCourseFo {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
}
