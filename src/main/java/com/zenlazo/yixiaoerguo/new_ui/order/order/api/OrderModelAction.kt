/*
 * Turns the order-confirmation response and the price preview into small view objects for each
 * section of the order form: address, course prices, service packets, coupon, red pack,
 * deductions, expansion deposit, school invitation and amount due. The builders share one injected
 * OrderFormState. Several write ids or amounts into it as a side effect, and the coupon, red pack
 * and school invitation builders read lists or flags from it. So those lists and flags must be
 * filled before the builders run if they are to pick the right hint.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.CouponDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.DeductionsDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExpandMoneyDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.OrderPayDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.RedPackDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SchoolInvitationVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import javax.inject.Inject

/**
 * Scoped to the ViewModel, so every builder called from one screen writes to the same form state.
 */
@dagger.hilt.android.scopes.ViewModelScoped
class OrderModelAction @Inject constructor() {

    /**
     * Field injection fills this after construction, so no builder may run before Hilt has
     * injected the instance.
     */
    @Inject
    lateinit var orderMemberVariables: OrderFormState

    fun needFillAddress(orderOkEntity: OrderOkEntity): Boolean =
        orderOkEntity.isNeedFillAddress

    // Marks each service packet as selected exactly when its id is in selectedPacketIds
    fun buildServicePackets(packets: MutableList<ServicePacketBean>, selectedPacketIds: List<String>): MutableList<ServicePacketBean> {
        // Mutates the packets in place and returns the same list; onEach yields its receiver. With
        // ids ["a"], packet "a" becomes selected and packet "b" unselected. A packet with a null
        // id keeps its previous flag.
        return packets.onEach {
            it?.servicePacks?.onEach { packet ->
                packet?.id?.let { id ->
                    packet?.isSelected = selectedPacketIds.contains(id)
                }
            }
        }
    }

    fun addressFrom(orderOkEntity: OrderOkEntity): AddressEntity? {
        // Both early returns leave the stored address id untouched, so any earlier value survives.
        if (!orderOkEntity.isNeedFillAddress) {
            return null
        }
        val defaultAddress = orderOkEntity.defaultAddress ?: return null

        val mAddress = AddressEntity()
        mAddress.id = defaultAddress.id
        mAddress.userName = defaultAddress.userName
        mAddress.userTel = defaultAddress.userTel
        mAddress.province = defaultAddress.province
        mAddress.city = defaultAddress.city
        mAddress.district = defaultAddress.district
        mAddress.address = defaultAddress.address
        mAddress.isDefaultValue = defaultAddress.isDefaultValue
        // Records the default address id in the shared form state, so it stays aligned with the
        // address shown.
        orderMemberVariables.setAddressId(defaultAddress.id)
        return mAddress
    }

    fun buildCouponData(useCoupon: Boolean, pricePreviewEntity: PricePreviewEntity): CouponDataVo? {
        if (!useCoupon) {
            return null
        }
        val vo = CouponDataVo()
        val coupon = pricePreviewEntity.coupon
        // A coupon chosen by the preview wins. Otherwise the coupon id is cleared, and the hint
        // depends on whether the stored coupon list has entries. In the no-coupon case the price
        // text is simply left at the vo's default.
        if (null != coupon) {
            //我的优惠券
            orderMemberVariables.setCouponId(coupon.id)
            vo.tvPriceStr = "-" + PriceUtils.formatPrice(coupon.deduction) + "元"
            vo.tvHintStr = "已使用优惠方案"
        } else {
            val cardList = orderMemberVariables.getCouponList()
            if (cardList == null || cardList.isEmpty()) {
                //暂无可用优惠券
                vo.tvHintStr = "暂无可用优惠券"
                orderMemberVariables.setCouponId(null)
            } else {
                //选择优惠券
                vo.tvPriceStr = null
                vo.tvHintStr = "选择优惠券"
                orderMemberVariables.setCouponId(null)
            }
        }
        return vo
    }

