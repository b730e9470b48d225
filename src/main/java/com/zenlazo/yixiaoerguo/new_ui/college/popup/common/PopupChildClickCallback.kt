package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel

/**
 * onReset receives the popup's own list instance, not a copy.
 */
interface PopupChildClickCallback<T : CollegeFilterModel> {
    /**
     * @param itemEntity 点击的数据
     * @param pos 数据对应的下标
     */
    fun onItemSelected(isSingleChoice: Boolean, itemEntity: T?, pos: Int)

    /**
     * 重置逻辑
     *
     * @param entities 当前列表的数据
     */
    fun onReset(entities: MutableList<T>)

    fun onSure()
}
