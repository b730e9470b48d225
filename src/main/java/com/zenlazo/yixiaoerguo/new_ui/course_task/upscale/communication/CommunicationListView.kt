/*
 * Adds to the list view a call that swaps in new data for one row.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication

import com.zenlazo.yixiaoerguo.download.BaseListView

interface CommunicationListView<T> : BaseListView<T> {
    fun refreshItem(dataIndex: Int, currentPosData: T)
}
