package com.zenlazo.yixiaoerguo.new_ui.classify.stage

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_ui.classify.StageGroup

/**
 * What the stage presenter tells the stage screen.
 */
interface StageView : ContextView {
    fun onStagesLoaded(entitys: List<StageGroup>)

    fun hideLoading4()
}
