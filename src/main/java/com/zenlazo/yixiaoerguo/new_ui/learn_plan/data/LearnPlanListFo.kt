package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

/** The plans of a course between two days, as the API sends them. */
class LearnPlanListFo {
    var list: List<LearnPlanOneFo>? = null
}

/** One plan as the API sends it; times are milliseconds. */
class LearnPlanOneFo {
    var id: String? = null
    var content: String? = null
    var status: Int? = null
    var timeToComplete: Long? = null
    var completeTime: Long? = null
    var type: Int? = null
}
