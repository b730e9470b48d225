/*
 * Callbacks the presenter uses to drive the my-course screen. The four list methods split refresh,
 * which replaces the list, from load-more, which appends. The Last variants mean no further page
 * can be loaded, and dispatchCourses picks them from the response's end flag. The remaining
 * methods end loading gestures or report state changes and group info.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.download.ContextView;

import java.util.List;

public interface MyCourseView extends ContextView {
    /**
     * 刷新当前列表
     *
     * @param list 可继续加载列表
     */
    void setRefreshedCourses(List<CourseEntity.ListBean> list);

    /**
     * 刷新当前列表
     *
     * @param list 不可继续加载列表
     */
    void setRefreshedLastCourses(List<CourseEntity.ListBean> list);

    /**
     * 增加新的列表
     *
     * @param list 可继续加载列表
     */
    void appendCourses(List<CourseEntity.ListBean> list);

    /**
     * 增加新的列表
     *
     * @param list 不可继续加载列表
     */
    void appendLastCourses(List<CourseEntity.ListBean> list);

    /**
     * 结束下拉刷新
     */
    void finishRefresh();

    /**
     * 完成上拉加载
     */
    void finishLoadMore();

    /**
     * 停止上拉加载
     */
    void stopLoadMore();

    /**
     * 当课程状态变更时
     */
    void onCourseStateUpdated(boolean top);

    /**
     * 当隐藏或显示课程时
     */
    void onHideStatusChanged(boolean hidden);

    /**
     * 当显示群信息时
     */
    void showGroupInfo(GroupEntity.ListBean listBean, String groupId);

    /**
     * 隐藏加载视图
     */
    void hideLoading();
}
