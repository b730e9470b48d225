/*
 * Builds one part's page of a multi-part question: it reads its own answer and question type from
 * the arguments, makes a header from the part's order and title, and passes both to
 * createAnswerView. newInstance gives it a count of 0, no question and no sundry, so this page
 * fills only the single answer it is handed.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import com.zenlazo.yixiaoerguo.new_ui.question.paper.NQuestionBaseFragment
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean

/**
 * One part of a question with several parts (a blank of a cloze, a question of a reading...): its
 * own options, or a written answer where it has none.
 */
class SlideQueChildFragment : NQuestionBaseFragment() {

    /**
     * Read from the arguments Bundle on each access; it is null when no answer was put in.
     */
    private val answer: AnswersBean? get() = arguments?.getSerializable(KEY_ANSWER) as AnswersBean?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val answer = answer
        // The order is dropped when it is missing or not above 0. For example, order 3 and title
        // "X" give "3. X", order 0 gives just "X", and neither gives "".
        val header = listOfNotNull(answer?.orderAnswerInQuestion?.takeIf { it > 0 }?.toString(), answer?.title).joinToString(". ")
        // Only QuestionTypeMChooseN lets several options be toggled; every other type keeps one
        // pick.
        val multiple = requireArguments().getInt(KEY_QUESTION_TYPE) == QuestionType.QuestionTypeMChooseN.value
        return createAnswerView(inflater, container, header, answer, multiple)
    }

    companion object {
        private const val KEY_ANSWER = "answer"
        private const val KEY_QUESTION_TYPE = "questionType"

        /**
         * withArguments creates the Bundle first, and the apply block then adds the answer and
         * type to that same Bundle; requireArguments would throw if it ran before the Bundle
         * existed.
         */
        fun newInstance(questionType: Int, answer: AnswersBean, showType: Int, createNoteParam: CreateNoteParamModel?): SlideQueChildFragment =
            SlideQueChildFragment().withArguments(0, null, showType, createNoteParam, null as QuestionSundryModel?).apply {
                requireArguments().putSerializable(KEY_ANSWER, answer)
                requireArguments().putInt(KEY_QUESTION_TYPE, questionType)
            }
    }
}
