/*
 * Holds the views of the layout_ans_ques_commit_ques layout: the root ConstraintLayout and two
 * TextViews under it. Both inflate overloads inflate the layout detached and then hand the new
 * root to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class AnswerQuestionCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commitDescriptions;

  @NonNull
  public final TextView commitDescriptionsSecond;

  private AnswerQuestionCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commitDescriptions, @NonNull TextView commitDescriptionsSecond) {
    this.rootView = rootView;
    this.commitDescriptions = commitDescriptions;
    this.commitDescriptionsSecond = commitDescriptionsSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerQuestionCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerQuestionCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the result is always the layout's own
    // root and not the parent, which bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_ans_ques_commit_ques, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerQuestionCommitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing, and the error below reports that one.
    missingId: {
      id = R.id.tvCommitDescriptions;
      TextView commitDescriptions = (TextView) rootView.findViewById(id);
      if (commitDescriptions == null) {
        break missingId;
      }

      id = R.id.tvCommitDescriptionsSecond;
      TextView commitDescriptionsSecond = (TextView) rootView.findViewById(id);
      if (commitDescriptionsSecond == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new AnswerQuestionCommitBinding((ConstraintLayout) rootView, commitDescriptions,
          commitDescriptionsSecond);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
