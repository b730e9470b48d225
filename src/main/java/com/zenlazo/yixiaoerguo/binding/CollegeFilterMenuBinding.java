/*
 * Holds typed references to a menu layout with three tabs, each made of a ConstraintLayout
 * container, an ImageView and a TextView. Callers either inflate the layout through inflate, which
 * then hands the new root to bind, or pass an already inflated root to bind directly. bind looks
 * up all nine child views by id and builds an instance only when every one is found, so each
 * public field is non-null once the object exists. The root is kept private and returned by
 * getRoot.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CollegeFilterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tabContainer1;

  @NonNull
  public final ConstraintLayout tabContainer2;

  @NonNull
  public final ConstraintLayout tabContainer3;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final ImageView ivFilter3;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  private CollegeFilterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabContainer1, @NonNull ConstraintLayout tabContainer2,
      @NonNull ConstraintLayout tabContainer3, @NonNull ImageView ivFilter1,
      @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilter2, @NonNull TextView tvFilter3) {
    this.rootView = rootView;
    this.tabContainer1 = tabContainer1;
    this.tabContainer2 = tabContainer2;
    this.tabContainer3 = tabContainer3;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a parent and is
    // not attached, so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root and not the
    // parent; the parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_college_filter_menu, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id holds
    // the first view that was not found and later lookups are skipped.
    missingId: {
      id = R.id.clTabContainer1;
      ConstraintLayout tabContainer1 = (ConstraintLayout) rootView.findViewById(id);
      if (tabContainer1 == null) {
        break missingId;
      }

      id = R.id.clTabContainer2;
      ConstraintLayout tabContainer2 = (ConstraintLayout) rootView.findViewById(id);
      if (tabContainer2 == null) {
        break missingId;
      }

      id = R.id.clTabContainer3;
      ConstraintLayout tabContainer3 = (ConstraintLayout) rootView.findViewById(id);
      if (tabContainer3 == null) {
        break missingId;
      }

      id = R.id.ivFilter1;
      ImageView ivFilter1 = (ImageView) rootView.findViewById(id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.ivFilter2;
      ImageView ivFilter2 = (ImageView) rootView.findViewById(id);
      if (ivFilter2 == null) {
        break missingId;
      }

      id = R.id.ivFilter3;
      ImageView ivFilter3 = (ImageView) rootView.findViewById(id);
      if (ivFilter3 == null) {
        break missingId;
      }

      id = R.id.tvFilter1;
      TextView tvFilter1 = (TextView) rootView.findViewById(id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tvFilter2;
      TextView tvFilter2 = (TextView) rootView.findViewById(id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tvFilter3;
      TextView tvFilter3 = (TextView) rootView.findViewById(id);
      if (tvFilter3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new CollegeFilterMenuBinding((ConstraintLayout) rootView, tabContainer1, tabContainer2,
          tabContainer3, ivFilter1, ivFilter2, ivFilter3, tvFilter1, tvFilter2, tvFilter3);
    }
    // If clTabContainer2 is absent, the block breaks at its check with id set to
    // R.id.clTabContainer2, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
