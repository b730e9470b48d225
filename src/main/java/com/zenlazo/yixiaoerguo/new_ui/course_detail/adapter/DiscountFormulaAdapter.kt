/*
 * Builds the rows of a discount price breakdown, each showing a DiscountDataVo's name and its
 * amount with a ￥ prefix. onCreateDefViewHolder inflates the data-binding layout and styles the
 * amount view once per holder. convert then gets that binding back from the item view and fills in
 * the text.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.databinding.ItemDiscountDetailsBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.DiscountDataVo
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * 优惠计算公式
 */
class DiscountFormulaAdapter : BaseQuickAdapter<DiscountDataVo, BaseViewHolder>(null) {

    override fun convert(helper: BaseViewHolder, item: DiscountDataVo?) {
        val binding = DataBindingUtil.getBinding<ItemDiscountDetailsBinding>(helper.itemView)
        // Flushes any pending binding first, so the manual assignments below are not later
        // overwritten by it.
        binding?.executePendingBindings()
        item?.apply {
            // Items without an amount are left unbound
            val width = amount?.toDouble() ?: return

            // Only an explicit true hides the divider; false or null keeps it shown.
            if (isLast == true) {
                binding?.divider?.visibility = View.GONE

            } else {
                binding?.divider?.visibility = View.VISIBLE
            }
            binding?.tvName?.text = name
            val ss = SpannableString("￥" + PriceUtils.formatPrice(width))
            // The span covers only index 0 to 1, which is the ￥ sign. In "￥12.00", just "￥" is
            // drawn at 60% size.
            ss.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.tvAmount?.text = ss
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding =
            ItemDiscountDetailsBinding.inflate(LayoutInflater.from(mContext), parent, false)

        // The background is set here rather than in convert, so it is applied once per created
        // holder, not on every bind.
        ViewUtils.setShapeBackground(
            binding.tvAmount,
            "#F57B6F",
            1,
            "#FCF7F4",
            6f
        )

        // convert depends on DataBindingUtil.getBinding finding the binding on this root view.
        return BaseViewHolder(binding.root)
    }

}
