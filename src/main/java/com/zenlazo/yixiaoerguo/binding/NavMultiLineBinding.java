/*
 * Gives typed access to the single TransformersLayout, with id tlNavContainer, inside the
 * item_nav_multi_line layout, which has a ConstraintLayout root. Both inflate overloads inflate
 * detached, optionally add the root to parent, then call bind. bind fails with a
 * NullPointerException naming tlNavContainer if that view cannot be found. The field name
 * navContainer differs from the layout id it is read from.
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
import com.zaaach.transformerslayout.TransformersLayout;

public final class NavMultiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransformersLayout navContainer;

  private NavMultiLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransformersLayout navContainer) {
    this.rootView = rootView;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nav_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMultiLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // With only one required view, this is the only id the error message can report.
      id = R.id.tlNavContainer;
      TransformersLayout navContainer = rootView.findViewById(R.id.tlNavContainer);
      if (navContainer == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a root of another type fails with
      // ClassCastException here.
      return new NavMultiLineBinding((ConstraintLayout) rootView, navContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
