/*
 * Five ways to lay out a question's choices, as bare constants.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionChoiceShowType {
    LINEAR_RECYCLER_QUESTION, FLEX_BOX_QUESTION, GAP_FILLING_QUESTION, GRID_RECYCLER_QUESTION, BAN_ANSWER_QUESTION
}
