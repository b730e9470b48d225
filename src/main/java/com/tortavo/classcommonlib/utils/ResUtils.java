/*
 * Reads a whole asset file into memory through a growing byte buffer and decodes it as UTF-8 at
 * the end.
 */
package com.tortavo.classcommonlib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResUtils {
    /** The text of an asset file, or null when it cannot be read. */
    public static String readAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps multi-byte characters from being split across
            // 4096-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
