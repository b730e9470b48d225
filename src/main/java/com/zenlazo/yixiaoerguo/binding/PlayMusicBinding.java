/*
 * Binds the play_music layout: a RelativeLayout root holding the FrameLayout fl_fisc and two
 * ImageViews, iv_icon and iv_needle. inflate detaches, attaches by hand if asked, then calls bind,
 * which looks up each child by id in a fixed order. The first child not found stops the lookups
 * and produces a NullPointerException carrying that child's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class PlayMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFisc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNeedle;

  private PlayMusicBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flFisc,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNeedle) {
    this.rootView = rootView;
    this.flFisc = flFisc;
    this.ivIcon = ivIcon;
    this.ivNeedle = ivNeedle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // Lookups run in the order fl_fisc, iv_icon, iv_needle. When several views are missing, only
      // the first in this order is reported.
      id = R.id.fl_fisc;
      FrameLayout flFisc = rootView.findViewById(R.id.fl_fisc);
      if (flFisc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_needle;
      ImageView ivNeedle = rootView.findViewById(R.id.iv_needle);
      if (ivNeedle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it cannot be reported as missing; a non-RelativeLayout
      // root fails with ClassCastException instead.
      return new PlayMusicBinding((RelativeLayout) rootView, flFisc, ivIcon, ivNeedle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
