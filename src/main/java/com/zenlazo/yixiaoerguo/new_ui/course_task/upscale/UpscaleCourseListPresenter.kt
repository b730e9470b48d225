package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter

/**
 * The course-task list screen loads nothing itself: its list fragment does.
 */
class UpscaleCourseListPresenter : MvpPresenter<UpscaleCourseListView>()
