/*
 * Wires LoginActivity to its layout: the two-argument constructor looks up the input container,
 * the phone input and the agreement button and stores them in the activity's fields. It also gives
 * each of the nine clickable views a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.input.PhoneInputView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewIbSelect;

  private View viewTvAgreement;

  private View viewBtnGetCode;

  private View viewTvPswLogin;

  private View viewTvRegister;

  private View viewIvWechat;

  private View viewIvQq;

  private View viewIvSina;

  private View viewTvPrivacy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // When built from the activity alone, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field in that error.
    target.edtContainer = Utils.findRequiredView(source, R.id.containerEtLoginAct, "field 'edtContainer'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneInputView.class);
    // ib_select is looked up once and serves as both the ibSelect field and a click source.
    view = Utils.findRequiredView(source, R.id.ib_select, "field 'ibSelect' and method 'onViewClicked'");
    target.ibSelect = Utils.castView(view, R.id.ib_select, "field 'ibSelect'", ImageButton.class);
    viewIbSelect = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // being handled, on top of the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "method 'onViewClicked'");
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "method 'onViewClicked'");
    viewTvPswLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onViewClicked'");
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above instead of
    // touching views.
    this.target = null;

    target.edtContainer = null;
    target.etPhone = null;
    target.ibSelect = null;

    // Removing each listener drops its reference to the activity, and nulling the field releases
    // the view.
    viewIbSelect.setOnClickListener(null);
    viewIbSelect = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewTvPswLogin.setOnClickListener(null);
    viewTvPswLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
