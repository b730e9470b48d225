package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A stage row of the task list. Type 1 opens onto its tasks; type 31 is a stage without tasks to
 * open.
 */
class VipTaskGroupVo(var groupName: String?, private val type: Int) : AbstractExpandableItem<VipHomeworkVo>(), MultiItemEntity {
    override fun getItemType() = type
}
