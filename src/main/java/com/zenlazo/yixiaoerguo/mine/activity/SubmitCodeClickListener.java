/*
 * Takes the code typed into the popup and submits it with the phone number and the UPDATE_CERT
 * type, and SubmitCodeCallback handles the reply.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.api.presenter.ErrorCodeRequests;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

class SubmitCodeClickListener implements View.OnClickListener {
    final VerifyPopupCallback callback;
    final EditText codeInput;
    final String mobile;

    SubmitCodeClickListener(VerifyPopupCallback callback, EditText codeInput, String mobile) {
        this.callback = callback;
        this.codeInput = codeInput;
        this.mobile = mobile;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The input is trimmed first, so a code made only of spaces counts as empty; only the
        // toast appears and nothing is sent.
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtils2.showToast("请输入验证码");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", this.mobile);
            params.put("type", "UPDATE_CERT");
            // The code is sent trimmed, so " 1234 " goes out as "1234".
            params.put("code", codeInput.getText().toString().trim());
            ErrorCodeRequests.submitForm(this.callback.activity, params, new SubmitCodeCallback(this));
        }
    }
}
