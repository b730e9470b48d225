package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** A course's timetable: its chapters with their sections. */
class NewChaptersEntity {
    var chapters: List<NewChaptersBean>? = null
}
