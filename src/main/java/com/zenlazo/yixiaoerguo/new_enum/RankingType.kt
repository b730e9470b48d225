package com.zenlazo.yixiaoerguo.new_enum

// The ranking screen's pages are types 2 to 5 in its tab order (page index + 2).
enum class RankingType(val type: Int) {
    EVERYDAY_LEADER_BOARD(1),
    TOTAL_LEADER_BOARD(2),
    ACCURACY_LEADER_BOARD(3),
    LEARN_DAY_LEADER_BOARD(4),
    NOTE_HOT_LEADER_BOARD(5)
}
