/*
 * Binds the item_rv_share_platform layout, whose RelativeLayout root is also stored as the
 * rlPlatform field, together with an image and a label found by the ids ivPlatform and tvPlatform.
 * Callers inflate through either inflate overload or pass an existing root to bind. The root is
 * never looked up, so only the two children can be reported missing.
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

public final class SharePlatformItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout rlPlatform;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvPlatform;

  private SharePlatformItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlatform, @NonNull ImageView ivPlatform,
      @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.rlPlatform = rlPlatform;
    this.ivPlatform = ivPlatform;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePlatformItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePlatformItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePlatformItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the missing-view check can run.
      RelativeLayout rlPlatform = (RelativeLayout) rootView;

      id = R.id.ivPlatform;
      ImageView ivPlatform = rootView.findViewById(R.id.ivPlatform);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = rootView.findViewById(R.id.tvPlatform);
      if (tvPlatform == null) {
        break missingId;
      }

      return new SharePlatformItemBinding2((RelativeLayout) rootView, rlPlatform, ivPlatform,
          tvPlatform);
    }
    // Only ivPlatform or tvPlatform can reach this point, since those are the only ids assigned
    // before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
