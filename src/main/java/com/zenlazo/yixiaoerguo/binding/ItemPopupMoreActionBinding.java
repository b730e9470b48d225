/*
 * Binds the item_popup_more_action layout, whose RelativeLayout root holds an icon, a label and a
 * divider view. bind finds the three children by id and reuses the root as rlContainer, so that
 * field and getRoot() are the same object. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemPopupMoreActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAction;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View upDivider;

  private ItemPopupMoreActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAction, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvAction, @NonNull View upDivider) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.rlContainer = rlContainer;
    this.tvAction = tvAction;
    this.upDivider = upDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout attributes; the optional
    // addView comes after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMoreActionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      // No lookup here: the cast makes rlContainer the root, and throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.upDivider;
      View upDivider = rootView.findViewById(id);
      if (upDivider == null) {
        break missingId;
      }

      return new ItemPopupMoreActionBinding((RelativeLayout) rootView, ivAction, rlContainer,
          tvAction, upDivider);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
