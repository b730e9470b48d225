/*
 * A page of DepositOrderListEntity items, held in depositOrder rather than in list.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine

import java.io.Serializable

class DepositOrderListBean : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var depositOrder: MutableList<DepositOrderListEntity>? = null
}
