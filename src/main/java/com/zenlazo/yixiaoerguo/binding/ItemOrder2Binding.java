/*
 * Gives typed access to ten views of item_order_2 under a RelativeLayout root: two ImageViews, two
 * LinearLayouts, two RelativeLayouts and four TextViews. inflate builds the tree and calls bind.
 * bind looks up the ids in field order and constructs the binding only when none of them is null.
 * Pairs such as hint and tvHint1 point at two distinct views, so the field used decides which one
 * changes.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binding for item_order_2. Field names drop the prefixes of their ids: go from iv_go, group from
 * ll_group, code from rl_code. Fields ending in Second come from ids ending in _1, for example
 * ivGo1 from iv_go_1.
 */
public final class ItemOrder2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView go;

  /**
   * Bound from iv_go_1, a different view from go, which comes from iv_go.
   */
  @NonNull
  public final ImageView ivGo1;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout code;

  @NonNull
  public final RelativeLayout coupon;

  @NonNull
  public final TextView hint;

  /**
   * Comes from tv_hint_1. hint, from tv_hint, is a separate view.
   */
  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView price;

  /**
   * Comes from tv_price_1, not from tv_price, which backs price.
   */
  @NonNull
  public final TextView tvPrice1;

  private ItemOrder2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView go,
      @NonNull ImageView ivGo1, @NonNull LinearLayout group, @NonNull LinearLayout header,
      @NonNull RelativeLayout code, @NonNull RelativeLayout coupon, @NonNull TextView hint,
      @NonNull TextView tvHint1, @NonNull TextView price, @NonNull TextView tvPrice1) {
    this.rootView = rootView;
    this.go = go;
    this.ivGo1 = ivGo1;
    this.group = group;
    this.header = header;
    this.code = code;
    this.coupon = coupon;
    this.hint = hint;
    this.tvHint1 = tvHint1;
    this.price = price;
    this.tvPrice1 = tvPrice1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and the inflater returns the layout's own root.
    // Attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrder2Binding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The ten lookups follow the constructor's argument order, and the first null breaks out
      // with id set to that view's id. For example, with iv_go missing the message names iv_go
      // even if later views are also missing.
      id = R.id.iv_go;
      ImageView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.iv_go_1;
      ImageView ivGo1 = rootView.findViewById(id);
      if (ivGo1 == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. group and header are both LinearLayouts,
      // and code and coupon are both RelativeLayouts, so swapping either pair would still compile
      // but bind the wrong view. The root cast throws ClassCastException for a non-RelativeLayout.
      return new ItemOrder2Binding((RelativeLayout) rootView, go, ivGo1, group, header, code,
          coupon, hint, tvHint1, price, tvPrice1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
