/*
 * Wraps include_course_detail_video, whose root must be a FrameLayout, and binds none of its
 * children. getRoot is therefore its only accessor. inflate creates the view tree and hands it to
 * bind, which checks it and stores it.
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

/**
 * Holds the views of include_course_detail_video.
 */
public final class IncludeCourseDetailVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeCourseDetailVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. The manual attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_course_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseDetailVideoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced when the app runs, so a null root is rejected here. A root of
    // another type fails at the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeCourseDetailVideoBinding((FrameLayout) rootView);
  }
}
