/*
 * Wraps the item_rv_assignment_task_record layout, a ConstraintLayout holding three text views, as
 * a view binding. bind takes the root itself as container, then finds the check, name and status
 * texts by id. It throws an exception naming the first id that is missing. inflate creates the
 * layout and delegates to bind.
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

public final class ItemRvAssignmentTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so the root needs no id for this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView checkDoTaskText;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView taskStatusText;

  private ItemRvAssignmentTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView checkDoTaskText,
      @NonNull TextView taskNameText, @NonNull TextView taskStatusText) {
    this.rootView = rootView;
    this.container = container;
    this.checkDoTaskText = checkDoTaskText;
    this.taskNameText = taskNameText;
    this.taskStatusText = taskStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAssignmentTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAssignmentTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned. A parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_rv_assignment_task_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAssignmentTaskRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root of the wrong type throws ClassCastException here
      // rather than the missing-id exception. id is not read on that path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvCheckDoTask;
      TextView checkDoTaskText = rootView.findViewById(id);
      if (checkDoTaskText == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView taskNameText = rootView.findViewById(id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView taskStatusText = rootView.findViewById(id);
      if (taskStatusText == null) {
        break missingId;
      }

      return new ItemRvAssignmentTaskRecordBinding((ConstraintLayout) rootView, container,
          checkDoTaskText, taskNameText, taskStatusText);
    }
    // id here is always one of the three text-view ids, because only those lookups can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
