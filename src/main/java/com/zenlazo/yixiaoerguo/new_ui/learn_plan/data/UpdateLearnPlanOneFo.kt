package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

/**
 * description:更新学习计划
 */
class UpdateLearnPlanOneFo {
}
