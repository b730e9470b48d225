package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import com.zenlazo.yixiaoerguo.new_ui.question.paper.NQuestionBaseFragment
import com.zenlazo.yixiaoerguo.new_ui.question.paper.b.PaperPresenter
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean

/**
 * A question of one part: single and multiple choice, fill-in, writing and translation. Its
 * options are the question's, and its first answer keeps what the student picks or writes.
 */
class NSingleFragments : NQuestionBaseFragment() {

    val presenter = PaperPresenter()

    val _Activity: BaseActivity get() = requireActivity() as BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val question = question
        val answer = question?.answers?.firstOrNull()
        if (question != null && answer != null && !question.choices.isNullOrEmpty()) {
            val chosen = answer.studentChoiceId ?: emptyList()
            answer.choices = question.choices.map { choice ->
                AnswersBean.ChoicesBean().apply {
                    id = choice.id
                    content = choice.content
                    isCorrect = question.answers.any { it.choiceId == choice.id }
                    isSelected = choice.id in chosen
                }
            }
        }
        val order = sundry?.position?.takeIf { it >= 0 }?.let { "${it + 1}/$counts " } ?: ""
        val multiple = question?.type == QuestionType.QuestionTypeMulyiChoice.value
        return createAnswerView(inflater, container, order + (question?.content ?: ""), answer, multiple)
    }

    companion object {
        @JvmStatic
        fun newInstance(counts: Int, question: QuestionsBean?, showType: Int,
                        createNoteParam: CreateNoteParamModel?, sundry: QuestionSundryModel?): NSingleFragments =
            NSingleFragments().withArguments(counts, question, showType, createNoteParam, sundry)
    }
}
