/*
 * The adapter fills one item_coupon3 row per coupon from the CouponBean fields. The deduction is
 * passed through PriceUtils.formatPrice, and the threshold text, name and expiry text are shown as
 * given. A null item leaves its row unbound.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity.ListBean.CouponBean
import com.zenlazo.yixiaoerguo.utils.PriceUtils

/**
 * The coupons of the coupon dialog, one row each: amount, threshold, name and expiry.
 */
class CouponDialogAdapter3(activity: BaseActivity) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon3, null) {

    override fun convert(helper: BaseViewHolder, item: CouponBean?) {
        // The base adapter's signature allows a null item; such a row keeps whatever it showed
        // before.
        if (item == null) return
        // Only the amount is formatted; the other fields are plain strings from the bean.
        helper.setText(R.id.tvCouponMoney, PriceUtils.formatPrice(item.deduction))
        helper.setText(R.id.tvCouponReachDesc, item.reachDesc)
        helper.setText(R.id.tvCouponName, item.name)
        helper.setText(R.id.tvCoupoExpiredDateStr, item.expiredDateStr)
    }
}
