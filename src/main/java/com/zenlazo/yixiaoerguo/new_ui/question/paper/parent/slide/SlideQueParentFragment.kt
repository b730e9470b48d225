/*
 * Builds the page of a multi-part question: the material text sits on top, with a pager below it.
 * SlideAnswerFragmentFactory fills the pager's fragments from the question type and answers. The
 * pager uses the child fragment manager, so each part's parentFragment is this page, and the
 * base's tellAnswerState then reports this page's answers. The binding is kept only while the view
 * exists, for the jumps that scrollToAnswer and skipQuestion make.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenlazo.yixiaoerguo.binding.QuestionParentBinding
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.QuestionSundryModel
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import com.zenlazo.yixiaoerguo.new_ui.question.paper.NQuestionBaseFragment
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean

/**
 * A question with several parts (reading, cloze, listening, sorting...): its material above, and
 * its parts below, one page each, that slide sideways.
 */
class SlideQueParentFragment : NQuestionBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window, scrollToAnswer
     * does nothing.
     */
    private var binding: QuestionParentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = QuestionParentBinding.inflate(inflater, container, false)
        this.binding = binding
        val question: QuestionsBean? = question
        val fragments = mutableListOf<Fragment>()
        if (question != null) {
            binding.frAsk.setText(question.content)
            val questionType = QuestionType.getByType(question.type)
            // Null answers give an empty list, and with no question the pager gets no pages.
            SlideAnswerFragmentFactory().addSlideFragments(showType, createNoteParam, questionType, fragments, question, question.answers ?: emptyList())
        }
        // Position 2 with 5 counts shows "3/5", while a missing or negative position shows "".
        val position = sundry?.position ?: -1
        binding.tvCount.text = if (position >= 0) "${position + 1}/$counts" else ""
        binding.pager.adapter = TitledFragmentPagerAdapter(childFragmentManager, fragments)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the part at this index (from 0), as a jump from the answer card asks. */
    fun scrollToAnswer(position: Int) {
        binding?.pager?.currentItem = position
    }

    /** Shows the part with this order number (from 1). */
    fun skipQuestion(order: Int) {
        // Order 1 maps to index 0.
        scrollToAnswer(order - 1)
    }

    companion object {
        @JvmStatic
        fun newInstance(counts: Int, question: QuestionsBean?, showType: Int,
                        createNoteParam: CreateNoteParamModel?, sundry: QuestionSundryModel?): SlideQueParentFragment =
            SlideQueParentFragment().withArguments(counts, question, showType, createNoteParam, sundry)
    }
}
