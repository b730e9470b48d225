/*
 * Shows the cart as a bottom popup kept in step with cartManager: each time it shows it asks the
 * manager to refresh, and the manager's loaded callback stores the groups, relabels the select-all
 * button and rebuilds the list. When any course is checked, that callback also asks the order API
 * for the joint price and rebuilds the list with a price row. Row taps, select-all and delete-all
 * only call the manager; groups changes only when the loaded callback fires.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ShoppingCartBaseBinding
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.ShoppingCartItemType
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarDataFro
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCartEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/**
 * The shopping cart, from the bottom of the screen: its groups and courses, which can be checked
 * or removed, the price of the checked ones, and the button that orders them.
 */
class ShoppingCartPopup @Inject constructor(@ActivityContext context: Context, private val cartManager: ShoppingCarQueryAction) : BasePopupWindow(context) {

    /**
     * Set by injection after the constructor runs; only the loaded callback reads it, so it is set
     * by then.
     */
    @set:Inject
    lateinit var orderApiActionImpl: OrderApiActions

    private val adapter = ShoppingCartAdapter(null)

    /**
     * The last cart the manager loaded; empty until the first load, so the list starts blank.
     */
    private var groups: List<ShoppingCarDataFro> = emptyList()

    init {
        setContentView(R.layout.popup_shopping_cart)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        val binding = ShoppingCartBaseBinding.bind(contentView)
        binding.rvShoppingCart.layoutManager = LinearLayoutManager(context)
        binding.rvShoppingCart.adapter = adapter
        // Only course rows carry itemGood, so child clicks on title, discount or price rows are
        // ignored. A check tap asks for the opposite of the row's current state.
        adapter.setOnItemChildClickListener { _, view, position ->
            val good = adapter.getItem(position)?.itemGood ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivSelect -> cartManager.check(good.id, !good.checked)
                R.id.tvDelete -> cartManager.delete(good.id)
            }
        }
        // On an empty cart allChecked is false, so this asks to check all.
        binding.tvSelectAllOrReverse.setOnClickListener { cartManager.checkAll(!allChecked()) }
        binding.tvDeleteAll.setOnClickListener { cartManager.deleteAll() }
        binding.includeBottomPreview.btnSettle.setOnClickListener {
            val ids = checkedCourseIds()
            // The cast needs the popup to be built on a BaseActivity context.
            if (ids.isEmpty()) ToastUtils2.show("请选择课程") else NewOrderActivity.gotoOrderByParams(context as BaseActivity, ids)
        }
        cartManager.setOnCartLoadedListener { loaded ->
            groups = loaded
            binding.tvSelectAllOrReverse.text = if (allChecked()) "取消全选" else "全选"
            // The list is drawn at once without prices; the price row comes only after the request
            // below answers.
            show(null)
            val ids = checkedCourseIds()
            if (ids.isNotEmpty()) {
                // A late answer is shown only if the checked ids, in order, still match; if the
                // cart has reloaded with another selection, even an empty one, it is dropped.
                orderApiActionImpl.getJointPrice(OrderType.SHOPPING_CART, context as BaseActivity, hashMapOf("courseIds" to ids)) { if (ids == checkedCourseIds()) show(it) }
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        cartManager.refresh()
    }

    /**
     * Each group gives a title row, its courses and a discount row, even when goods is null;
     * groups of 2 and 1 courses plus a preview give 4 + 3 + 1 = 8 rows.
     */
    private fun show(preview: PricePreviewEntity?) {
        val rows = mutableListOf<ShoppingCartEntity>()
        for (group in groups) {
            rows.add(ShoppingCartEntity(ShoppingCartItemType.COURSE_TOP_MODULE, itemTopModule = group))
            group.goods?.forEach { rows.add(ShoppingCartEntity(ShoppingCartItemType.COURSE_INFO, itemGood = it)) }
            rows.add(ShoppingCartEntity(ShoppingCartItemType.COURSE_BOTTOM_MODULE, itemBottomModule = group.discount))
        }
        if (preview != null) rows.add(ShoppingCartEntity(ShoppingCartItemType.DEDUCTION_MODULE, deductionModule = preview))
        adapter.setNewData(rows)
    }

    private fun goods() = groups.flatMap { it.goods ?: emptyList() }

    private fun allChecked() = goods().isNotEmpty() && goods().all { it.checked }

    /**
     * Checked goods without a course or course id are left out, so there can be fewer ids than
     * checked rows.
     */
    private fun checkedCourseIds() = ArrayList(goods().filter { it.checked }.mapNotNull { it.course?.id })
}
