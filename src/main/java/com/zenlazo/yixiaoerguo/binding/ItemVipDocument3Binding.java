/*
 * Gives typed access to the item_vip_document3 layout, a FrameLayout root with an arrow image and
 * an icon image. bind reuses the root as rootLayout, finds the two images by id and stores all
 * three with the root. Both inflate overloads go through bind, so a missing image always ends in a
 * NullPointerException that names its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemVipDocument3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView rather than at a child view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  private ItemVipDocument3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDocument3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDocument3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The item is added by hand when attachToParent is
    // true, so the returned root is the item, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_document3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDocument3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The alias comes first and needs no lookup, and a break can only happen after id is
      // assigned. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.ivArrow;
      // If ivArrow is absent, id still equals R.id.ivArrow at the break, so the message names
      // ivArrow and ivIcon is never looked up.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemVipDocument3Binding((FrameLayout) rootView, rootLayout, ivArrow, ivIcon);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
