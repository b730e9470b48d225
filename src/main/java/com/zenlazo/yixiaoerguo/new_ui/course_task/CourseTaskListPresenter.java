/*
 * Loads pages of course tasks and decides how each response is shown. Across calls it keeps the
 * next page number, plus a timestamp and total captured from the first page. A refresh resets
 * these, and a load-more sends them back, so later pages are requested against the same snapshot
 * the first page reported. Results go to the view's refreshed, more, last-page or empty callbacks.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskListBean;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

public class CourseTaskListPresenter extends MvpPresenter<CourseTaskListView> {

    /**
     * page holds the next page to request. It only advances when a response carries at least one
     * row.
     */
    private final int initialPage = 1;
    private int page = 1;
    private long timestamp;
    private int total;

    /**
     * Changes queryParams in place, so afterwards the caller's map holds the values that were
     * sent. The request passes through ResultCheckTransformer into an ApiSubscriber tied to the
     * activity and is added to the activity's subscriptions.
     */
    public void loadCourseTasks(final BaseActivity activity,
                                final HashMap<String, Object> queryParams, boolean isRefresh) {
        // A refresh resets page and sends the first load's empty timestamp and total.
        if (isRefresh) {
            page = initialPage;
            queryParams.put("timestamp", "");
            queryParams.put("total", 0);
        } else {
            // On a load-more these are the values saved from the last first-page response. Before
            // any response has arrived they are 0 and 0.
            queryParams.put("timestamp", timestamp);
            queryParams.put("total", total);
        }
        queryParams.put("page", page);
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCourseTaskList(queryParams)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseTaskListBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CourseTaskListBean> response) {
                        final CourseTaskListView view = CourseTaskListPresenter.this.getView();
                        // A response with no body object is handled like an empty page.
                        if (response == null || response.getObjectData(CourseTaskListBean.class) == null) {
                            updateListState(isRefresh, false);
                            return;
                        }
                        CourseTaskListBean data = response.getObjectData(CourseTaskListBean.class);
                        boolean isEndPage = data.isEnd();

                        // Worked example: a refresh sends page 1, timestamp "" and total 0. If the
                        // server returns timestamp T, total 45 and 20 rows, page becomes 2, and
                        // the next load-more sends page 2 with T and 45.
                        if (page == initialPage) {
                            timestamp = data.getTimestamp();
                            total = data.getTotal();
                        }
                        List<CourseTaskListBean.ListBean> dataList = data.getList();
                        if (ListUtils.isEmpty(dataList)) {
                            updateListState(isRefresh, isEndPage);
                        } else {
                            // Advances only on a non-empty page, so a page that came back empty is
                            // requested again on the next load-more.
                            page++;
                            if (isRefresh) {
                                if (isEndPage) {
                                    view.showLastPageRefreshed(dataList);
                                } else {
                                    view.showRefreshedList(dataList);
                                }
                            } else {
                                if (isEndPage) {
                                    view.showLastPageMore(dataList);
                                } else {
                                    view.showMoreList(dataList);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Handles a response with no rows. On the first page it closes the header (refresh) or the
     * footer (load-more) with no more data, then shows the empty view. On a later page it closes
     * the footer: as having no more data if the server reports the end, or as unsuccessful so
     * load-more can be tried again.
     */
    private void updateListState(boolean isRefresh, boolean isEndPage) {
        if (page == initialPage) {
            if (isRefresh) {
                getView().hideRefresh();
            } else {
                getView().hideLoadMore();
            }
            getView().showEmpty();
        } else {
            if (isEndPage) {
                getView().hideLoadMore();
            } else {
                getView().finishLoadMoreNoData();
            }
        }
    }

}
