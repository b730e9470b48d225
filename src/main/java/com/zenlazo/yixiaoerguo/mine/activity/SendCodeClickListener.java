/*
 * Sends a verification code to the user's phone when the popup's time label is tapped, passing the
 * mobile number and the UPDATE_CERT type. CodeSentCallback handles the reply and keeps this
 * listener so it can reach the activity and the label.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;

import java.util.HashMap;

class SendCodeClickListener implements View.OnClickListener {
    final VerifyPopupCallback callback;
    final String mobile;
    final TextView timeView;

    SendCodeClickListener(VerifyPopupCallback callback, String mobile, TextView timeView) {
        this.callback = callback;
        this.mobile = mobile;
        this.timeView = timeView;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", this.mobile);
        // Uses the same type value that the code check in SubmitCodeClickListener sends.
        params.put("type", "UPDATE_CERT");
        SendCodeRequests.sendCode(this.callback.activity, params, new CodeSentCallback(this));
    }
}
