/*
 * Callbacks through which UpgradeCoursePresenter reports load results and refresh state to the
 * screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;

import java.util.List;

public interface UpgradeCourseView extends ContextView {
   void showCourses(List<CourseEntity.ListBean> list) ;

   void stopRefreshing();

   void showEmptyView();
}
