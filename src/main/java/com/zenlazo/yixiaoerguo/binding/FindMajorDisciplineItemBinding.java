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
 * View binding for item_rv_find_major_disciplines. Its root is a ConstraintLayout holding
 * major_category_label_tv.
 */
public final class FindMajorDisciplineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView majorCategoryLabelTv;

  private FindMajorDisciplineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView majorCategoryLabelTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.majorCategoryLabelTv = majorCategoryLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMajorDisciplineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMajorDisciplineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_find_major_disciplines, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMajorDisciplineItemBinding bind(@NonNull View rootView) {
    // Only set for the label, the one view that can be missing.
    int id;
    // Leaving this block early reports the missing view below.
    missingId: {
      // The root doubles as the constraintLayout field, so only the label needs a lookup. A root
      // of another type throws ClassCastException here, before any ID check.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.major_category_label_tv;
      TextView majorCategoryLabelTv = rootView.findViewById(id);
      if (majorCategoryLabelTv == null) {
        break missingId;
      }

      return new FindMajorDisciplineItemBinding((ConstraintLayout) rootView, constraintLayout,
          majorCategoryLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
