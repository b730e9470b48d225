/*
 * Declares the callback through which CommunicationDetailPresenter hands a fetched record to its
 * screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity

interface CommunicationDetailView: ContextView {
    fun showRecordDetail(communicationEntity: CommunicationEntity)
}
