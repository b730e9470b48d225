/*
 * Binds each question label's name into a row and colours the text by whether the label is
 * selected.
 */
package com.zenlazo.yixiaoerguo.new_pop.question_label

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel

/** The question labels to choose from; the chosen one shows in orange. */
class QuestionLabelFilterAdapter(labels: List<AnsQuestionLabel>) :
    BaseQuickAdapter<AnsQuestionLabel, BaseViewHolder>(R.layout.item_service_record_type_filter, labels) {

    /**
     * Because the colour is set on every bind, a recycled row never keeps the previous label's
     * colour: #FF7F46 when selected, #111111 otherwise.
     */
    override fun convert(helper: BaseViewHolder, item: AnsQuestionLabel) {
        helper.setText(R.id.tvServiceRecordTypeFilter, item.name)
        helper.getView<TextView>(R.id.tvServiceRecordTypeFilter)
            .setTextColor(Color.parseColor(if (item.isSelected) "#FF7F46" else "#111111"))
    }
}
