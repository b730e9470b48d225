package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean

/**
 * Counts of one exercise set (a discipline's, or the mock exams'): the header of its list shows
 * them and opens the notes, favourites and wrong questions behind them.
 */
class ExerciseEntity {
    var id: String? = null
    var name: String? = null
    var doneNum: Int = 0
    var noteNum: Int = 0
    var collectNum: Int = 0
    var wrongNum: Int = 0
}
