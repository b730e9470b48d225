package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

/** How many of one day's plans there are and how many are done; id is the day (yyyy-MM-dd). */
data class LearnPlanCompStatusFo(
    var id: String? = null,
    var count: Int? = null,
    var completeCount: Int? = null
)
