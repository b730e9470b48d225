/*
 * Binds the item_rv_share_platform2 layout: a RelativeLayout root holding a platform icon and a
 * platform name. inflate builds the tree, optionally attaches it, and calls bind. bind casts the
 * root, finds the icon and the name by ID, and throws when one is missing, naming that view.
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

public final class SharePlatformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout object that getRoot returns, because bind passes the cast root
   * for both.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView sharePlatformIcon;

  @NonNull
  public final TextView sharePlatformName;

  private SharePlatformItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView sharePlatformIcon,
      @NonNull TextView sharePlatformName) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.sharePlatformIcon = sharePlatformIcon;
    this.sharePlatformName = sharePlatformName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout parameters without attaching the view. Attaching happens by
    // hand just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_share_platform2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePlatformItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early reports the missing view below.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // id is set before each lookup, so the error below names the ID that failed.
      id = R.id.ivPlatform;
      ImageView sharePlatformIcon = rootView.findViewById(id);
      if (sharePlatformIcon == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView sharePlatformName = rootView.findViewById(id);
      if (sharePlatformName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayout, so both fields
      // point to the same view.
      return new SharePlatformItemBinding((RelativeLayout) rootView, relativeLayout,
          sharePlatformIcon, sharePlatformName);
    }
    // Example: if ivPlatform is found but tvPlatform is not, id is R.id.tvPlatform and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
