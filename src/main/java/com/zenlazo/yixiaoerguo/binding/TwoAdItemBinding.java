/*
 * Inflates an item holding two ad images and a line view, and keeps final references to them and
 * to the ConstraintLayout root. inflate hands the tree to bind, which looks up the three children
 * in order and throws naming the first missing one.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class TwoAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImgAdOne;

  @NonNull
  public final ImageView ivImgAdTwo;

  /**
   * Typed as a plain View, so any view class that carries the vLine id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private TwoAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImgAdOne,
      @NonNull ImageView ivImgAdTwo, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivImgAdOne = ivImgAdOne;
    this.ivImgAdTwo = ivImgAdTwo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_two_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoAdItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id holds the lookup that failed, for example R.id.ivImgAdTwo when only the
    // second image is missing.
    missingId: {
      id = R.id.ivImgAdOne;
      ImageView ivImgAdOne = rootView.findViewById(id);
      if (ivImgAdOne == null) {
        break missingId;
      }

      id = R.id.ivImgAdTwo;
      ImageView ivImgAdTwo = rootView.findViewById(id);
      if (ivImgAdTwo == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TwoAdItemBinding((ConstraintLayout) rootView, ivImgAdOne, ivImgAdTwo, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
