package com.zenlazo.yixiaoerguo.new_ui.shopping.data

/**
 * The course page's price bar beside the cart buttons: the price to pay, the struck-through
 * original price, the discount tags and the sign-up count.
 */
class CourseDetailShoppingCarPayVo {
    var totalPrice: String? = null
    var huaXianPrice: String? = null
    var isShowHuaXianPrice: Boolean = false
    var discountTags: List<String>? = null
    var singUpNum: String? = null
}
