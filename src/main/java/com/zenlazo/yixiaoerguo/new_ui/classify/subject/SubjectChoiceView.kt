package com.zenlazo.yixiaoerguo.new_ui.classify.subject

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse

/**
 * What the subject presenter tells the subject screen.
 */
interface SubjectChoiceView : ContextView {
    fun onSubjectListLoaded(entity: ChoiceResponse)

    fun hideLoadingView()

    fun onSubmitSuccess()

    fun onSkip()
}
