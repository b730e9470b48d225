/*
 * Callback that receives the available lines and the index of the selected one.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.listener

import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2

interface LineSelectListener {
    fun onLineSelected(lines: List<Line2>, selectPosition: Int)
}
