/*
 * Callbacks the presenter uses to show results: replace or append a page, with or without marking
 * no more data, end loading states, or show the empty state.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;

import java.util.List;

public interface UpgradeCourseView extends ContextView {

    void showEmpty();

    void refreshCourses(List<CourseEntity.ListBean> courseList);

    void appendCourses(List<CourseEntity.ListBean> courseList);

    void finishLoadMoreFailed();

    void finishRefresh();

    void appendLastCourses(List<CourseEntity.ListBean> courseList);

    void replaceCourses(List<CourseEntity.ListBean> courseList);

    void finishLoadMore();

}
