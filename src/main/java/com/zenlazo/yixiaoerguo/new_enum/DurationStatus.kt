package com.zenlazo.yixiaoerguo.new_enum

/**
 * A paper's answering window: not open yet, or closed (an open paper has neither status).
 */
enum class DurationStatus(val status: Int, val title: String) {
    UNSTART(1, "试卷未开放"),
    FINISH(3, "试卷已关闭")
}
