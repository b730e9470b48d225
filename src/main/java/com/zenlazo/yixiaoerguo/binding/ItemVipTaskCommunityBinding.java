/*
 * Plain view binding for item_vip_task_community, holding the root LinearLayout, one ImageView and
 * three TextViews. inflate builds the tree and passes the root to bind. bind finds the four
 * children by id, in order, and returns a binding only when all are present. Otherwise it throws,
 * naming the first missing id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of item_vip_task_community.
 */
public final class ItemVipTaskCommunityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same LinearLayout that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvGroupWarn;

  @NonNull
  public final TextView tvAddBtn;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ItemVipTaskCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvGroupWarn, @NonNull TextView tvAddBtn) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvGroupWarn = tvGroupWarn;
    this.tvAddBtn = tvAddBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTaskCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTaskCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. Adding happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_task_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTaskCommunityBinding bind(@NonNull View rootView) {
    // Holds the current lookup id, so the exception after a break names the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw. For example, a layout
    // without tvGroupWarn stops there, before tvAddBtn is looked up.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvGroupWarn;
      TextView tvGroupWarn = (TextView) rootView.findViewById(id);
      if (tvGroupWarn == null) {
        break missingId;
      }

      id = R.id.tvAddBtn;
      TextView tvAddBtn = (TextView) rootView.findViewById(id);
      if (tvAddBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the root itself to be a
      // LinearLayout.
      return new ItemVipTaskCommunityBinding((LinearLayout) rootView, ivHead, tvName, tvGroupWarn, tvAddBtn);
    }
    // getResourceName turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
