/*
 * Wraps the item_simple_coupon layout, rooted in a RelativeLayout, as a view binding with one left
 * LinearLayout and five text views. bind looks each one up by id in a fixed order and throws an
 * exception naming the first that is absent. The root itself is also exposed as layout. inflate
 * creates the layout and delegates to bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemSimpleCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Same object as rootView, taken by casting rather than by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvDesPrice;

  @NonNull
  public final TextView tvDesUser;

  /**
   * Found under tvExtraText, the same id name that the order and question item layouts use for
   * their own fields.
   */
  @NonNull
  public final TextView midText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemSimpleCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout layout,
      @NonNull TextView tvDesPrice, @NonNull TextView tvDesUser, @NonNull TextView midText,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.layout = layout;
    this.tvDesPrice = tvDesPrice;
    this.tvDesUser = tvDesUser;
    this.midText = midText;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the coupon root.
    View root = inflater.inflate(R.layout.item_simple_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llLeft is checked before the root cast, so a missing ll_left is reported even when the
      // root type is wrong.
      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after ll_left has been
      // found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_des_price;
      TextView tvDesPrice = rootView.findViewById(id);
      if (tvDesPrice == null) {
        break missingId;
      }

      id = R.id.tv_des_user;
      TextView tvDesUser = rootView.findViewById(id);
      if (tvDesUser == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      TextView midText = rootView.findViewById(id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSimpleCouponBinding((RelativeLayout) rootView, llLeft, layout,
          tvDesPrice, tvDesUser, midText, tvPrice, tvTime);
    }
    // Reached only by a break. id then holds one of the five looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
