/*
 * Wraps the root of the item_learn_paper layout, which exposes no child views, behind the
 * ViewBinding interface. Inflate builds the tree and bind casts its root.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

import java.util.Objects;

public final class ItemLearnPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemLearnPaperBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLearnPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnPaperBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", since there are
    // no child lookups that would fail first.
    Objects.requireNonNull(rootView, "rootView");
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ItemLearnPaperBinding((ConstraintLayout) rootView);
  }
}
