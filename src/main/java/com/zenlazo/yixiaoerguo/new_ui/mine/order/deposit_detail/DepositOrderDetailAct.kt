/*
 * Shows the deposit order detail for one product and lets the user pay the balance when it is due.
 * The product id arrives as an intent extra, and the presenter is asked to load a wrapper bean.
 * showDepositDetail then rebuilds the course list, the first-stage deposit row and the
 * second-stage balance section from that bean. A load is requested in initPresenterData, again on
 * pull-to-refresh and again in onRestart, and onDetailLoadFinished stops the refresh animation.
 * The last product detail is kept in a field so the pay button handler can check its status and
 * pass it on.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositDetailWrapperBean
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity
import com.zenlazo.yixiaoerguo.new_enum.ExpandAmountsPayStatus
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_deposit_order_detail.*
import javax.inject.Inject

/**
 * mPresenter is assigned only inside createPresenter, so any presenter call before that would
 * throw because the field is lateinit.
 */
@AndroidEntryPoint
class DepositOrderDetailAct : Hilt_DepositOrderDetailAct<DepositDetailPresenter>(),
        DepositDetailView {
    companion object {
        const val PRODUCT_ID_KEY = "productId"

        /**
         * Puts productId into the extras under PRODUCT_ID_KEY, the same key initPresenterData
         * reads back.
         */
        fun start(context: Context, productId: String) {
            val intent = Intent(context, DepositOrderDetailAct::class.java)
            val bundle = Bundle()
            bundle.putString(PRODUCT_ID_KEY, productId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var orderApiAction: OrderApiActions

    private lateinit var mPresenter: DepositDetailPresenter

    /**
     * Stays empty if the extra is missing, and the load is still requested with the empty id.
     */
    private var productId = ""

    /**
     * Both fields are overwritten on every showDepositDetail call, and they become null when the
     * bean or its parts are null.
     */
    private var depositProductDetail: DepositProductDetailEntity? = null
    private var pricePreview: PricePreviewEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_order_detail
    }

    override fun initPresenterData() {
        // The safe call covers an intent with no extras bundle, and the default covers a bundle
        // without the key.
        intent.extras?.getString(PRODUCT_ID_KEY, "")?.let {
            productId = it
        }
        // The same load call is reused by the refresh listener and onRestart, so all three paths
        // go through showDepositDetail.
        mPresenter.loadDepositDetail(this, productId)
    }

    override fun onViewsBound() {
        setTitleText("定金订单详情页")
    }

    override fun initView() {
        srlDeposit.setEnableRefresh(true)
        srlDeposit.setEnableLoadMore(false)
        srlDeposit.setRefreshHeader(ClassicsHeader(context2))
        srlDeposit.setOnRefreshListener {
            mPresenter.loadDepositDetail(this, productId)
        }
        // The activity itself is the listener, and onClick dispatches by view id.
        tvPayBtn.setOnClickListener(this)

    }

    /**
     * A null bean, or a bean without productDetail, clears the stored fields but leaves every view
     * as it was.
     */
    override fun showDepositDetail(bean: DepositDetailWrapperBean?) {
        val depositDetailBean = bean?.productDetail
        val pricePreview = bean?.pricePreview
        this.depositProductDetail = depositDetailBean
        this.pricePreview = pricePreview
        if (depositDetailBean != null) {

            // Old course rows are removed only when the new list has entries, so an empty list
            // keeps the rows already shown.
            val isCourseListEmpty = depositDetailBean.courses.isNullOrEmpty()
            if (!isCourseListEmpty) {
                llCourseContainer.removeAllViews()
                depositDetailBean.courses?.forEach { course ->
                    course?.let {
                        val root = LayoutInflater.from(context2).inflate(R.layout.item_myorder_course, null)
                        val ivCover = root.findViewById<ImageView>(R.id.iv_picture)
                        val tvName = root.findViewById<TextView>(R.id.tv_name)
                        val tvPrice = root.findViewById<TextView>(R.id.tv_price)
                        val transform = RoundedCornersTransform(context2, ViewUtils.dp2px(5f).toFloat())
                        ImageLoader.loadImage(course.imageUrl, ivCover, transform)
                        // A null or blank name is shown as an empty string instead of the raw
                        // value.
                        tvName.text = with(course.name) {
                            if (this.isNullOrBlank()) {
                                ""
                            } else {
                                this
                            }
                        }
                        // If formatPrice returns "99", the text is "￥99", and the span from index
                        // 1 enlarges only "99" to 1.4 times, leaving the currency sign at normal
                        // size.
                        val bonusPrice = "${'￥'}${PriceUtils.formatPrice(course.sellingPrice)}"
                        val spanPrice = SpannableString(bonusPrice)
                        spanPrice.setSpan(
                                RelativeSizeSpan(1.4f),
                                1, // 起始截取位
                                spanPrice.length, // 最后截取位
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvPrice.text = spanPrice
                        // The listener receives the local pricePreview from this bean, not the
                        // stored field.
                        root.setOnClickListener(CourseClickListener(it, this, pricePreview))
                        llCourseContainer.addView(root)
                    }

                }
            }
            // The deposit row is rebuilt on every load, and depositDetailBean.deposit is printed
            // as is, without PriceUtils formatting.
            llStage1nfoContainer1.removeAllViews()
            val tvDeductionBlack = ContextCompat.getColor(context2, R.color.color_111111)
            //添加定金扣款信息
            val depositAmountsInfo = createDeductionView("课程定金", "${'￥'}${depositDetailBean.deposit}", tvDeductionBlack)
            llStage1nfoContainer1.addView(depositAmountsInfo)
            // These three views are hidden before the status switch, so each branch only needs to
            // show what applies to it.
            groupStageInfo2.visibility = View.GONE
            tvPaidTips.visibility = View.GONE
            clDepositPayContainer.visibility = View.GONE
            // These defaults are the not-completed look. Only the PAID branch replaces the node,
            // line and color, and an unknown status keeps all of them with an empty tip.
            var bottomLineColorRes = R.color.color_D7DADF
            var nodeBgRes = R.drawable.shape_soild_d7dadf_dot
            var retainageTipText = ""
            var statusColor = "#ff7f46"
            var statusText = "未完成"
            when (depositDetailBean.payStatus) {
                // Before the balance window opens, the tip shows the start time and the button is
                // greyed out. onClick ignores it because it only acts on CAN_PAY.
                ExpandAmountsPayStatus.UN_START.value -> {
                    val date = DateUtils2.formatTimestamp(depositDetailBean.payStartTime, "MM月dd日 HH:mm")
                    retainageTipText = "${date}开始支付尾款"
                    showPricePreview(pricePreview)


                    clDepositPayContainer.visibility = View.VISIBLE
                    tvPayBtn.visibility = View.VISIBLE
                    tvPayBtn.text = "待付尾款"
                    tvPayBtn.setTextColor(ContextCompat.getColor(context2, R.color.color_898991))
                    ViewUtils.setRoundBackground(tvPayBtn, "#F4F6FA", ViewUtils.dp2px(15f).toFloat())

                }
                // This is the only status for which onClick goes on to start payment.
                ExpandAmountsPayStatus.CAN_PAY.value -> {
                    val date = DateUtils2.formatTimestamp(depositDetailBean.payEndTime, "MM月dd日 HH:mm")
                    retainageTipText = "请在${date}前完成尾款支付"
                    showPricePreview(pricePreview)

                    clDepositPayContainer.visibility = View.VISIBLE
                    tvPayBtn.visibility = View.VISIBLE
                    tvPayBtn.text = "去付款"
                    tvPayBtn.setTextColor(ContextCompat.getColor(context2, R.color.white))
                    ViewUtils.setRoundBackground(tvPayBtn, "#ff7f46", ViewUtils.dp2px(15f).toFloat())
                }

                // An expired order still shows the price breakdown and the end-time tip, but the
                // pay container stays hidden from the earlier reset.
                ExpandAmountsPayStatus.EXPIRED.value -> {
                    val date = DateUtils2.formatTimestamp(depositDetailBean.payEndTime, "MM月dd日 HH:mm")
                    retainageTipText = "请在${date}前完成尾款支付"
                    showPricePreview(pricePreview)
                    statusText = "已过期"

                }

                // A paid order shows no price preview. Instead it exposes the link to the purchase
                // order and clears the tip.
                ExpandAmountsPayStatus.PAID.value -> {
                    nodeBgRes = R.drawable.shape_course_calendar_dot
                    bottomLineColorRes = R.color.color_ff7f46
                    statusColor = "#111111"
                    bindOrderDetailLink(depositDetailBean.buyOrderId)
                    statusText = "已完成"
                    retainageTipText = ""
                }
                else -> {

                }
            }

            nodeLine2.setBackgroundColor(ContextCompat.getColor(context2, bottomLineColorRes))
            node2.background = ContextCompat.getDrawable(context2, nodeBgRes)
            //更新阶段提示信息
            ViewUtils.setColoredText(
                    tvStageTitle2,
                    "阶段二：",
                    statusText,
                    statusColor
            )
            tvRetainageTip.text = retainageTipText
            // This shows the raw cash value with no currency sign, and it is empty when there is
            // no preview.
            tvPayAmounts.text = pricePreview?.cash?.toString() ?: ""
        }
    }

    /**
     * The listener is replaced on each load. A null buyOrderId makes the tap do nothing, and quick
     * repeat taps are dropped by isFastClick.
     */
    private fun bindOrderDetailLink(buyOrderId: String?) {
        tvPaidTips.visibility = View.VISIBLE
        tvPaidTips.setOnClickListener {
            if (ViewUtils.isFastClick()) {
                return@setOnClickListener
            }
            buyOrderId?.let {
                val bundle = Bundle()
                bundle.putString("orderId", it)
                navigateToWithBundle(MyOrderDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * With a null preview nothing changes here, so groupStageInfo2 stays hidden from the caller's
     * reset and tvRetainageAmounts keeps its old text.
     */
    private fun showPricePreview(pricePreview: PricePreviewEntity?) {
        val tvDeductionBlack = ContextCompat.getColor(context2, R.color.color_111111)
        val tvDeductionRed = ContextCompat.getColor(context2, R.color.color_ff7f46)
        pricePreview?.let {
            groupStageInfo2.visibility = View.VISIBLE
            llContainerStage2.removeAllViews()
            val totalAmounts = createDeductionView("课程总价", "${'￥'}${it.totalAmount}", tvDeductionBlack)
            llContainerStage2.addView(totalAmounts)
            //遍历优惠扣款信息
            it.deductions.forEach { deduction ->
                deduction?.let { // 这里 it 指特定的 deduction 而非 pricePreview
                    val deductionInfo = createDeductionView(deduction.name, "-${'￥'}${deduction.value}", tvDeductionRed)
                    llContainerStage2.addView(deductionInfo)
                }
            }
            // The remaining balance after deductions comes straight from cash, unformatted.
            val tips = "${'￥'}${it.cash}"
            tvRetainageAmounts.text = tips
        }
    }

    /**
     * Only the amount color is set here, and the name keeps the color from the item layout. The
     * view is inflated without a parent and added by the caller.
     */
    private fun createDeductionView(deductionName: String?,
                                    deductionAmounts: String?,
                                    textColor: Int): View {
        val root = LayoutInflater.from(context2)
                .inflate(R.layout.item_deposit_deduction_info, null)
        val tvDeductionName = root.findViewById<TextView>(R.id.tvDeductionName)
        val tvDeductionAmounts = root.findViewById<TextView>(R.id.tvDeductionAmounts)
        tvDeductionName.text = deductionName
        tvDeductionAmounts.text = deductionAmounts
        tvDeductionAmounts.setTextColor(textColor)
        return root
    }

    override fun createPresenter(): DepositDetailPresenter {
        return DepositDetailPresenter().also {
            this.mPresenter = it
        }
    }
    /**
     * super.onClick runs before the fast-click guard, so the base class sees every click,
     * including dropped repeats.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (ViewUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.tvPayBtn -> {
                val productBean = depositProductDetail
                // Clicks are ignored unless data has loaded and the status is CAN_PAY, which
                // covers the greyed-out button in the UN_START state.
                if (productBean != null && productBean.payStatus == ExpandAmountsPayStatus.CAN_PAY.value) {
                    depositProductDetail?.let { depositData ->
                        val goodsId = depositData.id
                        val courseIds = depositData.courseIds
                        // goodsId must be non-null even though only courseIds and the listener
                        // carrying depositData are passed on. A missing id or an empty course list
                        // shows an error toast instead.
                        if (goodsId != null && !courseIds.isNullOrEmpty()) {
                            orderApiAction.cancelAll(
                                    this,
                                    courseIds,
                                    DepositConfirmListener(depositData, this)
                            )

                        } else {
                            ToastUtils2.show("定金商品数据异常")
                        }
                    }
                }
            }
        }
    }


    /**
     * Reloading here refreshes the status after the user comes back, for example from the order
     * detail screen opened through tvPaidTips.
     */
    override fun onRestart() {
        super.onRestart()
        //处理页面重新展示逻辑
        mPresenter.loadDepositDetail(this, productId)
    }

    /**
     * Ends the pull-to-refresh animation started by the swipe, whichever path triggered the load.
     */
    override fun onDetailLoadFinished() {
        srlDeposit.finishRefresh()
    }
}
