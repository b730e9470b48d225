/*
 * Totals the byte sizes listed in size JSON files for a set of beans. loadSizeJson reuses a bean's
 * JSON cached in XYPreference under its id when that JSON already has a size field; otherwise it
 * fetches the file and caches the response. Every bean, fetched or not, ends in checkFinish. When
 * the count reaches the number of beans, computerSize sums the entries whose key matches a page in
 * wbList and reports the total through the listener.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SizeJsonHandler {

    public interface OnSizeJsonHandler {
        void onResult(long size);
    }

    private OnSizeJsonHandler onSizeJsonHandler;
    private List<DataPlayDownBean> dataPlayDownBeanList;
    /**
     * Number of beans handled so far; the total is computed once it reaches maxCount, the size of
     * the list given to loadSizeJson.
     */
    private int count = 0;
    private int maxCount = 0;

    private List<DataPlayDownBean> wbList;


    private void checkFinish() {
        count++;
        if (count >= maxCount) {
            computerSize();
        }
    }

    private void computerSize() {
        long size = 0;
        // A bean with no cached JSON, or with JSON that does not parse as an array, adds nothing.
        for (DataPlayDownBean bean : dataPlayDownBeanList) {
            String json = XYPreference.getCustomAppProfile(bean.getId());
            if (StringUtils.isEmpty(json)) continue;

            JSONArray entries;
            try {
                entries = JSON.parseArray(json);
            } catch (JSONException e) {
                continue;
            }
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    long subSize = 0;
                    if (entry.containsKey("size")) {
                        subSize = entry.getLong("size");
                    }
                    // Example: entries [{key "a.png", size 100}, {key "b.png", size 50}] for a
                    // bean whose id matches a wbList bean with a file name ending in "a.png" add
                    // 100 to the total.
                    String key = entry.getString("key");
                    if (StringUtils.isEmpty(key)) continue;
                    if (isExitShowPage(bean.getId(), key)) {
                        size += subSize;
                    }
                    // Each keyed entry overwrites the bean's size, so the bean ends with the size
                    // of its last entry that has a key.
                    bean.setSize(subSize);
                }
            }
        }
        if (onSizeJsonHandler != null) {
            onSizeJsonHandler.onResult(size);
        }
    }


    /**
     * Only the first entry is checked; an empty array, a non-array or invalid JSON all count as
     * having no size.
     */
    private boolean hasSize(String json) {
        JSONArray entries;
        try {
            entries = JSON.parseArray(json);
        } catch (JSONException e) {
            return false;
        }
        if (entries == null) return false;
        if (entries.size() > 0) {
            JSONObject entry = entries.getJSONObject(0);
            return entry.containsKey("size");
        }
        return false;
    }

    /**
     * 查找是否在显示页面
     *
     * @param id
     * @param fileName
     * @return
     */
    public boolean isExitShowPage(String id, String fileName) {
        // A page matches when a wbList bean has the same id and a file name ending with the given
        // key.
        if (wbList == null || wbList.size() == 0) {
            return false;
        }
        for (DataPlayDownBean playDownBean : wbList) {
            if (id.equals(playDownBean.getId())) {
                if (playDownBean.getFileName().endsWith(fileName)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void requestSize(final DataPlayDownBean dataPlayDownBean) {
        // The timestamp query makes each request URL unique, so an HTTP cache does not return an
        // older copy.
        RestClient.builder()
                .url(dataPlayDownBean.getUrl() + "?v=" + System.currentTimeMillis())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is cached under the bean's id so computerSize can read it.
                        // Success, error and failure all call checkFinish, so one failed request
                        // still lets the total be reported.
                        XYPreference.addCustomAppProfile(dataPlayDownBean.getId(), response);
                        checkFinish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        KLog.d(msg);
                        checkFinish();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        KLog.d("failure");
                        checkFinish();
                    }
                })
                .build()
                .get();
    }

    public void loadSizeJson(List<DataPlayDownBean> dataPlayDownBeanList, List<DataPlayDownBean> wbList, OnSizeJsonHandler onSizeJsonHandler) {
        this.onSizeJsonHandler = onSizeJsonHandler;
        this.wbList = wbList;
        // A null or empty list reports 0 at once without reading the cache.
        if (dataPlayDownBeanList == null || dataPlayDownBeanList.size() == 0) {
            if (onSizeJsonHandler != null) {
                onSizeJsonHandler.onResult(0);
            }
            return;
        }
        this.dataPlayDownBeanList = dataPlayDownBeanList;
        maxCount = dataPlayDownBeanList.size();
        for (final DataPlayDownBean dataPlayDownBean : dataPlayDownBeanList) {
            String json = XYPreference.getCustomAppProfile(dataPlayDownBean.getId());
            if (json == null || "".equals(json)) {
                KLog.d("loadSizeJson url = " + dataPlayDownBean.getUrl());
                requestSize(dataPlayDownBean);
            } else {
                // Cached JSON whose first entry has no size field is fetched again.
                if (!hasSize(json)) {
                    requestSize(dataPlayDownBean);
                } else {
                    checkFinish();
                }
            }
        }
    }


    public void pause() {
        // Drops the next result; requests already sent still run and still update the cache.
        this.onSizeJsonHandler = null;
    }

    public void setOnSizeJsonHandler(OnSizeJsonHandler onSizeJsonHandler) {
        this.onSizeJsonHandler = onSizeJsonHandler;
    }
}
