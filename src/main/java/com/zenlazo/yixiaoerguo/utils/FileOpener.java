package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens or shares a downloaded file with another app, through the app's file provider. Without an
 * app that takes the file type, the user is told so.
 */
public class FileOpener {

    private static final FileOpener INSTANCE = new FileOpener();

    public static FileOpener getInstance() {
        return INSTANCE;
    }

    private Uri uriOf(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
    }

    private String mimeOf(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils2.getExtension(path).toLowerCase());
        return type == null ? "*/*" : type;
    }

    public void openFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(activity, path), mimeOf(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent);
    }

    public void shareFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeOf(path));
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, Intent.createChooser(intent, "分享文件"));
    }

    private void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.show("没有可以打开该文件的应用");
        }
    }
}
