package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

/** One plan as the plan list shows it. */
class LearnPlanOneVo {
    var id: String? = null
    var content: String? = null
    var status: Int? = null
    var timeToComplete: Long? = null
    var completeTime: Long? = null
    var type: Int? = null
}

/** A calendar day's mark: whether all its plans are done. */
class Point {
    var comp: Boolean = false
    var date: String? = null
}
