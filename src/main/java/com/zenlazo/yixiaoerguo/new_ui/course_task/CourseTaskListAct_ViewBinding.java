/*
 * Finds the activity's SmartRefreshLayout and RecyclerView by id in a view tree and assigns them
 * to its package-visible fields. unbind clears those fields again.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class CourseTaskListAct_ViewBinding implements Unbinder {
  private CourseTaskListAct target;

  @UiThread
  public CourseTaskListAct_ViewBinding(CourseTaskListAct target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTaskListAct_ViewBinding(CourseTaskListAct target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.srlCourseTask = Utils.findRequiredViewAsType(source, R.id.srlCourseTaskList, "field 'srlCourseTask'", SmartRefreshLayout.class);
    target.rvCourseTask = Utils.findRequiredViewAsType(source, R.id.rvCourseTaskList, "field 'rvCourseTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTaskListAct target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCourseTask = null;
    target.rvCourseTask = null;
  }
}
