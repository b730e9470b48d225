/*
 * Shows a popup listing extra course groups that come from JointSaleExtraGroupAction, lets the
 * user pick one or several, and keeps a live price up to date. Every selection change, and every
 * showing, posts priceRefreshEvent. Its observer builds query parameters from the values set
 * through the with* methods, calls OrderApiActions.getCommonPrice, and posts cash and deduction
 * back into LiveData, which the price observers render. Selection state and all LiveData live in
 * the shared action object, not in the popup. Set withOrderType before showing: buildPriceParams
 * and the price call depend on it, and a null order type ends as a toast instead of a price.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.PoppupExtras2Binding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.order.order.adapter.ExtrasAdapter2
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraData2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/**
 * Scoped to the activity by Hilt, so one instance per activity is reused for every showing. The
 * injected context must be a BaseActivity, or the cast below throws.
 */
@ActivityScoped
class ExtrasPopup2 @Inject constructor(@ActivityContext context: Context, private val extraGroupAction: JointSaleExtraGroupAction, private val orderApiAction: OrderApiActions) : BasePopupWindow(context),
    View.OnClickListener {

    interface OnExtraSelectListener {
        fun onExtraGroupSelected(selectExtraGroup: SelectExtraGroup)
    }

    /**
     * Used as the lifecycle owner for every observer here, so observers live as long as the
     * activity, not only while the popup is open.
     */
    private val activity: BaseActivity = context as BaseActivity

    private var extrasAdapter: ExtrasAdapter2? = null

    private var popupExtrasBinding: PoppupExtras2Binding? = null
    private var basicsCashView: TextView? = null
    private var cashView: TextView? = null
    private var deductionView: TextView? = null
    private var buyView: TextView? = null

    /**
     * Called only from the Buy branch of onClick, after validation passes.
     */
    private var onClickListener: OnExtraSelectListener? = null
    private var orderType: OrderType? = null
    private var courseId: String? = null
    private var jointId: String? = null
    private var jointCount: Int? = null
    private var courseIds: List<String>? = null
    private var couponId: String? = null
    private var servicePackageIds: List<String>? = null
    /**
     * Replaced by data?.multiSelect on each data change. Only false enforces single selection; a
     * null value behaves like multi-select.
     */
    private var multiSelect: Boolean? = false

    init {
        setContentView(R.layout.poppup_extras2)
    }

    /**
     * Builder setters return this for chaining. buildPriceParams reads the fields again on every
     * refresh, so later changes affect the next price query.
     */
    fun withCourseId(courseId: String?): ExtrasPopup2 {
        this.courseId = courseId
        return this
    }

    fun withJointId(jointId: String?): ExtrasPopup2 {
        this.jointId = jointId
        return this
    }

    fun withJointCount(jointCount: Int): ExtrasPopup2 {
        this.jointCount = jointCount
        return this
    }

    fun withCourseIds(courseIds: List<String>?): ExtrasPopup2 {
        this.courseIds = courseIds
        return this
    }

    fun withCouponId(couponId: String?): ExtrasPopup2 {
        this.couponId = couponId
        return this
    }

    fun withServicePackageIds(servicePackageIds: List<String>?): ExtrasPopup2 {
        this.servicePackageIds = servicePackageIds
        return this
    }

    fun withOrderType(orderType: OrderType): ExtrasPopup2 {
        this.orderType = orderType
        return this
    }

    fun setExtraSelectListener(listener: OnExtraSelectListener) {
        onClickListener = listener
    }

    private fun observeOrderPrice() {
        // Each emission starts a new asynchronous price query. Parameters are built at emission
        // time, so they reflect the selection current at that moment.
        extraGroupAction.priceRefreshEvent().observe(activity, Observer {
            try {
                val priceParams = buildPriceParams()
                // orderType!! throws when no order type was set. The catch below turns that into a
                // toast carrying the exception message.
                orderApiAction.getCommonPrice(orderType!!, this.activity, priceParams) { priceResult ->
                    // 发布价格结果
                    extraGroupAction.cashLiveData().postValue(priceResult.cash)
                    extraGroupAction.deductionLiveData().postValue(priceResult.deduction)
                }
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * 点击组合课程
     */
    private fun toggleGroupSelection(group: Group2, itemExtraGroupVoList: List<Group2>) {
        // Example in single-select mode: A is selected and B is tapped. B becomes selected, A is
        // cleared and unselected in the action, then B is selected there. Tapping B again leaves
        // nothing selected.
        group.isSelect = !group.isSelect
        if (multiSelect == false) {
            itemExtraGroupVoList.forEach { otherGroup ->
                if (group.id != otherGroup.id) {
                    otherGroup.isSelect = false
                    extraGroupAction.unselectGroup(otherGroup)
                }
            }
        }
        if (!group.isSelect) {
            extraGroupAction.unselectGroup(group)
        } else {
            extraGroupAction.selectGroup(group)
        }
        // The whole list is re-bound because, in single-select mode, rows other than the tapped
        // one may have changed.
        extraGroupAction.refreshGroup(group)
        extraGroupAction.priceRefreshEvent().postValue(Unit)
        extrasAdapter?.notifyDataSetChanged()
    }

    private fun clearExtraGroups() {
        // Drops selections made in the previous list so they don't leak into a newly delivered set
        // of groups.
        extraGroupAction.selectedGroups().clear()
    }

    /**
     * 构建价格查询参数
     */
    private fun buildPriceParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        // Extra groups are always sent. SINGLE adds courseId and JOINT adds courseIds plus
        // jointId, even when those are null. Other order types send only extras, coupon and
        // service packages.
        params["extraGroups"] = extraGroupAction.extraGroupParams()

        when (orderType) {
            OrderType.SINGLE -> {
                params["courseId"] = courseId
            }

            OrderType.JOINT -> {
                params["courseIds"] = courseIds
                params["jointId"] = jointId
            }

            else -> {}
        }

        // Service package and coupon keys are added only when non-null, unlike the course keys
        // above.
        servicePackageIds?.let {
            params["servicePackIds"] = it
        }

        couponId?.let {
            params["purchaseWithCouponActivityId"] = it
        }
        // Always true, whatever coupon state the caller passed.
        params["autoSelectCoupon"] = true

        LogUtils2.log("OrderViewModel", "PriceQueryParams: $params")
        return params
    }

    private fun createAdapter(): ExtrasAdapter2 {
        val adapter = ExtrasAdapter2(context, extraGroupAction)
        adapter.setOnGroupClickListener(object : ExtrasAdapter2.OnGroupClickListener {
            override fun onGroupClick(group: Group2) {
                // The adapter's current list is what the single-select clearing walks. If the
                // adapter has no data, the click is ignored.
                extrasAdapter?.data?.let {
                    toggleGroupSelection(group, it)
                }
            }
        })
        extrasAdapter = adapter
        return adapter
    }

    private fun bindViews(view: View) {
        val clContentView = view.findViewById<ConstraintLayout>(R.id.clContentView)
        // Clicks on the content area reach onClick but match no branch, so nothing happens.
        clContentView.setOnClickListener(this)
        val llCourseList = view.findViewById<LinearLayout>(R.id.llCourseList)
        val flExtraContainer = view.findViewById<FrameLayout>(R.id.flExtraContainer)

        ViewUtils.setRoundBackground(llCourseList, "#FFFFFF", floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f))
        ViewUtils.setRoundBackground(flExtraContainer, "#F4F6FA", floatArrayOf(20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f))

        cashView = view.findViewById(R.id.tvCash)
        deductionView = view.findViewById(R.id.tvDeduction)
        basicsCashView = view.findViewById(R.id.tvBasicsCash)
        val tvTopic = view.findViewById<TextView>(R.id.tvTopic)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val rvList = clContentView.findViewById<RecyclerView>(R.id.rv)
        rvList.layoutManager = LinearLayoutManager(activity)
        val adapter = createAdapter()
        rvList.adapter = adapter
        // Each new ExtraData2 resets the selection and replaces multiSelect and the list. Example:
        // JOINT with jointCount 3 shows "title (已选3科)".
        extraGroupAction.extraDataLiveData().observe(activity, object : Observer<ExtraData2?> {
            override fun onChanged(data: ExtraData2?) {
                clearExtraGroups()
                // The text updates are queued on the view's message queue, so they run after the
                // adapter has already received the new groups.
                clContentView.post {
                    tvTopic?.text = data?.topic
                    if (orderType == OrderType.JOINT) {
                        tvTitle.text = "${data?.title} (已选${jointCount}科)"
                    } else {
                        tvTitle.text = data?.title
                    }
                }
                // Set before setNewData so the rows are shown under the new selection mode.
                multiSelect = data?.multiSelect
                adapter.setNewData(data?.groups)
            }
        })

        clContentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        clContentView.findViewById<View>(R.id.viOutSide).setOnClickListener(this)
        buyView = clContentView.findViewById(R.id.tvBuy)
        buyView?.setOnClickListener(this)
    }

    private fun observePriceViews() {
        // A null cash hides the price instead of showing an empty amount.
        extraGroupAction.cashLiveData().observe(activity, Observer {
            it?.let {
                cashView?.visibility = View.VISIBLE
                cashView?.text = "¥${PriceUtils.format(it)}"
            } ?: run {
                cashView?.visibility = View.GONE
            }
        })
        extraGroupAction.deductionLiveData().observe(activity, Observer {
            // A deduction of 0 or less hides the label. Only positive savings are shown.
            if (it > 0) {
                deductionView?.visibility = View.VISIBLE
                deductionView?.text = "立省${PriceUtils.format(it)}元"
            } else {
                deductionView?.visibility = View.GONE
            }
        })

        extraGroupAction.basicsCashLiveData().observe(activity, Observer {
            it?.let {
                basicsCashView?.visibility = View.VISIBLE
                val content = "仅需¥${PriceUtils.format(it)}"
                val spannableString = SpannableString(content)
                val relativeSizeSpan = RelativeSizeSpan(1.5f)
                // Index 2 skips the two-character prefix "仅需". For an amount formatted as 99, the
                // content is "仅需¥99" and the span covers "¥99", which is enlarged 1.5 times and
                // colored.
                spannableString.setSpan(relativeSizeSpan, 2, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan =
                    ForegroundColorSpan(ScApplication.getApplication().resources.getColor(R.color.color_ff7f46))
                spannableString.setSpan(foregroundColorSpan, 2, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                basicsCashView?.text = spannableString
            } ?: run {
                basicsCashView?.visibility = View.GONE
            }
        })
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindViews(contentView)
        popupExtrasBinding = PoppupExtras2Binding.bind(contentView)
        // These observers are registered when the content view is created, so price results update
        // views that already exist.
        observeOrderPrice()
        observePriceViews()

    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Posting on every show fetches a fresh price, even before any group is selected.
        extraGroupAction.priceRefreshEvent().postValue(Unit)
    }

    override fun onClick(v: View?) {
        // Fast repeat clicks are dropped, which also prevents the listener being notified twice.
        if (ViewUtils.isFastClick()) return
        val id = v?.id
        if (id == R.id.tvBuy) {
            // An invalid selection shows a toast and keeps the popup open.
            if (extraGroupAction.isSelectionInvalid(extrasAdapter?.data)) {
                ToastUtils2.show("请选择组合课程")
                return
            }
            // With no listener set, Buy still dismisses, and the selection is discarded.
            onClickListener?.let {
                it.onExtraGroupSelected(extraGroupAction.buildSelectExtraGroup())
            }
            dismiss()
        } else if (id == R.id.ivClose) {
            // The close icon and the outside area both dismiss without notifying the listener.
            dismiss()
        } else if (id == R.id.viOutSide) {
            dismiss()
        }
    }

}
