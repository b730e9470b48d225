package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A purchase note of a course: its title and its lines. */
class CoursePurchaseNoteVO {
    var title: String? = null
    var content: List<String>? = null
}
