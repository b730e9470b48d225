/*
 * Renders a mixed list of discount entries: section titles, course entries and coupons. init
 * installs ItemTypeDelegate and registers one layout per ItemDiscountType, so an item's type
 * decides which layout is inflated. convert switches on the same type value to fill that layout's
 * views. An item with a null type falls back to NONE, which uses the platform's simple list
 * layout, and convert binds nothing for it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.ItemDiscountType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemDiscountVo
import com.zenlazo.yixiaoerguo.utils.ImageLoader

class DiscountListAdapter : BaseQuickAdapter<ItemDiscountVo, BaseViewHolder>(null) {

    init {
        // The delegate must be assigned before the chain below, because each registerItemType call
        // goes through multiTypeDelegate.
        multiTypeDelegate = ItemTypeDelegate()
        multiTypeDelegate
            .registerItemType(
                ItemDiscountType.TITLE.type, R.layout.item_discount_pop_discounts_title
            )
            .registerItemType(
                ItemDiscountType.DISCOUNT_COUPON.type, R.layout.item_discount_pop_discount_coupon
            )
            .registerItemType(
                ItemDiscountType.DISCOUNT_COURSE.type, R.layout.item_discount_pop_course
            )
            .registerItemType(
                ItemDiscountType.NONE.type, android.R.layout.simple_list_item_1
            )
    }

    /**
     * A null item leaves the holder unbound.
     */
    override fun convert(helper: BaseViewHolder, item: ItemDiscountVo?) {
        if (item != null) {
            // This value must match the type ItemTypeDelegate returned, or the views fetched below
            // may not exist in the inflated layout.
            when (item.type?.type) {
                ItemDiscountType.TITLE.type -> {
                    helper.getView<TextView>(R.id.tvTitle).apply {
                        text = item.title
                    }
                }
                ItemDiscountType.DISCOUNT_COURSE.type -> {
                    val ivCourseImg = helper.getView<ImageView>(R.id.ivCourseImg)
                    val tvCourseName = helper.getView<TextView>(R.id.tvName)
                    val tvDes = helper.getView<TextView>(R.id.tvDes)

                    // When receiveCourseVo is null, nothing is set, so a reused holder keeps the
                    // image and text it last showed.
                    item.receiveCourseVo?.let {
                        ImageLoader.load(it.img, ivCourseImg)
                        tvCourseName.text = it.name
                        tvDes.text = it.des
                    }


                }
                ItemDiscountType.DISCOUNT_COUPON.type -> {
                    val clCouponContainer = helper.getView<ConstraintLayout>(R.id.clCouponContainer)
                    val tvAmount = helper.getView<TextView>(R.id.tvAmount)
                    tvAmount.apply {
                        // Gravity is reset on every bind, so it stays centred whatever the layout
                        // or a reused holder had.
                        gravity = Gravity.CENTER
                    }
                    val tvWorkingCondition = helper.getView<TextView>(R.id.tvWorkingCondition)
                    val tvName = helper.getView<TextView>(R.id.tvName)
                    val tvDes = helper.getView<TextView>(R.id.tvDes)

                    item.discountCouponVo?.let {
                        // Only received == true gives the bg_discount_pop_item background; false
                        // or null gives bg_cir_fcfaf4_9.
                        if (it.received == true) {
                            // getDrawable may return null; let passes it through, and assigning
                            // null removes the background.
                            mContext.getDrawable(R.drawable.bg_discount_pop_item)
                                .let { drawable -> clCouponContainer.background = drawable }
                        } else {
                            mContext.getDrawable(R.drawable.bg_cir_fcfaf4_9)
                                .let { drawable -> clCouponContainer.background = drawable }
                        }
                        // The amount is shown exactly as provided, with no price formatting or
                        // currency span.
                        tvAmount.text = it.amount
                        tvDes.text = it.des
                        tvName.text = it.name
                        tvWorkingCondition.text = it.useRule
                    }
                }
            }

        }
    }
}
