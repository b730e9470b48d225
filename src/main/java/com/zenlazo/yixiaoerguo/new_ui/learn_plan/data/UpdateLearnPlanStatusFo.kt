package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

/**
 * description:更新学习计划状态
 */
class UpdateLearnPlanStatusFo {
}
