/*
 * Restores full window opacity when the verification popup closes, undoing the 0.2 dimming applied
 * before the popup was shown.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.widget.PopupWindow;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

class DialogDismissListener implements PopupWindow.OnDismissListener {
    final VerifyPopupCallback callback;

    DialogDismissListener(VerifyPopupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        ViewUtils.setBackgroundAlpha(callback.activity, 1f);
    }
}
