package com.zenlazo.yixiaoerguo.new_enum

enum class HostTab(val index: Int) {
    HOME_PAGE(0),
    LISTEN_TO_LESSON(1),
    QUESTION_BANK(2),
    MINE(4)
}
