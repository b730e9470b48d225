package com.tortavo.classcommonlib.view.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog of the class screens: shows getLayoutId() in a plain dialog (kept in the field dialog
 * for its settings), then runs initView.
 */
public abstract class BaseParentDialog {
    protected Context mContext;
    protected Dialog dialog;
    protected View rootView;

    public BaseParentDialog(Context context) {
        mContext = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog.setContentView(rootView);
        initView();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected <T extends View> T bindViewId(int id) {
        return rootView.findViewById(id);
    }

    /** The dialog's size in pixels. */
    public void setWidthAndHeight(int width, int height) {
        dialog.getWindow().setLayout(width, height);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
