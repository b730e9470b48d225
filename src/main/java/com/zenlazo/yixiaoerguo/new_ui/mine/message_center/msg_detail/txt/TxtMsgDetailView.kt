/*
 * Callback the presenter uses to hand a loaded text message to its screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.msg_detail.txt

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.mine.message.TxtMsgEntity

interface TxtMsgDetailView : ContextView {
    fun showTxtMsgEntity(txtMsgEntity: TxtMsgEntity)
}
