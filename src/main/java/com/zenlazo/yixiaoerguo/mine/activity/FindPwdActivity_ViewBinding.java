/*
 * Binds FindPwdActivity's views with ButterKnife: the constructor looks up each required view
 * under a root, stores it in the activity's fields and routes btn_go clicks to go(). unbind()
 * nulls those fields and removes the click listener, and works only once per binding.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View btnGoView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when an id is missing or has the wrong type,
    // naming the field in its message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.llPwd1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd1, "field 'llPwd1'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.llPwd2 = Utils.findRequiredViewAsType(source, R.id.ll_pwd2, "field 'llPwd2'", LinearLayout.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    // The button is looked up once, cast for the field and kept in btnGoView so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'go'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before go() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.llPhone = null;
    target.viewLine1 = null;
    target.etPwd1 = null;
    target.llPwd1 = null;
    target.viewLine2 = null;
    target.etPwd2 = null;
    target.llPwd2 = null;
    target.viewLine3 = null;
    target.btnGo = null;

    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
