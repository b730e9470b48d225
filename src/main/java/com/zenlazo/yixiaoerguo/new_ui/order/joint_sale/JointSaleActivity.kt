/*
 * The activity sells a joint offer. load(jointId) fills saleData, and its observer shows the
 * course groups, loads the extra groups for every course in the offer and requests a price. The
 * selection lives only in each course bean's isSelect flag inside the adapter's data.
 * selectedCourseIds reads it back for the price, the cart and the order. Buying opens
 * NewOrderActivity with the selection, either alone or with an extra group chosen in ExtrasPopup2.
 * The coupon entry is shown only when the offer has coupons, and drawing one marks the shared
 * coupon info as received.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.databinding.ActivityJointSaleBinding
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.order.dialog.CouponDialog
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.CourseItemClickCallback
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.JointCourseAdapter
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A joint offer: its course groups, of which the user picks courses, the price of the pick, and
 * buying it (alone or with extra groups) or putting it in the shopping cart.
 */
@AndroidEntryPoint
class JointSaleActivity : Hilt_JointSaleActivity<ActivityJointSaleBinding>() {

    @Inject
    @StatisticsQualifier
    lateinit var statisticsAction: StatisticsAction

    /**
     * Sends the selected courses to the cart.
     */
    @Inject
    lateinit var shoppingCarQueryAction: ShoppingCarQueryAction

    /**
     * One instance serves both the popup shown after adding to the cart and the cart button.
     */
    @Inject
    lateinit var shoppingCartPopup: ShoppingCartPopup

    /**
     * Receives every course id of the offer each time saleData changes.
     */
    @Inject
    lateinit var extraGroupActionImpl2: JointSaleExtraGroupAction

    private lateinit var extrasPopup: Lazy<ExtrasPopup2>

    /**
     * Method injection of a dagger Lazy: ExtrasPopup2 is built on the first get(), when the extras
     * button is tapped, and the same instance is reused after that.
     */
    @Inject
    fun setExtrasPopup(extrasPopup: Lazy<ExtrasPopup2>) {
        this.extrasPopup = extrasPopup
    }

    private val viewModel: JointSaleViewModel by viewModels()

    /**
     * Its data holds the course beans whose isSelect flags make up the user's choice.
     */
    private val adapter = JointCourseAdapter(R.layout.item_sale_group, null)

    /**
     * Read from the intent on each use; it is empty when the extra is missing.
     */
    private val jointId: String get() = intent.getStringExtra(KEY_JOINT_ID) ?: ""

