package com.zenlazo.yixiaoerguo.widget;

import android.content.Context;

/**
 * The app's alert dialog of CustomAlertDialog, built through CommonDialogBuilder.
 */
public class CommonDialog {

    public static class CommonDialogBuilder extends CustomAlertDialog.Builder {

        public CommonDialogBuilder(Context context) {
            super(context);
        }
    }
}
