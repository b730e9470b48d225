/*
 * Holds typed references to the views of the item_calendar_course layout: a RelativeLayout root
 * with a dot indicator, a selected-background view and a time TextView. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first one that is absent, so a binding that is returned has
 * every field set.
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

public final class CalendarCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dotIndicator;

  @NonNull
  public final View selectedBackground;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private CalendarCourseBinding(@NonNull RelativeLayout rootView, @NonNull View dotIndicator,
      @NonNull View selectedBackground, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.selectedBackground = selectedBackground;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from the parent, and
    // any attaching is done separately below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotIndicator;
      View dotIndicator = rootView.findViewById(id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = rootView.findViewById(id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new CalendarCourseBinding((RelativeLayout) rootView, dotIndicator, selectedBackground,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
