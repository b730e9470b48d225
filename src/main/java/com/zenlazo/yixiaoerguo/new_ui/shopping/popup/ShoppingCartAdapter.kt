/*
 * Renders the shopping cart list. Each entity's item type picks one of four registered row
 * layouts: a top row with rounded upper corners and an optional title; course rows with a
 * checkbox, thumbnail and price; a bottom row with rounded lower corners and an optional discount
 * line; and a deduction block that lists the total and each deduction. Clicks on titles,
 * checkboxes, delete buttons and course rows are registered for the adapter's child click
 * handling.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping.popup

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.ShoppingCartItemType
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCartEntity
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class ShoppingCartAdapter(list: MutableList<ShoppingCartEntity>?) :
    BaseQuickAdapter<ShoppingCartEntity, BaseViewHolder>(list) {
    /**
     * The delegate must be set before layouts are registered. Only these four types get a layout,
     * so NONE from ItemTypeDelegate has none here.
     */
    init {
        multiTypeDelegate = ItemTypeDelegate()
        multiTypeDelegate
            .registerItemType(
                ShoppingCartItemType.COURSE_TOP_MODULE.value,
                R.layout.item_top_shopping_cart
            )
        multiTypeDelegate
            .registerItemType(
                ShoppingCartItemType.COURSE_INFO.value,
                R.layout.item_center_shopping_cart
            )
        multiTypeDelegate
            .registerItemType(
                ShoppingCartItemType.COURSE_BOTTOM_MODULE.value,
                R.layout.item_bottom_shopping_cart
            )
        multiTypeDelegate
            .registerItemType(
                ShoppingCartItemType.DEDUCTION_MODULE.value,
                R.layout.item_footer_shopping_cart
            )
    }

    /**
     * Builds one label-and-amount row for the deduction block. The total row shows a plain amount
     * and every other row a minus sign, so "20" becomes "-￥20". Because it is inflated with a null
     * parent, the row takes the container's default layout params when added.
     */
    private fun createDeductionView(
        isTotalAmountsItem: Boolean,
        deductionTitle: String,
        deductionAmounts: String
    ): View {
        val deductionView: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_deduction_info, null)
        val tvDeductionName = deductionView.findViewById<TextView>(R.id.tvDeductionName)
        val tvDeductionAmount = deductionView.findViewById<TextView>(R.id.tvDeductionAmount)
        val deductionAmount =
            if (isTotalAmountsItem) "￥$deductionAmounts" else "-￥$deductionAmounts"
        tvDeductionName.text = deductionTitle
        tvDeductionAmount.text = deductionAmount
        return deductionView
    }

    /**
     * Branches on the holder's view type; a type that matches none of the four branches is left
     * unbound.
     */
    override fun convert(helper: BaseViewHolder, entity: ShoppingCartEntity?) {
        val itemViewType = helper.itemViewType
        if (itemViewType == ShoppingCartItemType.COURSE_TOP_MODULE.value) {
            val clTopContainer = helper.getView<ConstraintLayout>(R.id.clItemTopContainer)
            // The first four radii are 10dp and the last four zero, the mirror image of the bottom
            // row's array below.
            val roundSize = ViewUtils.dp(10f).toFloat()
            ViewUtils.setGradientBackground(
                clTopContainer,
                "#ffffff",
                floatArrayOf(roundSize, roundSize, roundSize, roundSize, 0f, 0f, 0f, 0f)
            )
            val tvJointTitle = helper.getView<TextView>(R.id.tvJointTitle)
            // A null or blank name hides the title. Both branches set visibility because a
            // recycled holder may still show an earlier title.
            entity?.itemTopModule?.name?.let {
                it.ifBlank { null }?.let { title ->
                    tvJointTitle.text = title
                    tvJointTitle.isVisible = true
                } ?: run { tvJointTitle.isVisible = false }
            } ?: run { tvJointTitle.isVisible = false }
            // The listener is added even when the title is hidden.
            helper.addOnClickListener(R.id.tvJointTitle)
        } else if (itemViewType == ShoppingCartItemType.COURSE_INFO.value) {
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            val ivThumbImage = helper.getView<ImageView>(R.id.ivThumb)
            val tvCourseTitle = helper.getView<TextView>(R.id.tvTitle)
            val tvCoursePrice = helper.getView<TextView>(R.id.tvPrice)
            // When the entity has no good, none of the course views or click listeners are
            // updated, so a recycled holder keeps its previous content.
            entity?.itemGood?.let { good ->
                ivSelect.isSelected = good.checked
                good.course?.let { course ->
                    ImageLoader.load(course.imgUrl, ivThumbImage)
                    tvCourseTitle.text = course.name ?: ""
                    // Courses flagged ignoreByCart show a fixed text instead of a price.
                    if (course.ignoreByCart) {
                        tvCoursePrice.text = "已购买"
                    } else {
                        // Index 0 of this string is always the currency sign, which is the
                        // character the span below covers.
                        val priceStr = "￥" + PriceUtils.format(course.price)
                        val priceSpannable = SpannableString(priceStr)
                        // Shrink the currency sign
                        priceSpannable.setSpan(
                            RelativeSizeSpan(0.8f),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvCoursePrice.text = priceSpannable
                    }
                }
                helper.addOnClickListener(R.id.ivSelect)
                helper.addOnClickListener(R.id.tvDelete)
                helper.addOnClickListener(R.id.clCourseInfoItemContainer)
            }
        } else if (itemViewType == ShoppingCartItemType.COURSE_BOTTOM_MODULE.value) {
            val clBottomContainer = helper.getView<ConstraintLayout>(R.id.clItemBottomContainer)
            val roundSize = ViewUtils.dp(10f).toFloat()
            ViewUtils.setGradientBackground(
                clBottomContainer,
                "#ffffff",
                floatArrayOf(0f, 0f, 0f, 0f, roundSize, roundSize, roundSize, roundSize)
            )
            val groupDiscount = helper.getView<Group>(R.id.groupDiscount)
            val tvDiscountDes = helper.getView<TextView>(R.id.tvDiscountDes)
            // Only a positive amount shows the discount group; null, zero or a negative amount
            // hides it. For example, 30 is passed as "减30元" with the orange colour.
            entity?.itemBottomModule?.takeIf { it > 0 }?.let { discount ->
                groupDiscount.isVisible = true
                ViewUtils.setSpannableText(
                    tvDiscountDes,
                    "已享联报优惠：",
                    "减${discount}元",
                    "#FF7F46"
                )
            } ?: run {
                groupDiscount.isVisible = false
            }
        } else if (itemViewType == ShoppingCartItemType.DEDUCTION_MODULE.value) {
            val llDeductionContainer = helper.getView<LinearLayout>(R.id.llDeductionContainer)
            ViewUtils.setRoundBackground(llDeductionContainer, "#ffffff", 10f)
            // Clearing first is needed because the holder may be reused; without it, rows from an
            // earlier bind would pile up on top of the new ones.
            llDeductionContainer.removeAllViews()
            // The total row always comes first, then each non-null deduction in list order. A
            // total of 199 with one deduction of 20 gives "￥199" then "-￥20".
            entity?.deductionModule?.let { deductionModule ->
                llDeductionContainer.addView(
                    createDeductionView(true, "商品总价", "${deductionModule.totalAmount}")
                )
                deductionModule.deductions?.forEach {
                    it?.let { item ->
                        llDeductionContainer.addView(
                            createDeductionView(
                                false,
                                item.name,
                                "${item.value}"
                            )
                        )
                    }
                }
            }
        }
    }
}
