/*
 * Launches the gallery, camera and crop screens for an avatar image, and returns where each result
 * will be written, with separate paths for Android 10 and later. pickImage, capturePhoto,
 * capturePhotoToUri and cropImage each start an Activity for result with one of the REQUEST_
 * codes, which the caller's onActivityResult must match. cropImage calls createHeadFile first. On
 * Android 10 and later, createHeadFile inserts a MediaStore row and stores its Uri in the static
 * cropImageUri, which cropImage then passes as the crop output. That field is shared by every
 * caller.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.zenlazo.yixiaoerguo.storage.UserStorage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选择图片工具类
 */

public class PhotoPicker {


    /**
     * Set only by createHeadFile on API 29 and above, and read only by cropImage on the same API
     * levels. Below 29 it keeps whatever value it had before.
     */
    public static Uri cropImageUri;    //裁剪输出的Uri
    /**
     * Request codes passed to startActivityForResult; callers compare the returned requestCode
     * against them.
     */
    public static final int REQUEST_PICK = 11;
    public static final int REQUEST_CAPTURE = 12;
    public static final int REQUEST_CROP = 13;

    /**
     * 生成头像文件
     *
     * @return
     */
    public static File createHeadFile(Context context, Uri imageUri) {
        // Builds the head.png file in the temp image dir. On Q and above, it also inserts a
        // MediaStore image row whose DATA column points at that path and keeps the row's Uri in
        // cropImageUri. Any exception is printed, and the method returns null.
        try {
            //保存裁剪后的图片文件
            File file;
            //android10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(UserStorage.getTempImageDir() + "/head.png");
                ContentValues contentValues = new ContentValues(3);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "temp_photo.png");
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                cropImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);

                LogUtils.log("剪切用ImageUri=" + cropImageUri);

            } else {
                file = new File(UserStorage.getTempImageDir() + "head.png");
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    //android 10 以下拍照用的输出文件
    private static File createImageFile(Context context) throws IOException {
        // The pattern yields a 14-digit name to the second, so two calls within the same second
        // produce the same file name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String timeStamp = df.format(new Date());
        // This is the app-specific pictures directory, created if it is missing.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdir();
        }

        //加时间
        file = new File(file, timeStamp + ".jpg");
        // Returns null when the storage holding the new file is not mounted, so the caller gets no
        // output file.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(file))) {
            return null;
        }
        return file;
    }


    /**
     * 分存储状态插入图片
     *
     * @param context 上下文
     * @return Uri
     */
    private static Uri insertImageUri(Context context) {
        //判断外部存储状态是否可用
        Uri imageUri;
        // When external storage is mounted, inserts an empty image row into the external
        // MediaStore collection, and otherwise into the internal one. The Uri the provider returns
        // is passed on and may be null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 使用外部存储
            ContentValues values = new ContentValues();
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return imageUri;
    }

    /**
     * 选择图片
     */
    public static void pickImage(Activity activity) {
        // Opens any app that can pick an image; the chosen image's Uri arrives in onActivityResult
        // under REQUEST_PICK.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(photoPickerIntent, REQUEST_PICK);
    }

    /**
     * 拍照： 存储的名字是 时间戳
     */
    public static File capturePhoto(Activity activity) {

        // The file is named by the current milliseconds. It is returned as soon as the camera is
        // launched, before anything has been written to it.
        File image = new File(UserStorage.getImageDir(), System.currentTimeMillis() + ".png");

        // 使用相机的uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            LogUtils.logTag("getPicFromCamera", imageUri.toString());
        } else {
            // 拍照后，在onActivityResult函数中的data返回一个null,所以要指定URI
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
        }

        activity.startActivityForResult(intent, REQUEST_CAPTURE);

        return image;
    }

    /**
     * 拍照，android 10 及以上通过 MediaStore 创建图片uri
     *
     * @return 拍摄图片对应的文件
     */
    public static File capturePhotoToUri(Activity activity) {

        Uri imageUri = null;
        File photoFile;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.Q) {

            // The MediaStore row is created first. Its filesystem path is then resolved through
            // FileUtils2, so callers get a File just as on older versions.
            imageUri = insertImageUri(activity);

            LogUtils.log("设备p以上创建图片uri=" + imageUri);

            String path = FileUtils2.getPathFromUri(activity, imageUri);

            photoFile = new File(path);
            LogUtils.log("设备p以上文件路径" + path);

        } else {
            //先创建用于作为拍摄图片的输出的路径:
            try {
                // An IOException leaves photoFile null, so no Uri is built and the camera is not
                // launched.
                photoFile = createImageFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
                photoFile = null;
            }

            //创建拍摄的图片对应的文件,并获得其uri
            if (photoFile != null) {

                if (sdkInt >= Build.VERSION_CODES.N) {
                    //android 7.0系统解决拍照的问题
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);

                } else {
                    imageUri = Uri.fromFile(photoFile);
                }

            }

        }

        //拍照,并将拍摄的图片保存到上面制定的路径:
        if (imageUri != null) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        }
        // Returns photoFile whether or not the camera was started. A null result below Q means
        // nothing was launched.
        return photoFile;
    }


    /**
     * 剪切图片，返回裁剪输出文件的路径
     */
    public static String cropImage(Activity activity, Uri uri, Boolean haveUriPermission) {
        // A null uri is only logged; the crop Intent is still built and started with it.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // The crop output is 300 by 300 pixels, matching the 1:1 aspect ratio set below.
        int width = 300;
        int height = 300;
        //裁剪输出文件
        File file = createHeadFile(activity, uri);

        if (file != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The read and write grants are added only when the caller says the Uri needs them.
            // haveUriPermission is a Boolean and is unboxed here.
            if (haveUriPermission) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");

            intent.putExtra("crop", "true");

            // 裁剪比例 1:1
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // 输出尺寸
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);

            // With return-data false, the cropped image is not returned in the result Intent; it
            // is written to the EXTRA_OUTPUT target instead.
            intent.putExtra("return-data", false);

            // On Q and above, the target is the MediaStore Uri that createHeadFile just stored;
            // below Q, it is a file Uri for the returned file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }

            activity.startActivityForResult(intent, REQUEST_CROP);
        }

        // Returns the path of the output file, or null when createHeadFile failed and nothing was
        // launched.
        return file != null ? file.getPath() : null;
    }
}
