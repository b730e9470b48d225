/*
 * Supplies the shopping cart adapter with each row's view type, read from the entity itself; a
 * null entity falls back to the NONE value.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.popup

import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.new_enum.ShoppingCartItemType
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCartEntity

class ItemTypeDelegate : MultiTypeDelegate<ShoppingCartEntity>() {
    override fun getItemType(entity: ShoppingCartEntity?): Int {
        return entity?.getItemType() ?: ShoppingCartItemType.NONE.value
    }
}
