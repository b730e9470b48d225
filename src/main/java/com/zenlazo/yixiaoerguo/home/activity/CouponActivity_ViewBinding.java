/*
 * Binds CouponActivity's rc_coupon RecyclerView from a root view and clears the field again on
 * unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rc_coupon view or that view is not a RecyclerView.
    target.rcCoupon = Utils.findRequiredViewAsType(source, R.id.rc_coupon, "field 'rcCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCoupon = null;
  }
}
