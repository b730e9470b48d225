package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity

/**
 * Once the user's unpaid orders of these courses are cancelled, the deposit's balance goes to its
 * order page (the deposit product is also the expansion gold its balance takes off).
 */
class DepositConfirmListener(
    private val deposit: DepositProductDetailEntity,
    private val activity: DepositOrderDetailAct
) : () -> Unit {
    override fun invoke() {
        val productId = deposit.id ?: return
        NewOrderActivity.startArrears(null, activity, productId, productId, ArrayList(deposit.courseIds ?: emptyList()))
    }
}