    override val contentLayoutId: Int get() = R.layout.activity_joint_sale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = findViewById<RecyclerView>(R.id.rvJointCourses)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnCourseItemClickCallback(object : CourseItemClickCallback {
            override fun onCourseClick(course: SaleDescEntity.CourseClassificationsBean.CoursesBean) {
                // The bean is toggled in place, and the whole list is redrawn because the adapter
                // is not told which row changed. The price is then asked for again with the new
                // selection.
                course.isSelect = !course.isSelect
                adapter.notifyDataSetChanged()
                viewModel.refreshPrice(jointId, selectedCourseIds())
            }

            override fun onViewDetailClick(view: View, course: SaleDescEntity.CourseClassificationsBean.CoursesBean) {
                CourseDetailActivity.start(this@JointSaleActivity, course.id)
            }
        })
        viewModel.saleData.observe(this) { sale ->
            adapter.setNewData(sale?.courseClassifications)
            // Includes every course of every group, selected or not, and skips null course lists
            // and null ids. Groups [a, b] and [c] give [a, b, c].
            val ids = sale?.courseClassifications.orEmpty().flatMap { it.courses.orEmpty() }.mapNotNull { it.id }
            extraGroupActionImpl2.loadExtraGroups(this, ids)
            // The price is recomputed from the flags of the newly loaded beans.
            viewModel.refreshPrice(jointId, selectedCourseIds())
        }
        viewModel.price.observe(this) {
            // A null price shows the "choose a course" prompt; otherwise ￥ is put before the
            // formatted cash.
            findViewById<TextView>(R.id.tvJointPrice).text = if (it == null) "请选择课程" else "￥" + PriceUtils.format(it.cash)
        }
        // Buys the selection with no extra group.
        findViewById<View>(R.id.tvJointBuy).setOnClickListener { buy(null) }
        findViewById<View>(R.id.tvJointAddCart).setOnClickListener {
            val ids = selectedCourseIds()
            // An empty selection stops at a toast. Otherwise the cart popup opens in the add
            // call's completion callback.
            if (ids.isEmpty()) ToastUtils2.show("请选择课程")
            else shoppingCarQueryAction.addCourses(jointId, ShoppingCarQueryAction.getCartSource(), ids.toTypedArray()) { shoppingCartPopup.showPopupWindow() }
        }
        val couponEntry = findViewById<View>(R.id.tvJointCoupon)
        // The entry is hidden when the coupon info is null or has no coupons.
        viewModel.coupons.observe(this) { couponEntry.visibility = if (it?.coupons.isNullOrEmpty()) View.GONE else View.VISIBLE }
        couponEntry.setOnClickListener { showCoupons() }
        findViewById<View>(R.id.tvJointCart).setOnClickListener { shoppingCartPopup.showPopupWindow() }
        findViewById<View>(R.id.tvJointExtras).setOnClickListener {
            val ids = selectedCourseIds()
            // The popup is set up afresh on each open with the current selection, and jointCount
            // is the number of selected courses. Picking a group buys with it.
            extrasPopup.get().withJointId(jointId).withCourseIds(ids).withJointCount(ids.size).withOrderType(OrderType.JOINT)
                .apply {
                    setExtraSelectListener(object : ExtrasPopup2.OnExtraSelectListener {
                        override fun onExtraGroupSelected(selectExtraGroup: SelectExtraGroup) = buy(selectExtraGroup)
                    })
                }.showPopupWindow()
        }
        // Starts loading; the observers above fill the screen as data arrives.
        viewModel.load(jointId)
    }

    /** The offer's coupons, to take with 立即领取 once. */
    private fun showCoupons() {
        // Nothing opens when the coupon info has not loaded or CouponDialog.create returns null.
        val info = viewModel.coupons.value ?: return
        val dialog = CouponDialog.create(this) ?: return
        dialog.bind(info)
        dialog.setOnDrawClickListener(object : CouponDialog.OnDrawClickListener {
            override fun onDraw(id: String) = viewModel.drawCoupons(jointId, id) {
                // The flag is set on the LiveData's own object, so a later open binds the same
                // info with received already true.
                info.received = true
                dialog.markAsDrawn()
                ToastUtils2.show("领取成功")
            }
        })
        dialog.show()
    }

    private fun buy(selectExtraGroup: SelectExtraGroup?) {
        val ids = selectedCourseIds()
        // Checked here as well, because the extras popup can call buy with an empty selection.
        if (ids.isEmpty()) {
            ToastUtils2.show("请选择课程")
            return
        }
        // start does not put KEY_FROM_COURSE_ID, so that argument is null when the activity is
        // opened through start.
        NewOrderActivity.startForJoint(this, jointId, ids, intent.getStringExtra(KEY_FROM_COURSE_ID), selectExtraGroup)
    }

    /**
     * Keeps group order, then course order within each group, and drops null ids. With [a✓, b] and
     * [c✓] selected as marked, the result is [a, c].
     */
    private fun selectedCourseIds(): ArrayList<String> = ArrayList(
        adapter.data.flatMap { it.courses.orEmpty() }.filter { it.isSelect }.mapNotNull { it.id })

    companion object {
        private const val KEY_JOINT_ID = "jointId"
        private const val KEY_FROM_COURSE_ID = "fromCourseId"

        @JvmStatic
        fun start(activity: Activity, jointId: String) {
            activity.startActivity(Intent(activity, JointSaleActivity::class.java).putExtra(KEY_JOINT_ID, jointId))
        }
    }
}
