/*
 * Holds typed references to the nine child views of the view_share_sign_in2 layout: a divider, an
 * avatar image and seven TextViews for user name, date, a text line and two title/day-count pairs.
 * The inflate methods load the layout without attaching it, may add it to the parent, and then
 * call bind. bind finds each child by id in declaration order and returns a fully filled binding,
 * or throws a NullPointerException naming the first missing id. No values are set on the views;
 * callers fill them in through the public fields after binding.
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

public final class ShareSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View because only its presence and bounds matter to this binding.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * The continuing and cumulative day counts each pair with a separate title view, so the title
   * and the number can be set independently.
   */
  @NonNull
  public final TextView tvContinuingDays;

  @NonNull
  public final TextView tvContinuingTitle;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvCumulativeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDictum;

  @NonNull
  public final TextView tvUserName;

  private ShareSignInBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvContinuingDays,
      @NonNull TextView tvContinuingTitle, @NonNull TextView tvCumulativeDays,
      @NonNull TextView tvCumulativeTitle, @NonNull TextView tvDate, @NonNull TextView tvDictum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivUserAvatar = ivUserAvatar;
    this.tvContinuingDays = tvContinuingDays;
    this.tvContinuingTitle = tvContinuingTitle;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvCumulativeTitle = tvCumulativeTitle;
    this.tvDate = tvDate;
    this.tvDictum = tvDictum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root whose layout params come from the layout file alone; the
    // caller must attach it or handle it off-screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_share_sign_in2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSignInBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so if several views are missing, the
      // earliest in this sequence is the one reported.
      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvContinuingDays;
      TextView tvContinuingDays = rootView.findViewById(id);
      if (tvContinuingDays == null) {
        break missingId;
      }

      id = R.id.tvContinuingTitle;
      TextView tvContinuingTitle = rootView.findViewById(id);
      if (tvContinuingTitle == null) {
        break missingId;
      }

      id = R.id.tvCumulativeDays;
      TextView tvCumulativeDays = rootView.findViewById(id);
      if (tvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.tvCumulativeTitle;
      TextView tvCumulativeTitle = rootView.findViewById(id);
      if (tvCumulativeTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDictum;
      TextView tvDictum = rootView.findViewById(id);
      if (tvDictum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ShareSignInBinding((ConstraintLayout) rootView, dividerLine, ivUserAvatar,
          tvContinuingDays, tvContinuingTitle, tvCumulativeDays, tvCumulativeTitle, tvDate,
          tvDictum, tvUserName);
    }
    // Reached only after a break; getResourceName gives the package:type/name form of the failing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
