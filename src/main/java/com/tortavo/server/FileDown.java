package com.tortavo.server;

import com.tortavo.classcommonlib.encry.EncryUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.server.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a file the local play server is asked for and does not hold yet, into dir/fileName,
 * stored the way downloads are (each byte encrypted with the key, playlists as they are); then
 * tells the listener. With no URL, or with the file already there, the listener is told at once.
 */
public class FileDown {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void downLoad(String url, String dir, String fileName, OnFileDownListener listener, int encryKey) {
        File target = new File(dir, fileName == null ? "" : fileName);
        if (!StringUtils.isEmpty(url) && !target.exists()) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    target.getParentFile().mkdirs();
                    boolean encrypt = encryKey != EncryUtils.NOT_ENCRYKEY && !ToolUtils.isM3u8(fileName);
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            if (encrypt) {
                                for (int i = 0; i < len; i++) {
                                    buffer[i] = EncryUtils.encryByte(buffer[i], (byte) encryKey);
                                }
                            }
                            out.write(buffer, 0, len);
                        }
                    }
                }
            } catch (IOException e) {
                target.delete();
                Log.e(e.getMessage());
            }
        }
        listener.onFinish(null);
    }

    public interface OnFileDownListener {
        void onFinish(byte[] bytes);
    }
}
