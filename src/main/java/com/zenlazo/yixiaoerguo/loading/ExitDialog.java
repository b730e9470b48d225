package com.zenlazo.yixiaoerguo.loading;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks before leaving a playing video; leaving calls the listener's onExit.
 */
public class ExitDialog extends AlertDialog {

    public interface ExitListener {
        void onExit();
    }

    public ExitDialog(Context context, ExitListener listener) {
        super(context);
        setMessage("确定要退出吗？");
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "退出", (dialog, which) -> listener.onExit());
    }
}
