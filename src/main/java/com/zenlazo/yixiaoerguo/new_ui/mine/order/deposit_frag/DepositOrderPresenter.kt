/*
 * Loads deposit orders page by page and routes each reply to one of four view callbacks or to
 * handleEmpty. A refresh restarts at the first page. The reply to the first page stores a
 * timestamp and total, which later load-more requests send back along with the page number. The
 * page counter advances only after a non-empty page.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.BaseListPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositOrderListBean
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositOrderListEntity

class DepositOrderPresenter : BaseListPresenter<DepositOrderListEntity, DepositOrderListView<DepositOrderListEntity>>() {

    /**
     * queryMap is changed in place. A refresh does not remove timestamp or total keys that an
     * earlier call put into the same map.
     */
    fun loadOrders(activity: BaseActivity, queryMap: MutableMap<String, Any>, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            setCurrentPage(getFirstPage())
        } else {
            // 后续页，加入时间戳和总数以保持一致
            queryMap["timestamp"] = getTimestamp()
            queryMap["total"] = getTotal()
        }
        queryMap["page"] = getCurrentPage()

        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
                .depositOrders(queryMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<DepositOrderListBean>>(activity, true) {
                    override fun onCompleted() {

                    }

                    override fun onNext(entity: BaseEntity<DepositOrderListBean>?) {
                        super.onNext(entity)
                        val bean = entity?.getObjectData(DepositOrderListBean::class.java)
                        if (bean != null) {
                            val end = bean.end

                            // This is checked before the counter advances, so only the reply to a
                            // first-page request overwrites the stored timestamp and total.
                            if (getCurrentPage() == getFirstPage()) {
                                setTimestamp(bean.timestamp)
                                setTotal(bean.total)
                            }
                            val listEntities = bean.depositOrder

                            // An empty list passes the server's end flag to handleEmpty, while a
                            // missing bean passes false. Neither advances the page, so the next
                            // load-more asks for the same page again.
                            if (listEntities == null || listEntities.isEmpty()) {
                                handleEmpty(pullToRefresh, end)
                            } else {
                                // If the first page is 1, a refresh sends page 1, and a non-empty
                                // reply moves the counter to 2 for the next load-more.
                                setCurrentPage(getCurrentPage() + 1)

                                if (pullToRefresh) { // 获取第一页数据
                                    if (end) { // 无后续数据
                                        view2.showRefreshDataEnd(listEntities)
                                    } else { // 有后续数据
                                        view2.showRefreshData(listEntities)
                                    }
                                } else { // 获取后续页数据
                                    if (end) { // 无后续数据
                                        view2.showMoreDataEnd(listEntities)
                                    } else { // 还有后续数据
                                        view2.showMoreData(listEntities)
                                    }
                                }
                            }
                        } else {
                            handleEmpty(pullToRefresh, false)
                        }
                    }
                })
        activity.addSubscription(subscription)
    }


}
