package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A course given with the purchase, as the discount list shows it. */
class ReceiveCourseVo {
    var id: String? = null
    var name: String? = null
    var des: String? = null
    var img: String? = null
}
