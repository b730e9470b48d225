/*
 * Binds OrdersActivity's order list, three price TextViews and pay button from a source view, and
 * routes pay-button clicks to onViewClick. The button's view is kept so that unbind can detach the
 * listener after nulling the fields.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's btnTotalPay field is nulled
   * separately.
   */
  private View btnTotalPayView;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    target.rcOrders = Utils.findRequiredViewAsType(source, R.id.rc_orders, "field 'rcOrders'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalDescribe = Utils.findRequiredViewAsType(source, R.id.tv_total_describe, "field 'tvTotalDescribe'", TextView.class);
    target.tvTotalOriginal = Utils.findRequiredViewAsType(source, R.id.tv_total_original, "field 'tvTotalOriginal'", TextView.class);
    // Looked up as a plain View first so one reference serves both the listener and the typed
    // field; castView then throws if the view is not a Button.
    View view = Utils.findRequiredView(source, R.id.btn_total_pay, "field 'btnTotalPay' and method 'onViewClick'");
    target.btnTotalPay = Utils.castView(view, R.id.btn_total_pay, "field 'btnTotalPay'", Button.class);
    btnTotalPayView = view;
    // DebouncingOnClickListener ignores repeat clicks until its enabled flag resets, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOrders = null;
    target.tvTotalPrice = null;
    target.tvTotalDescribe = null;
    target.tvTotalOriginal = null;
    target.btnTotalPay = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnTotalPayView.setOnClickListener(null);
    btnTotalPayView = null;
  }
}
