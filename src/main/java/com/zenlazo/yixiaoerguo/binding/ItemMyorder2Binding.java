/*
 * Wraps the item_myorder_2 layout, a LinearLayout with two ImageViews and four TextViews. inflate
 * creates the view and optionally attaches it, then bind looks up iv_icon, iv_modify, tv_address,
 * tvLogisticLabel, a view given by a raw number, and tv_phone, in that order. The first lookup
 * that returns null ends the search and raises an exception naming that id.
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

public final class ItemMyorder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView logisticLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemMyorder2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivModify, @NonNull TextView tvAddress,
      @NonNull TextView logisticLabel, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivModify = ivModify;
    this.tvAddress = tvAddress;
    this.logisticLabel = logisticLabel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyorder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyorder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the item view itself; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_myorder_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyorder2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The id tvLogisticLabel feeds the field logisticLabel.
      id = R.id.tvLogisticLabel;
      TextView logisticLabel = rootView.findViewById(id);
      if (logisticLabel == null) {
        break missingId;
      }

      // view id referenced only by its numeric value
      id = 2131300106;
      // Unlike the other lookups, this one does not follow renames in R; it finds tvName only
      // while that number matches an id in the inflated layout.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor's parameters; the two ImageViews come
      // first, then the four TextViews.
      return new ItemMyorder2Binding((LinearLayout) rootView, ivIcon, ivModify, tvAddress,
          logisticLabel, tvName, tvPhone);
    }
    // The message uses the resource name of the id that failed, which can be the raw number's
    // entry when tvName is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
