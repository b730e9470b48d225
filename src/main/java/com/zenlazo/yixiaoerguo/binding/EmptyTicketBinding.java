/*
 * Wraps the LinearLayout root of the layout_empty_ticket layout; no child views are looked up, so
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

public final class EmptyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyTicketBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching with addView afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTicketBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds in Java, so without this check a
    // null root would yield a binding whose root is null.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new EmptyTicketBinding((LinearLayout) rootView);
  }
}
