/*
 * Downloads a queue of URLs for one download id, one file at a time. Each startDownload call takes
 * the next URL, or the one in progress, and resolves its file name. It then asks the download
 * listener for key parameters, which it appends to the URL, optionally after a DataPlayUtils
 * rewrite, and starts an M3u8 or plain download util. When a file finishes, its size is added to
 * totalProgress and startDownload runs again, so the queue drains through callbacks until an empty
 * queue reports onFinished. The rate meter, the reporter and the listener are fed from the same
 * callbacks, and the same lengthMap is shared by every util this manager creates.
 */
package com.tortavo.androiddownloadsdk;

import android.content.Context;
import android.text.TextUtils;

import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.core.DownloadListner;
import com.tortavo.androiddownloadsdk.core.GetFileNameListener;
import com.tortavo.androiddownloadsdk.core.OnGetDownloadKey;
import com.tortavo.androiddownloadsdk.dataplay.DataPlayUtils;
import com.tortavo.androiddownloadsdk.download.BaseDownloadUtil;
import com.tortavo.androiddownloadsdk.download.DownLoadUtil;
import com.tortavo.androiddownloadsdk.download.DownloadDataBuilder;
import com.tortavo.androiddownloadsdk.download.M3u8DownLoadUtils;
import com.tortavo.androiddownloadsdk.utils.DownLoadRate;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class DownLoadManager {

    private Context context;
    private GetFileNameListener getFileNameListener;
    private QXCPauseForDelListener pauseForDelListener;

    private BaseDownloadUtil downLoadUtil;
    private DownLoadRate downLoadRate;
    private DataPlayUtils dataPlayUtils;
    private ReportPro reportPro;
    /**
     * Bytes of files already finished; onProgress adds the current file's progress, so if a
     * 100-byte file is done and the next is at 30, 130 is reported.
     */
    private long totalProgress = 0;
    /**
     * Full URL, including the appended key query, of the file being downloaded; empty when none is
     * in progress, which makes startDownload take the next queued URL.
     */
    private String currentDowningUrl = "";
    /**
     * URL before the key query and any rewrite; startDownload restarts from it while
     * currentDowningUrl is set.
     */
    private String currentBaseUrl = "";
    /**
     * Value passed for URLs that don't need encryption; initEncryKey replaces it only when
     * encryption is on and the key is resolved without an exception.
     */
    private int encryKey = -99999;
    private String encryMapKey = "encrykey";
    private boolean isOpenEncry = false;

    private LinkedList<String> urlList;
    private String id;
    private String fileDownToPath;
    private DownloadListner downloadListner;
    private long fileTotalSize;//应该下载的文件大小
    private Map<String, Long> lengthMap;

    /**
     * Copies the URLs into a new list, so polling the queue leaves builder.urlList untouched; the
     * encryption key is resolved later, in startDownload.
     */
    public DownLoadManager(DownloadDataBuilder builder) {
        this.fileDownToPath = builder.filePath;
        this.isOpenEncry = builder.isOpenEncry;

        urlList = new LinkedList<>();
        for (int i = 0; i < builder.urlList.size(); i++) {
            urlList.addLast(builder.urlList.get(i));
        }
        this.id = builder.id;
        this.fileTotalSize = builder.fileSize;
        this.downloadListner = builder.downloadListner;
        lengthMap = new HashMap<>();

        initDownLoadRate(builder);
        reportPro = new ReportPro(builder.context,builder.token);

        this.context = builder.context;
    }

    /**
     * M3u8 URLs get their own subdirectory named after the file and always receive encryKey. Other
     * URLs are saved directly under fileDownToPath and get encryKey only when
     * FileUtils.isNeedEncry(url) is true.
     */
    private BaseDownloadUtil createDownloadUtil(final String url, String fileName) {
        BaseDownloadUtil baseDownloadUtil;
        if (ToolUtils.isM3u8(url)) {
            String path = fileDownToPath + File.separator + fileName + File.separator;
            baseDownloadUtil = new M3u8DownLoadUtils(url, id, fileName, path, lengthMap, null, encryKey);
        } else {
            baseDownloadUtil = new DownLoadUtil(url, id, fileName, fileDownToPath, lengthMap, null,
                    !FileUtils.isNeedEncry(url) ? -99999 : encryKey);
        }
        return baseDownloadUtil;
    }

    /**
     * Replaces downLoadUtil with a fresh util for every file, so cancel, pause and isDowning act
     * only on the latest one.
     */
    private void downLoadUtilStart(final String url, String fileName) {
        downLoadUtil = createDownloadUtil(url, fileName);
        downLoadUtil.setContext(context);
        downLoadUtil.setDownThreadListener(new DownThreadListener() {

            @Override
            public void onStartSize(long startSize) {
                reportPro.setStartSize(startSize);
            }

            @Override
            public void onFinished(String finishUrl, long size) {//每一个文件下载完成去下一个文件
                if (currentDowningUrl.equals(finishUrl)) {
                    currentDowningUrl = "";
                }
                totalProgress += size;

                startDownload();
            }

            @Override
            public void onProgress(long progress) {
                downLoadRate.setFileSizePerSec(totalProgress + progress);
                reportPro.setDownSize(totalProgress + progress);

                // For doc PNG URLs, progress reaches the listener only once dataPlayUtils knows a
                // positive size for that exact URL, which includes the key query; the rate meter
                // and reporter are updated regardless.
                if (ToolUtils.isDocPng(url) && dataPlayUtils != null) {
                    if (dataPlayUtils.getSizeByUrl(url) > 0) {
                        downloadListner.onProgress(id, totalProgress + progress);
                    }
                } else {
                    downloadListner.onProgress(id, totalProgress + progress);
                }
            }

            @Override
            public void onPause() {
                downloadListner.onPause(id);
                reportPro.reportForStop();
            }

            @Override
            public void onError(String id, Exception e, int total) {
                downloadListner.onError(id, e, total);
                downLoadRate.stop();

                reportPro.reportForStop();
            }

            @Override
            public void onCancel() {
                downloadListner.onCancel(id);
                reportPro.reportForStop();
            }
        });

        downLoadUtil.start();
    }

    /**
     * Returns the last path segment, e.g. "a/b/c.mp4" gives "c.mp4"; with no slash, lastIndexOf
     * returns -1 and the whole string is returned.
     */
    private String getFileName(String oldString) {
        return oldString.substring(oldString.lastIndexOf("/") + 1);
    }

    /**
     * Parses the cached media map stored under key as JSON and looks up the file name mapped to
     * url; returns null when there is no map or no entry.
     */
    private String getFileName(String key, String url) {
        Map<String, String> map = (Map<String, String>) JSON.parse(QXCCacheUtils.getMediamap(key));
        if (map == null) {
            return null;
        }
        return map.get(url);
    }

    private void initDownLoadRate(DownloadDataBuilder builder) {
        downLoadRate = new DownLoadRate(builder.context, new DownLoadRate.DownLoadRateListener() {

            @Override
            public void onDownRate(long l) {
                //回调下载速度
                if (downloadListner != null) {
                    downloadListner.onDownloadRate(id, l);
                }
            }
        });
        downLoadRate.setIntervalTime(builder.intervalSec);
    }

    /**
     * Reads the map stored in .qxcconfig under the download path. If the file yields no map, it
     * saves the key derived from id; otherwise it uses the stored key when present. Any exception
     * is only printed, leaving encryKey unchanged.
     */
    private void initEncryKey() {
        if (!isOpenEncry) {
            return;
        }

        try {
            String path = fileDownToPath + File.separator + ".qxcconfig";
            Map<String, String> encryMap = (Map<String, String>) FileUtil.readObjectFromFile(path);
            int key = EncryptUtils.getEncrpyKeyById(id);
            if (encryMap == null) {
                Map<String, String> contentMap = new HashMap<>();
                contentMap.put(encryMapKey,key+"");
                FileUtil.writeObjToFile(contentMap,path);
            } else {
                if (encryMap.containsKey(encryMapKey)) {
                    key = Integer.parseInt(encryMap.get(encryMapKey));
                }
            }
            encryKey = key;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the current file; the remaining queue and totalProgress are kept.
     */
    public void cancel() {
        if (downLoadUtil != null) {
            downLoadUtil.cancel();
        }
    }

    public boolean isDowning() {
        if (downLoadUtil != null) {
            return downLoadUtil.isDownloading();
        } else {
            return false;
        }
    }

    /**
     * Keeps currentDowningUrl set, so a later startDownload restarts this file from currentBaseUrl
     * once the util no longer reports downloading.
     */
    public void pause() {
        if (downLoadUtil != null) {
            downLoadUtil.pause();
        }

        if (downLoadRate != null) {
            downLoadRate.stop();
        }
    }

    public void setDataPlayUtils(DataPlayUtils dataPlayUtils) {
        this.dataPlayUtils = dataPlayUtils;
    }

    public void setGetFileNameListener(GetFileNameListener getFileNameListener) {
        this.getFileNameListener = getFileNameListener;
    }

    /**
     * Takes effect on the next startDownload, because the key is resolved there.
     */
    public void setOpenEncry(boolean isOpenEncry) {
        this.isOpenEncry = isOpenEncry;
    }

    public void startDownload() {
        // Runs on every call, including each recursive call between files, so the key is re-read
        // for each file.
        initEncryKey();

        // Without a listener, neither the key parameters nor completion can be delivered, so
        // nothing starts.
        if (downloadListner == null) {
            return;
        }

        // Prevents a second util from starting while one is still running.
        if (downLoadUtil != null) {
            if (downLoadUtil.isDownloading()) {
                return;
            }
        }

        // Finishing requires both an empty queue and no file in progress; a paused file leaves
        // currentDowningUrl set and blocks this branch.
        if (urlList != null && urlList.size() == 0 && TextUtils.isEmpty(currentDowningUrl)) {//没有要下载的文件，全部文件已下载完成
            downloadListner.onFinished(id);

            if (downLoadRate != null) {
                downLoadRate.stop();
            }
            reportPro.reportForStop();

            return;
        }

        downLoadRate.startMeasureRate(0);

        if (urlList != null && urlList.size() != 0 || !TextUtils.isEmpty(currentDowningUrl)) {
            // A current URL (for example after a pause) is resumed from its stored base URL, and
            // the key query is added afresh. Otherwise the next one is taken off the queue.
            final String url = TextUtils.isEmpty(currentDowningUrl) ? urlList.pollFirst() : currentBaseUrl;

            String fileName = getFileName(id, url);
            if (fileName == null && getFileNameListener != null) {
                fileName = getFileNameListener.getFileName(url);
            }

            // A URL with no resolvable name is skipped: the current URL is cleared and the method
            // recurses to the next queued URL, or to completion if none remain.
            if (fileName == null) {
                currentDowningUrl = "";
                startDownload();
                return;
            }

            // Effectively final copy, so the anonymous callback can capture it.
            final String savedFileName = fileName;

            // The key parameters arrive through the listener; if it delivers a null map, no
            // download starts and currentDowningUrl is not updated.
            downloadListner.onGetDownLoadKey(new OnGetDownloadKey() {
                @Override
                public void OnGetDownloadKeyResult(Map<String, String> map) {
                    KLog.d("downloadtest-- OnGetDownloadKeyResult");
                    if (map != null) {
                        // Joins the entries as k=v pairs separated by "&" in the map's iteration
                        // order, e.g. {a=1, b=2} gives "a=1&b=2". Nothing is added in front, so
                        // the URL or rewrite must already end where the query belongs.
                        final StringBuilder stringBuilder = new StringBuilder();
                        int len = map.size();
                        int i = 0;
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            i++;
                            String k = entry.getKey();
                            String v = entry.getValue();
                            if (i < len) {
                                stringBuilder.append(k + "=" + v + "&");
                            } else {
                                stringBuilder.append(k + "=" + v);
                            }
                        }

                        if (dataPlayUtils != null) {
                            // The rewrite completes in a callback; currentBaseUrl still keeps the
                            // URL from before the rewrite, so a restart rewrites it again.
                            dataPlayUtils.changeUrl(url, new DataPlayUtils.OnDataPlayChangeUrlListener() {
                                @Override
                                public void onResult(String newUrl) {
                                    currentBaseUrl = url;
                                    currentDowningUrl = newUrl + stringBuilder.toString();
                                    downLoadUtilStart(newUrl + stringBuilder.toString(), savedFileName);
                                }
                            });
                        } else {
                            currentBaseUrl = url;
                            currentDowningUrl = url + stringBuilder.toString();
                            downLoadUtilStart(url + stringBuilder.toString(), savedFileName);
                        }

                        // Called right after the start is requested, which, when DataPlayUtils is
                        // used, may be before its callback has started the download.
                        reportPro.start();
                    }
                }
            });


        }
    }
}
