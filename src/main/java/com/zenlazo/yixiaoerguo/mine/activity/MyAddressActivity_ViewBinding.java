/*
 * Connects MyAddressActivity to its layout: rcAddress gets the RecyclerView with id rc_address,
 * and the view with id btn_new_address gets a click listener that calls onViewClicked. The button
 * is kept in newAddressView so that unbind can detach its listener. unbind nulls the target and
 * every bound reference, and throws if called a second time.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View newAddressView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rcAddress = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rcAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_address, "method 'onViewClicked'");
    newAddressView = view;
    // DebouncingOnClickListener applies its own debounce before doClick runs, in addition to the
    // activity's isFastClick check.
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
    MyAddressActivity target = this.target;
    // Because target is nulled just below, a repeated unbind stops here before touching the button
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAddress = null;

    newAddressView.setOnClickListener(null);
    newAddressView = null;
  }
}
