/*
 * Wraps the inflated empty-state layout in a binding that holds only its root, which must be a
 * LinearLayout; inflate builds the view tree and hands it to bind, which does the cast.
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

import java.util.Objects;

public final class EmptyThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyThirdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent shape the root's layout
    // parameters while this method decides on attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyThirdBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new EmptyThirdBinding((LinearLayout) rootView);
  }
}
