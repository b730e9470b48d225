/*
 * Handles one page of the course-list response and starts the progress lookup before anything
 * reaches the view. It reports the total and records the paging baseline on page one. If the data
 * or the list is missing, it ends the refresh or load state through the presenter. Otherwise it
 * joins the page's course ids and sends them with the stored user id to CourseProcessApi, and
 * CourseProcessCallback then finishes the dispatch. It reads and writes the presenter's page,
 * timestamp and total fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import com.zenlazo.yixiaoerguo.course.api.CourseProcessApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

class CourseListObserver extends ApiSubscriber<BaseEntity<CourseEntity>> {
    final MyCoursePresenter presenter;
    final MyCoursePresenter.TotalCountCallback totalCallback;
    final BaseActivity activity;
    final boolean isRefresh;

    /**
     * ctx goes to the ApiSubscriber superclass, and activity is kept for the progress request;
     * loadCourses passes the same activity for both.
     */
    CourseListObserver(MyCoursePresenter presenter, BaseActivity ctx, boolean showLoading, MyCoursePresenter.TotalCountCallback totalCallback, BaseActivity activity, boolean isRefresh) {
        super(ctx, showLoading);
        this.presenter = presenter;
        this.totalCallback = totalCallback;
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(BaseEntity<CourseEntity> baseEntity) {
        // The view is captured here and handed to the callback, so the progress step dispatches to
        // this same view.
        final MyCourseView view = presenter.getView2();
        // Missing data counts as not ended, so on a later page finishLoad calls stopLoadMore
        // rather than finishLoadMore.
        if (baseEntity == null || baseEntity.getObjectData(CourseEntity.class) == null) {
            presenter.finishLoad(isRefresh, false);
            return;
        }
        final CourseEntity courseEntity = baseEntity.getObjectData(CourseEntity.class);
        if (totalCallback != null) {
            totalCallback.onTotalLoaded(courseEntity.getTotal());
        }
        final boolean isEnd = courseEntity.isEnd();
        // page is still 1 here because dispatchCourses increments it only after the progress step;
        // loadCourses sends these two values back with each later page request.
        if (presenter.page == 1) {
            presenter.timestamp = courseEntity.getTimestamp();
            presenter.total = courseEntity.getTotal();
        }
        final List<CourseEntity.ListBean> listBeans = courseEntity.getList();
        // An empty page never reaches dispatchCourses, so page is not advanced and no progress
        // request is made.
        if (ListUtils.isEmpty(listBeans)) {
            presenter.finishLoad(isRefresh, isEnd);
            return;
        }
        final HashMap<String, Object> maps = new HashMap<>();
        StringBuilder courseIdsBuilder = new StringBuilder();
        // Builds a comma-separated id list with no trailing comma, e.g. ids 12, 7, 30 give
        // "12,7,30".
        for (CourseEntity.ListBean item : listBeans) {
            if (courseIdsBuilder.length() > 0) {
                courseIdsBuilder.append(",");
            }
            courseIdsBuilder.append(item.getId());
        }
        // 设置courseIds
        maps.put("courseIds", courseIdsBuilder);
        // 用户 id
        maps.put("userId", SpUtils.get(ScApplication.getAppContext(), "userId", ""));
        // isEnd and the list travel with the callback because the view is only updated once
        // progress has been merged.
        CourseProcessApi.getProcess(activity, maps, new CourseProcessCallback(this, listBeans, view, isEnd));
    }
}
