/*
 * Callback for a view's clicks and for a separate drawing event.
 */
package com.tortavo.classboardsdk.inter;

import android.view.View;

import com.growingio.android.sdk.instrumentation.Instrumented;

public interface MyOnViewClickListener {
    @Instrumented
    void onClick(View v);
    void onDrawing();
}
