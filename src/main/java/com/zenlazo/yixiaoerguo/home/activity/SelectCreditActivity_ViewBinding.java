/*
 * Binds the four views that SelectCreditActivity uses to its fields by id, and clears them again.
 * Each lookup fails if the view is missing or has another type. unbind nulls the fields and clears
 * the target, so a second call throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class SelectCreditActivity_ViewBinding implements Unbinder {
    private SelectCreditActivity target;

    @UiThread
    public SelectCreditActivity_ViewBinding(SelectCreditActivity target) {
        // Searches the window's decor view, so any view in the activity's window can be found by
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCreditActivity_ViewBinding(SelectCreditActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when this lookup fails.
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        target.tvPriceService = Utils.findRequiredViewAsType(source, R.id.tv_price_service, "field 'tvPriceService'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvBtnPay = Utils.findRequiredViewAsType(source, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectCreditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPriceTotal = null;
        target.tvPriceService = null;
        target.llContainer = null;
        target.tvBtnPay = null;
    }
}
