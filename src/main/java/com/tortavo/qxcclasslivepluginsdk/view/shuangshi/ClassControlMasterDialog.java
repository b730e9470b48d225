/*
 * Shows a fixed-size modal dialog with one action button and a close icon, and reports which one
 * was tapped through a listener. The back key and outside touches cannot dismiss it, so the two
 * controls are the only way out. Each control calls the listener if one is set, then dismisses the
 * dialog.
 */
package com.tortavo.qxcclasslivepluginsdk.view.shuangshi;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.view.base.BaseParentDialog;
import com.tortavo.qxcclasslivepluginsdk.R;

public class ClassControlMasterDialog extends BaseParentDialog {

    private Context context;
    /**
     * 弹窗点击回调
     */
    private OnClassControlSlaveDialogListener onClassControlToolListener;
    private AppCompatTextView buttonTv;
    private AppCompatImageView closeIV;

    public ClassControlMasterDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_class_control_master;
    }

    @Override
    protected void initView() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes the back key, so it never reaches the dialog; every other key
        // returns false and is handled normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //如果返回按键则不关闭
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else { //否则忽略
                    return false;
                }
            }
        });

        buttonTv = bindViewId(R.id.allow_tv);
        buttonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the analytics SDK before the dialog's own handling.
                VdsAgent.onClick(this, view);
                if (onClassControlToolListener != null) {
                    onClassControlToolListener.onButtonClick();
                }
                // Dismiss runs after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });


        closeIV = bindViewId(R.id.close_iv);
        // Fixes the dialog at 316 by 200 dp, converted to pixels for the screen's density.
        setWidthAndHeight(DensityUtil.dp2px(mContext, 316), DensityUtil.dp2px(mContext, 200));
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onClassControlToolListener != null) {
                    onClassControlToolListener.onClose();
                }
                dismiss();
            }
        });
    }


    /**
     * 回调监听点击事件
     *
     * @param onClassControlToolListener
     */
    public void setOnClassControlToolListener(OnClassControlSlaveDialogListener onClassControlToolListener) {
        this.onClassControlToolListener = onClassControlToolListener;
    }


    /**
     * onButtonClick is called for the action button and onClose for the close icon; each is
     * followed by dismiss.
     */
    public interface OnClassControlSlaveDialogListener {
        void onButtonClick();

        void onClose();
    }

}
