/*
 * Holds the id of the homework being reviewed in the current task, exposed read-only.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel

/** 当前任务-批改的作业的id */
private var reviewHomeworkId: String? = null

val mReviewHomeworkId: String?
    get() = reviewHomeworkId
