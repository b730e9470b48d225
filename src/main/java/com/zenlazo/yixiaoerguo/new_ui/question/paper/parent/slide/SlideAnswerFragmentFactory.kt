/*
 * Builds the slide-page child fragments for one question, one fragment per answer entry, appended
 * to the caller's list in answer order. For the choice-based types (N-choose-M, M-choose-N, sort
 * and judgement), each answer's choices are rebuilt before its fragment is created. Sort and the
 * two choose types get copies of the question's choices, and judgement gets a fixed true/false
 * pair. The answer beans are changed in place, so the caller sees the new choices and student
 * selections after the call.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import com.zenlazo.yixiaoerguo.new_ui.question.paper.child.SlideQueChildFragment
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean

class SlideAnswerFragmentFactory : BasePresenter<SlideParentMarker>() {

    fun addSlideFragments(
        type: Int,
        createNoteParamModel: CreateNoteParamModel?,
        questionType: QuestionType,
        fragments: MutableList<Fragment>,
        question: QuestionsBean,
        answersBeans: List<AnswersBean>
    ) {
        // These choices belong to the question and are shared by every answer, so each answer gets
        // its own fresh copies and flags set for one answer never reach another.
        val choices = question.choices
        for (i in answersBeans.indices) {
            val answersBean = answersBeans[i]
            if (questionType == QuestionType.QuestionTypeNChooseM
                || questionType == QuestionType.QuestionTypeMChooseN
                || questionType == QuestionType.QuestionTypeSort
                || questionType == QuestionType.QuestionTypeJudgement
            ) {
                val myChoices = mutableListOf<AnswersBean.ChoicesBean>()
                if (questionType != QuestionType.QuestionTypeJudgement) {
                    for (choicesBean in choices) {
                        val choiceTwo = AnswersBean.ChoicesBean().apply {
                            id = choicesBean.id
                            content = choicesBean.content
                            //排序题的正确答案标示
                            if (questionType == QuestionType.QuestionTypeSort) {
                                // Only the copy whose id equals this answer's choiceId is marked
                                // correct: with choices A, B, C and choiceId "B", the flags come
                                // out false, true, false. The other types leave isCorrect at its
                                // default.
                                isCorrect = TextUtils.equals(choicesBean.id, answersBean.choiceId)
                            }
                        }
                        myChoices.add(choiceTwo)
                    }
                } else {
                    buildJudgementChoices(answersBean, myChoices)
                }
                // Replaces whatever choices list the answer held before.
                answersBean.choices = myChoices
            }
            // A question type not listed here adds no fragment.
            when (questionType) {
                QuestionType.QuestionTypeAnalysis,
                QuestionType.QuestionTypeAnswer,
                QuestionType.QuestionTypeMaterialTranslation,
                QuestionType.QuestionTypeNChooseM,
                QuestionType.QuestionTypeCloze,
                QuestionType.QuestionTypeComprehension,
                QuestionType.QuestionTypeSort,
                QuestionType.QuestionTypeJudgement,
                QuestionType.QuestionTypeListening,
                QuestionType.QuestionTypeMChooseN,
                QuestionType.QuestionListenGapFilling -> {
                    // The type and note parameters pass through unchanged to every fragment built
                    // in this call.
                    fragments.add(
                        SlideQueChildFragment.Companion.newInstance(questionType.value, answersBean, type, createNoteParamModel)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Appends exactly two choices, true then false, and always sets a new studentChoiceId on the
     * answer.
     */
    private fun buildJudgementChoices(
        answersBean: AnswersBean,
        myChoices: MutableList<AnswersBean.ChoicesBean>
    ) {
        //构建判断题的选项选择
        val trueChoice = AnswersBean.ChoicesBean().apply {
            id = "true"
            content = "正确"
        }
        val falseChoice = AnswersBean.ChoicesBean().apply {
            id = "false"
            content = "错误"
        }
        //标准judgment  值  true false
        val judgment = answersBean.judgment
        //学生选中的答案 studentJudgment
        val studentJudgment = answersBean.studentJudgment
        // Holds the raw studentJudgment when it is non-null, even if it is neither "true" nor
        // "false".
        val studentChoiceId = mutableListOf<String>()
        if (studentJudgment != null) {
            studentChoiceId.add(studentJudgment)
        }
        answersBean.studentChoiceId = studentChoiceId
        //标示正确的选项
        if (!TextUtils.isEmpty(judgment)) {
            // A judgment other than "true" or "false" leaves both isCorrect flags at their
            // defaults.
            if ("true" == judgment) {
                trueChoice.isCorrect = true
                falseChoice.isCorrect = false
            } else if ("false" == judgment) {
                trueChoice.isCorrect = false
                falseChoice.isCorrect = true
            }
        }
        //选中学生的是所选中答案
        if (!TextUtils.isEmpty(studentJudgment)) {
            // Only the exact strings "true" and "false" select a choice and swap in a one-id list.
            // Any other non-empty value keeps the raw list set above and leaves both isSelected
            // flags untouched.
            if ("true" == studentJudgment) {
                trueChoice.isSelected = true
                falseChoice.isSelected = false
                val studentChoiceIdTmp = mutableListOf<String>()
                studentChoiceIdTmp.add("true")
                answersBean.studentChoiceId = studentChoiceIdTmp
            } else if ("false" == studentJudgment) {
                trueChoice.isSelected = false
                falseChoice.isSelected = true
                val studentChoiceIdTmp = mutableListOf<String>()
                studentChoiceIdTmp.add("false")
                answersBean.studentChoiceId = studentChoiceIdTmp
            }
        } else {
            // A null or empty student answer leaves neither choice selected.
            trueChoice.isSelected = false
            falseChoice.isSelected = false
        }
        myChoices.add(trueChoice)
        myChoices.add(falseChoice)
    }
}
