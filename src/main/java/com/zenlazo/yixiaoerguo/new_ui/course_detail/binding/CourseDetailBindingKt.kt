/*
 * Runs the bottom cart bar and top pay area of the course detail screen. Data-binding adapters
 * format the cart summary, and fragment extensions switch between a cart layout and a plain price
 * layout. subscribeShoppingCarPay observes the course detail. On each emission it picks the
 * layout, requests a price preview, turns the result into a pay view object and restyles the left
 * and right buttons. It also loads the cart, but only when logged in, and renders the selection
 * summary and promotion tip. bindClick reads the button type and order status from shareViewModel
 * when a click happens, so listeners always act on the current state rather than the state at
 * binding time.
 */
@file:JvmName("CourseDetailBindingKt")

package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemShoppingCarBottomPreviewBinding
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.event.CartRefreshEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.homestatistics.reportBuyClick
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.ConsultInfo
import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType
import com.zenlazo.yixiaoerguo.new_enum.CourseDetailShoppingSelectType
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_detail.view.ViewDiscountTag
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingCarPayVo
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.CourseDetailShoppingSelectDetailVo
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.utils.ToastUtils
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.utils.joinWithSeparator

// MARK: - 数据绑定 / Data Binding
@BindingAdapter("tvDeduction")
fun bindDeduction(view: TextView, courseDetailShoppingSelectDetailVo: CourseDetailShoppingSelectDetailVo?) {
    // A zero deduction is treated like a missing one, and both hide the view. For example, a
    // deduction of 12.5 shows "共减¥12.5", while 0.0 or null makes the view gone.
    courseDetailShoppingSelectDetailVo?.deduction?.takeIf { it != 0.0 }?.let {
        view.isVisible = true
        view.text = "共减¥$it"
    } ?: run { view.isGone = true }
}

/**
 * Only the two unselected states set text. For HAVE_GOODS_AND_SELECT or a null value the previous
 * text stays, and bindUi hides this view in that case anyway.
 */
@BindingAdapter("tvNoSelectGoods")
fun bindNoSelectGoods(view: TextView, courseDetailShoppingSelectDetailVo: CourseDetailShoppingSelectDetailVo?) {
    when {
        courseDetailShoppingSelectDetailVo?.shoppingCarIsHaveGood == CourseDetailShoppingSelectType.HAVE_GOODS_BUT_NO_SELECT ->
            view.text = "课程已在购物车等你了，快来下单吧！"
        courseDetailShoppingSelectDetailVo?.shoppingCarIsHaveGood == CourseDetailShoppingSelectType.NO_GOODS ->
            view.text = "购物车空空的~ 快来给梦想加料吧！"
    }
}

@BindingAdapter("tvSelectGoodsMoney")
fun bindSelectGoodsMoney(view: TextView, courseDetailShoppingSelectDetailVo: CourseDetailShoppingSelectDetailVo?) {
    // When the state is not HAVE_GOODS_AND_SELECT, the text is left untouched. The spans start at
    // index 2, after the two-character label "合计", so only the price is enlarged and tinted. For
    // example, a price rendered as "99" gives "合计99", and the spans cover indices 2 to 3.
    if (courseDetailShoppingSelectDetailVo?.shoppingCarIsHaveGood == CourseDetailShoppingSelectType.HAVE_GOODS_AND_SELECT) {
        val html = "合计" + courseDetailShoppingSelectDetailVo.selectGoodsPrice
        val spannable = SpannableString(html)
        spannable.setSpan(RelativeSizeSpan(1.5f), 2, html.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ScApplication.getApplication().resources.getColor(R.color.color_fff796)),
            2, html.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }
}

@BindingAdapter("tvSelectGoodsNum")
fun bindSelectGoodsNum(view: TextView, courseDetailShoppingSelectDetailVo: CourseDetailShoppingSelectDetailVo?) {
    if (courseDetailShoppingSelectDetailVo?.shoppingCarIsHaveGood == CourseDetailShoppingSelectType.HAVE_GOODS_AND_SELECT) {
        // The span end is length minus 3, which leaves out the trailing "门课，" so only the number
        // is styled. For example, 3 selected courses give "已选3门课，" (length 6), so the span covers
        // index 2, the "3".
        val html = "已选" + courseDetailShoppingSelectDetailVo.selectGoodsNum + "门课，"
        val spannable = SpannableString(html)
        spannable.setSpan(RelativeSizeSpan(1.5f), 2, html.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ScApplication.getApplication().resources.getColor(R.color.color_fff796)),
            2, html.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }
}

