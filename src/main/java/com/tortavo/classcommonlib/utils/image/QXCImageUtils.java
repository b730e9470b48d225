/*
 * Writes a Bitmap to a file path as JPEG through one shared instance, creating the parent folders
 * first.
 */
package com.tortavo.classcommonlib.utils.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QXCImageUtils {
    private static final QXCImageUtils INSTANCE = new QXCImageUtils();

    public static QXCImageUtils getIntance() {
        return INSTANCE;
    }

    /** Saves the picture as a JPEG file at path; false when it cannot be written. */
    public boolean bitmap2Path(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The stream is closed on every exit at quality 90 of 100; a file that cannot be opened or
        // written gives false instead of throwing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