    fun buildCourseList(entity: OrderOkEntity, pricePreviewEntity: PricePreviewEntity): MutableList<OrderOkEntity.CoursesBean>? {
        val paperCourses = entity.courses

        // 建立试卷 ID 与试卷 Price Preview 的映射
        val pricePreviewByPaperId =
            mutableMapOf<String, PricePreviewEntity.CoursesBean>().apply {
                // If the preview repeats a course id, the later entry overwrites the earlier one
                // in the map.
                pricePreviewEntity.courses?.forEach {
                    this[it.id] = it
                }
            }

        // 将试卷 Price Preview 数据映射到试卷
        paperCourses?.forEach { paper ->
            pricePreviewByPaperId[paper.id]?.let { pricePreview ->
                paper.apply {
                    sellingPrice = pricePreview.sellingPrice
                    originalPrice = pricePreview.originalPrice
                    isIgnoreByCart = pricePreview.isIgnoreByCart
                }
            }
        }

        return paperCourses
    }

    fun buildDeductions(pricePreviewEntity: PricePreviewEntity): DeductionsDataVo? {
        val deductions = pricePreviewEntity.deductions
        // Null and empty are treated the same, so the deductions section is omitted.
        if (deductions == null || deductions.isEmpty()) {
            return null
        }
        val vo = DeductionsDataVo()
        val totalAmount = pricePreviewEntity.totalAmount
        vo.deductions = deductions
        vo.totalAmount = totalAmount
        return vo
    }

    fun expandMoneyVo(orderOkEntity: OrderOkEntity, pricePreviewEntity: PricePreviewEntity): ExpandMoneyDataVo? {
        val expansionGold = orderOkEntity.expansionGold
        val previewExpansionGold = pricePreviewEntity.expansionGold
        // Both sides are needed: deposit and expand-to amount come from the preview, the pay start
        // time from the order response.
        if (expansionGold != null && previewExpansionGold != null) {
            val vo = ExpandMoneyDataVo()
            vo.deposit = previewExpansionGold.deposit
            vo.expandTo = previewExpansionGold.expandTo
            vo.payStartTime = expansionGold.payStartTime
            return vo
        }
        return null
    }

    fun buildPayData(pricePreviewEntity: PricePreviewEntity): OrderPayDataVo {
        // Stores the cash amount as the payable amount before formatting, so the form state
        // matches the displayed total.
        orderMemberVariables.setPayAmount(pricePreviewEntity.cash)
        //应付：￥888
        val data = "应付：￥" + PriceUtils.formatPrice(pricePreviewEntity.cash)
        val spannableString = SpannableString(data)
        // The prefix is four characters, namely the label, the colon and the currency sign. Spans
        // 0–4 shrink all four to 0.6 size. Span 0–3 colours only the label and colon black,
        // leaving the number at full size.
        spannableString.setSpan(RelativeSizeSpan(0.6f), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ScApplication.getApplication().resources.getColor(R.color.black)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val vo = OrderPayDataVo()
        vo.tvTotalPrice = spannableString
        return vo
    }

    fun buildRedPackData(useRedPack: Boolean, pricePreviewEntity: PricePreviewEntity): RedPackDataVo? {
        if (!useRedPack) {
            return null
        }
        val vo = RedPackDataVo()
        val redPack = pricePreviewEntity.redpack
        // Same three-way choice as the coupon builder: use the preview's red pack, or clear the
        // record id and show either a none-available or a choose hint.
        if (null != redPack) {
            orderMemberVariables.setRedPackRecordId(redPack.recordId)
            val data = redPack.deduction
            vo.tvPriceStr = "-" + PriceUtils.formatPrice(data) + "元"
        } else {
            val redPackList = orderMemberVariables.getRedPackList()
            if (redPackList == null || redPackList.isEmpty()) {
                //暂无可用红包
                vo.tvHintStr = "暂无可用红包"
                orderMemberVariables.setRedPackRecordId(null)
            } else {
                //选择红包
                vo.tvPriceStr = null
                vo.tvHintStr = "选择红包"
                orderMemberVariables.setRedPackRecordId(null)
            }
        }
        return vo
    }

    fun buildSchoolInvitation(pricePreviewEntity: PricePreviewEntity): SchoolInvitationVo? {
        // Gated by a flag in the form state rather than by the preview. This builder writes
        // nothing back to that state.
        if (!orderMemberVariables.isSchoolInvitationEnabled()) {
            return null
        }
        val vo = SchoolInvitationVo()
        val schoolInvitation = pricePreviewEntity.schoolInvitation
        if (schoolInvitation != null) {
            val data = schoolInvitation.deduction
            vo.tvPrice1 = "-" + PriceUtils.formatPrice(data) + "元"
        } else {
            vo.tvHint1 = "请输入专属码"
        }
        return vo
    }
}
