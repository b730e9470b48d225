/*
 * Runs Android runtime-permission requests for an Activity and reports the outcome through one
 * callback, with a fallback dialog that sends the user to the app's system settings page.
 * checkPermissions stores the callback on the shared singleton and then either reports success at
 * once or calls ActivityCompat.requestPermissions. The Activity must forward its
 * onRequestPermissionsResult to this class, which checks the request code and then calls onGranted
 * or onDenied, or shows the settings dialog. The callback and dialog live on the one instance, so
 * calling checkPermissions again before a result arrives replaces the earlier callback.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Created on first use by getInstance and shared by every caller.
     */
    private static PermissionHelper instance;

    /**
     * Read only when a result comes back. When false, a denial goes straight to onDenied instead
     * of showing the settings dialog.
     */
    public static boolean showSettingsDialog = true;   // 默认允许提示权限

    /**
     * Holds the callback from the last checkPermissions call until a result or a dialog action
     * reports. The dialog listeners read it through PermissionHelper.this.
     */
    private PermissionCallback callback;

    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private PermissionHelper() {
    }

    /** 权限请求回调接口 */
    public interface PermissionCallback {
        void onGranted();   // 获取权限后直接回调

        void onDenied();    // 是不是拒绝回调
    }

    /** 权限请求码 */
    private final int requestCode = 101;

    /**
     * The null check and creation are not synchronized, so the first call is expected to come from
     * a single thread such as the UI thread.
     */
    public static PermissionHelper getInstance() {
        if (null == instance)
            instance = new PermissionHelper();
        return instance;
    }

    /** 权限申请确认对话框 */
    AlertDialog dialog;

    /**
     * 权限申请方法
     *
     * @param activity    操作所在 Activity
     * @param permissions 需要申请的权限
     * @param callback    申请结果回调
     */

    public void checkPermissions(Activity activity, String[] permissions,
                                 @NonNull PermissionCallback callback) {

        /** 保存回调 */
        this.callback = callback;

        /** 如果版本小于Android 6.0不去申请权限 */
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23, permissions are granted at install time, so onGranted runs
            // synchronously and no request is made.
            callback.onGranted();
            return;
        }

        // Collects only the permissions not yet granted; their count decides whether a request is
        // needed at all.
        List<String> applyList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            int p = ContextCompat.checkSelfPermission(activity, permissions[i]);
            /** 如果没有权限，放置到申请框中 */
            if (p != PackageManager.PERMISSION_GRANTED) {
                applyList.add(permissions[i]);
            }
        }

        /** 如果有需要申请的权限 */
        if (applyList.size() > 0) {
            /** 开始申请权限 */
            ActivityCompat.requestPermissions(activity, permissions,
                    requestCode);
        } else {
            /** 如果权限均已被赋予 */
            callback.onGranted();
        }
    }

    /**
     * 弹出对话框引导用户去设置中授权
     *
     * @param activity
     */
    private void showPermissionDialog(Activity activity) {
        // The dialog is built once and reused while the field still holds it. packageName is
        // captured for the settings Uri used in the click handler.
        final String packageName = activity.getPackageName();
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Each click is first passed to VdsAgent before the dialog is handled.
                            VdsAgent.onClick(this, dialog, which);
                            dismissDialog();
                            // The package: Uri opens this app's details page in system settings,
                            // and the Activity is then finished. The button itself calls neither
                            // onGranted nor onDenied.
                            Uri uri = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dismissDialog();
                            // 掉回
                            PermissionHelper.this.callback.onDenied();

                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            // Handles a cancel, whether from a back press, a touch outside, or
                            // dismissDialog. It clears the field and reports onDenied only while
                            // the field still points at this same dialog.
                            if (PermissionHelper.this.dialog == d) {
                                PermissionHelper.this.dialog = null;
                                PermissionHelper.this.callback.onDenied();
                            }
                        }
                    }).create();
        }
        // The dialog is shown again on every call, even when it is being reused.
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /** 取消对话框显示 */
    private void dismissDialog() {
        // cancel is used rather than dismiss so that the dialog's cancel listener is notified. The
        // field is then cleared, so the next showPermissionDialog builds a new dialog.
        if (null != dialog) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * 申请权限结果返回处理
     *
     * @param activity      Activity 主体
     * @param requestCode   请求码
     * @param permissions
     * @param grantResults 权限赋予结果
     *
     *                    <显示提示再权限获取>
     *                    <p>
     *                    grantResults：里面存放的是授权结果PackageManager.PERMISSION_GRANTED（int 0）
     */

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results carrying any other request code are ignored, so the Activity can forward every
        // result here.
        if (PermissionHelper.this.requestCode == requestCode) {
            boolean hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED. One denied entry counts as a denial of
                // the whole request. An empty grantResults, as when the request is interrupted,
                // also counts as a denial.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {
                if (showSettingsDialog) {
                    showPermissionDialog(activity);
                } else {
                    // onDenied is called directly when showSettingsDialog is false.
                    callback.onDenied();
                }
            } else {
                callback.onGranted();
            }
        }
    }

}
