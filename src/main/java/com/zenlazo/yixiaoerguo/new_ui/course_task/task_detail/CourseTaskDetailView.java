/*
 * Callbacks the presenter uses to push the task description and the answer-with-correction data
 * into the detail screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;

public interface CourseTaskDetailView extends ContextView {
    void showTaskDetail(CourseTaskEntity entity);

    void showAnswerCorrect(CourseTaskAnswerCorrectEntity entity);
}
