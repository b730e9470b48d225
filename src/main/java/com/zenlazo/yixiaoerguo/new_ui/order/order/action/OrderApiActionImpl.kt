/*
 * Runs two order requests as small runner objects. One loads order confirmation data and, when
 * that order uses a service pack, fetches the service packets before passing both to the caller.
 * The other collects valid red packs from the repository flow and passes a list built with the
 * given key to its callback.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.action

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.result.Resource
import kotlinx.coroutines.flow.collectLatest
import okhttp3.RequestBody

class OrderApiActionImpl {
    internal inner class FetchOrderOkCoroutine(
        private val orderType: OrderType,
        private val activity: BaseActivity,
        private val params: HashMap<String, Any>,
        private val extraParams: HashMap<String, Any>,
        private val onOrderOk: ((OrderOkEntity, MutableList<ServicePacketBean>) -> Unit)?
    ) {
        fun run() {
            setCommonOrderOk(
                orderType,
                activity,
                params,
            ) { orderOk ->
                val list = ArrayList<ServicePacketBean>()
                // Without a service pack the callback runs at once with an empty list; otherwise
                // it waits for the packet fetch to answer.
                if (orderOk.isUseServicePack) {
                    callFetchServicePackets(activity, extraParams) { servicePackets ->
                        list.addAll(servicePackets)
                        onOrderOk?.invoke(orderOk, list)
                    }
                } else {
                    onOrderOk?.invoke(orderOk, list)
                }
            }
        }
    }

    internal inner class QueryCanUserRedpackCoroutine(
        private val body: RequestBody,
        private val key: String,
        private val callback: ((List<*>) -> Unit)?
    ) {
        suspend fun run() {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            // Non-success resources and successes with null data are skipped, so the callback may
            // never run.
            getRepository().fetchValidRedPacks(body).collectLatest {
                if (it is Resource.Success) {
                    val data = it.data ?: return@collectLatest
                    val list = buildRedPackList(key, data)
                    callback?.invoke(list)
                }
            }
        }
    }
}
