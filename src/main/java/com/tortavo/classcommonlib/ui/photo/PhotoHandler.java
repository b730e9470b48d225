/*
 * Shows a bottom action sheet that offers gallery pick, camera capture or cancel, and passes the
 * chosen action to a PhotoUtils instance created by each show call. The host Activity must forward
 * its onActivityResult here; this class passes it to that PhotoUtils, which reports a picture path
 * through OnPhotoHandlerListener. Cancel paths and PhotoUtils' own empty-result callback are
 * reported through the optional OnNullData. show must run before onActivityResult, because
 * photoUtils is only assigned there.
 */
package com.tortavo.classcommonlib.ui.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.photoselection.PhotoUtils;

import java.io.File;

public class PhotoHandler {

    private final int IMAGE_RESULT_CODE = 2;

    private final int PICK = 1;
    private Context context;
    private Dialog dialog;
    private View inflate;
    private AppCompatTextView choosePhoto;
    private AppCompatTextView takePhoto;
    private AppCompatTextView cancel;
    private File cropPhotoTempFile;
    private OnPhotoHandlerListener onPhotoHandlerListener;
    private PhotoUtils.OnNullData onNullData;
    private PhotoUtils photoUtils;
    private String mCurrentPhotoPath;
    public static final int REQUEST_CODE_PHOTO_CROP = 0x2002;

    public static PhotoHandler create() {

        return new PhotoHandler();
    }


    /**
     * Throws NullPointerException if show was never called, since photoUtils is still null.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        photoUtils.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnNullData(PhotoUtils.OnNullData onNullData) {
        this.onNullData = onNullData;
    }

    public void setOnPhotoHandlerListener(OnPhotoHandlerListener onPhotoHandlerListener) {
        this.onPhotoHandlerListener = onPhotoHandlerListener;
    }

    /**
     * context must be an Activity, because both pick buttons cast it before they start a request.
     */
    public void show(Context context) {
        this.context = context;
        photoUtils = new PhotoUtils(context);
        // Wraps the caller's OnNullData and reads the field when the callback fires, so a listener
        // set after show still takes effect.
        photoUtils.setOnNullData(new PhotoUtils.OnNullData() {
            @Override
            public void onNullData() {
                if (onNullData!=null){
                    onNullData.onNullData();
                }
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_photo_select, null);
        choosePhoto = inflate.findViewById(R.id.choosePhoto);
        takePhoto = inflate.findViewById(R.id.takePhoto);
        cancel = inflate.findViewById(R.id.btn_cancel);

        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                photoUtils.openPic((Activity) context);
                // dismiss does not fire the OnCancelListener registered below, unlike cancel, so
                // choosing an action never reports empty data.
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                photoUtils.takePicture((Activity) context);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The button dismisses rather than cancels, so it notifies OnNullData itself; the
                // cancel listener covers other cancels, such as the Back key.
                dialog.dismiss();
                if (onNullData!=null){
                    onNullData.onNullData();
                }
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Lifts the sheet 20 px above the bottom edge and stretches it to the full screen width.
        lp.y = 20;
        lp.width = DimenUtil.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onNullData!=null){
                    onNullData.onNullData();
                }
            }
        });
        // Every show call replaces photoUtils, so results reach this listener only through the
        // instance made by the latest show.
        photoUtils.setOnPhotoSelectListener(new PhotoUtils.OnPhotoSelectListener() {
            @Override
            public void onResult(String picturePath) {
                if (onPhotoHandlerListener != null) {
                    onPhotoHandlerListener.onResult(picturePath);
                }
            }
        });
    }

    public interface OnPhotoHandlerListener {
        void onResult(String picturePath);
    }
}
