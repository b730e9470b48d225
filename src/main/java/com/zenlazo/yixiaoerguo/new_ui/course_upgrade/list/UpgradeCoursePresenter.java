/*
 * Holds the paging state for the upgradeable-course list and turns load results into view calls.
 * loadCourses writes page, timestamp and total into the shared params and subscribes a
 * CourseListObserver. That observer records timestamp and total from the first page.
 * deliverCourses or finishLoading then picks the view method based on whether the load was a
 * refresh and whether the server marked the end.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 可升级课程列表数据
 */
public class UpgradeCoursePresenter extends MvpPresenter<UpgradeCourseView> {
    //起始页码
    private final int startPage = 1;
    //当前页码
    int page = startPage;
    //首页返回的时间戳
    long timestamp;
    //总记录数
    int total;

    /**
     * Advances page after each delivered batch; a refresh requests page 1 and leaves page at 2 for
     * the next load-more.
     */
    final void deliverCourses(UpgradeCourseView view, boolean refresh, boolean isEnd, List<CourseEntity.ListBean> courseList) {
        page++;
        // A refresh chooses between replace and refresh; a load-more chooses between last append
        // and plain append.
        if (refresh) {
            if (isEnd) {
                view.replaceCourses(courseList);
            } else {
                view.refreshCourses(courseList);
            }
        } else {
            if (isEnd) {
                view.appendLastCourses(courseList);
            } else {
                view.appendCourses(courseList);
            }
        }
    }

    final void finishLoading(boolean refresh, boolean isEnd) {
        // No page delivered yet: end the pending state and show the empty view. On later pages,
        // report no more data at the end, or a failed load-more otherwise.
        if (page == 1) {
            if (refresh) {
                getView().finishRefresh();
            } else {
                getView().finishLoadMore();
            }
            getView().showEmpty();
        } else {
            if (isEnd) {
                getView().finishLoadMore();
            } else {
                getView().finishLoadMoreFailed();
            }
        }
    }

    /**
     * A refresh resets to the first page and sends the first load's empty timestamp and total.
     * Load-more sends the values recorded from the first response.
     */
    public void loadCourses(BaseActivity activity, HashMap<String, Object> params, boolean refresh) {
        if (refresh) {
            page = startPage;
            params.put("timestamp", "");
            params.put("total", 0);
        } else {
            // Sends the first page's values, so later pages are requested against the same server
            // snapshot the first page returned.
            params.put("timestamp", timestamp);
            params.put("total", total);
        }
        params.put("page", page);
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getUpgradeCourseList(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new CourseListObserver(this, activity, true, activity, refresh)));
    }
}
