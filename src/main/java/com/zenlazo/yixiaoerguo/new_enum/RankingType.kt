package com.zenlazo.yixiaoerguo.new_enum

enum class RankingType(val type: Int) {
    TOTAL_LEADER_BOARD(0),
    ACCURACY_LEADER_BOARD(1),
    LEARN_DAY_LEADER_BOARD(2),
    NOTE_HOT_LEADER_BOARD(3),
    EVERYDAY_LEADER_BOARD(4)
}
