/*
 * Downloads one class recording's files and reports progress, pause, error and finish to a
 * QXCDownLoadListener, passing exParams with each event. The constructor settles the id, falling
 * back to the live id in the token, and picks a cache version: the cached one when a media json
 * exists, otherwise 4, which it saves. startDownLoad runs a chain of callbacks: version 4 first
 * asks the server for the play mode, then the video record query replaces resList and size, the
 * data query appends to both, and start() builds and runs a DownLoadManager. The bridge listener
 * made by initEvent stores progress and reports it on each rate tick. Deleting during a download
 * pauses it first, and the onPause callback then removes the files.
 */
package com.tortavo.androiddownloadsdk;

import android.content.Context;

import com.tortavo.androiddownloadsdk.api.ApiUtils;
import com.tortavo.androiddownloadsdk.core.DownloadListner;
import com.tortavo.androiddownloadsdk.core.GetFileNameListener;
import com.tortavo.androiddownloadsdk.core.OnGetDownloadKey;
import com.tortavo.androiddownloadsdk.dataplay.DataChatDown;
import com.tortavo.androiddownloadsdk.dataplay.DataPlayDownBean;
import com.tortavo.androiddownloadsdk.dataplay.DataPlayUtils;
import com.tortavo.androiddownloadsdk.dataplay.QuestionDataDown;
import com.tortavo.androiddownloadsdk.download.DownloadDataBuilder;
import com.tortavo.androiddownloadsdk.logmodule.ErrorCode;
import com.tortavo.androiddownloadsdk.utils.DotMarkDown;
import com.tortavo.androiddownloadsdk.utils.FileDeleteListener;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.playmode.OnPlayModeListener;
import com.tortavo.classcommonlib.utils.playmode.PlayModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QXCClassDownloadHelper {
    private  final Context context;
    private DownLoadManager downLoadManager;
    /**
     * URLs to download. startDownLoad clears this list, the video record query replaces it, and
     * the data query appends to it.
     */
    private  List<String> resList;
    private  final String path;
    private  final QXCDownLoadListener qxcDownLoadListener;
    private DownloadListner downloadListner;
    private  final String id;
    /**
     * Latest byte count from onProgress. onFinished sets it to size. The client sees it only
     * through onDownloadRate.
     */
    private long progressSize = 0;
    private  final String token;
    /**
     * Total expected bytes. startDownLoad resets it to 0, the record query sets it, and the data
     * query adds its total, so video 500 plus data 200 gives 700.
     */
    private long size;
    /**
     * Set by deleteDownLoad and cleared once a delete outcome is reported. While it is set, the
     * next onPause deletes the files.
     */
    private OnDeleteListener onDeleteListener;
    private Object exParams = null;
    /**
     * Passed to the manager builder as intervalSec.
     */
    private float progressInterval = 1;

    /**
     * Set from the play-mode answer for version 4 and forced to video-only otherwise;
     * queryDownLoadData uses both flags to choose its queries.
     */
    private boolean isSupportPlayData = false;
    private boolean isSupportPlayVideo = false;

    //下载数据
    private DataPlayUtils dataPlayUtils;

    private QuestionDataDown questionDataDown;

    public QXCClassDownloadHelper(String id, String token, String path, float progressInterval, Context context, QXCDownLoadListener qxcDownLoadListener) {
        this(id, token, path, progressInterval, context, qxcDownLoadListener, null);
    }

    /**
     * Cached version for this id. Version 4 enables the play-mode query, and version 0 turns
     * openEncry off in start().
     */
    private int version = 0;
    private boolean isSupportAllMode = false;

    public QXCClassDownloadHelper(String id, String token, String path, float progressInterval, Context context, QXCDownLoadListener qxcDownLoadListener, Object exParams) {
        this.token = token;
        this.path = FileUtils.addLastSeparator(path);
        this.context = context;
        this.qxcDownLoadListener = qxcDownLoadListener;
        this.exParams = exParams;
        // A null or blank id falls back to the live id from the token, so that one id keys the
        // cache, the folder and all callbacks.
        if(id == null || id.trim().equals("")){
            this.id = TokenParse.getLiveId(token);
        }else{
            this.id = id;
        }
        this.progressInterval = progressInterval;
        // isHasDownLoad reads this.id, so the id has to be assigned before this check.
        if (isHasDownLoad()) {
            version = QXCCacheUtils.getDownVersion(this.id);
        } else {
            version = 4;
            QXCCacheUtils.saveDownVersion(this.id, 4);
        }

        FileUtil.saveTokenByClassId(this.id, token);
    }


    private boolean isVersion4(){
        return  version == 4;
    }

    private boolean isVersion0() {
        return version == 0;
    }


    private boolean isVersion2(){
         return version  == 0;
    }

    /**
     * Runs only when data and video are both supported. The QuestionDataDown is created once and
     * reused on later starts.
     */
    private void downQuestionData(){
        if(isSupportPlayData && isSupportPlayVideo){
            if(questionDataDown == null){
                questionDataDown = new QuestionDataDown();
            }
            questionDataDown.downQuestion(token, id, path);
        }
    }

    /**
     * Builds the bridge listener only once, so every start passes the same instance to the
     * manager. Each callback forwards the event with exParams.
     */
    private void initEvent() {
        if (downloadListner != null) {
            return;
        }
        this.downloadListner = new DownloadListner() {


            @Override
            public void onStart(String id) {
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onStart(id, exParams);
                }
            }

            @Override
            public void onPause(String id) {
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onPause(id, exParams);
                }
                // a pending delete request waits for the pause before removing files
                if (onDeleteListener != null) {
                    realDeleteDownLoad();
                }
            }

            // A cancel reaches the client as onPause, and unlike onPause it does not run a pending
            // delete.
            @Override
            public void onCancel(String id) {
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onPause(id, exParams);
                }

            }


            @Override
            public void onError(String id, Exception exception, int errorType) {
                    if (qxcDownLoadListener != null) {
                        qxcDownLoadListener.onError(id, exParams, errorType, exception);
                    }
            }


            @Override
            public void onFinished(String id) {
                // Snaps progress to the full size, so the next rate report shows the download as
                // complete.
                progressSize = size;
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onFinished(id, exParams, size);
                }
            }

            @Override
            public void onProgress(String id, long progress) {
                KLog.d("QXCClassDownloadHelper_event onProgress " + progress);
                // Progress is only stored here, and the client receives it on the next
                // onDownloadRate.
                progressSize = progress;

            }

            @Override
            public void onDownloadRate(String id, long rate) {
                KLog.d("QXCClassDownloadHelper_event rate " + rate);
                if (qxcDownLoadListener != null) {
                    // Clamps progress to size, e.g. progress 1050 with size 1000 is reported as
                    // 1000.
                    long reportedProgress = progressSize > size ? size : progressSize;
                    qxcDownLoadListener.onProgress(id, exParams, size, reportedProgress, rate);
                }
            }

            @Override
            public void onGetDownLoadKey( OnGetDownloadKey onGetDownloadKey) {
                // Always answers at once with an empty map.
                onGetDownloadKey.OnGetDownloadKeyResult(new HashMap<>());
            }

        };
    }

    /**
     * When a download is running, this only pauses it, and the onPause callback sees the stored
     * listener and runs realDeleteDownLoad. Otherwise the files are deleted at once.
     */
    public void deleteDownLoad(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
        if (downLoadManager != null && downLoadManager.isDowning()) {
            downLoadManager.pause();
        } else {
            realDeleteDownLoad();
        }
    }

    public boolean isDowning() {
        if (downLoadManager != null) {
            return downLoadManager.isDowning();
        }
        return false;
    }

    /**
     * Deletes path + id on the shared executor. On success it clears the cached play-down data and
     * reports success. Both outcomes clear onDeleteListener, so a later pause does not delete
     * again.
     */
    private void realDeleteDownLoad() {
        ExecutorServiceHelper.instance.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteDir(FileUtils.addLastSeparator(path) + id, new FileDeleteListener() {
                    @Override
                    public void onDeleteSuccess() {
                        if (onDeleteListener != null) {
                            QXCDeleteDownloadHepler.deleteCacheInfo(id);
                            onDeleteListener.success(id, exParams);
                            onDeleteListener = null;
                        }

                    }

                    @Override
                    public void onDeleteFailed() {
                        if (onDeleteListener != null) {
                            onDeleteListener.error(id, exParams, ErrorCode.DELTET_FILE_ERROR, "删除失败");
                            onDeleteListener = null;
                        }
                    }
                });
            }
        });
    }

    //同步删除
    public int deleteDownLoadSync() {
        // Blocks the caller: it pauses a running download, polls every 100 ms until isDowning is
        // false, then deletes. It returns deleteDir's result and clears the cache only on 1. An
        // Exception, such as an interrupted sleep, gives -1, while any other Throwable clears the
        // cache and returns 1.
        int res = 0;
        // Cleared so the pause below does not also start the async delete.
        onDeleteListener = null;
        try {
            if (downLoadManager != null && downLoadManager.isDowning()) {
                downLoadManager.pause();
                while (true) {
                    Thread.sleep(100);
                    if (!downLoadManager.isDowning()) {
                        break;
                    }
                }
                res = realDeleteDownLoadSync();
            } else {
                res = realDeleteDownLoadSync();

            }

        } catch (Exception e) {
            return -1;
        } catch (Throwable e) {
            QXCDeleteDownloadHepler.deleteCacheInfo(id);
            return 1;
        }
        if (res == 1) {
            QXCDeleteDownloadHepler.deleteCacheInfo(id);
        }
        return res;
    }

    private int realDeleteDownLoadSync() {
        return FileUtils.deleteDir(FileUtils.addLastSeparator(path) + id, null);
    }

    /**
     * Pauses the data-play fetch and the manager. The manager is paused only when downloadListner
     * is set, and start() sets it just before it builds the manager.
     */
    public void pauseDownLoad() {
        if(dataPlayUtils != null){
            dataPlayUtils.pause();
        }

        if (downloadListner != null) {
            downLoadManager.pause();
        }
    }


    /**
     * Pauses any running manager, then builds one on the first call only, from the current
     * resList, size and listener. Later calls restart the manager they already have.
     */
    private void start() {
        KLog.d("downloadtest-- start");
        if (downLoadManager != null) {
            downLoadManager.pause();
        }
        initEvent();
        if (downLoadManager == null) {
            downLoadManager = new DownloadDataBuilder()
                    .with(context).filePath(path + id)
                    .id(id)
                    .urlList(resList)
                    .fileSize(size)
                    .intervalSec(progressInterval)
                    .addDownListener(downloadListner)
                    .token(token)
                    .openEncry(isVersion0()!= true)
                    .build();
            // Null here when no data query has run.
            downLoadManager.setDataPlayUtils(dataPlayUtils);
        }
        // Maps each URL to the file name held in its data-play bean, or null when no bean matches.
        downLoadManager.setGetFileNameListener(new GetFileNameListener() {
            @Override
            public String getFileName(String url) {
                DataPlayDownBean dataPlayDownBean = dataPlayUtils.getDataPlayBean(url);
                if(dataPlayDownBean == null){
                    return null;
                }
                return dataPlayDownBean.getFileName();
            }
        });
        downLoadManager.startDownload();
        // Fires onStart right after startDownload, which reaches the client through the bridge.
        if (downloadListner != null) {
            downloadListner.onStart(id);
        }
    }

    /**
     * A non-empty cached media json for this id counts as an existing download, and the
     * constructor then keeps the stored version.
     */
    public boolean isHasDownLoad(){
        return !StringUtils.isEmpty(QXCCacheUtils.getMediaJson(id));
    }

    /**
     * Chains the queries so start() runs only after the lists it needs are in. With video: record
     * query, chat download, then the data query if data is supported. With data alone, only the
     * data query runs. With neither flag, nothing starts. A failed query reports onError and ends
     * the chain.
     */
    private void queryDownLoadData() {
        KLog.d("downloadtest-- startDownLoad");

        if(isSupportPlayVideo){
            queryVideoDownLoadData(new ICommonCallback() {
                @Override
                public void onCallback(Object object) {
                    DataChatDown dataChatDown = new DataChatDown();
                    // Nothing from this call feeds resList or size, so start() does not wait on
                    // it.
                    dataChatDown.downChat(token, path, id);

                    if(isSupportPlayData){
                        queryDataDownLoadData(new ICommonCallback() {
                            @Override
                            public void onCallback(Object object) {
                                start();
                            }
                        });
                    }else{
                        start();
                    }
                }
            });

        }else if(isSupportPlayData){
            queryDataDownLoadData(new ICommonCallback() {
                @Override
                public void onCallback(Object object) {
                    start();
                }
            });
        }
    }



    /**
     * Sets both flags from the parsed play mode. On error it falls back to video-only so the
     * download can go on. The callback runs on both paths.
     */
    private void queryPlayMode(final ICommonCallback callback){
        ApiUtils.queryPlayBackMode(token, id, isSupportAllMode, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
              String json = (String) object;
                PlayModeUtils.parse(json, new OnPlayModeListener() {
                    @Override
                    public void onResult(int playMode, boolean isVideo, boolean isBlackDate) {
                            isSupportPlayData = isBlackDate;
                            isSupportPlayVideo = isVideo;
                            if(callback != null){
                                callback.onCallback(null);
                            }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                isSupportPlayData = false;
                isSupportPlayVideo = true;
                if(callback != null){
                    callback.onCallback(null);
                }
            }
        });
    }

    /**
     * Replaces resList with the record URLs and sets size from the response map. On error the
     * client gets onError and the chain stops.
     */
    private void queryVideoDownLoadData(final ICommonCallback callback){
        ApiUtils.recordquery(token, id, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("downloadtest-- recordquery onSuccess");
                Map<String, Object> queryMap = (Map<String, Object>) object;
                List<String> recordList = (List<String>) queryMap.get("urlList");
                resList = recordList;
                size = (Long) queryMap.get("size");
                if(callback != null){
                    callback.onCallback(null);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onError(id, exParams, error, new Exception(msg));
                }
            }
        });
    }

    /**
     * Makes a new DataPlayUtils on each run and keeps it for start() and pauseDownLoad. It appends
     * to resList and adds to size, so it has to run after the record query, which overwrites both.
     */
    private void queryDataDownLoadData(final ICommonCallback callback) {
        dataPlayUtils = new DataPlayUtils(token, path, id);
                dataPlayUtils.getPlayData(new DataPlayUtils.OnDataPlayUtilsListener() {
            @Override
            public void onDataResult(List<String> resrcList, long dataTotle) {
                if(resList == null){
                    resList = new ArrayList<>();
                }
                resList.addAll(resrcList);
                size = size + dataTotle;
                printResiList(resList);
                if(callback != null){
                    callback.onCallback(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (qxcDownLoadListener != null) {
                    qxcDownLoadListener.onError(id, exParams, code, new Exception(msg));
                }
            }
        });

    }

    /**
     * Resets the list and size so a restart does not count bytes twice. Version 4 gets the mode
     * from the server and fetches question data, and other versions assume video only. The
     * dot-mark call is made on every call, whatever the queries return.
     */
    public void startDownLoad() {
        if(resList!=null) {
            resList.clear();
        }
        size = 0;
        if(isVersion4()){
            queryPlayMode(new ICommonCallback() {
                @Override
                public void onCallback(Object object) {
                    downQuestionData();
                    queryDownLoadData();
                }
            });
        }else{
            isSupportPlayData = false;
            isSupportPlayVideo = true;
            queryDownLoadData();
        }

        //打点下载
        DotMarkDown.down(token, id);
    }


    /**
     * Logs each URL, then all of them joined in one line.
     */
    private void printResiList(List<String> resList) {
        StringBuilder sb = new StringBuilder();
        for (String res : resList) {
            KLog.d("downResUrl=" + res);
            sb.append(res);
            sb.append("\n\r");
        }
        KLog.d("downResUrl=" + sb.toString());
    }
}
