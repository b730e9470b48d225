/*
 * Binds item_rv_find_major_disciplines to typed references. The ConstraintLayout root is exposed
 * twice, as rootView and as contentLayout. The one TextView is looked up under
 * R.id.major_category_label_tv, not under an id that matches its field name. bind holds all the
 * checks, and both inflate overloads reach it.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRvFindMajorDisciplinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDisciplines;

  private ItemRvFindMajorDisciplinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvDisciplines) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvDisciplines = tvDisciplines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFindMajorDisciplinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root carries no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFindMajorDisciplinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_find_major_disciplines, parent, false);
    // Attaching happens after inflation. A null parent with attachToParent true ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFindMajorDisciplinesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early reports the missing view below.
    missingId: {
      // The root doubles as the contentLayout field, so only the label needs a lookup. A root
      // of another type throws ClassCastException here, before any ID check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.major_category_label_tv;
      // The search covers the root and its descendants. Only one id is tried, so a failure message
      // always names major_category_label_tv.
      TextView tvDisciplines = rootView.findViewById(id);
      if (tvDisciplines == null) {
        break missingId;
      }

      // contentLayout and the root argument are the same object, so getRoot() and contentLayout
      // return one view.
      return new ItemRvFindMajorDisciplinesBinding((ConstraintLayout) rootView, contentLayout,
          tvDisciplines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
