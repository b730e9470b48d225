package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model

/**
 * The user's totals over the whole question bank, shown under the tab's title.
 */
class QuestionBankSummary {
    var doneNum: Int = 0
    var questionNum: Int = 0
    var correctRate: String? = null
}
