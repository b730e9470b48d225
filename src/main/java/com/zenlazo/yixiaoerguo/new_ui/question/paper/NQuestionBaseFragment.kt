package com.zenlazo.yixiaoerguo.new_ui.question.paper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.binding.FragmentSingleBinding
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel
import com.zenlazo.yixiaoerguo.new_enum.QuestionChoiceShowType
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType
import com.zenlazo.yixiaoerguo.new_ui.question.paper.header.AnalysisHeader
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean

/**
 * A page of a question paper, as QuestionActivity's pager and SingleQuestionActivity hold it. The
 * activity's next and delete buttons reach the page on screen through it.
 */
abstract class NQuestionBaseFragment : Fragment() {

    protected val counts: Int get() = requireArguments().getInt(KEY_COUNTS)
    protected val question: QuestionsBean? get() = arguments?.getSerializable(KEY_QUESTION) as QuestionsBean?
    protected val showType: Int get() = requireArguments().getInt(KEY_SHOW_TYPE)
    protected val createNoteParam: CreateNoteParamModel? get() = arguments?.getSerializable(KEY_NOTE_PARAM) as CreateNoteParamModel?
    protected val sundry: QuestionSundryModel? get() = arguments?.getSerializable(KEY_SUNDRY) as QuestionSundryModel?

    /** In analysis the answers are shown and nothing can be chosen. */
    protected val isAnalysis: Boolean get() = showType == QuestionShowType.ANALYSIS.type

    /** The wrong-question book's delete: this page leaves the paper, and the last one closes it. */
    open fun deleteQuestion() {
        (activity as? QuestionActivity)?.removeCurrentQuestion()
    }

    /** The next button: the next page, or the answer card after the last one. */
    open fun onNextClick() {
        (activity as? QuestionActivity)?.goNextOrOpenCard()
    }

    /** The analysis headers of this page, whose videos stop when the page leaves the screen. */
    private val analysisHeaders = ArrayList<AnalysisHeader>()

    /** A page on screen tells the paper whether its answers are all given (the last page's next button then submits). */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) tellAnswerState()
        if (!isVisibleToUser) pauseAnalysisVideos()
    }

    override fun onPause() {
        super.onPause()
        pauseAnalysisVideos()
    }

    private fun pauseAnalysisVideos() = analysisHeaders.forEach { it.getSimpleQuestionVideo()?.onVideoPause() }

    override fun onDestroyView() {
        pauseAnalysisVideos()
        analysisHeaders.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) tellAnswerState()
    }

    /** The answers that this page's views fill: the question's. */
    protected open val filledAnswers: List<AnswersBean>? get() = question?.answers

    /** The paper's page (this one, or the question this part belongs to): answered when each answer it fills has a choice or a text; in analysis always. */
    private fun tellAnswerState() {
        val page = parentFragment as? NQuestionBaseFragment ?: this
        if (page !== this && !page.userVisibleHint) return
        val answers = page.filledAnswers ?: return
        (activity as? QuestionActivity)?.onAnswerStateChanged(isAnalysis || answers.all { !it.studentChoiceId.isNullOrEmpty() || !it.studentText.isNullOrBlank() })
    }

    /**
     * One answer's options in a list under a header text; picking one marks the answer as
     * answered. An answer without options takes a written answer instead.
     */
    protected fun createAnswerView(inflater: LayoutInflater, container: ViewGroup?, header: String?,
                                   answer: AnswersBean?, multiple: Boolean): View {
        val binding = FragmentSingleBinding.inflate(inflater, container, false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        val adapter = ChoiceAdapter(isAnalysis)
        adapter.addHeaderView(TextView(inflater.context).apply { text = header })
        val choices = answer?.choices
        if (answer != null && choices.isNullOrEmpty()) {
            adapter.addHeaderView(createTextAnswer(inflater, answer))
        } else {
            adapter.setNewData(choices)
        }
        if (isAnalysis && answer != null) {
            val analysisType = if (choices.isNullOrEmpty()) QuestionChoiceShowType.BAN_ANSWER_QUESTION else QuestionChoiceShowType.LINEAR_RECYCLER_QUESTION
            adapter.addHeaderView(AnalysisHeader(requireActivity(), answer, analysisType).also { analysisHeaders.add(it) })
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (!isAnalysis && answer != null) {
                ChoiceAdapter.choose(answer, position, multiple)
                adapter.notifyDataSetChanged()
                tellAnswerState()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    private fun createTextAnswer(inflater: LayoutInflater, answer: AnswersBean): View {
        if (isAnalysis) return TextView(inflater.context).apply { text = answer.studentText }
        return EditText(inflater.context).apply {
            hint = "请输入答案"
            setText(answer.studentText)
            doAfterTextChanged {
                answer.studentText = it?.toString()
                answer.isGapFillingIsRespond = !it.isNullOrBlank()
                tellAnswerState()
            }
        }
    }

    companion object {
        const val KEY_COUNTS = "counts"
        const val KEY_QUESTION = "question"
        const val KEY_SHOW_TYPE = "showType"
        const val KEY_NOTE_PARAM = "createNoteParam"
        const val KEY_SUNDRY = "questionSundryModel"

        fun <T : Fragment> T.withArguments(counts: Int, question: QuestionsBean?, showType: Int,
                                           createNoteParam: CreateNoteParamModel?, sundry: QuestionSundryModel?): T = apply {
            arguments = Bundle().apply {
                putInt(KEY_COUNTS, counts)
                putSerializable(KEY_QUESTION, question)
                putInt(KEY_SHOW_TYPE, showType)
                putSerializable(KEY_NOTE_PARAM, createNoteParam)
                putSerializable(KEY_SUNDRY, sundry)
            }
        }
    }
}
