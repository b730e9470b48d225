/*
 * Binds the total-price text and the deduction-line container of MyOrderDetailAdapter.ViewHolder4,
 * both of which must exist with these types in the row layout, and clears both in unbind.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyOrderDetailAdapter$ViewHolder4_ViewBinding implements Unbinder {
  private MyOrderDetailAdapter.ViewHolder4 target;

  @UiThread
  public MyOrderDetailAdapter$ViewHolder4_ViewBinding(final MyOrderDetailAdapter.ViewHolder4 target,
      View source) {
    this.target = target;

    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    // ll_group is looked up in this row's own layout, so it is a different view from ViewHolder1's
    // field with the same id.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailAdapter.ViewHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceTotal = null;
    target.llGroup = null;
  }
}
