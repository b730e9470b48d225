/*
 * Renders coupon rows on the course detail page. onCreateDefViewHolder inflates an
 * ItemCourseDetailCouponBinding, and convert reads it back from the row view to show the amount,
 * threshold, name, expiry and usage text. convert also sets the claim button to one of three
 * states, claimable, already claimed or sold out, chosen from hasSentOut and couponUser. Taps on
 * the button pass the coupon to the OnChildViewClickListener registered through
 * setOnChildViewClickListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemCourseDetailCouponBinding
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * 优惠券列表适配器
 */
class CourseDetailCouponAdapter(private val context: Context) : BaseQuickAdapter<MyCouponsEntity.ListBean.CouponBean, BaseViewHolder>(null as List<MyCouponsEntity.ListBean.CouponBean>?) {

    /**
     * Stays null until setOnChildViewClickListener is called; convert's click handler reads it at
     * tap time.
     */
    private var onChildViewClickListener: OnChildViewClickListener? = null

    override fun convert(helper: BaseViewHolder, item: MyCouponsEntity.ListBean.CouponBean?) {
        val binding = DataBindingUtil.getBinding<ItemCourseDetailCouponBinding>(helper.itemView)
        binding?.executePendingBindings()
        // 绑定数据
        if (item != null && binding != null) {
            // Prefixes ￥ and shrinks only that first character to 60% size. If formatPrice returns
            // 10, the row shows ￥10 with a smaller ￥.
            val spannableString = SpannableString("￥" + PriceUtils.formatPrice(item.deduction))
            spannableString.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvCouponMoney.text = spannableString

            binding.tvReachDesc.text = item.reachDesc
            binding.tvCouponName.text = item.name
            binding.tvCouponExpiredDate.text = item.expiredDateStr
            binding.tvCouponUseDes.text =item.uesDesc
            // 立即领取
            binding.tvCouponGet.setOnClickListener {
                if (onChildViewClickListener != null) onChildViewClickListener!!.onChildViewClick(item)
            }
            // 这里对已领取或者已抢光的优惠券进行设置
            if (item.hasSentOut != null && !item.hasSentOut!!&& item.couponUser==null) {
                ViewUtils.setRoundedBackground(binding.tvCouponGet, "#FF7F46", 15F)
                binding.tvCouponGet.isClickable = true
                binding.tvCouponGet.text = "立即领取"
            } else {
                // A non-null couponUser takes precedence, so a claimed coupon shows 已领取 even when
                // hasSentOut is true.
                if (item.couponUser!=null){
                    binding.tvCouponGet.text = "已领取"
                }else{
                    binding.tvCouponGet.text = "已抢光"
                }

                ViewUtils.setRoundedBackground(binding.tvCouponGet, "#DCDCDC", 15F)
                binding.tvCouponGet.isClickable = false
            }
        }
    }

    /**
     * Replaces any earlier listener; taps made before this is called are dropped.
     */
    fun setOnChildViewClickListener(onChildViewClick: OnChildViewClickListener) {
        onChildViewClickListener = onChildViewClick
    }

    /**
     * Inflates the row unattached so that convert can recover the binding from itemView.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemCourseDetailCouponBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    /**
     * 定义接口，获取子类元素
     */
    interface OnChildViewClickListener {
        /**
         * Receives the coupon bound to the row whose claim button was tapped.
         */
        fun onChildViewClick(item: MyCouponsEntity.ListBean.CouponBean)
    }
}
