/*
 * Binds AddressActivity's views. The constructor fills target.rcAddress from rc_address and
 * attaches a debouncing listener on btn_new_address that calls onViewClicked. unbind clears both
 * and may run only once.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View btnNewAddress;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the layout lacks rc_address.
    target.rcAddress = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rcAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_address, "method 'onViewClicked'");
    btnNewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAddress = null;

    // Removing the listener drops the view's reference to the activity.
    btnNewAddress.setOnClickListener(null);
    btnNewAddress = null;
  }
}
