package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.line

import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2

/**
 * Marks the line at a position of the live room's line list as the chosen one.
 */
interface LineSelector {
    fun select(lines: List<Line2>, selectPosition: Int)
}
