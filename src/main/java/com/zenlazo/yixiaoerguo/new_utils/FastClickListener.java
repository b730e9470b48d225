/*
 * Wraps another click listener so that it runs only when ViewUtils.isFastClick() returns false.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * 防止快速点击的OnClickListener
 */
public class FastClickListener implements View.OnClickListener {

    View.OnClickListener listener;

    public FastClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is told of every click, including ones that are then dropped; a null delegate
        // is ignored.
        VdsAgent.onClick(this, view);
        if (listener != null && !ViewUtils.isFastClick()) {
            listener.onClick(view);
        }
    }
}
