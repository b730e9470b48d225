package com.zenlazo.yixiaoerguo.new_pop.question_label

import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel

/** The label listener of AnsQuesLabelPopup under the names the feedback screen uses. */
interface OnQuesLabelListener {
    fun onLabelsChanged(ansQuesLabels: MutableList<AnsQuestionLabel>)
    fun onLabelClick(quesLabelAdapter: QuestionLabelFilterAdapter, i: Int)
}
