package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A task row of the list, with the name of the stage it belongs to. */
class VipHomeworkVo : MultiItemEntity {
    var id: String? = null
    var name: String? = null
    var groupName: String? = null
    var status: Int = 0

    override fun getItemType() = 2
}
