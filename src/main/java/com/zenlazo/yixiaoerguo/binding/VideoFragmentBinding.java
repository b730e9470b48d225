/*
 * Gives typed access to fragment_video under a LinearLayout root: download and sign-in images, a
 * RecyclerView, a SmartRefreshLayout and a title text. inflate inflates detached, attaches the
 * root to the parent only on request, and passes it to bind. bind resolves five ids in a fixed
 * order. On the first null result it throws a NullPointerException with that id's resource name,
 * so a built binding has every field set.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final RecyclerView rcLives;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private VideoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSignIn, @NonNull RecyclerView rcLives,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivSignIn = ivSignIn;
    this.rcLives = rcLives;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the caller adds it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate returns the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands at the throw with id holding the failing resource. If rc_lives
    // is absent, the message names rc_lives and the last two ids are never checked.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = (ImageView) rootView.findViewById(id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.rc_lives;
      RecyclerView rcLives = (RecyclerView) rootView.findViewById(id);
      if (rcLives == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise this cast throws ClassCastException even when all
      // five views exist.
      return new VideoFragmentBinding((LinearLayout) rootView, ivDownload, ivSignIn,
          rcLives, refreshLayout, titleText);
    }
    // Converts the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
