/*
 * Keeps a user's cloud-saved drawing shapes in step with the server for each document page. At
 * construction it fetches the index of pages that have cloud notes, first asking the server via
 * reqNoteSvrRQS when Api.getPageNoteUrl is unset. loadCloudNoteShape then downloads an indexed
 * page's note once, only when the server version is newer than the cached one. Edited pages
 * gathered by addModifyShapeDocPage are uploaded every 60 seconds by a main-looper Handler task,
 * or a heartbeat is sent instead. The maps are read and written from API callbacks and from the
 * handler task.
 */
package com.tortavo.classboardsdk.cloudnote;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classboardsdk.api.ApiUtils;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ResponseParse;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.classcommonlib.utils.file.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：  云笔记的相关逻辑管理
 */
public class NoteCloudManager extends NoteBaseManager {


    private String token;
    private String userId;
    private Context context;

    /**
     * Keys are docId + pageId (see getKey); stays null until reqNoteSvrRQS or the first indexed
     * page creates it, and while null every load reports no new data.
     */
    private Map<String, Boolean> shapeIndexMap;
    private Map<String, String> docPageShapeMap;
    private Map<String, String> shapeVersionMap;
    /**
     * Marks pages already requested, so each indexed page is fetched at most once per manager,
     * even when that fetch failed.
     */
    private Map<String, String> hasRqShapeMap;
    /**
     * Delay in milliseconds between upload rounds; 60 * 1000 gives 60 seconds.
     */
    private int reportTime = 60 * 1000;
    private Handler handler;

    private ReportDataThread reportDataThread;
    private List<DocPageBean> modifyShapeList;

    /**
     * Posted to the main-looper handler, so it runs on the main thread; it uploads or sends a
     * heartbeat, then reschedules itself, making a repeating 60-second cycle that only release()
     * stops.
     */
    public class ReportDataThread implements Runnable {
        @Override
        public void run() {
            startReportShapeList();
            startTime();
        }
    }

    public NoteCloudManager(String token, String userId, Context context) {
        this.token = token;
        this.userId = userId;
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
        modifyShapeList = new ArrayList<>();
        hasRqShapeMap = new HashMap<>();
        docPageShapeMap = new HashMap<>();
        shapeVersionMap = new HashMap<>();
        // Starts the periodic upload cycle before any network request is made.
        startTime();

        // With no page-note URL yet, the index is requested only after reqNoteSvrRQS reports
        // success by passing null; on failure it passes the error message and no index is loaded.
        if (Api.getPageNoteUrl == null) {
            reqNoteSvrRQS(new ICommonCallback() {
                @Override
                public void onCallback(Object object) {
                    if (object == null) {
                        reqShapeIndexList();
                    }
                }
            });
        } else {
            reqShapeIndexList();
        }
    }


    private String getKey(String docId, String pageId) {
        String key = docId + pageId;
        return key;
    }

    /**
     * Unpacks a decompressed note and rebuilds it as {"shapes":[...]}, keeping only the shapes
     * array under shapeData; returns null when either key is absent.
     */
    private String getShapesData(String docNote) {
        JSONObject jsonObject = JSON.parseObject(docNote);
        if (jsonObject.containsKey("shapeData")) {
            JSONObject shapeData = jsonObject.getJSONObject("shapeData");
            if (shapeData.containsKey("shapes")) {
                JSONArray data = shapeData.getJSONArray("shapes");
                JSONObject reply = new JSONObject();
                reply.put("shapes", data);
                String result = reply.toJSONString();
                return result;
            }
        }
        return null;
    }

    /**
     * Prefers the version cached in memory from an earlier download and otherwise reads the
     * persisted one, which VersionManager turns into "0" when nothing is stored; roomId is
     * inherited from NoteBaseManager.
     */
    private String getVersionByDocPage(String docId, String pageId) {
        if (shapeVersionMap == null) {
            return null;
        }
        String key = docId + pageId;
        if (shapeVersionMap.containsKey(key)) {
            return shapeVersionMap.get(key);
        } else {
            String version = VersionManager.getVersion(userId, roomId, docId, pageId);
            return version;
        }
    }

