/*
 * Wraps the activity_upscale_course_list layout, whose FrameLayout root is also the only view it
 * exposes.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class UpscaleCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;

  private UpscaleCourseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpscaleCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpscaleCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView by hand, as the other ViewBinding classes here
    // do. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upscale_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpscaleCourseListBinding bind(@NonNull View rootView) {
    // An explicit null check, since no findViewById call runs here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root itself serves as container. The root must be a FrameLayout, or this
    // cast throws.
    FrameLayout container = (FrameLayout) rootView;

    return new UpscaleCourseListBinding((FrameLayout) rootView, container);
  }
}
