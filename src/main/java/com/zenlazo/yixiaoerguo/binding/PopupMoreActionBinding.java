/*
 * Wraps the LinearLayout root of the popup_more_action layout; no child views are looked up, so
 * the binding holds only its root.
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

public final class PopupMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupMoreActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreActionBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no child lookup would touch the root, so this check is
    // what rejects a null root.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException.
    return new PopupMoreActionBinding((LinearLayout) rootView);
  }
}
