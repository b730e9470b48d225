/*
 * Reference-counts one loading dialog per context. The first acquire() builds and shows a
 * transparent, centered, cancel-proof dialog, and each later acquire() only raises the count.
 * release() lowers the count and dismisses at zero; dismissDialog() closes it at once.
 */
package com.zenlazo.yixiaoerguo.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.holder.DialogBuilder;

public class ProgressDialogHolder {
    private int refCount = 0;
    private final Context context;
    private DialogBuilder dialog;

    private ProgressDialogHolder(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a separate holder with its own count.
     */
    public static ProgressDialogHolder obtain(Context context) {
        return new ProgressDialogHolder(context);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Forcing the count to 0 lets the next acquire() show a fresh dialog.
        refCount = 0;
    }

    /**
     * For example, two acquires then two releases go 2, 1, 0 and dismiss on the second. A release
     * with no acquire goes to -1 and is reset to 0.
     */
    public void release() {
        refCount--;
        if (refCount <= 0) {
            dismissDialog();
        }
    }

    public DialogBuilder getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void acquire() {
        // A count below zero is reset before showing, so the count after this call is always 1.
        if (refCount <= 0) {
            refCount = 0;
            dialog = DialogBuilder.with(context)
                    .setLayout(R.layout.dialog_loading)//设置布局
                    .setBackgroundColor(Color.TRANSPARENT)//设置背景颜色
                    .setDimAmount(0)//设置背景透明度
                    .setCancelable(false)//设置是否可以取消
                    .setCanceledOnTouchOutside(false)//设置是否可以点击边距取消
                    .setGravity(Gravity.CENTER);//设置Dialog位置
            dialog.show();
        }
        refCount++;
    }
}
