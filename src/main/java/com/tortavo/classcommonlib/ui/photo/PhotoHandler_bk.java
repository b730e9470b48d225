/*
 * Shows the same bottom action sheet but starts the system intents itself: a gallery pick with
 * IMAGE_RESULT_CODE, a camera capture into a DCIM temp file with PICK, and an optional crop
 * through the CROP action with REQUEST_CODE_PHOTO_CROP. Each launch stores what the result needs
 * later, mCurrentPhotoPath for the camera and cropPhotoTempFile for the crop, so the same instance
 * must receive onActivityResult. There the request code is mapped back to a file path and passed
 * to OnPhotoHandlerListener. show must run first, because it sets the Activity context that every
 * launch casts and uses.
 */
package com.tortavo.classcommonlib.ui.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.photoselection.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoHandler_bk {

    /**
     * Request code for the gallery pick started by takePhoto; the camera capture uses PICK.
     */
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
    private PhotoUtils photoUtils;
    private String mCurrentPhotoPath;
    public static final int REQUEST_CODE_PHOTO_CROP = 0x2002;

    public static PhotoHandler_bk create() {

        return new PhotoHandler_bk();
    }

    /**
     * Returns null when the temp file cannot be created; otherwise it records the absolute path in
     * mCurrentPhotoPath for the PICK result branch.
     */
    private File createImageFile() {
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        File image = null;
        try {
            // createTempFile puts a random part between prefix and suffix, so two captures in the
            // same second still get distinct names of the form JPEG_yyyyMMdd_HHmmss_, then digits,
            // then .jpg.
            image = File.createTempFile(
                    generateFileName(),   /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image != null) {
            mCurrentPhotoPath = image.getAbsolutePath();
        }
        return image;
    }

    public static String generateFileName() {
        // No locale is given, so the device's default locale formats the timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        return "JPEG_" + formatter.format(date) + "_";
    }

    private void takeCamera(int type) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app handles image capture or the file cannot be made, and then no
        // result ever arrives.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            if (photoFile != null) {
                // "output" is the key that MediaStore.EXTRA_OUTPUT names; the camera writes the
                // full image to that URI instead of returning it in the result Intent.
                intent.putExtra("output", FileProviderCompat.getUriForFile(context, photoFile));
                ((Activity) context).startActivityForResult(intent, type);
            }
        }
    }

    private void takePhoto(int type) {
        // Asks for one image from the external media store; the chosen item comes back as the
        // result Intent's data URI.
        Intent localIntent = new Intent(Intent.ACTION_PICK, null);
        localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) context).startActivityForResult(localIntent, type);
    }


    public void cropPhoto(File file, CropConfig cropPictureConfig) {
        // A null or missing file is skipped without notice, so no crop result will arrive.
        if (file == null || !file.exists()) {
            return;
        }
        cropPhoto(FileProviderCompat.getUriForFile(context, file), cropPictureConfig);
    }



    public String getDefaultCropPhotoFileName(@NonNull Bitmap.CompressFormat format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // Uses the enum constant's name as the extension, so JPEG gives
        // CROP_IMG_yyyyMMdd_HHmmss.JPEG.
        return "CROP_IMG_" + dateFormat.format(new Date()) + "." + format.toString();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Activity activity = (Activity) this.context;
        // Cancelled or failed results are ignored, and the listener hears nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_RESULT_CODE && data != null) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Looks the file path up in the DATA column; imgPath stays null when the cursor is
                // null or empty or lacks that column, and the listener then receives null.
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                String imgPath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(proj[0]);
                        if (column_index >= 0) {
                            imgPath = cursor.getString(column_index);// 图片在的路径
                        }
                    }
                    cursor.close();
                }
                if (onPhotoHandlerListener != null) {
                    onPhotoHandlerListener.onResult(imgPath);
                }
            } else if (requestCode == PICK) {
                if (onPhotoHandlerListener != null) {
                    onPhotoHandlerListener.onResult(mCurrentPhotoPath);
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_CROP) {
                // The returned URI is only printed; the reported path comes from
                // cropPhotoTempFile, which cropPhoto sets.
                Uri imageUri = data != null ? data.getData() : null;
                if (imageUri != null) {
                    System.out.println(imageUri.getPath());
                }
                if (onPhotoHandlerListener != null && cropPhotoTempFile != null) {
                    onPhotoHandlerListener.onResult(cropPhotoTempFile.getAbsolutePath());
                }
            }
        }
    }

    public void setOnPhotoHandlerListener(OnPhotoHandlerListener onPhotoHandlerListener) {
        this.onPhotoHandlerListener = onPhotoHandlerListener;
    }

    /**
     * Builds the same layout, gravity and sizing as PhotoHandler, but here cancel only dismisses
     * and reports nothing.
     */
    public void show(Context context) {
        this.context = context;
        photoUtils=new PhotoUtils(context);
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
                takePhoto(IMAGE_RESULT_CODE);
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                takeCamera(PICK);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        lp.width = DimenUtil.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public void cropPhoto(Uri uri, CropConfig cropConfig) {
        // A null config falls back to a default CropConfig. The computed sizes, directory and file
        // name are written back into the config in use, so a reused config carries them into the
        // next crop.
        if (cropConfig == null) {
            cropConfig = new CropConfig();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        FileProviderCompat.setDataAndType(intent, uri, "image/*", true);
        intent.putExtra("crop", String.valueOf(cropConfig.isCrop()));
        int outputX = cropConfig.getOutputX();
        int outputY = cropConfig.getOutputY();
        int aspectX = cropConfig.getAspectX();
        int aspectY = cropConfig.getAspectY();
        // Both flags use the configured values, taken before any adjustment below.
        boolean hasOutputXY = outputX > 0 && outputY > 0;
        boolean hasAspectXY = aspectX > 0 && aspectY > 0;

        //设置宽高比例
        if (hasAspectXY) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);

            //如果宽高比例和输出尺寸大小有配置
            if (hasOutputXY) {
                //比例相同以输出宽高为准
                if (aspectX == aspectY) {
                    // Equal aspect terms give a square at the smaller bound, so 300 x 200 becomes
                    // 200 x 200.
                    int min = Math.min(outputX, outputY);
                    outputX = min;
                    outputY = min;
                } else {
                    // Shrinks the output to the largest whole multiple of the aspect that fits
                    // both bounds. For aspect 4:3 and 500 x 500, cScale = 125 and rScale ≈ 166.7,
                    // so n = 500 / 4 = 125 and the output becomes 500 x 375. Equal scales leave
                    // the sizes as given.
                    double cScale = outputX * 1.0 / aspectX;
                    double rScale = outputY * 1.0 / aspectY;
                    if (cScale > rScale) {
                        int n = outputY / aspectY;
                        outputX = n * aspectX;
                        outputY = n * aspectY;
                    } else if (cScale < rScale) {
                        int n = outputX / aspectX;
                        outputX = n * aspectX;
                        outputY = n * aspectY;
                    }
                }
                //更新输出尺寸大小以计算后的为准
                cropConfig.setOutputX(outputX);
                cropConfig.setOutputY(outputY);
            }

        }

        // Output sizes are sent only when both configured values were positive; with no aspect
        // set, they pass through unchanged.
        if (hasOutputXY) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", cropConfig.isScale());
        intent.putExtra("circleCrop", String.valueOf(cropConfig.isCircleCrop()));

        //设置裁剪后文件的保存路径
        File outFile = cropConfig.getDirectory();
        // Without a directory, the Pictures folder on external storage is used and saved into the
        // config.
        if (outFile == null) {
            File defaultFolder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            outFile = defaultFolder;
            cropConfig.setDirectory(outFile);
        }

        String filename = cropConfig.getPhotoPathName();
        if (filename == null || filename.trim().length() == 0) {
            filename = getDefaultCropPhotoFileName(cropConfig.getOutputFormat());
            cropConfig.setPhotoPathName(filename);
        }
        // Kept in the field so that the REQUEST_CODE_PHOTO_CROP branch of onActivityResult can
        // report this path.
        cropPhotoTempFile = new File(outFile, filename);

        //确保保存目录存在
        String filePath = cropPhotoTempFile.getPath();
        // The part of the path before the last separator is outFile; it is created with its
        // parents if missing, and the result of mkdirs is not checked.
        File fp = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
        if (!fp.exists()) {
            fp.mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderCompat.getUriForFile(context, cropPhotoTempFile));//裁剪后保存到文件中
        intent.putExtra("return-data", cropConfig.isReturnData());//若为false则表示不返回数据
        intent.putExtra("noFaceDetection", cropConfig.isNoFaceDetection());  //去除人脸检测
        intent.putExtra("outputFormat", cropConfig.getOutputFormat().name());  //输出图片格式


        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PHOTO_CROP);
    }

    public interface OnPhotoHandlerListener {
        void onResult(String picturePath);
    }
}
