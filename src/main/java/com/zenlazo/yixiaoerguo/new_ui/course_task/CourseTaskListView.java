/*
 * Callbacks that CourseTaskListPresenter uses to show a loaded page. They replace or append rows,
 * with or without marking the last page, close the header or footer when a page has no rows, and
 * show the empty view.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskListBean;

import java.util.List;

public interface CourseTaskListView extends ContextView {

    void showEmpty();

    void showRefreshedList(List<CourseTaskListBean.ListBean> list);

    void showMoreList(List<CourseTaskListBean.ListBean> list);

    void finishLoadMoreNoData();

    void hideRefresh();

    void showLastPageRefreshed(List<CourseTaskListBean.ListBean> list);

    void showLastPageMore(List<CourseTaskListBean.ListBean> list);

    void hideLoadMore();
}
