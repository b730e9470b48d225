package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.new_enum.ShoppingCartItemType

/**
 * A row of the cart popup's list: a group's title, one of its courses, the group's discount, or
 * the price of the checked courses with its deductions.
 */
class ShoppingCartEntity(
    private val itemType: ShoppingCartItemType,
    val itemTopModule: ShoppingCarDataFro? = null,
    val itemGood: ShoppingCarDataFro.ShoppingGood? = null,
    val itemBottomModule: Double? = null,
    val deductionModule: PricePreviewEntity? = null
) {
    fun getItemType(): Int = itemType.value
}
