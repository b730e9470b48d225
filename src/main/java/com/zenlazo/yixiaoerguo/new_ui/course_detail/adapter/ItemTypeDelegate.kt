package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.new_enum.ItemDiscountType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemDiscountVo

/**
 * Maps a discount item to its view type, falling back to [ItemDiscountType.NONE].
 */
class ItemTypeDelegate : MultiTypeDelegate<ItemDiscountVo>() {
    /**
     * Both a null item and an item without a type map to NONE's view type.
     */
    override fun getItemType(t: ItemDiscountVo?): Int {
        return t?.type?.type ?: ItemDiscountType.NONE.type
    }
}
