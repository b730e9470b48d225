package com.zenlazo.yixiaoerguo.new_ui.question.paper

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daquexian.flexiblerichtextview.FlexibleRichTextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean

/**
 * The options of a question, a letter and a text each: a chosen option shows orange, and in
 * analysis the right options show green.
 */
class ChoiceAdapter(private val analysis: Boolean) :
    BaseQuickAdapter<AnswersBean.ChoicesBean, BaseViewHolder>(R.layout.item_question_single_choice_option_1, null) {

    override fun convert(helper: BaseViewHolder, item: AnswersBean.ChoicesBean?) {
        if (item == null) return
        val order = helper.getView<TextView>(R.id.tv_order)
        order.text = ('A' + (helper.adapterPosition - headerLayoutCount)).toString()
        order.setTextColor(Color.parseColor(when {
            analysis && item.isCorrect -> "#2BB673"
            item.isSelected -> "#FF7F46"
            else -> "#111111"
        }))
        helper.getView<FlexibleRichTextView>(R.id.tv_option).setText(item.content)
        helper.itemView.isSelected = item.isSelected
    }

    companion object {
        /**
         * One choice picks an option and drops the others; several choices toggle it. The answer
         * keeps the chosen ids and counts as answered while any is chosen.
         */
        fun choose(answer: AnswersBean, position: Int, multiple: Boolean) {
            val choices = answer.choices ?: return
            val picked = choices.getOrNull(position) ?: return
            if (multiple) {
                picked.isSelected = !picked.isSelected
            } else {
                choices.forEach { it.isSelected = it === picked }
            }
            answer.studentChoiceId = choices.filter { it.isSelected }.map { it.id }
            answer.isAsAnswer = answer.studentChoiceId.isNotEmpty()
        }
    }
}
