/*
 * Holds typed references to the four ImageViews of the view_header layout under a ConstraintLayout
 * root: the head image, its background, a pendant and a selection marker. inflate creates the tree
 * with an optional parent and hands it to bind. bind resolves each view by id and throws if one is
 * absent, so a returned binding always has all four fields non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivHeadPendant;

  @NonNull
  public final ImageView ivHeadSelect;

  private ViewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivHeadPendant,
      @NonNull ImageView ivHeadSelect) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivHeadPendant = ivHeadPendant;
    this.ivHeadSelect = ivHeadSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. Attaching is done by addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order ivHead, ivHeadBg, ivHeadPendant, ivHeadSelect. If ivHeadBg and
    // ivHeadSelect are both absent, the reported id is ivHeadBg and the last two searches never
    // happen.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivHeadPendant;
      ImageView ivHeadPendant = rootView.findViewById(id);
      if (ivHeadPendant == null) {
        break missingId;
      }

      id = R.id.ivHeadSelect;
      ImageView ivHeadSelect = rootView.findViewById(id);
      if (ivHeadSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHeaderBinding((ConstraintLayout) rootView, ivHead, ivHeadBg, ivHeadPendant,
          ivHeadSelect);
    }
    // Reached only by a break, with id still holding the missing view's id. getResourceName turns
    // that id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
