/*
 * Connects an OrdersAdapter.ViewHolder1 to its item view. The constructor fills the three text
 * fields and routes clicks on the modify control to the holder's onViewClicked. unbind later
 * clears those fields and the listener, and may run only once.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class OrdersAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder1 target;

  /**
   * Kept so unbind can detach the click listener, whose anonymous class holds the target.
   */
  private View modifyView;

  @UiThread
  public OrdersAdapter$ViewHolder1_ViewBinding(final OrdersAdapter.ViewHolder1 target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tv_name is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvd_modify, "method 'onViewClicked'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Removing the listener drops its hold on the holder before the view reference is cleared.
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
