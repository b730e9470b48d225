/*
 * Binds the thirteen views of MyOrderDetailAdapter.ViewHolder1 and later releases them. The
 * constructor looks up each view by id in the row's root view and stores it in the matching holder
 * field, all in one pass. If the layout lacks one of these ids, or holds a widget of another type
 * under it, ButterKnife's lookup throws before the holder can be used. unbind first drops the held
 * target and then nulls every field, and it may run only once per binding.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyOrderDetailAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private MyOrderDetailAdapter.ViewHolder1 target;

  @UiThread
  public MyOrderDetailAdapter$ViewHolder1_ViewBinding(
      final MyOrderDetailAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // The quoted description is used only in the error message ButterKnife builds when this id is
    // missing or has the wrong type.
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // These five views are the ones ViewHolder1.showAnotherPay works on; hideAnotherPay touches
    // only the two containers.
    target.llAnotherPayTopContainer = Utils.findRequiredViewAsType(source, R.id.llAnotherPayTopContainer, "field 'llAnotherPayTopContainer'", LinearLayout.class);
    target.llAnotherPayBottomContainer = Utils.findRequiredViewAsType(source, R.id.llAnotherPayBottomContainer, "field 'llAnotherPayBottomContainer'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvQueryAnotherPay = Utils.findRequiredViewAsType(source, R.id.tvQueryAnotherPay, "field 'tvQueryAnotherPay'", TextView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tvShareWx, "field 'tvShareWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailAdapter.ViewHolder1 target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderType = null;
    target.tvOrderDes = null;
    target.llGroup = null;
    target.tvOrderId = null;
    target.tvCopy = null;
    target.tvTime = null;
    target.tvPayType = null;
    target.tvOrderType = null;
    target.llAnotherPayTopContainer = null;
    target.llAnotherPayBottomContainer = null;
    target.tvMoney = null;
    target.tvQueryAnotherPay = null;
    target.tvShareWx = null;
  }
}
