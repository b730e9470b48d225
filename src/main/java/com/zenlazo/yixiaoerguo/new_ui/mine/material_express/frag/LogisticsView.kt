package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag

import com.zenlazo.yixiaoerguo.download.BaseListView
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.LogisticsData

/**
 * 物流列表
 */
interface LogisticsView<T> : BaseListView<T> {
    /**
     * 物流详情
     */
    fun showLogistics(logisticsData: LogisticsData?)

}
