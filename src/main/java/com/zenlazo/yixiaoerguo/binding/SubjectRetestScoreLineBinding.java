/*
 * Binds the root ConstraintLayout of view_subject_retest_score_line and its two TextViews,
 * tvSubjectHigherScore and tvSubjectName. inflate inflates the layout and hands the root to bind.
 * bind finds the higher-score view first and the name view second, building the binding only if
 * both are found. A missing view produces a NullPointerException that carries its resource name.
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

public final class SubjectRetestScoreLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubjectHigherScore;

  @NonNull
  public final TextView tvSubjectName;

  private SubjectRetestScoreLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubjectHigherScore, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.tvSubjectHigherScore = tvSubjectHigherScore;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectRetestScoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectRetestScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses a non-null parent for layout params. Attaching is
    // done afterwards and needs that parent.
    View root = inflater.inflate(R.layout.view_subject_retest_score_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectRetestScoreLineBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id tracks the current lookup, so breaking out on a miss leaves it pointing at the absent
    // view. For example, a missing tvSubjectName leaves id at R.id.tvSubjectName.
    missingId: {
      id = R.id.tvSubjectHigherScore;
      TextView tvSubjectHigherScore = rootView.findViewById(id);
      if (tvSubjectHigherScore == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only when both TextViews are found. The root is cast to ConstraintLayout.
      return new SubjectRetestScoreLineBinding((ConstraintLayout) rootView, tvSubjectHigherScore,
          tvSubjectName);
    }
    // Converts the id that ended the search into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
