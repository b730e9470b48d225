package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback

import com.zenlazo.yixiaoerguo.download.ImageDownloader
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel

/**
 * What FeedbackPresenter hands back to the feedback form; compressed pictures arrive through
 * ImageDownloader.saveImage.
 */
interface FeedbackView : ImageDownloader {

    fun showPhotoPicker()

    fun showQuesLabelContainer()

    fun updateQuesLabels(questionLabels: MutableList<AnsQuestionLabel>, isShouldShowPop: Boolean)

    fun refreshQuesLabel(ansQuestionLabel: AnsQuestionLabel, pos: Int)

    fun dismissQuesLabelPopup()

    fun onSubmitSuccess()
}
