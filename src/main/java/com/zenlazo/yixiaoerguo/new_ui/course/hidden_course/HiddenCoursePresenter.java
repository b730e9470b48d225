package com.zenlazo.yixiaoerguo.new_ui.course.hidden_course;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;

/*
 * 隐藏/过期课程页面的 presenter
 */
class HiddenCoursePresenter extends MvpPresenter {
}
