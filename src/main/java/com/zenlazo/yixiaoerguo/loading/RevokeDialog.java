package com.zenlazo.yixiaoerguo.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.zenlazo.yixiaoerguo.R;

/**
 * Asks before withdrawing an answer, in the layout the caller gives (with a cancel and a confirm
 * button); each button closes the dialog and tells the listener.
 */
public class RevokeDialog extends Dialog {

    public interface RevokeListener {
        void onConfirm();

        void onCancel();
    }

    public RevokeDialog(Context context, RevokeListener listener, int layoutId) {
        super(context, R.style.DialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        view.findViewById(R.id.tvRevokeCancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        view.findViewById(R.id.tvRevokeConfirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        setContentView(view);
    }
}
