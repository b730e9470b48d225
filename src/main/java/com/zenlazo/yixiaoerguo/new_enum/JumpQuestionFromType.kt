/*
 * Ten source screens numbered 0 to 9 in declaration order, so each type equals the constant's
 * ordinal.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class JumpQuestionFromType(val type: Int) {
    NOTE_ACTIVITY(0),
    WRONG_QUESTION_ANALYSIS(1),
    WRONG_QUESTION_DO(2),
    COLLECT_ACTIVITY(3),
    SIMULATION_ACTIVITY(4),
    EXPLAIN_ACTIVITY(5),
    RECORD_ACTIVITY(6),
    CHAPTER_ACTIVITY(7),
    RECORDMORE_ACTIVITY(8),
    DOQUESTION_ACTIVITY(9)
}
