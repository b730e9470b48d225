/*
 * Binds PayResultActivity's view fields to views found under a source view and wires the share
 * button to onViewClicked; unbind undoes both. Every lookup is required, so binding must happen
 * after the activity's layout is set or it throws on the first missing id.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.GroupSelectLayout;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View btnShareView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field 'tvPayOk'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.gsl = Utils.findRequiredViewAsType(source, R.id.gsl, "field 'gsl'", GroupSelectLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.bokecc.livemodule.R.id.iv_close, "field 'ivClose'", ImageView.class);
    // btn_share is kept in btnShareView so unbind can remove its listener after the target's field
    // is cleared.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayOk = null;
    target.viewLine = null;
    target.gsl = null;
    target.ivClose = null;
    target.btnShare = null;

    // Removing the listener also drops its captured reference to the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
