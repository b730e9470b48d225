/*
 * Keeps at most one line selected: every entry's flag is cleared, then set again only at the
 * requested index.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.chat

import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.line.LineSelector

import javax.inject.Inject

/**
 * 线路选择器, 仅将指定位置的线路设为选中
 */
class DefaultLineSelector @Inject constructor() : LineSelector {
    override fun select(lines: List<Line2>, selectPosition: Int) {
        for ((index, line) in lines.withIndex()) {
            line.setSelected(false)
            // A negative or too-large position matches no index, so every line ends up unselected.
            if (selectPosition == index) {
                line.setSelected(true)
            }
        }
    }
}
