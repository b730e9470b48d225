package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type

/** What the type filter's screen does with a choice, a reset and the confirmation. */
interface PopupChildClickCallback {
    fun onItemClick(adapter: TypeFilterAdapter, position: Int)

    fun onReset()

    fun onSure()
}