    /**
     * Matching uses DocPageBean.equal, so a page already queued is not added twice.
     */
    private boolean isExistModifyList(DocPageBean docPageBean) {
        if (modifyShapeList.size() == 0) {
            return false;
        } else {
            for (DocPageBean bean : modifyShapeList) {
                if (bean.equal(docPageBean)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Versions are numeric strings and null counts as "0"; for example old "5" and new "7" gives
     * true, while equal versions give false, so a redownload of the same version is skipped. A
     * non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    private boolean isLasterVersion(String oldVersion, String newVersion) {
        if (newVersion == null) {
            newVersion = "0";
        }
        if (oldVersion == null) {
            oldVersion = "0";
        }
        long oldV = Long.parseLong(oldVersion);
        long newV = Long.parseLong(newVersion);
        if (newV > oldV) {
            return true;
        }
        return false;
    }

    private String unZip(String data) {
        return FileUtil.unZipMessage(data);
    }

    private String zip(String data) {
        return FileUtil.zipMessage(data);
    }


    @Override
    public void addModifyShapeDocPage(DocPageBean docPageBean) {

        if (!isExistModifyList(docPageBean)) {
            modifyShapeList.add(docPageBean);
        }
    }

    @Override
    public void loadCloudNoteShape(final String docId, final String pageId, final OnRqCloudNoteListener onRqCloudNoteListener) {
        // With no index yet, no page is known to have cloud data.
        if (null == shapeIndexMap) {
            onRqCloudNoteListener.onNoNewData();
            return;
        }

        if (shapeIndexMap.containsKey(getKey(docId, pageId)) && !hasRqShapeMap.containsKey(getKey(docId, pageId))) {
            final String version = getVersionByDocPage(docId, pageId);
            // Marked as requested before the call returns, so a second call for the same page
            // while this one is in flight reports no new data instead of fetching again.
            hasRqShapeMap.put(getKey(docId, pageId), "");

            ApiUtils.getPageNote(token, docId, pageId, version, new ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object object) {
                    String data = (String) object;
                    JSONObject jsonObject = JSON.parseObject(data);
                    // A newer version is cached in memory and persisted before the data is
                    // unzipped and handed on, so later loads compare against it.
                    if (ResponseParse.getCode(data) == 0) {
                        String newVersion = jsonObject.getString("version");
                        if (isLasterVersion(version, newVersion)) {
                            String noteData = jsonObject.getString("data");
                            String key = getKey(docId, pageId);
                            docPageShapeMap.put(key, noteData);
                            shapeVersionMap.put(key, newVersion);
                            VersionManager.saveVersion(userId, roomId, docId, pageId, newVersion);
                            String docNote = unZip(noteData);
                            String shapesData = getShapesData(docNote);
                            onRqCloudNoteListener.onHasNewData(shapesData);
                        } else {
                            onRqCloudNoteListener.onNoNewData();
                        }
                    } else {
                        onRqCloudNoteListener.onNoNewData();
                    }
                }

                @Override
                public void onError(int responseCode, String message) {
                    onRqCloudNoteListener.onNoNewData();
                }
            });
        } else {
            onRqCloudNoteListener.onNoNewData();
        }
    }


    /**
     * Flushes queued pages (or sends a heartbeat) one last time, stops the timer, then empties the
     * queue.
     */
    @Override
    public void release() {
        startReportShapeList();
        if (reportDataThread != null) {
            handler.removeCallbacks(reportDataThread);
        }
        releaseModfyShapeList();
    }


    public void releaseModfyShapeList() {
        modifyShapeList.clear();
    }

    public void reportShape(final String docId, final String pageId) {
        // The shape data comes from the inherited listener; an empty string is uploaded as ""
        // without compression.
        String shapeData = onNoteManagerListener.onGetShapeByDocPage(docId, pageId);
        String zipData = "";
        if (!"".equals(shapeData)) {
            zipData = zip(shapeData);
        }
        ApiUtils.noteRq(token, docId, pageId, zipData, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                String data = (String) object;
                // The server response body is stored as the page's new version, so the next
                // download only brings data newer than this upload.
                VersionManager.saveVersion(userId, roomId, docId, pageId, data);
            }

            @Override
            public void onError(int responseCode, String message) {

            }
        });
    }


    public void reqNoteSvrRQS(final ICommonCallback callback) {
        // Creating an empty index here means loads made before the index arrives report no new
        // data without the null check tripping.
        shapeIndexMap = new HashMap<>();
        ApiUtils.noteSvrRqs(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                callback.onCallback(null);
            }

            @Override
            public void onError(int responseCode, String message) {
                callback.onCallback(message);
            }
        });
    }


    public void reqShapeIndexList() {
        ApiUtils.reqShapeIndexList(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                String data = (String) object;
                if (data == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject == null) {
                    return;
                }
                // Builds keys from each doc's "docid" and its page ids; for example
                // {"docid":"d1","pages":["p1","p2"]} adds "d1p1" and "d1p2". Errors are ignored
                // and leave the index as it was.
                if (jsonObject.containsKey("docs")) {
                    JSONArray docArray = jsonObject.getJSONArray("docs");
                    if (docArray == null) {
                        return;
                    }
                    for (int i = 0; i < docArray.size(); i++) {
                        JSONObject docJson = docArray.getJSONObject(i);
                        String docId = docJson.getString("docid");
                        JSONArray pageArray = docJson.getJSONArray("pages");
                        // A doc without "pages" is skipped, and later docs are still indexed.
                        if (pageArray == null) {
                            continue;
                        }
                        for (int j = 0; j < pageArray.size(); j++) {
                            String pageId = pageArray.getString(j);
                            String key = docId + pageId;
                            if (null == shapeIndexMap) {
                                shapeIndexMap = new HashMap<>();
                            }
                            shapeIndexMap.put(key, true);
                        }
                    }
                }
            }

            @Override
            public void onError(int responseCode, String message) {

            }
        });
    }

    public void startReportShapeList() {
        // With nothing edited, a heartbeat is sent instead of uploads.
        if (null == modifyShapeList || modifyShapeList.size() == 0) {
            ApiUtils.notehb(token);
            return;
        }
        for (DocPageBean docPageBean : modifyShapeList) {
            reportShape(docPageBean.getDocId(), docPageBean.getPageId());
        }
        // The queue is cleared right after the uploads are started, not when they finish, so a
        // failed upload is not retried unless the page is queued again.
        releaseModfyShapeList();
    }

    public void startTime() {
        if (reportDataThread == null) {
            reportDataThread = new ReportDataThread();
        }
        // Removing first keeps at most one pending task, so repeated calls restart the 60-second
        // countdown instead of stacking timers.
        handler.removeCallbacks(reportDataThread);
        handler.postDelayed(reportDataThread, reportTime);
    }
}
