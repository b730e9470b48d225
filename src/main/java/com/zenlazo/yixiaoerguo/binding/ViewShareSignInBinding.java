/*
 * Binds the view_share_sign_in layout: one ImageView and four TextViews under a ConstraintLayout
 * root. inflate builds the tree detached, optionally attaches it to the parent, and passes the
 * root to bind. bind finds the five children by id and returns a binding only when every one
 * exists. Otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class ViewShareSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueSign;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dictum;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView totalSign;

  /**
   * ivDivider is the second parameter, ahead of the text views, so callers must follow this order
   * rather than the order in which the fields are declared.
   */
  private ViewShareSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDivider,
      @NonNull TextView continueSign, @NonNull TextView date, @NonNull TextView dictum,
      @NonNull TextView totalSign) {
    this.rootView = rootView;
    this.continueSign = continueSign;
    this.date = date;
    this.dictum = dictum;
    this.ivDivider = ivDivider;
    this.totalSign = totalSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. The manual attach needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_share_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order divider, continueSign, date, dictum, totalSign. The first absent
      // id stops the search and is the one reported.
      id = R.id.ivDivider;
      ImageView ivDivider = (ImageView) rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tvContinueSign;
      TextView continueSign = (TextView) rootView.findViewById(id);
      if (continueSign == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvDictum;
      TextView dictum = (TextView) rootView.findViewById(id);
      if (dictum == null) {
        break missingId;
      }

      id = R.id.tvTotalSign;
      TextView totalSign = (TextView) rootView.findViewById(id);
      if (totalSign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewShareSignInBinding((ConstraintLayout) rootView, ivDivider, continueSign, date,
          dictum, totalSign);
    }
    // id still holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
