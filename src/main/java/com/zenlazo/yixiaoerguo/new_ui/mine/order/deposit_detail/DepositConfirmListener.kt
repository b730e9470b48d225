package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity

/**
 * Once the user's unpaid orders of these courses are cancelled, the deposit goes to its order
 * page.
 */
class DepositConfirmListener(
    private val deposit: DepositProductDetailEntity,
    private val activity: DepositOrderDetailAct
) : () -> Unit {
    override fun invoke() {
        NewOrderActivity.startForExpandJoint(activity, ArrayList(deposit.courseIds ?: emptyList()), deposit.id, null, null)
    }
}
