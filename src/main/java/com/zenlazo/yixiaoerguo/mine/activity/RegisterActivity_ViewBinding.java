/*
 * Wires RegisterActivity to its layout: the constructor finds the phone field and agreement button
 * by id and assigns them to the activity. It also gives three views a debouncing listener that
 * calls onViewClicked. unbind reverses this once, nulling the activity's fields and detaching the
 * listeners; a second call throws.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
private RegisterActivity target;

private View ibSelectView;
private View tvAgreementView;
private View btnGetCodeView;

@UiThread
public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
}

@UiThread
public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // ib_select is both a field and a click source, so the same found view is cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ib_select, "field 'ibSelect' and method 'onViewClicked'");
    target.ibSelect = Utils.castView(view, R.id.ib_select, "field 'ibSelect'", ImageButton.class);
    ibSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    // tv_agreement and btn_get_code only receive listeners; they get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "method 'onViewClicked'");
    btnGetCodeView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ibSelect = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the released activity.
    ibSelectView.setOnClickListener(null);
    ibSelectView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
}
}
