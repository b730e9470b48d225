/*
 * Looks up the one service-packet container of MyOrderDetailAdapter.ViewHolder3 when the holder is
 * built and clears it in unbind; if llServiceGroup is missing or is not a LinearLayout,
 * construction throws, and a second unbind throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyOrderDetailAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private MyOrderDetailAdapter.ViewHolder3 target;

  @UiThread
  public MyOrderDetailAdapter$ViewHolder3_ViewBinding(final MyOrderDetailAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    target.llServiceGroup = Utils.findRequiredViewAsType(source, R.id.llServiceGroup, "field 'llServiceGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailAdapter.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llServiceGroup = null;
  }
}
