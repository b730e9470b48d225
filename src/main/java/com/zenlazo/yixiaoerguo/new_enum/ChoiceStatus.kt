/*
 * Status filter choices, each carrying a Chinese label: all, not started or in progress.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ChoiceStatus(val status: String) {
    ALL("全部"),
    UNSTART("未开始"),
    ING("进行中")
}
