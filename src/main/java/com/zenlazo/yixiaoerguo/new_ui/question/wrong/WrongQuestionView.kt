package com.zenlazo.yixiaoerguo.new_ui.question.wrong

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.WrongQustionEntity
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/**
 * What WrongQuestionPresenter hands back to the list of papers with wrong, collected or noted
 * questions.
 */
interface WrongQuestionView : ContextView {

    fun onWrongQuestionsLoaded(entity: WrongQustionEntity, type: RefreshOrLoadType)
}
