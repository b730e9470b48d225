/*
 * Holds the single ImageView of the task_empty_view layout under its ConstraintLayout root.
 * inflate creates the layout and passes it to bind, which finds task_list_null_bg_img or throws a
 * NullPointerException naming that id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * <p>ViewBinding</p>
 */
public final class TaskEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView taskListNullBgImg;

  private TaskEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView taskListNullBgImg) {
    this.rootView = rootView;
    this.taskListNullBgImg = taskListNullBgImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout itself is returned, then adds it by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block has a single exit, so a missing image always
    // reports task_list_null_bg_img.
    missingId: {
      id = R.id.task_list_null_bg_img;
      ImageView taskListNullBgImg = rootView.findViewById(id);
      if (taskListNullBgImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new TaskEmptyViewBinding((ConstraintLayout) rootView, taskListNullBgImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
