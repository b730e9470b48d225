/*
 * Holds typed references to the views of the commit-course-task layout, so callers don't look them
 * up one at a time. Both inflate methods load the layout without attaching it and may add it to
 * the parent afterwards. They then pass the root to bind, which finds each required child by id
 * and wraps the included bottom bar in its own AnswerQuestionCommitBinding. If a required child is
 * absent, bind throws a NullPointerException naming that id, so a layout edit that drops or
 * renames a view fails as soon as it is bound.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CommitCourseTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout object as the root, not a separate child; bind passes the
   * root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnswerQuestionCommitBinding viewBottomCommitTask;

  private CommitCourseTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull AnswerQuestionCommitBinding viewBottomCommitTask) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.viewBottomCommitTask = viewBottomCommitTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is left detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is a separate step so that the
    // layout root, not the parent, goes to bind. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_commit_course_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitCourseTaskBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollViewCommitCourseTask;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewBottomCommitTask;
      View viewBottomCommitTask = rootView.findViewById(id);
      if (viewBottomCommitTask == null) {
        break missingId;
      }
      // The bottom bar is an included layout, so its own children are bound by a nested binding
      // rooted at that view.
      AnswerQuestionCommitBinding binding_viewBottomCommitTask = AnswerQuestionCommitBinding.bind(viewBottomCommitTask);

      return new CommitCourseTaskBinding((ConstraintLayout) rootView, root, scrollView,
          binding_viewBottomCommitTask);
    }
    // Reached only through a break. id holds the lookup that failed: if the scroll view is found
    // but the bottom bar is not, the message carries the bottom bar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
