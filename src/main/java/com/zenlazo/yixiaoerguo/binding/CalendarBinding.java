/*
 * Wraps the root LinearLayout of the bg_calendar layout, with no other views exposed, behind the
 * ViewBinding interface. inflate builds the tree and passes its root to bind, which checks it and
 * casts it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here. Attaching happens below, so passing true
    // without a parent fails at addView.
    View root = inflater.inflate(R.layout.bg_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException that names rootView. A root of any type other than
    // LinearLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarBinding((LinearLayout) rootView);
  }
}
