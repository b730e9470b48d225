/*
 * Callbacks through which ListenFreePresenter hands the audition detail, the listening list and
 * the result of an unlock to the free listening page.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.AuditionDetail
import com.zenlazo.yixiaoerguo.new_beans.ListListenData
import com.zenlazo.yixiaoerguo.new_beans.UnlockData

/**
 * What ListenFreePresenter hands back to the free listening page.
 */
interface ListenFreeView : ContextView {

    fun showAuditionDetail(auditionDetail: AuditionDetail)

    fun showListenData(list: List<ListListenData>)

    fun showUnlockResult(unlockData: UnlockData)
}
