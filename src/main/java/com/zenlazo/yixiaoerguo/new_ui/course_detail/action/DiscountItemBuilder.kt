/*
 * Wraps the course-detail coupon and gift repository calls in coroutines on the calling activity's
 * lifecycleScope, and converts price, coupon and gift data into view objects for the discount UI.
 * Each network method collects a Resource flow and reports through a callback; three of them show
 * the activity's loading indicator on start and dismiss it on completion. The builder methods are
 * pure conversions: buildItemList dispatches each gift entry to buildCourseItem or
 * buildCouponItem, and buildDiscountList puts an original-price row ahead of the deduction rows.
 * Only the injected repository is held, so no state carries over between calls.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.action

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.lifecycleScope

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity
import com.zenlazo.yixiaoerguo.new_enum.GiftWithPurchaseType
import com.zenlazo.yixiaoerguo.new_enum.ItemDiscountType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.DiscountCouponVo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.DiscountDataVo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemDiscountVo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemReceiveCourseFo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemReceiveDiscountFo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ReceiveCourseVo
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.PriceUtils

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 课程详情优惠券接口调用及优惠 Item 构建。
 */
@Singleton
class DiscountItemBuilder @Inject constructor(
    private val repository: CourseDetailRepository,
) {

    /** 加载课程优惠券 */
    fun loadCourseCoupons(
        courseId: String,
        activity: BaseActivity,
        result: ((pricePreviewEntity: List<MyCouponsEntity.ListBean.CouponBean>?) -> Unit)? = null,
    ) {
        // lifecycleScope is cancelled when the activity is destroyed, so the request and its
        // callback stop with the screen.
        activity.lifecycleScope.launch {
            repository.queryCourseDetailCouponAsync(courseId)
                .onStart { activity.showLoading2() }
                .onCompletion { activity.dismissLoading() }
                .collect {
                    // Failure passes null so the caller can tell it apart from a successful empty
                    // list; any other Resource subtype is ignored.
                    when (it) {
                        is Resource.Success -> result?.invoke(it.data)
                        is Resource.Failure -> result?.invoke(null)
                        else -> {}
                    }
                }
        }
    }

    /** 加载课程赠送优惠（购课赠送的课程与优惠券） */
    fun loadPresentedDiscounts(
        courseId: String,
        activity: BaseActivity,
        result: (List<ItemReceiveDiscountFo>?) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            // No loading indicator is shown here, and the callback runs only on success, so a
            // failed request gives the caller no callback at all.
            repository.getPresentedDiscount(hashMapOf<String, Any>("courseId" to courseId)).collect {
                if (it is Resource.Success) result(it.data)
            }
        }
    }

    /** 领取优惠券 */
    fun fetchCoupon(
        map: HashMap<String, Any>,
        activity: BaseActivity,
        onComp: (() -> Unit)? = null,
    ) {
        activity.lifecycleScope.launch {
            repository.getCouponAsync(map)
                .onStart { activity.showLoading2() }
                .onCompletion { activity.dismissLoading() }
                .collect {
                    // Both success and failure invoke onComp, so the caller continues, typically
                    // by reloading, whatever the outcome.
                    when (it) {
                        is Resource.Success -> {
                            it.data
                            onComp?.invoke()
                        }

                        is Resource.Failure -> {
                            it.error
                            onComp?.invoke()
                        }

                        else -> {}
                    }
                }
        }
    }

    /** 刷新课程优惠券 */
    fun fetchCourseDetailCoupon(
        map: HashMap<String, Any>,
        activity: BaseActivity,
        onRefresh: (() -> Unit)? = null,
    ) {
        activity.lifecycleScope.launch {
            repository.getCourseDetailCouponAsync(map)
                .onStart { activity.showLoading2() }
                .onCompletion { activity.dismissLoading() }
                .collect {
                    // Only success triggers onRefresh; a failure ends the flow with just the
                    // loading indicator dismissed.
                    when (it) {
                        is Resource.Success -> {
                            it.data
                            onRefresh?.invoke()
                        }

                        is Resource.Failure -> it.error
                        else -> {}
                    }
                }
        }
    }

    /** 构建价格 SpannableString */
    fun formatPriceSpan(cash: Double): SpannableString {
        val s = "￥" + PriceUtils.formatPrice(cash)
        val priceSpanString = SpannableString(s)
        // The span covers index 0 to 1, the currency sign alone, drawn at 60% of the text size
        // while the digits keep full size. INCLUSIVE_EXCLUSIVE means text inserted at the start
        // also takes the span.
        priceSpanString.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return priceSpanString
    }

    /** 构建优惠数据 VO 列表（原价 + 各优惠项） */
    fun buildDiscountList(
        deductions: List<PricePreviewEntity.DeductionsBean>,
        originPrice: Double,
    ): List<DiscountDataVo> {
        // For two deductions the list holds three rows: original price (isLast false), first
        // deduction (false), second deduction (true).
        val resultList = mutableListOf<DiscountDataVo>().apply {
            val origin = DiscountDataVo().apply {
                name = "原价"
                amount = originPrice
                isLast = false
            }
            add(origin)
            // With no deductions the original-price row is the only row, so it becomes the last
            // one.
            if (deductions.isEmpty()) origin.isLast = true

            deductions.forEachIndexed { index, bean ->
                val preferentialPriceVo = DiscountDataVo().apply {
                    name = bean.name
                    amount = bean.value
                    isLast = false
                }
                var isLast: Boolean = false
                // Only the final deduction row gets isLast true, which is why the origin row's
                // flag is set only in the empty case.
                if (index == deductions.size - 1) isLast = true
                preferentialPriceVo.isLast = isLast
                add(preferentialPriceVo)
            }
        }
        return resultList
    }

    /** 构建标题 ItemVO */
    fun buildTitleItem(title: String): ItemDiscountVo {
        return ItemDiscountVo().apply {
            this.title = title
            this.type = ItemDiscountType.TITLE
        }
    }

    /** 构建优惠券 ItemVO */
    fun buildCouponItem(
        coupon: MyCouponsEntity.ListBean.CouponBean,
        isReceived: Boolean,
    ): ItemDiscountVo {
        return ItemDiscountVo().apply {
            discountCouponVo = DiscountCouponVo().apply {
                name = coupon.name
                // Same currency-sign shrinking as formatPriceSpan, applied to the coupon's
                // deduction amount.
                val s = "￥" + PriceUtils.formatPrice(coupon.deduction)
                val priceSpanString = SpannableString(s)
                priceSpanString.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                amount = priceSpanString
                useRule = coupon.reachDesc
                des = coupon.expiredDateStr
                // The received flag comes from the caller; buildItemList always passes false for
                // gifted coupons.
                received = isReceived
            }
            this.type = ItemDiscountType.DISCOUNT_COUPON
        }
    }

    /** 构建课程 ItemVO */
    fun buildCourseItem(course: ItemReceiveCourseFo): ItemDiscountVo {
        return ItemDiscountVo().apply {
            receiveCourseVo = ReceiveCourseVo().apply {
                id = course.id
                des = course.description
                img = course.imageUrl
                name = course.name
            }
            this.type = ItemDiscountType.DISCOUNT_COURSE
        }
    }

    /** 构建优惠项列表 */
    fun buildItemList(items: List<ItemReceiveDiscountFo>): List<ItemDiscountVo> {
        val itemList = mutableListOf<ItemDiscountVo>()
        items.forEach {
            // Entries whose type matches neither gift type are dropped without an item.
            when (it.type) {
                GiftWithPurchaseType.COURSE.type -> {
                    // return@forEach skips only this entry, acting like continue, so a gift entry
                    // missing its course or coupon produces no item.
                    val course = it.course ?: return@forEach
                    itemList.add(buildCourseItem(course))
                }

                GiftWithPurchaseType.COUPON.type -> {
                    val coupon = it.coupon ?: return@forEach
                    itemList.add(buildCouponItem(coupon, false))
                }
            }
        }
        return itemList
    }
}
