/*
 * Handles one page of the upgradeable-course list response. On page 1 it records the server's
 * timestamp and total on the presenter. If the page has courses, it asks for their learning
 * progress and passes the batch to a ProcessListCallback, which delivers it. An empty page or an
 * unreadable response goes straight to the presenter's finishLoading. The presenter's page counter
 * only advances later, when a batch is delivered.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.course.api.CourseProcessApi;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

class CourseListObserver extends ApiSubscriber<BaseEntity<CourseEntity>> {
    /**
     * ProcessListCallback reads this, along with refresh, to deliver the batch through the
     * presenter.
     */
    final UpgradeCoursePresenter presenter;
    final BaseActivity activity;
    final boolean refresh;

    /**
     * activity goes to the base subscriber; requestActivity is the one used for the progress request.
     */
    CourseListObserver(UpgradeCoursePresenter presenter, BaseActivity activity, boolean isLoadNetDataShowView, BaseActivity requestActivity, boolean refresh) {
        super(activity, isLoadNetDataShowView);
        this.presenter = presenter;
        this.activity = requestActivity;
        this.refresh = refresh;
    }

    @Override
    public void onNext(BaseEntity<CourseEntity> entity) {
        UpgradeCourseView view = presenter.getView();
        if (entity != null && entity.getObjectData(CourseEntity.class) != null) {
            CourseEntity courseEntity = entity.getObjectData(CourseEntity.class);
            boolean isEnd = courseEntity.isEnd();
            //刷新记录
            if (presenter.page == 1) {
                // Only the first page's timestamp and total are kept; loadCourses sends them with
                // every later load-more request.
                presenter.timestamp = courseEntity.getTimestamp();
                presenter.total = courseEntity.getTotal();
            }
            List<CourseEntity.ListBean> courseList = courseEntity.getList();
            if (!ListUtils.isEmpty(courseList)) {
                HashMap<String, Object> params = new HashMap<>();
                StringBuilder courseIds = new StringBuilder();
                for (CourseEntity.ListBean course : courseList) {
                    // Joins ids with commas, skipping the comma before the first one, so ids a, b
                    // and c become "a,b,c".
                    if (courseIds.length() > 0) courseIds.append(",");
                    courseIds.append(course.getId());
                }
                //操作参数
                params.put("courseIds", courseIds);
                params.put("userId", SpUtils.get(ScApplication.getAppContext(), "userId", ""));
                //获取课程进度
                CourseProcessApi.getProcess(activity, params, new ProcessListCallback(this, courseList, view, isEnd));
            } else {
                // A page with no courses delivers nothing, so page is not incremented and the next
                // load-more asks for the same page number again.
                presenter.finishLoading(refresh, isEnd);
            }
        } else {
            // A null response or missing data counts as not at the end, so on a later page it
            // reports a failed load-more.
            presenter.finishLoading(refresh, false);
        }
    }
}
