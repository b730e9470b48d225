package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level

/** What the level filter's screen does with a choice, a reset and the confirmation. */
interface PopupChildClickCallback {
    fun onItemClick(adapter: LevelFilterAdapter, position: Int)

    fun onReset()

    fun onSure()
}
