/*
 * Inflates the assignment task list item and keeps final references to its ConstraintLayout root
 * and the views found inside it, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which resolves each view by id in a fixed order and fails fast on the
 * first one absent. The private constructor only stores what bind found, so a constructed binding
 * is tied to one view tree with every field non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class AssignmentTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final Group groupBottomDisplay;

  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so this is
   * a second public handle on the root layout.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llBottomDisplay;

  @NonNull
  public final TextView tvPerformTask;

  @NonNull
  public final TextView tvTaskName;

  private AssignmentTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dottedLine,
      @NonNull Group groupBottomDisplay, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llBottomDisplay, @NonNull TextView tvPerformTask,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.groupBottomDisplay = groupBottomDisplay;
    this.guideline = guideline;
    this.layoutContainer = layoutContainer;
    this.ivLabel = ivLabel;
    this.llBottomDisplay = llBottomDisplay;
    this.tvPerformTask = tvPerformTask;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Attaching happens only through the addView below, so attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_rv_assignment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before calling findViewById, so after a break id still holds the view
    // that failed. For example, if only ivLabel is absent, the dottedLine, groupBottomDisplay and
    // guideline lookups pass, and the exception names R.id.ivLabel.
    missingId: {
      id = R.id.dottedLine;
      View dottedLine = rootView.findViewById(id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.groupBottomDisplay;
      Group groupBottomDisplay = rootView.findViewById(id);
      if (groupBottomDisplay == null) {
        break missingId;
      }

      // The field is named guideline but reads the id guideline1.
      id = R.id.guideline1;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have already succeeded.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llBottomDisplay;
      LinearLayout llBottomDisplay = rootView.findViewById(id);
      if (llBottomDisplay == null) {
        break missingId;
      }

      id = R.id.tvPerformTask;
      TextView tvPerformTask = rootView.findViewById(id);
      if (tvPerformTask == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new AssignmentTaskItemBinding((ConstraintLayout) rootView, dottedLine,
          groupBottomDisplay, guideline, layoutContainer, ivLabel, llBottomDisplay, tvPerformTask,
          tvTaskName);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
