/*
 * Receives what the live-course presenter derives from its requests (latest section record, filter
 * groups, course lists, calendar dates) along with empty and loading-finished signals.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;

import java.util.LinkedHashMap;
import java.util.List;

public interface CourseView extends ContextView {
    void showSectionRecord(NSectionsData sectionsData);//加载历史课程

    void showFilters(LinkedHashMap<ChoiceType, List<ChoiceItem>> optionsMap, boolean isEarlyEdu);//筛选数据显示

    /**
     * isSuitable is true for suitable-course results, with their total in sum; the plain list call
     * passes false and 0.
     */
    void showCourses(boolean isSuitable, List<LiveCourseEntity.ListBean> courses, int sum);//课程数据显示

    void showEmpty();

    void showCalendarDates(List<String> dateList, boolean isFirstLoad);//更新日历视图

    void hideLoading();

}
