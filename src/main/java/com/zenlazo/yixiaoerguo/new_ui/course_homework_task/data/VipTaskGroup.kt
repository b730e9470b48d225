package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data

/** A stage of a VIP book's study plan with its tasks, as the API sends it. */
class VipTaskGroup {
    var groupName: String? = null
    var tasks: List<VipHomeworkVo>? = null
}
