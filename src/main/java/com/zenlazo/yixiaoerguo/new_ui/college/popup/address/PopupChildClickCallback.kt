package com.zenlazo.yixiaoerguo.new_ui.college.popup.address

/** What the address filter's screen does with a choice, a reset and the confirmation. */
interface PopupChildClickCallback {
    fun onItemClick(adapter: AddressFilterAdapter, position: Int)

    fun onReset()

    fun onSure()
}
