/*
 * Gives typed access to the item_assignment_task_display layout, a ConstraintLayout holding one
 * TextView. inflate builds the tree detached, adds it to the parent if asked, and passes the root
 * to bind. bind finds the text view by ID, or throws an exception naming the ID if the view is
 * absent.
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

/**
 * {@link ViewBinding} 生成于 item_assignment_task_display.xml。
 */
public final class ItemAssignmentTaskDisplayBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayInfo;

  private ItemAssignmentTaskDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayInfo) {
    this.rootView = rootView;
    this.displayInfo = displayInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentTaskDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentTaskDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_assignment_task_display, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentTaskDisplayBinding bind(@NonNull View rootView) {
    // 查找必需的视图，缺失时报告其 ID。
    int id;
    missingId: {
      // The layout ID is tvDisplayInfo, but the field is named displayInfo. Search the layout for
      // tvDisplayInfo when changing this view.
      id = R.id.tvDisplayInfo;
      TextView displayInfo = rootView.findViewById(id);
      if (displayInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemAssignmentTaskDisplayBinding((ConstraintLayout) rootView, displayInfo);
    }
    // The exception message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
