package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.NewChaptersAdapter

/** A section of the timetable: its name, teacher, type ("LIVE", "RECORD", "NOTIFICATION") and times. */
class NewSectionBean : MultiItemEntity {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var assistantsStr: String? = null
    var teacher: Teacher? = null

    class Teacher {
        var name: String? = null
    }

    override fun getItemType() = NewChaptersAdapter.ITEM_ITEM
}
