package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean

/**
 * One page of mock exams.
 */
class QuestionListData {
    var questionGroups: MutableList<QuestionGroup>? = null
}
