/*
 * Drives one file transfer and reports it through a DownThreadListener. start() stops at once when
 * the file exists, otherwise gets the length from lengthMap or a length request. download() then
 * asks for the bytes from the end of the .tmp file to the last byte and copies them in 8 KB
 * buffers. pause and cancel are flags the copy loop checks per buffer, finish renames the .tmp
 * file, and error ends the transfer with a code.
 */
package com.tortavo.androiddownloadsdk.download;

import android.content.Context;

import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.androiddownloadsdk.utils.HttpUtil;
import com.tortavo.classcommonlib.encry.EncryUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads one file into folder/name. The bytes go to a ".tmp" file first, so a paused download
 * resumes from the bytes already there (a range request); the finished file is renamed to its
 * name. With a key other than EncryUtils.NOT_ENCRYKEY each byte is stored encrypted with it. The
 * file's total length is kept in lengthMap by URL.
 */
public class DownLoadUtil extends BaseDownloadUtil {
    private final String url;
    private final String fileName;
    private final String folder;
    /**
     * Passed in by the caller; each length fetched is put here by URL, so later starts skip the
     * length request.
     */
    private final Map<String, Long> lengthMap;
    private final int encrypKey;
    private DownThreadListener downThreadListener;
    /**
     * Written by pause() and cancel() on the caller's thread and read by the copy loop on the HTTP
     * callback thread, hence volatile.
     */
    private volatile boolean pause;
    private volatile boolean cancel;
    private volatile boolean isDownloading;

    public DownLoadUtil(String url, String id, String fileName, String folder, Map<String, Long> lengthMap,
                        DownThreadListener downThreadListener, int encrypKey) {
        this.url = url;
        this.fileName = fileName;
        this.folder = folder;
        this.lengthMap = lengthMap;
        this.downThreadListener = downThreadListener;
        this.encrypKey = encrypKey;
    }

    private File getFile() {
        return new File(FileUtils.addLastSeparator(folder) + fileName);
    }

    private File getTmpFile() {
        return new File(FileUtils.addLastSeparator(folder) + fileName + ".tmp");
    }

    @Override
    public synchronized void start() {
        // Flags are cleared before the running check, so start() on a running transfer takes back
        // a pending pause or cancel and keeps the current one going.
        pause = false;
        cancel = false;
        if (isDownloading) return;
        isDownloading = true;
        File file = getFile();
        if (file.exists()) {
            isDownloading = false;
            if (downThreadListener != null) downThreadListener.onFinished(url, file.length());
            return;
        }
        file.getParentFile().mkdirs();
        Long length = lengthMap.get(url);
        try {
            if (length != null) {
                download(length);
            } else {
                HttpUtil.getInstance().getContentLength(url, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        error(e, -1);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        long total = response.body().contentLength();
                        int code = response.code();
                        response.close();
                        // A failed response or an unknown length (-1) ends with an error carrying
                        // the HTTP code.
                        if (!response.isSuccessful() || total < 0) {
                            error(new IOException("no length for " + url), code);
                            return;
                        }
                        lengthMap.put(url, total);
                        try {
                            download(total);
                        } catch (IOException e) {
                            error(e, -1);
                        }
                    }
                });
            }
        } catch (IOException e) {
            error(e, -1);
        }
    }

    private void download(final long total) throws IOException {
        final File tmp = getTmpFile();
        final long start = tmp.exists() ? tmp.length() : 0;
        if (downThreadListener != null) downThreadListener.onStartSize(start);
        // Nothing is left to fetch, so the .tmp file is renamed without a request.
        if (start >= total) {
            finish(tmp, total);
            return;
        }
        // The range end is inclusive: with 1000 bytes in all and 400 on disk it asks for bytes 400
        // to 999.
        HttpUtil.getInstance().downloadFileByRange(url, start, total - 1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(e, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    error(new IOException("http " + response.code() + " for " + url), response.code());
                    return;
                }
                // A server that ignores the range sends the whole file: write it from the start.
                long from = response.code() == 206 ? start : 0;
                try (InputStream in = response.body().byteStream();
                     RandomAccessFile out = new RandomAccessFile(tmp, "rw")) {
                    // setLength drops anything past the write position: on a 206 that is nothing,
                    // on a full 200 answer it empties the old .tmp file.
                    out.setLength(from);
                    out.seek(from);
                    byte[] buffer = new byte[8192];
                    long done = from;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // Cancel deletes the partial file, so the next start begins from zero; the
                        // file is closed before it is deleted.
                        if (cancel) {
                            out.close();
                            tmp.delete();
                            isDownloading = false;
                            if (downThreadListener != null) downThreadListener.onCancel();
                            return;
                        }
                        boolean stop;
                        // Reading pause and clearing isDownloading under the lock start() holds
                        // means a racing start() either clears pause first and the loop goes on,
                        // or finds isDownloading false and begins a new transfer.
                        synchronized (DownLoadUtil.this) {
                            stop = pause;
                            if (stop) isDownloading = false;
                        }
                        if (stop) {
                            // The .tmp file is kept so the next start resumes from its length.
                            if (downThreadListener != null) downThreadListener.onPause();
                            return;
                        }
                        // Each byte is transformed alone, so stored length equals downloaded
                        // length and resuming by file length still lines up.
                        if (encrypKey != EncryUtils.NOT_ENCRYKEY) {
                            for (int i = 0; i < len; i++) {
                                buffer[i] = EncryUtils.encryByte(buffer[i], (byte) encrypKey);
                            }
                        }
                        out.write(buffer, 0, len);
                        done += len;
                        // done counts from the resume point, so progress is bytes of the whole
                        // file.
                        if (downThreadListener != null) downThreadListener.onProgress(done);
                    }
                } catch (IOException e) {
                    // A read or write failure ends with code -1; the .tmp file stays for a later
                    // resume.
                    error(e, -1);
                    return;
                } finally {
                    response.close();
                }
                finish(tmp, total);
            }
        });
    }

    private void finish(File tmp, long total) {
        File file = getFile();
        // A failed rename is reported as an error and the .tmp file stays in place.
        if (!tmp.renameTo(file)) {
            error(new IOException("cannot write " + file), -1);
            return;
        }
        isDownloading = false;
        if (downThreadListener != null) downThreadListener.onFinished(url, file.length());
    }

    private void error(Exception e, int code) {
        isDownloading = false;
        if (downThreadListener != null) downThreadListener.onError(url, e, code);
    }

    @Override
    public void pause() {
        pause = true;
    }

    @Override
    public void cancel() {
        cancel = true;
    }

    @Override
    public boolean isDownloading() {
        return isDownloading;
    }

    @Override
    public void setContext(Context context) {
    }

    @Override
    public void setDownThreadListener(DownThreadListener downThreadListener) {
        this.downThreadListener = downThreadListener;
    }
}
