package com.zenlazo.yixiaoerguo.widget.dialog;

import android.content.Context;

import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

/**
 * The builder of CustomAlertDialog under the name some callers use.
 */
public class AlertDialogBuilder extends CustomAlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
