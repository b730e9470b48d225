/*
 * Plan periods as bare constants, declared in the order day, month, week.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LearnPlanCompType {
    DAY, MONTH, WEEK
}
