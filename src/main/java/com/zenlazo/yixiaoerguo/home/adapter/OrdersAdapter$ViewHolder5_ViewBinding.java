/*
 * Fills the logistics container and radio group fields of an OrdersAdapter.ViewHolder5 from its
 * item view, and nulls them on unbind.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class OrdersAdapter$ViewHolder5_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder5 target;

  @UiThread
  public OrdersAdapter$ViewHolder5_ViewBinding(OrdersAdapter.ViewHolder5 target, View source) {
    this.target = target;

    // No type cast is needed because the field is declared as a plain View.
    target.logisticsContainer = Utils.findRequiredView(source, R.id.logisticsContainer, "field 'logisticsContainer'");
    target.rgLogistics = Utils.findRequiredViewAsType(source, R.id.rgLogistics, "field 'rgLogistics'", RadioGroup.class);
  }

  /**
   * The class is not final, and a subclass that overrides unbind must call this one so both fields
   * are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsContainer = null;
    target.rgLogistics = null;
  }
}
