/*
 * Loads communication records page by page and refreshes one record after its detail screen was
 * shown. loadCommunicationList sends the paging state kept by BaseListPresenter2 (page, timestamp,
 * total) and routes each response to a refresh or load-more callback, picked by pullToRefresh and
 * the server's end flag. openCommunicationDetail stores which row was opened, and
 * loadCommunicationDetail refetches it, so it must run after an open.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.BaseListPresenter2
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.CommunicationBean
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details.CommunicationDetailAct
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.mvp.ApiService
import java.util.LinkedHashMap

class CommunicationListPresenter : BaseListPresenter2<CommunicationEntity, CommunicationListView<CommunicationEntity>>() {

    /**
     * Position of the last opened row, passed to refreshItem; stays 0 and the id stays empty until
     * a row with a non-null id is opened.
     */
    private var currentClickDataIndex = 0
    private var currentClickItemId = ""

    /**
     * Does nothing, and keeps the stored values, when the adapter has no item at pos or the item's
     * id is null.
     */
    fun openCommunicationDetail(activity: BaseActivity, recordAdapter: CommunicationRecordAdapter, pos: Int) {
        val item = recordAdapter.getItem(pos)
        item?.let {
            val id = it.id
            id?.let {
                CommunicationDetailAct.start(activity, id)
                currentClickDataIndex = pos
                currentClickItemId = id
            }
        }
    }

    /**
     * pullToRefresh decides both the paging values sent and which view callbacks receive the rows.
     */
    fun loadCommunicationList(activity: BaseActivity, queryMap: MutableMap<String, Any>, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            // A refresh restarts from the first page and sends the empty timestamp and total of the
            // screen's first load, so a fresh first page is requested.
            setCurrentPage(firstPage)
            queryMap["timestamp"] = ""
            queryMap["total"] = 0
        } else {
            // Load-more sends back the timestamp and total stored from the first page's response.
            queryMap["timestamp"] = timestamp
            queryMap["total"] = total
        }
        queryMap["page"] = currentPage

        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).getCommunicationList(queryMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<CommunicationBean>>(activity, true) {
                    override fun onNext(baseEntity: BaseEntity<CommunicationBean>?) {
                        super.onNext(baseEntity)
                        var entity: CommunicationBean? = baseEntity?.getObjectData(CommunicationBean::class.java)
                        if (entity != null) {
                            // currentPage is read when the response arrives, so only a first-page
                            // response replaces the stored timestamp and total.
                            if (currentPage == firstPage) {
                                setTimestamp(entity.timestamp)
                                setTotal(entity.total)
                            }

                            val end = entity.end
                            val mData = entity.communicatation
                            // Rows are shown only when the list is non-null and non-empty;
                            // otherwise handleEmpty gets the server's end flag.
                            if (mData != null && !mData.isEmpty()) {
                                // The page moves on only when rows arrived: rows for page 3 make
                                // the next load-more ask for page 4, while an empty reply leaves
                                // it at 3.
                                setCurrentPage(currentPage + 1)
                                if (pullToRefresh) {
                                    if (end) {
                                        view.showRefreshDataEnd(mData)
                                    } else {
                                        view.showRefreshData(mData)
                                    }
                                } else {
                                    if (end) {
                                        view.showMoreDataEnd(mData)
                                    } else {
                                        view.showMoreData(mData)
                                    }

                                }
                            } else {
                                handleEmpty(pullToRefresh, end)
                            }
                        } else {
                            // A body that yields no CommunicationBean is passed on with end set to
                            // false.
                            handleEmpty(pullToRefresh, false)
                        }

                    }

                    override fun onCompleted() {
                    }
                }))
    }


    /**
     * 刷新当前点击的沟通记录
     */
    fun loadCommunicationDetail(activity: BaseActivity) {
        val query = LinkedHashMap<String, Any>()
        query["id"] = currentClickItemId
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).getCommunicationDetail(query)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<CommunicationEntity>>(activity, true) {
                    override fun onNext(baseEntity: BaseEntity<CommunicationEntity>?) {
                        super.onNext(baseEntity)
                        var entity: CommunicationEntity? = baseEntity?.getObjectData(CommunicationEntity::class.java)
                        // The fresh record goes to the row position saved at open time; with no
                        // entity, only a toast is shown.
                        entity?.let { view.refreshItem(currentClickDataIndex, entity) }
                                ?: ToastUtils2.show("沟通数据为null")
                    }

                    override fun onCompleted() {
                    }
                }))
    }
}
