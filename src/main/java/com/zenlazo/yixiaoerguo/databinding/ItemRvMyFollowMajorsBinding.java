/*
 * Wraps an inflated item_rv_my_follow_majors row so callers reach its root and five child views
 * directly. Both inflate methods end in bind, which looks the children up by id in a fixed order.
 * It either returns a fully populated instance or throws, naming the first id it could not find.
 * The private constructor makes bind the only entry.
 */
package com.zenlazo.yixiaoerguo.databinding;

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

/**
 * Holds the views of item_rv_my_follow_majors.
 */
public final class ItemRvMyFollowMajorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvMajorCodeName;

  private ItemRvMyFollowMajorsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintRoot, @NonNull ImageView imageView, @NonNull ImageView ivSelect, @NonNull TextView tvCollegeName, @NonNull TextView tvMajorCodeName) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.imageView = imageView;
    this.ivSelect = ivSelect;
    this.tvCollegeName = tvCollegeName;
    this.tvMajorCodeName = tvMajorCodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyFollowMajorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyFollowMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. attachToParent true
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_my_follow_majors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyFollowMajorsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if ivSelect is absent, the block breaks with id set to R.id.ivSelect and
    // tvCollegeName is never searched.
    int id;
    missingId: {
      id = R.id.constraintRoot;
      // findViewById also checks rootView itself, so constraintRoot is the root when the root
      // carries this id. A view of another type throws ClassCastException here.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView.findViewById(id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvCollegeName;
      TextView tvCollegeName = (TextView) rootView.findViewById(id);
      if (tvCollegeName == null) {
        break missingId;
      }

      id = R.id.tvMajorCodeName;
      TextView tvMajorCodeName = (TextView) rootView.findViewById(id);
      if (tvMajorCodeName == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups succeed.
      return new ItemRvMyFollowMajorsBinding((ConstraintLayout) rootView, constraintRoot, imageView, ivSelect, tvCollegeName, tvMajorCodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
