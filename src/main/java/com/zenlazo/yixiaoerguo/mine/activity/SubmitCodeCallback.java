/*
 * Completes the verification step. Once the code check returns, it opens EditMyTicketActivity with
 * the ticket type, a from value of 1 and the chosen ticket, then closes the popup, reading all of
 * these through the submitting listener's VerifyPopupCallback.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;

import com.zenlazo.yixiaoerguo.api.presenter.ErrorCodeRequests;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

class SubmitCodeCallback implements ErrorCodeRequests.SubmitCallback {
    final SubmitCodeClickListener listener;

    SubmitCodeCallback(SubmitCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(BaseEntity<Object> obj) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", this.listener.callback.type);
        bundle.putInt("from", 1);
        bundle.putSerializable("ticket", this.listener.callback.ticket);
        this.listener.callback.activity.navigateToWithBundle(EditMyTicketActivity.class, bundle);
        // Dismissing the popup fires DialogDismissListener, which restores the window alpha.
        this.listener.callback.activity.popupWindow.dismiss();
    }

    @Override
    public void onTokenInvalid() {

    }
}
