/*
 * Builds red pack list queries for the injected order API, passes the results through
 * RedPackListCallback to the caller, and marks which loaded red pack is currently chosen.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack

import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedPackViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var orderApiActionImpl: OrderApiActions

    fun loadRedPacks(
        selectRedPackId: String?,
        courseIds: List<String>?,
        activity: BaseActivity,
        amountForSelectRedPack: Double?,
        doRedPackRefreshVo: ((List<ItemRedPackVo>?) -> Unit)?
    ) {
        val params = HashMap<String, Any>()
        // A null courseIds still sends an empty list under this key.
        params["courseIds"] = ArrayList<String>().apply { courseIds?.let { addAll(it) } }
        amountForSelectRedPack?.let {
            params["amount"] = it
        }
        orderApiActionImpl.queryRedPackList(
            selectRedPackId,
            activity,
            params,
            RedPackListCallback(doRedPackRefreshVo)
        )
    }

    fun markSelectedRedPack(data: List<ItemRedPackVo>, currentSelectId: String?) {
        data.forEach {
            // The null check stops a null selection from matching red packs whose id is also null,
            // so a null selection clears every flag.
            it.redpackVo?.isSelect = it.redpackVo?.id == currentSelectId && currentSelectId != null
        }
    }
}
