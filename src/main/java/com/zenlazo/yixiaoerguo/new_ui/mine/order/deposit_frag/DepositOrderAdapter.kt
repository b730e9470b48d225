/*
 * Binds each deposit order row: a rounded card, thumbnail, title, the paid deposit, the expanded
 * amount and a pay-status line with an optional final-payment button. The status decides the
 * description text and whether the button appears, and in which colour. Clicks on the card and on
 * the button are registered as item-child clicks for the adapter's listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositOrderListEntity
import com.zenlazo.yixiaoerguo.new_enum.ExpandAmountsPayStatus
import com.zenlazo.yixiaoerguo.utils.TimeUtils
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class DepositOrderAdapter(layoutResId: Int, data: MutableList<DepositOrderListEntity>?) :
        BaseQuickAdapter<DepositOrderListEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DepositOrderListEntity?) {
        if (item != null) {
            val constraintLayout = helper.getView<ConstraintLayout>(R.id.itemContainerDeposit)
            ViewUtils.setRoundBackground(constraintLayout, "#ffffff", 10f)
            helper.addOnClickListener(R.id.itemContainerDeposit)
            val ivThumb = helper.getView<ImageView>(R.id.ivThumb)
            // The 2.5 dp corner radius is converted to pixels and passed as a float to the
            // transform used for the thumbnail.
            val corners = RoundedCornersTransform(mContext, ViewUtils.dp2px(2.5f).toFloat())
            ImageLoader.loadImage(item.imageUrl, ivThumb, corners)
            helper.setText(R.id.tvTitle, item.name)
            // Each amount is shown as a label plus the value prefixed with ￥ in #FF5100, so a
            // deposit of 50 appears as ￥50.
            ViewUtils.setColorSpanText(helper.getView<TextView>(R.id.tvDepositAmounts), "已支付定金：", "￥" + item.deposit, "#FF5100")
            ViewUtils.setColorSpanText(helper.getView<TextView>(R.id.tvExpandAmounts), "获得膨胀金：", "￥" + item.expandTo, "#FF5100")

            val tvPaymentDescription = helper.getView<TextView>(R.id.tvPaymentDescription)
            val tvPayment = helper.getView<TextView>(R.id.tvPayment)
            // Rows are recycled, so the button is hidden first. Only the UN_START and CAN_PAY
            // branches show it again, and any other status leaves it gone.
            tvPayment.visibility = View.GONE

            // Stays empty when payStatus matches none of the four values, which clears any text
            // left from a recycled row.
            var paymentDescription = ""
            val payStatus = item.payStatus
            if (payStatus == ExpandAmountsPayStatus.UN_START.value) {
                paymentDescription = TimeUtils.formatTimestamp(item.payStartTime, "MM月dd日 HH:mm") + "开始支付尾款"
                tvPayment.visibility = View.VISIBLE
                tvPayment.text = "支付尾款"
                tvPayment.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Before the payment window opens the button gets a grey #EBEBEB background.
                // CAN_PAY uses orange #FF7F46 instead, and both use a 15 dp corner radius.
                ViewUtils.setRoundBackground(tvPayment, "#EBEBEB", ViewUtils.dp2px(15f).toFloat())
            } else if (payStatus == ExpandAmountsPayStatus.CAN_PAY.value) {
                paymentDescription = "请在" + TimeUtils.formatTimestamp(item.payEndTime, "MM月dd日 HH:mm") + "前完成尾款支付"
                tvPayment.visibility = View.VISIBLE
                tvPayment.text = "支付尾款"
                tvPayment.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                ViewUtils.setRoundBackground(tvPayment, "#FF7F46", ViewUtils.dp2px(15f).toFloat())
            } else if (payStatus == ExpandAmountsPayStatus.PAID.value) {
                paymentDescription = "已支付"
            } else if (payStatus == ExpandAmountsPayStatus.EXPIRED.value) {
                paymentDescription = "已过期"
            }
            tvPaymentDescription.text = paymentDescription
            helper.addOnClickListener(R.id.tvPayment)
        }
    }
}
