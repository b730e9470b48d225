/*
 * Wraps the view_simple_red_dot_badge layout as a ViewBinding whose root is a single ImageView.
 * inflate creates the view under an optional parent, and bind checks it for null and casts it, so
 * getRoot returns the ImageView itself.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewSimpleRedDotBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewSimpleRedDotBadgeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleRedDotBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleRedDotBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_simple_red_dot_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleRedDotBadgeBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the badge view itself. The cast throws ClassCastException if the layout root is
    // another view type.
    return new ViewSimpleRedDotBadgeBinding((ImageView) rootView);
  }
}
