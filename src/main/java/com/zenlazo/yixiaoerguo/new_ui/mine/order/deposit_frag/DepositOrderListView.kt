package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag

import com.zenlazo.yixiaoerguo.download.BaseListView

/**
 * List view contract for deposit orders, with no members of its own.
 */
interface DepositOrderListView<T> : BaseListView<T>
