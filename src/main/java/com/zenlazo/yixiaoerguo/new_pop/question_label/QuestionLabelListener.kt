package com.zenlazo.yixiaoerguo.new_pop.question_label

import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel

/** Told of the labels an AnsQuesLabelPopup shows and of the one tapped. */
interface QuestionLabelListener {
    fun onLabelsChanged(list: MutableList<AnsQuestionLabel>)
    fun onLabelSelected(adapter: QuestionLabelFilterAdapter, pos: Int)
}
