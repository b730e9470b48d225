/*
 * Holds typed references to a LinearLayout root, its SmartRefreshLayout and the RecyclerView used
 * for the question-test list. The inflate methods load the layout, optionally add it to the
 * parent, then call bind. bind finds both children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class QuestionTestBinding implements ViewBinding {
  /**
   * This is private, and callers reach it through getRoot(), which returns it with the
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcQuestionTest;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private QuestionTestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcQuestionTest, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcQuestionTest = rcQuestionTest;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and its layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_question_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTestBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The resource id is written in snake case while the field uses camel case; renaming either
      // side needs the other kept in step.
      id = R.id.rc_question_test;
      RecyclerView rcQuestionTest = rootView.findViewById(id);
      if (rcQuestionTest == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QuestionTestBinding((LinearLayout) rootView, rcQuestionTest, refreshLayout);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
