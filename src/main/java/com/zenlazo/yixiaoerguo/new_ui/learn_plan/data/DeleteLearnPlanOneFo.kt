package com.zenlazo.yixiaoerguo.new_ui.learn_plan.data

//删除学习计划
class DeleteLearnPlanOneFo {
}
