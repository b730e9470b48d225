/*
 * Looks up the total-price text and the deductions container for an OrdersAdapter.ViewHolder4, and
 * clears both on unbind, which throws if called twice.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class OrdersAdapter$ViewHolder4_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder4 target;

  @UiThread
  public OrdersAdapter$ViewHolder4_ViewBinding(OrdersAdapter.ViewHolder4 target, View source) {
    this.target = target;

    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    // R.id.ll_group is resolved only within this holder's own item view, so it does not clash with
    // the same id in ViewHolder2.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceTotal = null;
    target.llGroup = null;
  }
}
