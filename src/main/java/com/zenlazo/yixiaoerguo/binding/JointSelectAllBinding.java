/*
 * Holds typed references to the select-all image and the selection-count text of a small
 * ConstraintLayout. The inflate methods load the layout, optionally attach it, then call bind.
 * bind finds both children by id and stops with a NullPointerException naming the first id it
 * cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class JointSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final TextView tvSelectCount;

  private JointSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectAll, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JointSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means the layout params come only from the layout file
    // itself, and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JointSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_joint_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JointSelectAllBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views are missing only the image's id is
      // reported.
      id = R.id.ivSelectAll;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new JointSelectAllBinding((ConstraintLayout) rootView, ivSelectAll, tvSelectCount);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
