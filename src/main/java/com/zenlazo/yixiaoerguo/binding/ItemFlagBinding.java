/*
 * Holds typed references to the item_flag layout's icon and text under a RelativeLayout root.
 * Inflate creates the tree and passes its root to bind. Bind finds the two children by id,
 * throwing on the first one missing.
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

public final class ItemFlagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final TextView hotText;

  private ItemFlagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hotIcon,
      @NonNull TextView hotText) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.hotText = hotText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root, not the parent.
    // Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_hot;
      ImageView hotIcon = rootView.findViewById(R.id.iv_hot);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView hotText = rootView.findViewById(R.id.tv_hot);
      if (hotText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException.
      return new ItemFlagBinding((RelativeLayout) rootView, hotIcon, hotText);
    }
    // For example, a missing tv_hot gives a message ending in id/tv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
