/*
 * Fetches a paged list of logistics records and single-record tracking details through ApiService,
 * and passes the results to a LogisticsView. loadExpressList reads and updates the paging state it
 * inherits (currentPage, timestamp, total). A refresh resets that state. A load-more sends back
 * the timestamp and total captured from the first page. Non-empty pages become one expandable
 * group per record and go to a refresh or load-more view method, with or without the end variant.
 * Empty or missing data goes to handleEmpty. Both requests are registered with the calling
 * activity through addSubscription.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.api2.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.BaseListPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.ExpressTitleBean
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.LogisticsData

/**
 * 物流列表
 */
class MaterialExpressPresenter : BaseListPresenter<MultiItemEntity, LogisticsView<MultiItemEntity>>() {

    /**
     * Each record is wrapped in an ExpressTitleBean whose only sub-item is that same record, so 3
     * records give 3 groups in input order. Empty input gives an empty list.
     */
    fun buildItems(expressListBeans: List<ExpressEntity.ListBean>): List<MultiItemEntity> {
        val beanList = mutableListOf<MultiItemEntity>()
        for (listBean in expressListBeans) {
            val expressTitleBean = ExpressTitleBean(listBean)
            expressTitleBean.addSubItem(listBean)
            beanList.add(expressTitleBean)
        }
        return beanList
    }


    /**
     * 加载列表数据
     */
    fun loadExpressList(baseActivity: BaseActivity, queryMap: MutableMap<String, Any?>, pullToRefresh: Boolean){
        if (pullToRefresh) {//第一页数据
            currentPage = firstPage
        }else{
            // Load-more echoes the timestamp and total stored from the first page's response.
            // Those fields are written only when currentPage equals firstPage in onNext, so later
            // pages reuse the first page's values.
            queryMap["timestamp"] = timestamp
            queryMap["total"] = total
        }
        // This is set after the branch so that a refresh sends the page number just reset to
        // firstPage.
        queryMap["page"] = currentPage
        baseActivity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
            .getCurrentLogistics(queryMap).compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ExpressEntity>>(baseActivity, true) {
                override fun onNext(entity: BaseEntity<ExpressEntity>?) {
                    super.onNext(entity)
                    val logisticData: ExpressEntity? = entity?.getObjectData(ExpressEntity::class.java)
                    if (logisticData != null) {//有数据
                        // isEnd picks the End variant of each view call below, and it is passed to
                        // handleEmpty for an empty list.
                        val end = logisticData.isEnd
                        if (currentPage == firstPage) {//第一页
                            timestamp = logisticData.timestamp
                            total = logisticData.total
                        }
                        val listBeans = logisticData.list
                        if (listBeans != null && listBeans.isNotEmpty()) {//列表不为空
                            // The page counter advances only when a non-empty list arrives, so an
                            // empty response leaves the next request at the same page.
                            currentPage++
                            val logisticsBeanList = buildItems(listBeans)
                            if (pullToRefresh) {//刷新
                                if (end) view2.showRefreshDataEnd(logisticsBeanList)
                                else view2.showRefreshData(logisticsBeanList)
                            }else{//加载更多
                                if (end) view2.showMoreDataEnd(logisticsBeanList)
                                else view2.showMoreData(logisticsBeanList)
                            }
                        }else{//列表为空
                            handleEmpty(pullToRefresh, end)
                        }
                    } else {//无数据
                        // A null payload is handled like an empty list, but with end passed as
                        // false.
                        handleEmpty(pullToRefresh, false)
                    }
                }

                // This is overridden with no body and no super call, so nothing from
                // ApiSubscriber's completion handling runs for this request.
                override fun onCompleted() {

                }
            })
        )
    }

    /**
     * 物流详情
     */
    fun loadLogistics(logisticsId: String, baseActivity: BaseActivity){
        baseActivity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
            .getLogisticsTracking(logisticsId).compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<LogisticsData>>(baseActivity, true) {
                override fun onNext(entity: BaseEntity<LogisticsData>?) {
                    super.onNext(entity)
                    val logisticsData: LogisticsData? = entity?.getObjectData(LogisticsData::class.java)
                    // The data may be null here, either from a null entity or from getObjectData,
                    // and it is passed on unchanged, so showLogistics receives the null.
                    view2?.showLogistics(logisticsData)
                }

                override fun onCompleted() {

                }
            })
        )
    }

}
