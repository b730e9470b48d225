/*
 * Connects PwdLoginActivity to its layout: the constructor looks up each required view by id,
 * assigns the activity's bound fields, and gives six views a debouncing listener that forwards to
 * onViewClicked. The clickable views are kept here so unbind can detach their listeners and drop
 * them together with the activity's fields. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
/**
 * Activity being bound; it is cleared first in unbind, so a second unbind call fails.
 */
private PwdLoginActivity target;

private View tvAgreementView;
private View btnLoginView;
private View ibSelectView;
private View llSelectView;
private View tvFindPswView;
private View tvPrivacyView;

@UiThread
public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
}

@UiThread
public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description when an id is absent from the layout, so
    // a renamed or removed view breaks at bind time rather than at first use.
    target.etPhoneContainer = Utils.findRequiredView(source, R.id.etPhoneContainer, "field 'etPhoneContainer'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwdContainer = Utils.findRequiredView(source, R.id.etPwdContainer, "field 'etPwdContainer'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // ib_select is both a field and a click source, so the found view is cast for the field and
    // also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ib_select, "field 'ibSelect' and method 'onViewClicked'");
    target.ibSelect = Utils.castView(view, R.id.ib_select, "field 'ibSelect'", ImageButton.class);
    ibSelectView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using it, until a runnable
    // posted to the main thread re-enables them, which limits double taps such as repeated login
    // presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    // The remaining four views only receive listeners; no activity field is assigned from them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "method 'onViewClicked'");
    tvFindPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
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
    PwdLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneContainer = null;
    target.etPhone = null;
    target.etPwdContainer = null;
    target.etPwd = null;
    target.ibSelect = null;
    target.llSelect = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    ibSelectView.setOnClickListener(null);
    ibSelectView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFindPswView.setOnClickListener(null);
    tvFindPswView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
}
}
