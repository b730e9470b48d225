/*
 * Shows a bottom sheet dialog for picking a sex and reports the choice through a callback. create
 * returns a new handler, and show builds the dialog from the dialog_sex_select layout, wires its
 * three buttons, pins the window to the bottom of the screen at full screen width and displays it.
 * Picking male reports 1 and picking female reports 0. Cancel only closes the dialog and never
 * calls the listener.
 */
package com.tortavo.classcommonlib.ui.sex;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;

public class SexHandler {

    public static SexHandler create(){
        return new SexHandler();
    }

    /**
     * Rebuilt on every show call; the click handlers dismiss whatever dialog this field holds at
     * the moment they run.
     */
    private Dialog dialog;
    private View inflate;
    private AppCompatTextView choosePhoto;
    private AppCompatTextView takePhoto;
    private AppCompatTextView cancel;

    /**
     * The listener may be null, in which case each choice just closes the dialog.
     */
    public void show(Context context, final OnSexHandlerListener onSexHandlerListener) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sex_select, null);
        // choosePhoto holds the male option and takePhoto holds the female option.
        choosePhoto = inflate.findViewById(R.id.male_tv);
        takePhoto = inflate.findViewById(R.id.female_tv);
        cancel = inflate.findViewById(R.id.btn_cancel);
        //点击选择男

        choosePhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onSexHandlerListener != null) {
                            onSexHandlerListener.onSexSelect(1);
                        }
                        // The callback runs first, so the listener is called while the dialog is
                        // still showing.
                        dialog.dismiss();
                    }
                }
        );

        //点击选择女
        takePhoto.setOnClickListener(                    new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onSexHandlerListener != null) {
                    onSexHandlerListener.onSexSelect(0);
                }
                dialog.dismiss();
            }
        });

        //点击取消按钮
        cancel.setOnClickListener(                    new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // With bottom gravity, the y value set below lifts the sheet 20 pixels above the bottom
        // edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);


        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口纵向偏移
        lp.y = 20;
        //设置窗口宽度为充满全屏
        lp.width = DimenUtil.getScreenWidth();

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //显示对话框
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public interface OnSexHandlerListener {
        void onSexSelect(int sex);
    }


}
