/*
 * Drives the recent-learning list. loadRecentLearn fetches pages of section records and hands each
 * one to the view as either refresh or load-more data, flagged by whether the server marked the
 * end. The inherited currentPage, timestamp and total carry state between calls. A refresh resets
 * the page, and only the first-page response stores timestamp and total, which later pages send
 * back, so a refresh has to come before any load-more. continueLearning answers the row button by
 * opening the section.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.recent_learn

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.BaseListPresenter2
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_beans.SectionRecordBean
import com.zenlazo.yixiaoerguo.new_enum.SectionCurrentState
import com.zenlazo.yixiaoerguo.new_enum.SectionType
import com.zenlazo.yixiaoerguo.new_utils.SectionNavigator
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class RecentLearnPresenter : BaseListPresenter2<NSectionsData, RecentLearnView<NSectionsData>>() {

    /**
     * 点击了最近在学列表项继续学习按钮
     */
    fun continueLearning(activity: BaseActivity, recentLearnAdapter: RecentLearnAdapter, pos: Int) {
        // getItem may return null for a bad position; that case ends in a toast.
        val data = recentLearnAdapter.getItem(pos)
        if (null != data) {
            when(data.type) {
                SectionType.LIVE.value, SectionType.RECORD.value -> {
                    // Rows not in LEARNING state fall through silently, matching their grey
                    // button.
                    if (data.currentState == SectionCurrentState.LEARNING.value) {
                        if (data.id != null) {
                            SectionNavigator.openSection(activity, data.id!!, "最近在学列表页入口")
                        } else {
                            ToastUtils2.showToast("section id数据异常")
                        }
                    }
                }
                else                                             ->
                    ToastUtils2.showToast("暂未支持的类型${data.type}")
            }
        } else {
            ToastUtils2.showToast("最近学习数据记录为null")
        }
    }

    fun loadRecentLearn(activity: BaseActivity, queryMap: MutableMap<String, Any>, pullToRefresh: Boolean) {
        // A refresh sends no timestamp or total, only the reset page.
        if (pullToRefresh)
            currentPage = firstPage
        else {
            queryMap["timestamp"] = timestamp
            queryMap["total"] = total
        }

        queryMap["page"] = currentPage

        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
                .getSectionRecords(queryMap).compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<SectionRecordBean>>(activity, true) {
                    // onCompleted is left empty so the base subscriber's completion handling never
                    // runs.
                    override fun onCompleted() {
                        // 不执行父类的完成处理
                    }

                    override fun onNext(t: BaseEntity<SectionRecordBean>?) {
                        super.onNext(t)
                        val data = t?.getObjectData(SectionRecordBean::class.java)
                        if (null != data) {
                            val end = data.end
                            // currentPage still equals firstPage here because the increment comes
                            // later, so only the first page's timestamp and total are kept.
                            if (currentPage == firstPage) {
                                // 首次加载才设置时间戳和总数
                                timestamp = data.timestamp
                                total = data.total
                            }
                            // Null and empty record lists both go to handleEmpty with the server's
                            // end flag; a null response body passes false instead.
                            data.sectionRecords?.let {
                                if (it.isNotEmpty()) {
                                    // The page advances only on a non-empty list, so after a first
                                    // page of 1 the next load asks for page 2, and an empty reply
                                    // repeats the same page.
                                    currentPage += 1
                                    if (pullToRefresh) {
                                        // The end flag selects the "End" variants, telling the
                                        // view that no more data follows.
                                        if (end)
                                            view.showRefreshDataEnd(it)
                                        else
                                            view.showRefreshData(it)
                                    } else {
                                        if (end)
                                            view.showMoreDataEnd(it)
                                        else
                                            view.showMoreData(it)
                                    }
                                } else handleEmpty(pullToRefresh, end)
                            } ?: handleEmpty(pullToRefresh, end)
                        } else
                            handleEmpty(pullToRefresh, false)
                    }
                })
        )
    }
}
