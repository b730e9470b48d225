/*
 * Finds each of VerifyActivity's bound views by id under a root view, stores it in the activity's
 * matching field, and routes clicks on the revise, tv_time and btn_go views to onViewClicked
 * through DebouncingOnClickListener. The three clickable views are kept here as well, so that
 * unbind can detach their listeners after clearing the activity's fields; unbind cannot run twice.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.verification_code.VerificationCodeView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View reviseView;
  private View timeView;
  private View goView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed forms throw when the id is absent, naming the field in the
    // message, instead of leaving the field null.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.revise, "field 'revise' and method 'onViewClicked'");
    target.revise = Utils.castView(view, R.id.revise, "field 'revise'", TextView.class);
    reviseView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it handled;
    // onViewClicked adds its own fast-click check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'mVerificationCodeView'", VerificationCodeView.class);
    target.tvErrorCodeTip = Utils.findRequiredViewAsType(source, R.id.tvErrorCodeTip, "field 'tvErrorCodeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.revise = null;
    target.tvTime = null;
    target.mVerificationCodeView = null;
    target.tvErrorCodeTip = null;
    target.btnGo = null;

    // Detaching the listeners drops the anonymous classes, each of which captures the activity.
    reviseView.setOnClickListener(null);
    reviseView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
