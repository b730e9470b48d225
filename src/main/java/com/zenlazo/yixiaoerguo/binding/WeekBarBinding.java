/*
 * Binding whose layout is a single WeekBar root with no child lookups. Both inflate overloads
 * inflate that layout and hand its root to bind, which only checks and casts it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.necer.view.WeekBar;
import com.zenlazo.yixiaoerguo.R;

public final class WeekBarBinding implements ViewBinding {
  @NonNull
  private final WeekBar rootView;

  private WeekBarBinding(@NonNull WeekBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_week_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBarBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A non-null view that is
    // not a WeekBar fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekBarBinding((WeekBar) rootView);
  }
}
