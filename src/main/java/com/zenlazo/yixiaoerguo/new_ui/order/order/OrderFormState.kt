/*
 * Holds one order page's state in a single instance per view model. The flags and selections are
 * plain public vars. The order, address, coupon and red-pack ids, the pay amount and the coupon
 * and red-pack lists sit in private fields. Those fields change only through their set or update
 * methods and are read back through read-only getters. No method checks or combines values: each
 * call overwrites the one field it names, and nothing here resets the state.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order

import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * What the order page has loaded and chosen so far, shared by its view model and the builders of
 * its sections: the confirmed order, the chosen coupon, red pack, invitation, address and packs.
 */
@ViewModelScoped
class OrderFormState @Inject constructor() {
    var orderOkEntity: OrderOkEntity? = null
    /** Whether the order can take a coupon, and a red pack. */
    var selectedCoupon: Boolean = false
    var selectedRedPack: Boolean = false
    var useSchoolInvitation: Boolean = false
    var isServicePackEnabled: Boolean = false
    var servicePacks: MutableList<ServicePacketBean> = mutableListOf()
    var selectExtraGroup: SelectExtraGroup? = null
    /**
     * Starts as the common logistic payment type until a caller assigns another.
     */
    var logisticPaymentType: Int = LogisticPaymentType.COMMON.type
    var schoolInvitationId: String? = null

    private var mOrderId: String? = null
    private var mAddressId: String? = null
    private var mCouponId: String? = null
    private var mRedpackRecordId: String? = null
    /**
     * Stays 0.0 until setPayAmount runs, so reading payAmount earlier gives zero.
     */
    private var mPayAmount: Double = 0.0
    private var coupons: List<CouponsEntity>? = null
    private var redPacks: List<ItemRedPackVo>? = null

    val orderId: String? get() = mOrderId
    val addressId: String? get() = mAddressId
    val couponId: String? get() = mCouponId
    val redpackRecordId: String? get() = mRedpackRecordId
    val payAmount: Double get() = mPayAmount

    fun updateOrderId(id: String?) {
        mOrderId = id
    }

    fun setAddressId(id: String?) {
        mAddressId = id
    }

    fun setCouponId(id: String?) {
        mCouponId = id
    }

    fun setRedPackRecordId(id: String?) {
        mRedpackRecordId = id
    }

    fun setPayAmount(amount: Double) {
        mPayAmount = amount
    }

    /**
     * Only reads useSchoolInvitation; assigning that var is the way to change this answer.
     */
    fun isSchoolInvitationEnabled(): Boolean = useSchoolInvitation

    fun updateCoupons(list: List<CouponsEntity>?) {
        coupons = list
    }

    fun getCouponList(): List<CouponsEntity>? = coupons

    fun updateRedPacks(list: List<ItemRedPackVo>?) {
        redPacks = list
    }

    fun getRedPackList(): List<ItemRedPackVo>? = redPacks
}
