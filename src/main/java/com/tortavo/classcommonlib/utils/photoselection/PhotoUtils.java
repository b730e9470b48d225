/*
 * Drives image picking for an Activity: takePicture or openPic checks permissions and launches the
 * camera or a document picker, and the host must forward its onActivityResult here. A camera or
 * picker result becomes a crop request into crop_photo.jpg in the disk cache directory. The crop
 * result's file path then goes to OnPhotoSelectListener. The camera URI set by takePicture is read
 * back when the camera result arrives, so both must go through the same instance.
 */
package com.tortavo.classcommonlib.utils.photoselection;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tortavo.classcommonlib.utils.file.FileUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoUtils {
    // 拍照过程相关参数
    public static final int CODE_CAMERA_REQUEST = 1;
    public static final int CODE_PIC_REQUEST = 2;
    public static final int CODE_RESULT_REQUEST = 3;
    /**
     * Static copy of the camera URI, written by takePicture so other code can read it.
     */
    public static Uri IMAGE_URI;
    private Context context;
    private Activity activity;

    //拍照保存图片路径
    private File fileUri;
    private File fileCropUri;
    private Uri imageUri;
    private Uri cropImageUri;
    private static final int OUTPUT_X = 180;
    private static final int OUTPUT_Y = 180;
    private OnPhotoSelectListener onPhotoSelectListener;
    private OnNullData onNullData;

    // 请求码
    private static final int PERMISSION_REQ_ID = 23;
    // 所需的全部权限
    private static final String[] REQUESTED_PERMISSIONS_CAMERA_FILE = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] REQUESTED_PERMISSIONS_FILE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The context must be an Activity, since it is cast and later used to start the crop; both
     * target files sit under ToolUtils.getDiskCachePath and are reused on every call.
     */
    public PhotoUtils(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        String path = com.tortavo.classcommonlib.utils.ToolUtils.getDiskCachePath(context);
        fileUri = new File(path + File.separator + "photo.jpg");
        fileCropUri = new File(path + File.separator + "crop_photo.jpg");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = null;
        switch (requestCode) {
            case CODE_CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop output always goes to the same file, so each crop overwrites the
                    // previous one.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    ImageUtil.cropImageUri(activity, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                }
                break;
            case CODE_PIC_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The picked URI is turned into a path string and parsed again; the local
                    // imageUri shadows the field, so the camera URI stays untouched.
                    Uri uri = Uri.parse(ImageUtil.getPath(context, data.getData()));
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From API 24 a file URI may not be handed to another app, so the file is
                        // wrapped through the FileProvider whose authority is the package name
                        // plus .qxcfileProvider, which must match the manifest.
                        imageUri = FileProvider.getUriForFile(context, activity.getPackageName() + ".qxcfileProvider", new File(uri.getPath()));
                    } else {
                        imageUri = uri;
                    }
                    ImageUtil.cropImageUri(activity, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                }
                break;
            case CODE_RESULT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the crop target set in the earlier camera or picker branch; the
                    // listener only fires on RESULT_OK.
                    filePath = ImageUtil.getFilePathByUri(context, cropImageUri);
                    if (onPhotoSelectListener != null) {
                        onPhotoSelectListener.onResult(filePath);
                    }
                }
                break;
        }
    }

    public void openPic(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, REQUESTED_PERMISSIONS_FILE)) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // ACTION_OPEN_DOCUMENT only exists from API 19, so older devices fall back to
            // ACTION_GET_CONTENT.
            if (Build.VERSION.SDK_INT < 19) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
            activity.startActivityForResult(Intent.createChooser(intent, "Browser Image..."), CODE_PIC_REQUEST);
        } else {
            EasyPermissions.requestPermissions(activity, "申请获取相册", PERMISSION_REQ_ID, REQUESTED_PERMISSIONS_FILE);
            // Called right after the permission request, without waiting for the user's answer;
            // the user must start again once permission is granted.
            if (onNullData != null) {
                onNullData.onNullData();
            }
        }
    }

    public void setOnNullData(OnNullData onNullData) {
        this.onNullData = onNullData;
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
    }

    public void takePicture(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, REQUESTED_PERMISSIONS_CAMERA_FILE)) {
            imageUri = Uri.fromFile(fileUri);
            IMAGE_URI = imageUri;
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, CODE_CAMERA_REQUEST);
        } else {
            EasyPermissions.requestPermissions(activity, "申请摄像头", PERMISSION_REQ_ID, REQUESTED_PERMISSIONS_CAMERA_FILE);
            if (onNullData != null) {
                onNullData.onNullData();
            }
        }
    }

    public interface OnPhotoSelectListener {
        void onResult(String filePath);
    }

    public interface OnNullData {
        void onNullData();
    }
}
