/*
 * Wraps a ConstraintLayout filter row with four text views for discipline, type, year and a
 * notice, and exposes them as typed fields. inflate builds the row unattached, adds it to the
 * parent only on request, and then calls bind, which checks each required text view in turn. The
 * container field has no lookup of its own. It is the root view cast to ConstraintLayout, so
 * container and getRoot() return the same object.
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

public final class RetestScoreLineFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvFilterDisciplines;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final TextView tvFilterYear;

  @NonNull
  public final TextView tvNotice;

  private RetestScoreLineFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvFilterDisciplines,
      @NonNull TextView tvFilterType, @NonNull TextView tvFilterYear, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.container = container;
    this.tvFilterDisciplines = tvFilterDisciplines;
    this.tvFilterType = tvFilterType;
    this.tvFilterYear = tvFilterYear;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetestScoreLineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetestScoreLineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the row root rather than the parent. A true attachToParent then
    // calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_retest_score_line_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetestScoreLineFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view NullPointerException below.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.tvFilterDisciplines;
      TextView tvFilterDisciplines = rootView.findViewById(id);
      if (tvFilterDisciplines == null) {
        break missingId;
      }

      id = R.id.tvFilterType;
      TextView tvFilterType = rootView.findViewById(id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tvFilterYear;
      TextView tvFilterYear = rootView.findViewById(id);
      if (tvFilterYear == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new RetestScoreLineFilterBinding((ConstraintLayout) rootView, container,
          tvFilterDisciplines, tvFilterType, tvFilterYear, tvNotice);
    }
    // If only tvNotice is missing, id still holds its value from the last assignment, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
