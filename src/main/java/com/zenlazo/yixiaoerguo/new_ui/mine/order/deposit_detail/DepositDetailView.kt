/*
 * Receives the combined deposit detail, possibly null, then a finish signal once loading succeeds
 * or fails.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositDetailWrapperBean

interface DepositDetailView : ContextView {
    fun showDepositDetail(depositDetailWrapperBean: DepositDetailWrapperBean?)
    fun onDetailLoadFinished()
}
