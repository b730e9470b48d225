/*
 * Wraps the item_rv_course_task_list layout in a typed holder for one task row: a name, a
 * validity-term text and a status text under a ConstraintLayout root. inflate always goes through
 * bind, which resolves the three text views by id in order. If one is absent, bind throws a
 * NullPointerException that names the first missing id. The root and contentLayout are the same
 * view, so either field reaches the row container.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CourseTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView taskValidTermText;

  @NonNull
  public final TextView taskStatusText;

  private CourseTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView taskNameText,
      @NonNull TextView taskValidTermText, @NonNull TextView taskStatusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.taskNameText = taskNameText;
    this.taskValidTermText = taskValidTermText;
    this.taskStatusText = taskStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes are not turned into layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_course_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws a ClassCastException here, before any of the
      // three text views is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvCourseTaskName;
      TextView taskNameText = rootView.findViewById(id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.tvCourseTaskValidTerm;
      TextView taskValidTermText = rootView.findViewById(id);
      if (taskValidTermText == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView taskStatusText = rootView.findViewById(id);
      if (taskStatusText == null) {
        break missingId;
      }

      return new CourseTaskItemBinding((ConstraintLayout) rootView, contentLayout, taskNameText,
          taskValidTermText, taskStatusText);
    }
    // Reached only by a break, so id is the first missing view's id, and it is turned into its
    // resource name for the message; for example, a missing tvTaskStatus after the other two are
    // found reports tvTaskStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
