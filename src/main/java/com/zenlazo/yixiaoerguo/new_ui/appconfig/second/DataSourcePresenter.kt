/*
 * Loads list data sources, creates single orders to unlock courses and opens live sections,
 * reporting results to a ListMoreView. loadList posts the request map to loadDataSource and turns
 * each returned item into ComponentData, either grouped into grid rows or as one item followed by
 * a gap. It then passes the list, the timestamp and the refresh-or-load mode to the view.
 * loadLocalOrder sends its request as a JSON body and, on a non-null response, tells the view
 * which course at which position was unlocked. openLiveSection records a section-open event, or
 * shows a toast when the section id is null. Each network call registers its subscription with the
 * given activity.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.second

import com.blankj.utilcode.util.DeviceUtils
import com.zenlazo.yixiaoerguo.api.ApiService as OrderApiService
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.di.ChoiceCache
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.DataSourceEntity
import com.zenlazo.yixiaoerguo.new_enum.ComponentType
import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_enum.ShowType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.ComponentFactory
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class DataSourcePresenter : MvpPresenter<ListMoreView>() {

    /**
     * refreshOrLoad plays no part in building the request; it is only handed back to the view
     * together with the result.
     */
    fun loadList(
        activity: BaseActivity,
        request: HashMap<String, Any?>,
        refreshOrLoad: RefreshOrLoadType,
        style: ListStyle?
    ) {
        val api = ApiClient.getInstance().createService(ApiService::class.java)
            .loadDataSource(request)
        api.compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<DataSourceEntity>>(activity, false) {
                override fun onNext(t: BaseEntity<DataSourceEntity>?) {
                    t?.getObjectData(DataSourceEntity::class.java)?.let {
                        val componentDataList = ArrayList<ComponentData>()
                        val styleRef = style ?: ListStyle.CARD

                        // COMPACT groups the items into grid rows, using the THREE grid type when
                        // DeviceUtils.isTablet() is true and the TWO type otherwise. Every other style adds one
                        // component per item.
                        if (styleRef == ListStyle.COMPACT) {
                            componentDataList.addAll(
                                ComponentFactory.groupItemsIntoRows(
                                    it.list,
                                    if (DeviceUtils.isTablet()) ShowType.GRID_RECYCLER_COURSE_THREE else ShowType.GRID_RECYCLER_COURSE_TWO
                                )
                            )
                        } else {
                            // Each item is followed by its own gap, so three items give six
                            // entries: item, gap, item, gap, item, gap. Every item is tagged
                            // DataSourceIndex.FIRST with its list index, and a null list leaves
                            // the result empty.
                            it.list?.forEachIndexed { index, listItem ->
                                componentDataList.add(
                                    ComponentFactory.createListItemComponent(
                                        listItem,
                                        ComponentFactory.checkStyle(styleRef),
                                        DataSourceIndex.FIRST,
                                        index,
                                        null
                                    )
                                )
                                componentDataList.add(ComponentData().apply {
                                    type = ComponentType.GAP.type
                                    showType = ShowType.GAP
                                    gapHeight = ChoiceCache.defaultGapHeight()
                                })
                            }
                        }

                        // The view is notified only when the entity carries a timestamp; with a
                        // null timestamp the built list is dropped and onDataLoaded is not called.
                        it.timestamp?.toInt()?.let { timestamp ->
                            view?.onDataLoaded(componentDataList, timestamp, refreshOrLoad)
                        }
                    }
                }

                override fun onError(e1: Throwable?) {
                    super.onError(e1)
                    // After the base error handling, any failure of the request shows the empty
                    // view.
                    view?.showEmptyView()
                }
            })
            .let { activity.addSubscription(it) }
    }

    fun loadLocalOrder(
        request: HashMap<String, Any>,
        activity: BaseActivity,
        position: Int,
        course: CourseEntity.ListBean
    ) {
        ApiClient.getInstance()
            .createService(OrderApiService::class.java)
            .createSingleOrder(RequestBodyFactory.mapJsonBody(request))
            .compose(ResultCheckTransformer.create<LocalOrderEntity>())
            .subscribe(object : ApiSubscriber<BaseEntity<LocalOrderEntity>>(activity, true) {
                override fun onNext(response: BaseEntity<LocalOrderEntity>?) {
                    // A null response is ignored; any other passes the original position and
                    // course back unchanged.
                    response?.let { view?.onCourseUnlocked(position, course) }
                }
            })
            .let { activity.addSubscription(it) }
    }

    fun openLiveSection(activity: BaseActivity, section: CourseEntity.ListBean.LiveSectionBean) {
        section.id?.let {
            EventStatistics.openSection(activity, it, "首页立即观看入口")
        } ?: ToastUtils2.show("sectionId数据为null")
    }

}
