package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean

/**
 * One mock exam: its papers, who joined it and the first avatars of them.
 */
class QuestionGroup {
    var id: String? = null
    var name: String? = null
    var paperCount: Int = 0
    var joinNum: Int = 0
    var avatars: List<String>? = null
}