// MARK: - 显示逻辑 / Show / Bind Logic
fun ItemShoppingCarBottomPreviewBinding.bindUi(
    courseDetailShoppingSelectDetail: CourseDetailShoppingSelectDetailVo,
) {
    // These are the same backgrounds that subscribeShoppingCarPay applies. They are reapplied here
    // on every cart emission, before the visibility switch.
    ViewUtils.setCornerBackground(serviceLayout, "#010101", floatArrayOf(100f, 100f, 0f, 0f, 0f, 0f, 100f, 100f))
    ViewUtils.setCornerBackground(colGoodsContainer, "#010101", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(btnSettle, "#FF7F46", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(tvNoSelectGoods, "#010101", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(tvManJian, "#FFEEE7", floatArrayOf(30f, 30f, 20f, 20f, 0f, 0f, 0f, 0f))

    // Setting the binding variable passes the value to the layout's binding expressions. The
    // goods-container and prompt visibility below is set directly in code.
    selectDetail = courseDetailShoppingSelectDetail
    // Empty carts and carts with goods but nothing selected both show the prompt text instead of
    // the goods container. Every other value, including null, shows the container and hides the
    // prompt.
    when (courseDetailShoppingSelectDetail.shoppingCarIsHaveGood) {
        CourseDetailShoppingSelectType.HAVE_GOODS_BUT_NO_SELECT, CourseDetailShoppingSelectType.NO_GOODS -> {
            colGoodsContainer.isGone = true
            tvNoSelectGoods.isVisible = true
        }
        else -> {
            colGoodsContainer.isVisible = true
            tvNoSelectGoods.isGone = true
        }
    }
}

/**
 * This is the inverse of showDefaultPrice for the same four views. The pay button becomes
 * invisible rather than gone, so it keeps its space in the layout.
 */
private fun CourseDetailHomeFragment.showCartLayout() {
    mOpenBinding.courseTopView.courseDetailTitle.priceLayout.isGone = true
    mOpenBinding.icBtnPay.root.isInvisible = true
    mOpenBinding.courseTopView.itemShoppingCarPay.root.isVisible = true
    mOpenBinding.itemShoppingCarBottomPreview.root.isVisible = true
}

/**
 * Besides restoring the price layout, this always hides the joint icon and shows the customer
 * service icon. updateBottomButtons relies on that for every non-cart case.
 */
fun CourseDetailHomeFragment.showDefaultPrice() {
    mOpenBinding.courseTopView.itemShoppingCarPay.root.isGone = true
    mOpenBinding.itemShoppingCarBottomPreview.root.isGone = true
    mOpenBinding.courseTopView.courseDetailTitle.priceLayout.isVisible = true
    mOpenBinding.icBtnPay.root.isVisible = true
    mOpenBinding.ivJoint.isGone = true
    mOpenBinding.ivCustomerService.isVisible = true
}

// MARK: - 按钮样式 / Button Style Helpers
private fun TextView.styleButton(des: Any?, isClick: Boolean, textColor: Int, bgColor: String) {
    when (des) {
        is Int -> text = context.resources.getString(des)
        is String -> text = des
        is SpannableString -> text = des
    }
    isClickable = isClick
    setTextColor(context.resources.getColor(textColor))
    ViewUtils.setStrokeBackground(this, bgColor, 20f)
}

// MARK: - 订阅综合 / Subscribe Everything
fun CourseDetailHomeFragment.subscribeShoppingCarPay() {
    // These are the initial backgrounds of the bottom preview, set before any cart data arrives.
    // bindUi sets them again on each update.
    ViewUtils.setCornerBackground(mOpenBinding.itemShoppingCarBottomPreview.serviceLayout, "#010101", floatArrayOf(100f, 100f, 0f, 0f, 0f, 0f, 100f, 100f))
    ViewUtils.setCornerBackground(mOpenBinding.itemShoppingCarBottomPreview.colGoodsContainer, "#010101", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(mOpenBinding.itemShoppingCarBottomPreview.btnSettle, "#FF7F46", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(mOpenBinding.itemShoppingCarBottomPreview.tvNoSelectGoods, "#010101", floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f))
    ViewUtils.setCornerBackground(mOpenBinding.itemShoppingCarBottomPreview.tvManJian, "#FFEEE7", floatArrayOf(30f, 30f, 20f, 20f, 0f, 0f, 0f, 0f))

    // Each course detail emission starts a new price request. The fields below are updated only
    // inside that request's callback, so the pay area changes after the response, not immediately.
    shareViewModel.courseDetailData.observe(this) { courseDetailEntity ->
        updateBottomButtons(courseDetailEntity)
        getCourseDetailShoppingCarPayVo(courseDetailEntity) { payVo ->
            if (payVo.singUpNum == null) {
                mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingCarSignUpNum.isGone = true
            } else if (mOpenBinding.courseTopView.itemShoppingCarPay.root.isVisible) {
                mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingCarSignUpNum.isVisible = true
                mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingCarSignUpNum.text = payVo.singUpNum
            }

            // 折扣标签
            mOpenBinding.courseTopView.itemShoppingCarPay.llDiscountTags.removeAllViews()
            // The tag row is cleared first so that repeated emissions do not stack duplicate tag
            // views.
            if (!payVo.discountTags.isNullOrEmpty()) {
                mOpenBinding.courseTopView.itemShoppingCarPay.clDiscountContainer.isVisible = true
                payVo.discountTags?.forEach {
                    mOpenBinding.courseTopView.itemShoppingCarPay.llDiscountTags.addView(ViewDiscountTag(requireActivity(), it))
                }
            } else {
                mOpenBinding.courseTopView.itemShoppingCarPay.clDiscountContainer.isGone = true
            }

            // The struck-through price is filled only while the cart pay view is visible.
            // Assigning paint.flags replaces every existing paint flag with just strike-through
            // and anti-alias.
            if (payVo.isShowHuaXianPrice) {
                if (mOpenBinding.courseTopView.itemShoppingCarPay.root.isVisible) {
                    mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingHuaXianPrice.text = payVo.huaXianPrice
                    mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingHuaXianPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingHuaXianPrice.isVisible = true
                }
            } else {
                mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingHuaXianPrice.isGone = true
            }
            // The total is written only while the cart pay view is visible, so a hidden pay view
            // keeps its old total.
            if (mOpenBinding.courseTopView.itemShoppingCarPay.root.isVisible) {
                mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingTotalPrice.text = payVo.totalPrice
            }

            // 重新评估按钮样式
            val oldCourseDetail = shareViewModel.courseDetailData.value
            // This reads the LiveData's current value, not the entity that started the request. A
            // response from an older request therefore styles the buttons from the newest state.
            val courseOrderStatus = oldCourseDetail?.courseOrderStatus?.get()
            val courseBtnShowType = oldCourseDetail?.courseBtnShowType?.get()
            // If either observable field is empty, the buttons are not restyled, although the
            // price fields above were already updated.
            if (courseOrderStatus == null || courseBtnShowType == null) return@getCourseDetailShoppingCarPayVo
            mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingLeftPay.bindLeftButton(oldCourseDetail, courseBtnShowType, courseOrderStatus)
            mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingRightPay.bindRightButton(oldCourseDetail, courseBtnShowType, courseOrderStatus)
        }
    }

    // A logged-out user gets no cart request here. The cartData observer is still registered and
    // reacts to any later refresh.
    if (UserSession.isLoggedIn()) shoppingCarViewModel.refreshCart()

    shoppingCarViewModel.cartData.observe(this) { wrapper ->
        val shoppingCarDataFroList = wrapper.shoppingCarDataFroList
        val pricePreviewEntity = wrapper.pricePreviewEntity
        // The selection summary is built from both the cart list and the price preview of the same
        // emission.
        val selectDetail = shoppingCarViewModel.buildSelectDetail(shoppingCarDataFroList, pricePreviewEntity)
        mOpenBinding.itemShoppingCarBottomPreview.bindUi(selectDetail)

        // When there is no promotion rule, the tip is null and the full-reduction label is hidden.
        val promotionTip = buildPromotionText(pricePreviewEntity)
        if (promotionTip == null) {
            mOpenBinding.itemShoppingCarBottomPreview.tvManJian.isGone = true
        } else {
            mOpenBinding.itemShoppingCarBottomPreview.tvManJian.isVisible = true
            mOpenBinding.itemShoppingCarBottomPreview.tvManJian.text = promotionTip
        }
    }

    // Listeners are attached after both observers, in the same call.
    bindClick()
}

private fun CourseDetailHomeFragment.updateBottomButtons(courseDetail: NewCourseDetailEntity?) {
    // If either the order status or the button type is unset, nothing is changed and the previous
    // layout stays.
    val status = courseDetail?.courseOrderStatus?.get() ?: return
    val type = courseDetail.courseBtnShowType?.get() ?: return

    // The cart layout is used only when the cart is enabled and the status is BUY_NOW. For
    // example, JOINT with sellingPrice 0.0 and isShowFreeStyle false gives the customer service
    // icon and the default price. JOINT priced at 49.0 gives the joint icon and the cart layout.
    if (commonAction.isCartEnabled() && status == CourseOrderStatus.BUY_NOW) {
        if (type == CourseBtnShowType.JOINTANDASSEMBLE || type == CourseBtnShowType.JOINT) {
            if (!courseDetail.isShowFreeStyle && courseDetail.sellingPrice == 0.0) {
                mOpenBinding.ivCustomerService.isVisible = true
                mOpenBinding.ivJoint.isGone = true
            } else {
                mOpenBinding.ivJoint.isVisible = true
                mOpenBinding.ivCustomerService.isGone = true
            }
        } else {
            // For other types, the joint icon is hidden and the customer service icon is left as
            // it was. A later showDefaultPrice call may still show it.
            mOpenBinding.ivJoint.isGone = true
        }
        when (type) {
            CourseBtnShowType.JOINTANDASSEMBLE, CourseBtnShowType.JOINT, CourseBtnShowType.COMMON -> {
                if (!courseDetail.isShowFreeStyle && courseDetail.sellingPrice == 0.0) {
                    showDefaultPrice()
                } else {
                    showCartLayout()
                }
            }
            // Group-buy types always use the cart layout, whatever the price.
            CourseBtnShowType.ASSEMBLE, CourseBtnShowType.PROMOTION_ASSEMBLE -> showCartLayout()
            else -> showDefaultPrice()
        }
    } else if (commonAction.isCartEnabled() && status == CourseOrderStatus.FREE) {
        // FREE while the cart is enabled ends the same way as every other case: the default price
        // layout.
        showDefaultPrice()
    } else {
        showDefaultPrice()
    }
}

fun CourseDetailHomeFragment.bindClick() {
    // The left button acts on the button type only. JOINT and COMMON add the course to the cart,
    // JOINTANDASSEMBLE starts a group payment, and ASSEMBLE and PROMOTION_ASSEMBLE go to the
    // coupon order flow. Nothing happens unless requireLogin returns true.
    mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingLeftPay.setOnClickListener {
        if (!UserSession.requireLogin(activity as BaseActivity)) return@setOnClickListener
        val courseDetail = shareViewModel.courseDetailData.value
        val courseBtnShowType = courseDetail?.courseBtnShowType?.get()
        val courseOrderStatus = courseDetail?.courseOrderStatus?.get()
        if (courseBtnShowType == CourseBtnShowType.JOINT) addCourseToCart()
        if (courseBtnShowType == CourseBtnShowType.JOINTANDASSEMBLE) handlerTogetherPay()
        if (courseBtnShowType == CourseBtnShowType.ASSEMBLE) gotoOrderActivityByCoupon()
        if (courseBtnShowType == CourseBtnShowType.COMMON) addCourseToCart()
        if (courseBtnShowType == CourseBtnShowType.PROMOTION_ASSEMBLE) gotoOrderActivityByCoupon()
    }

    // The joint icon hands the whole flow to handlerJointPay.
    mOpenBinding.ivJoint.setOnClickListener { handlerJointPay() }

    // The right button acts on the order status first, then on the type. For BUY_NOW, JOINT,
    // JOINTANDASSEMBLE and COMMON open the coupon order flow, while ASSEMBLE and
    // PROMOTION_ASSEMBLE start a group payment. Any other status does nothing.
    mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingRightPay.setOnClickListener {
        if (!UserSession.requireLogin(activity as BaseActivity)) return@setOnClickListener
        val oldCourseDetail = shareViewModel.courseDetailData.value
        val courseBtnShowType = oldCourseDetail?.courseBtnShowType?.get()
        val courseOrderStatus = oldCourseDetail?.courseOrderStatus?.get()
        when (courseOrderStatus) {
            CourseOrderStatus.BUY_NOW -> {
                if (courseBtnShowType == CourseBtnShowType.JOINTANDASSEMBLE) {
                    gotoOrderActivityByCoupon()
                }
                if (courseBtnShowType == CourseBtnShowType.JOINT) gotoOrderActivityByCoupon()
                if (courseBtnShowType == CourseBtnShowType.ASSEMBLE) handlerTogetherPay()
                if (courseBtnShowType == CourseBtnShowType.COMMON) gotoOrderActivityByCoupon()
                if (courseBtnShowType == CourseBtnShowType.PROMOTION_ASSEMBLE) {
                    // Only the promotion group-buy records a buy-click statistic before paying.
                    reportBuyClick(resources.getString(R.string.yiJianPinTuan_var), shareViewModel.courseDetailData.value, statisticsAction)
                    handlerTogetherPay()
                }
            }
            CourseOrderStatus.FREE -> {
                // For a free course, a single order is requested with the course id and its origin
                // course id. The steps below run when that request's LiveData emits.
                val params = HashMap<String, Any>()
                params["courseId"] = shareViewModel.courseIdData.value.toString()
                params["fromCourseId"] = shareViewModel.fromCourseId
                shareViewModel.getSingleOrder(params).observe(viewLifecycleOwner) {
                    // After the order result, a cart refresh event is posted and the knowledge
                    // page opens, but only while both the activity and the course id are present.
                    CartRefreshEvent().post()
                    Bundle().apply {
                        putBoolean("jointGroup", true)
                        putString("courseId", shareViewModel.courseIdData.value)
                    }
                    activity?.let { act ->
                        shareViewModel.courseIdData.value?.let { courseId ->
                            KnowledgeActivity.launch(act, courseId, true)
                        }
                    }
                    // The layout switches back to the default price layout.
                    showDefaultPrice()
                    // The shared entity's observable fields are changed to COMMON and LEARN. After
                    // this, the right button's LEARN status falls into the no-op branch.
                    oldCourseDetail?.courseBtnShowType?.set(CourseBtnShowType.COMMON)
                    oldCourseDetail?.courseOrderStatus?.set(CourseOrderStatus.LEARN)
                }
            }
            else -> { /* 无操作 */ }
        }
    }

    // Settle opens the order page with the cart view model's orderParams. The cart area opens the
    // popup only while its weak reference still holds it.
    mOpenBinding.itemShoppingCarBottomPreview.apply {
        serviceLayout.setOnClickListener { handlerService() }
        btnSettle.setOnClickListener { activity?.let { NewOrderActivity.gotoOrderByParams(it, shoppingCarViewModel.orderParams) } }
        layoutShoppingCart.setOnClickListener { shoppingCartPopupRef?.get()?.showPopupWindow() }
        tvNoSelectGoods.setOnClickListener {
            // The prompt opens the cart only when there are goods but none selected. Otherwise it
            // shows the same empty-cart text as a toast.
            if (shoppingCarViewModel.selectType == CourseDetailShoppingSelectType.HAVE_GOODS_BUT_NO_SELECT) {
                shoppingCartPopupRef?.get()?.showPopupWindow()
            } else {
                ToastUtils.show("购物车空空的~ 快来给梦想加料吧！")
            }
        }
    }
}

// MARK: - 按钮处理 / Button Handling
private fun TextView.bindLeftButton(courseInfo: NewCourseDetailEntity?, courseBtnShowType: CourseBtnShowType, orderStatus: CourseOrderStatus) {
    // Labels are set only for BUY_NOW; other statuses keep the old text. The button is hidden only
    // for FREE and made visible for every other status.
    when (orderStatus) {
        CourseOrderStatus.BUY_NOW -> {
            when (courseBtnShowType) {
                CourseBtnShowType.JOINTANDASSEMBLE -> styleButton("一键拼团", true, R.color.black, "#FFD84C")
                CourseBtnShowType.JOINT, CourseBtnShowType.COMMON -> styleButton("加入购物车", true, R.color.black, "#FFD84C")
                CourseBtnShowType.ASSEMBLE -> {
                    // For a plain group-buy course, the left button carries the purchase copy,
                    // drawn as an outlined button on white.
                    text = getPurchaseButtonCopy(courseInfo?.isReceivedCoupon)
                    isClickable = true
                    setTextColor(context.resources.getColor(R.color.color_ff7f46))
                    ViewUtils.setBorderBackground(this, "#FF7F46", 1, "#FFFFFF", 20f)
                }
                CourseBtnShowType.PROMOTION_ASSEMBLE -> {
                    text = "全价购"
                    isClickable = true
                    setTextColor(context.resources.getColor(R.color.color_ff7f46))
                    ViewUtils.setBorderBackground(this, "#FF7F46", 1, "#FFFFFF", 20f)
                }
                else -> {}
            }
        }
        CourseOrderStatus.FREE -> {}
        else -> {}
    }
    if (orderStatus != CourseOrderStatus.FREE) {
        isVisible = true
    } else {
        isGone = true
    }
}

/**
 * BUY_NOW and FREE are the only statuses that restyle this button. For any other status it keeps
 * its last label, color and background.
 */
private fun TextView.bindRightButton(courseInfo: NewCourseDetailEntity?, courseBtnShowType: CourseBtnShowType, orderStatus: CourseOrderStatus) {
    if (orderStatus == CourseOrderStatus.BUY_NOW) {
        when (courseBtnShowType) {
            CourseBtnShowType.JOINTANDASSEMBLE, CourseBtnShowType.JOINT, CourseBtnShowType.COMMON -> {
                val p = getPurchaseButtonCopy(courseInfo?.isReceivedCoupon)
                styleButton(p, true, R.color.white, "#FF7F46")
            }
            CourseBtnShowType.ASSEMBLE, CourseBtnShowType.PROMOTION_ASSEMBLE -> {
                // The group-buy label is the formatted assemble price followed by "拼团".
                styleButton(courseInfo?.formatAssemblePrice() + "拼团", true, R.color.white, "#FF7F46")
            }
            else -> {}
        }
    }
    if (orderStatus == CourseOrderStatus.FREE) {
        // A free course gets the free string resource on a green background.
        styleButton(R.string.free, true, R.color.white, "#24DA8C")
    }
}

// MARK: - 点击处理 / Click Handling
fun CourseDetailHomeFragment.showExtraPopOrDefault(defaultJump: (() -> Unit)? = null) {
    // If the extras LiveData has no value, the default jump runs and the method returns before any
    // listener is attached. Otherwise the popup is configured with the course, service packages,
    // coupon and SINGLE order type, then shown.
    if (extraGroupActionImpl2.extraDataLiveData().value == null) {
        defaultJump?.invoke()
        return
    } else {
        extrasPopupRef?.get()?.withCourseId(shareViewModel.courseIdData.value)
            ?.withServicePackageIds(shareViewModel.servicePacketIds)
            ?.withCouponId(shareViewModel.selectedCouponId)
            ?.withOrderType(OrderType.SINGLE)
            ?.showPopupWindow()
    }
    // The listener is attached after showPopupWindow. A chosen extra group leads to
    // gotoOrderWithExtras.
    extrasPopupRef?.get()?.setExtraSelectListener(object : ExtrasPopup2.OnExtraSelectListener {
        override fun onExtraGroupSelected(selectExtraGroup: SelectExtraGroup) {
            gotoOrderWithExtras(selectExtraGroup)
        }
    })
}

/**
 * Other orders for this course are cancelled first. The id and service-pack checks run only when
 * that call emits.
 */
fun CourseDetailHomeFragment.gotoOrderActivity() {
    val courseIds = ArrayList<String>()
    shareViewModel.courseIdData.value?.let { courseIds.add(it) }
    shareViewModel.cancelAll(courseIds).observe(viewLifecycleOwner) {
        if (courseIds.isNullOrEmpty()) {
            ToastUtils.show("课程id为空")
            return@observe
        } else {
            // When the course must be paid with a service pack, at least one package has to be
            // selected, or a toast stops the flow.
            if (shareViewModel.isPayWithServicePack == true && shareViewModel.servicePacketIds.isNullOrEmpty()) {
                ToastUtils.show("请先选择服务内容，再进行购买")
                return@observe
            }
            // Only the first course id is passed to the order page.
            NewOrderActivity.gotoOrderWithServices(shareViewModel.fromCourseId, requireActivity(), courseIds[0], shareViewModel._entranceTypeVar, shareViewModel.servicePacketIds)
        }
    }
}

/**
 * Same sequence as gotoOrderActivity, with the same cancel-then-check order, but the chosen extra
 * group is also passed to the order page.
 */
private fun CourseDetailHomeFragment.gotoOrderWithExtras(selectExtraGroup: SelectExtraGroup) {
    val courseIds = ArrayList<String>()
    shareViewModel.courseIdData.value?.let { courseIds.add(it) }
    shareViewModel.cancelAll(courseIds).observe(viewLifecycleOwner) {
        if (courseIds.isNullOrEmpty()) {
            ToastUtils.show("课程id为空")
            return@observe
        } else {
            if (shareViewModel.isPayWithServicePack == true && shareViewModel.servicePacketIds.isNullOrEmpty()) {
                ToastUtils.show("请先选择服务内容，再进行购买")
                return@observe
            }
            NewOrderActivity.gotoOrderWithExtras(shareViewModel.fromCourseId, requireActivity(), courseIds[0], shareViewModel._entranceTypeVar, selectExtraGroup, shareViewModel.servicePacketIds)
        }
    }
}

// MARK: - 价格构建 / Price Build
private fun CourseDetailHomeFragment.buildShoppingCarPayVo(courseDetail: NewCourseDetailEntity, pricePreviewEntity: PricePreviewEntity): CourseDetailShoppingCarPayVo {
    val result = CourseDetailShoppingCarPayVo()
    val tempPrice = pricePreviewEntity.cash
    val originPrice = courseDetail.originPrice

    // A negative cash value or the free style shows "免费" with no struck-through price. Otherwise
    // the struck price is shown only when originPrice exceeds the cash. For example, origin 199
    // and cash 99 show a struck price; cash 199 does not.
    if (tempPrice < 0 || courseDetail.isShowFreeStyle) {
        result.isShowHuaXianPrice = false
        result.totalPrice = "免费"
    } else {
        result.isShowHuaXianPrice = originPrice > tempPrice
        result.totalPrice = buildSpannedString {
            append("￥")
            setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(PriceUtils.format(tempPrice))
        }.toString()
    }

    // The struck-through text is filled only when the preview's course list contains the current
    // course id. The visibility flag above is set independently of this text.
    pricePreviewEntity.courses?.forEach { course ->
        if (course != null && course.id == shareViewModel.courseIdData.value) {
            result.huaXianPrice = "¥" + courseDetail.originPrice
        }
    }

    result.discountTags = courseDetail.tags
    // A positive limit adds it to the count. For example, 12 sign-ups with a limit of 30 give
    // "已报名12/30人", and with a limit of 0 give "已报名12人". A null value hides the label in the
    // observer.
    if (courseDetail.isDisplayPurchase) {
        result.singUpNum = when {
            courseDetail.limitNumber > 0 -> "已报名${courseDetail.purchaseNumber}/${courseDetail.limitNumber}人"
            else -> "已报名${courseDetail.purchaseNumber}人"
        }
    } else {
        result.singUpNum = null
    }
    return result
}

fun CourseDetailHomeFragment.getCourseDetailShoppingCarPayVo(courseInfo: NewCourseDetailEntity, courseDetailShoppingCarPayVoResult: ((CourseDetailShoppingCarPayVo) -> Unit)? = null) {
    // courseIdData must hold a value; the !! throws otherwise.
    val courseId = shareViewModel.courseIdData.value!!
    val params = HashMap<String, Any?>()
    params["courseId"] = courseId
    // The coupon activity id is sent only when both the activity info and its id are present.
    courseInfo.activityCouponInfo?.let { info ->
        info.id?.let {
            params["purchaseWithCouponActivityId"] = it
        }
    }
    params["autoSelectCoupon"] = true
    // The callback runs only when the price result arrives, and buildShoppingCarPayVo shapes it
    // before it is passed on.
    orderApiActionImpl.getCommonPrice(OrderType.SINGLE, activity as BaseActivity, params) {
        val buildShoppingCarPayVo = buildShoppingCarPayVo(courseInfo, it)
        courseDetailShoppingCarPayVoResult?.invoke(buildShoppingCarPayVo)
    }
}

// MARK: - 促销文案 / Promotion Text
fun buildPromotionText(pricePreviewEntity: PricePreviewEntity?): Spanned? {
    // The satisfied rule comes first, then a comma, then the next rule. For example, deduction 20
    // followed by a next rule of 30 and 50 reads "满减已减20元,再购30元,可减50元", with the amounts colored.
    // No rules give a blank string, so the result is null.
    return buildString {
        var hasContent = false
        pricePreviewEntity?.globalPromotion?.satisfiedRule?.let { rule ->
            append("满减已减<nobr><font color=#FF6046>${rule.deduction}</nobr>元")
            hasContent = true
        }
        pricePreviewEntity?.globalPromotion?.nextRule?.let { rule ->
            if (hasContent) append(",")
            append("再购<nobr><font color=#FF6046>${rule.diffCondition}</nobr>元,可减<nobr><font color=#FF6046>${rule.deduction}</nobr>元")
        }
    }.takeIf { it.isNotBlank() }?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

// MARK: - 工具 / Utility
private fun NewCourseDetailEntity.formatAssemblePrice(): String? {
    // Returns null when the course has no assemble data.
    return assemble?.let {
        SpannableString(PriceUtils.format(it.price)).apply {
            setSpan(RelativeSizeSpan(.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.toString()
    }
}

// MARK: - 购物车 / Shopping Cart
private fun CourseDetailHomeFragment.addCourseToCart() {
    // Nothing happens when no course id is set. On success, a toast is shown and the cart is
    // requested again.
    shareViewModel.courseIdData.value?.let { courseId ->
        shoppingCarViewModel.addToCart(
            null,
            ShoppingCarQueryAction.getCartSource(),
            arrayOf(courseId),
        ) {
            ToastUtils.show("添加成功，在购物车等你哟")
            shoppingCarViewModel.refreshCart()
        }
    }
}

fun CourseDetailHomeFragment.subscribeConsultingInfo() {
    // Every course detail emission rebuilds the consult card and posts it with postValue, so it
    // can be called from any thread.
    shareViewModel.courseDetailData.observe(this) { courseDetail ->
        val consultInfo = ConsultInfo().apply {
            // The consult card is not sent on its own, neither first nor on each visit.
            autoSend = false
            everyTimeAutoSend = false
            title = courseDetail?.name
            describe = courseDetail?.summary
            courseDetail?.categories?.let {
                // Categories with null or empty names are dropped before the rest are joined with
                // "、".
                label = it.mapNotNull { c -> if (c.name.isNullOrEmpty()) null else c.name }.joinWithSeparator("、")
            }
            fromUrl = courseDetail?.h5DetailUrl
        }
        shoppingCarViewModel.shoppingCarPayLiveData.postValue(consultInfo)
    }
}
