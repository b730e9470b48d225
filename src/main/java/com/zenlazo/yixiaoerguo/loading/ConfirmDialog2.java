/*
 * Cancel only dismisses; confirm runs doDel, and AlertDialog closes itself after either button.
 * setContent is another name for setMessage.
 */
package com.zenlazo.yixiaoerguo.loading;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks to confirm a deletion; confirming calls the listener's doDel.
 */
public class ConfirmDialog2 extends AlertDialog {

    public interface ConfirmListener {
        void doDel();
    }

    public ConfirmDialog2(Context context, ConfirmListener listener) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.doDel());
    }

    /**
     * A String overload of setMessage that returns this, so calls can chain after the constructor.
     */
    public ConfirmDialog2 setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    public ConfirmDialog2 setContent(String content) {
        return setMessage(content);
    }
}
