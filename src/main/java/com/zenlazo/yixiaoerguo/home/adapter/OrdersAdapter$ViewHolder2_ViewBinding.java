/*
 * Looks up the nine views an OrdersAdapter.ViewHolder2 uses for its course list, coupon row and
 * exclusive-code row, and stores them in the holder's fields; unbind nulls each of them again. No
 * click listeners are attached here, so the holder sets its own clicks each time it binds data. A
 * second unbind throws.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class OrdersAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder2 target;

  @UiThread
  public OrdersAdapter$ViewHolder2_ViewBinding(OrdersAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the item
    // layout must contain all nine ids.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go_1, "field 'ivGo1'", ImageView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.llGroup = null;
    target.rlCoupon = null;
    target.ivGo = null;
    target.tvPrice = null;
    target.tvHint = null;
    target.rlCode = null;
    target.ivGo1 = null;
    target.tvPrice1 = null;
    target.tvHint1 = null;
  }
}
