/*
 * Builds the system crop request for a picture and maps a picture Uri to a file path: plain file
 * Uris are read directly, and other schemes are looked up through the content resolver.
 */
package com.tortavo.classcommonlib.utils.photoselection;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picture helpers of PhotoUtils: asks the system to crop a picture, and finds a picture's file.
 */
public class ImageUtil {
    public static void cropImageUri(Activity activity, Uri source, Uri target, int aspectX, int aspectY,
                                    int outputX, int outputY, int requestCode) {
        // The crop action and its extras (crop, aspect, output size, scale) go to whichever
        // activity answers this implicit intent; with return-data false the cropped picture is
        // written to target, not returned in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path of a picked picture: a file Uri's path, or the media store's data column. */
    public static String getPath(Context context, Uri uri) {
        return getFilePathByUri(context, uri);
    }

    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A null scheme counts as a bare path, so "/sdcard/a.jpg" comes back unchanged.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor; an empty result or a missing data column
        // (getColumnIndexOrThrow throws IllegalArgumentException) gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
