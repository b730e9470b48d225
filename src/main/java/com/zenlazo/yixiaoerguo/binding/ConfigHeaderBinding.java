/*
 * Wraps config_header and binds none of its children, so the only thing exposed is the
 * LinearLayout root. inflate creates the tree and hands it to bind, which checks it and stores it.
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

/**
 * Holds the views of config_header.
 */
public final class ConfigHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ConfigHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The manual addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.config_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here instead of being
    // stored. A root of another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ConfigHeaderBinding((LinearLayout) rootView);
  }
}
