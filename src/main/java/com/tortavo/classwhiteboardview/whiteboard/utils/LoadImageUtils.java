package com.tortavo.classwhiteboardview.whiteboard.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.tortavo.classcommonlib.utils.ToolUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Page images of a document: their ids and addresses, and their size before they are shown.
 */
public class LoadImageUtils {

    public interface OnLoadImageSizeListener {
        void onSize(int w, int h);
    }

    /** Page number n as its four-digit id: 7 gives "0007". */
    public static String getPageId(int page) {
        return ToolUtils.getPageId(page);
    }

    /**
     * The address of page n of a document whose page addresses follow bkFile, with "xxxx" where
     * the page id goes (".../xxxx.png" and page 3 give ".../0003.png").
     */
    public static String getPageNum(String bkFile, int page) {
        if (bkFile == null) return null;
        return bkFile.replace("xxxx", getPageId(page));
    }

    /** Slides (ppt, pptx) can be switched between their animated and their still pages. */
    public static boolean showSwitchModeBtn(String docExt, String docName) {
        String ext = docExt != null && !docExt.isEmpty() ? docExt : docName;
        if (ext == null) return false;
        ext = ext.toLowerCase();
        return ext.endsWith("ppt") || ext.endsWith("pptx");
    }

    /** The size of a drawable, told at once. */
    public static void loadImageSize(Context context, int resId, OnLoadImageSizeListener listener) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        listener.onSize(options.outWidth, options.outHeight);
    }

    /** The size of a remote image, read from its header off the calling thread. */
    public static void loadImageSize(String url, OnLoadImageSizeListener listener) throws IOException {
        if (url == null || url.isEmpty()) throw new IOException("no image address");
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            listener.onSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        }).start();
    }
}
