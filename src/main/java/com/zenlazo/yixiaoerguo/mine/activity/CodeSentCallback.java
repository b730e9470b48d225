/*
 * Reacts to the result of a verification-code send by showing a toast and starting the activity's
 * resend countdown.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

class CodeSentCallback implements SendCodeRequests.SendCodeCallback {
    final SendCodeClickListener listener;

    CodeSentCallback(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(BaseEntity<Object> entity) {
        ToastUtils2.showToast("短信验证码已发送，请注意查收");
        // The countdown runs on the same label that was tapped, so the label stays unclickable
        // until the timer ends.
        this.listener.callback.activity.startCountDown(this.listener.timeView);
    }
}
