/*
 * Inflates one calendar sign-in cell, a RelativeLayout root holding a background view and a time
 * text, and keeps references to both; bind throws with the name of the first of the two ids it
 * cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemCalendarSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under bg_sign without a cast, so it may be any view type.
   */
  @NonNull
  public final View signBackground;

  @NonNull
  public final TextView tvTime;

  private ItemCalendarSignBinding(@NonNull RelativeLayout rootView,
      @NonNull View signBackground, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.signBackground = signBackground;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the cell itself, then added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarSignBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bg_sign;
      View signBackground = rootView.findViewById(id);
      if (signBackground == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Both views exist at this point; the root must be a RelativeLayout for this cast to
      // succeed.
      return new ItemCalendarSignBinding((RelativeLayout) rootView, signBackground, tvTime);
    }
    // For example, if bg_sign is found but tv_time is not, id holds tv_time and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
