package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.ConsultInfo
import com.zenlazo.yixiaoerguo.new_enum.CourseDetailShoppingSelectType
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingSelectDetailVo
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarDataFro
import com.zenlazo.yixiaoerguo.utils.PriceUtils

/**
 * The course page's view of the signed-in user's cart: its groups with the price of the checked
 * courses, what the cart bar shows of them, and the courses that an order from the bar buys.
 */
class ShoppingCarViewModel(
    private val cartAction: ShoppingCarQueryAction,
    private val orderApiAction: OrderApiActions,
    private val activity: BaseActivity
) {
    /** The cart's groups and the price of its checked courses (null when none is checked). */
    class CartData(val shoppingCarDataFroList: List<ShoppingCarDataFro>, val pricePreviewEntity: PricePreviewEntity?)

    val cartData = MutableLiveData<CartData>()

    /** The course the customer-service chat of the page is about. */
    val shoppingCarPayLiveData = MutableLiveData<ConsultInfo>()

    var selectType: CourseDetailShoppingSelectType? = null

    /** The checked courses' ids. */
    val orderParams = ArrayList<String>()

    init {
        cartAction.setOnCartLoadedListener { groups ->
            val ids = checkedIds(groups)
            if (ids.isEmpty()) {
                cartData.value = CartData(groups, null)
            } else {
                orderApiAction.getJointPrice(OrderType.SHOPPING_CART, activity, hashMapOf("courseIds" to ids)) {
                    cartData.value = CartData(groups, it)
                }
            }
        }
    }

    fun refreshCart() = cartAction.refresh()

    fun addToCart(jointId: String?, source: String?, ids: Array<String>, onAdded: () -> Unit) =
        cartAction.addCourses(jointId, source, ids, onAdded)

    fun buildSelectDetail(groups: List<ShoppingCarDataFro>, preview: PricePreviewEntity?): CourseDetailShoppingSelectDetailVo {
        orderParams.clear()
        orderParams.addAll(checkedIds(groups))
        selectType = when {
            groups.all { it.goods.isNullOrEmpty() } -> CourseDetailShoppingSelectType.NO_GOODS
            orderParams.isEmpty() -> CourseDetailShoppingSelectType.HAVE_GOODS_BUT_NO_SELECT
            else -> CourseDetailShoppingSelectType.HAVE_GOODS_AND_SELECT
        }
        return CourseDetailShoppingSelectDetailVo().apply {
            shoppingCarIsHaveGood = selectType
            selectGoodsNum = orderParams.size
            selectGoodsPrice = preview?.let { "¥" + PriceUtils.format(it.cash) }
            deduction = preview?.deduction
        }
    }

    private fun checkedIds(groups: List<ShoppingCarDataFro>) =
        ArrayList(groups.flatMap { it.goods ?: emptyList() }.filter { it.checked }.mapNotNull { it.course?.id })
}
