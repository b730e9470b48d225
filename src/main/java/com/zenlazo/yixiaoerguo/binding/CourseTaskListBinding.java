/*
 * Binds the course task list screen: a ConstraintLayout root holding a RecyclerView for tasks and
 * a SmartRefreshLayout for pull-to-refresh. inflate builds the view detached, optionally adds it
 * to the parent, then hands it to bind, which requires both views and throws naming the first id
 * it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class CourseTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CourseTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView taskList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.taskList = taskList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching, so the view is attached at
    // most once, on the next lines.
    View root = inflater.inflate(R.layout.activity_course_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the refresh layout, so if both are missing the message names
      // rvCourseTaskList.
      id = R.id.rvCourseTaskList;
      RecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.srlCourseTaskList;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new CourseTaskListBinding((ConstraintLayout) rootView, taskList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
