/*
 * Binds the six views of a coupon row, found by id in the inflated item view, into the fields of
 * SimpeCouponAdapter.ViewHolder, and releases them on unbind. Each lookup fails with an exception
 * if its id is missing or the view has the wrong type.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SimpeCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SimpeCouponAdapter.ViewHolder target;

  @UiThread
  public SimpeCouponAdapter$ViewHolder_ViewBinding(SimpeCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesPrice = Utils.findRequiredViewAsType(source, R.id.tv_des_price, "field 'tvDesPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesUser = Utils.findRequiredViewAsType(source, R.id.tv_des_user, "field 'tvDesUser'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpeCouponAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the holder no longer keeps references to these views.
    target.llLeft = null;
    target.tvPrice = null;
    target.tvDesPrice = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDesUser = null;
  }
}
