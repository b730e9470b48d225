package com.zenlazo.yixiaoerguo.new_ui.shopping.data

import com.zenlazo.yixiaoerguo.new_enum.CourseDetailShoppingSelectType

/**
 * What the course page's cart bar shows: whether the cart holds goods and any is checked, how many
 * are checked, what they cost together and how much the promotions take off.
 */
class CourseDetailShoppingSelectDetailVo {
    var shoppingCarIsHaveGood: CourseDetailShoppingSelectType? = null
    var selectGoodsNum: Int = 0
    var selectGoodsPrice: String? = null
    var deduction: Double? = null
}
