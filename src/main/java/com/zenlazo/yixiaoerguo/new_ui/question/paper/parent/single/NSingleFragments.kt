/*
 * Builds the page of a single-part question. Before the view is made, it turns the question's
 * choices into fresh option beans on the question's first answer, marking each option correct or
 * picked. The shared createAnswerView then lists them, and filledAnswers limits the answered check
 * to that first answer. In analysis, when a note model was given, a notes header is added that
 * opens the others' notes or starts a new note.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.WriteNoteBinding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import com.zenlazo.yixiaoerguo.new_ui.notes.write.WriteNoteActivity
import com.zenlazo.yixiaoerguo.new_ui.question.paper.ChoiceAdapter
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

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseActivity.
     */
    val _Activity: BaseActivity get() = requireActivity() as BaseActivity

    /** Only the first answer, which keeps the picks or the text. */
    override val filledAnswers: List<AnswersBean>? get() = question?.answers?.take(1)

    /**
     * The options are rebuilt on every view creation, so picks are restored from studentChoiceId
     * each time. The question's own choices are left as they are, and only the answer's list is
     * replaced.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val question = question
        val answer = question?.answers?.firstOrNull()
        // When the question has no choices, the answer keeps its own choices, and with none the
        // base builds a written answer.
        if (question != null && answer != null && !question.choices.isNullOrEmpty()) {
            // A null studentChoiceId means no option starts picked.
            val chosen = answer.studentChoiceId ?: emptyList()
            answer.choices = question.choices.map { choice ->
                AnswersBean.ChoicesBean().apply {
                    id = choice.id
                    content = choice.content
                    // An option is correct when any answer of the question names its id as
                    // choiceId. For example, answers with choiceId 7 and 9 mark both options 7 and
                    // 9 green in analysis.
                    isCorrect = question.answers.any { it.choiceId == choice.id }
                    isSelected = choice.id in chosen
                }
            }
        }
        // Sundry position 0 with 10 counts gives "1/10 ", ahead of the question text. A negative
        // position or no sundry gives "".
        val order = sundry?.position?.takeIf { it >= 0 }?.let { "${it + 1}/$counts " } ?: ""
        // Only QuestionTypeMulyiChoice toggles options; other types keep one pick.
        val multiple = question?.type == QuestionType.QuestionTypeMulyiChoice.value
        val view = createAnswerView(inflater, container, order + (question?.content ?: ""), answer, multiple)
        val note = createNoteParam
        // Notes need analysis, a question, a first answer and a note model; if any is missing, the
        // page has no notes header.
        if (isAnalysis && question != null && answer != null && note != null) addNotes(inflater, view, note, question, answer)
        return view
    }

    /**
     * In analysis, where the screen is handed a note model: writing a note on the answer, and the
     * other students' notes on it.
     */
    private fun addNotes(inflater: LayoutInflater, view: View, note: CreateNoteParamModel, question: QuestionsBean, answer: AnswersBean) {
        // The notes view is added as the last header of the list's ChoiceAdapter. It sits after
        // the question text and any analysis header, and above the option rows.
        val notes = WriteNoteBinding.inflate(inflater)
        notes.writeDes.text = "同学笔记"
        notes.writeDes.setOnClickListener(NoteClickListener(answer, this, notes.contentLayout, emptyList<Any>()))
        notes.writeHint.text = "写笔记"
        notes.writeHint.setOnClickListener {
            // the model is shared by the paper's pages: this page's question and answer go with a copy
            val model = CreateNoteParamModel().apply {
                paperId = note.paperId
                paperName = note.paperName
                paperRecordId = note.paperRecordId
                disciplineId = note.disciplineId
                disciplineName = note.disciplineName
                type = note.type
                questionId = question.id
                // A null answer id is sent as "".
                answerId = answer.id ?: ""
            }
            WriteNoteActivity.start(requireActivity(), model, NoteAddOrEditType.ADD, null, -1)
        }
        (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as ChoiceAdapter).addHeaderView(notes.root)
    }

    companion object {
        /**
         * Lets Java callers write NSingleFragments.newInstance(...) with no Companion.
         */
        @JvmStatic
        fun newInstance(counts: Int, question: QuestionsBean?, showType: Int,
                        createNoteParam: CreateNoteParamModel?, sundry: QuestionSundryModel?): NSingleFragments =
            NSingleFragments().withArguments(counts, question, showType, createNoteParam, sundry)
    }
}
