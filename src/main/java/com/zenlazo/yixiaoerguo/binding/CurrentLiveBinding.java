/*
 * Wraps current_live, whose root must be a ConstraintLayout, and exposes only that root because no
 * child views are bound. inflate creates the tree and hands it to bind, which validates it and
 * stores it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of current_live.
 */
public final class CurrentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CurrentLiveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.current_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLiveBinding bind(@NonNull View rootView) {
    // Because @NonNull is only a hint, a null root is caught here. A root of any other type fails
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CurrentLiveBinding((ConstraintLayout) rootView);
  }
}
