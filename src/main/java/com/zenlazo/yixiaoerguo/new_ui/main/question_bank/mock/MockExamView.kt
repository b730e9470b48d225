/*
 * Callbacks the mock-exam presenter drives: showQuestions gets question groups, showExercise a
 * loaded exercise, and showError a failed exam load.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.QuestionGroup

interface MockExamView : ContextView {
    fun showLoading4()

    fun showQuestions(data: List<QuestionGroup>)

    fun showExercise(exercise: ExerciseEntity)

    fun showError()
}
