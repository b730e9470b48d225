/*
 * Binds the activity_my_order_detail layout by plain view lookups, with no data-binding observers:
 * an orders RecyclerView, a price text, two action texts in an actions container, and a content
 * container. inflate creates the layout and hands its root to bind, which searches for each
 * required id and builds the instance only once all six are found.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityMyOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actions;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final RecyclerView rcOrders;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlContenr;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityMyOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actions,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull RecyclerView rcOrders,
      @NonNull TextView price, @NonNull RelativeLayout rlContenr) {
    this.rootView = rootView;
    this.actions = actions;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.rcOrders = rcOrders;
    this.price = price;
    this.rlContenr = rlContenr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout params, but attachToRoot stays
    // false. Adding the view by hand below means bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rc_orders;
      RecyclerView rcOrders = rootView.findViewById(id);
      if (rcOrders == null) {
        break missingId;
      }

      // The field actions is read from rl_actions, and price further down from tv_price. Field
      // names and ids differ, so a rename on either side must keep the pairing.
      id = R.id.rl_actions;
      RelativeLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.rl_contenr;
      RelativeLayout rlContenr = rootView.findViewById(id);
      if (rlContenr == null) {
        break missingId;
      }

      id = R.id.tv_action_1;
      TextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      TextView tvAction2 = rootView.findViewById(id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Constructor order differs from lookup order: actions, tvAction1, tvAction2, rcOrders, price,
      // rlContenr. The root must be a RelativeLayout.
      return new ActivityMyOrderDetailBinding((RelativeLayout) rootView, actions, tvAction1, tvAction2,
          rcOrders, price, rlContenr);
    }
    // For example, if rc_orders and rl_actions are found but rl_contenr is not, id still holds
    // rl_contenr, and its full resource name, package:id/rl_contenr, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
