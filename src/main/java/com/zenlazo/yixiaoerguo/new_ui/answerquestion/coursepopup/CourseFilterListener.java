/*
 * Callbacks from AnsQuesCoursePopup: confirm with the selected ids, reset, dismissal with the full
 * list, and row taps split by whether the bottom bar shows.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup;

import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;

import java.util.List;

public interface CourseFilterListener {
    void onConfirm(List<String> courseIdList);

    void onReset();

    void onFilterDismissed(List<CourseFilterEntity> courseList);

    void onItemSelected(CourseFilterAdapter adapter, int position);

    /**
     * 隐藏底部按钮时某个item被点击
     */
    void onItemSwitched(CourseFilterAdapter adapter, int position);
}
