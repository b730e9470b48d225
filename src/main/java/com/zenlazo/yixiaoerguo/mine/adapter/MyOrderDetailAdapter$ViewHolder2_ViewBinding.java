/*
 * Fills the five address-row views of MyOrderDetailAdapter.ViewHolder2 from the row's root and
 * routes taps on the iv_modify image to the holder's onViewClicked; unbind undoes both. The
 * iv_modify view is kept in its own field because unbind still needs it to remove the click
 * listener after the holder's field has been nulled.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyOrderDetailAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MyOrderDetailAdapter.ViewHolder2 target;

  private View ivModifyView;

  @UiThread
  public MyOrderDetailAdapter$ViewHolder2_ViewBinding(final MyOrderDetailAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify, "field 'ivModify' and method 'onViewClicked'");
    target.ivModify = Utils.castView(view, R.id.iv_modify, "field 'ivModify'", ImageView.class);
    ivModifyView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before passing the click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLogisticLabel = Utils.findRequiredViewAsType(source, R.id.tvLogisticLabel, "field 'tvLogisticLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivModify = null;
    target.tvLogisticLabel = null;

    // Removing the listener means the view no longer reaches the holder through the anonymous
    // listener.
    ivModifyView.setOnClickListener(null);
    ivModifyView = null;
  }
}
