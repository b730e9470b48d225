/*
 * Decides whether playback caching is on and, while free storage is short, deletes cached playback
 * folders other than the current one. The constructor starts ApiUtils.queryCacheGroup. On success
 * it reads the stored config into CacheBean ranges, picks cacheMaxVal from the free space, starts
 * deletion on a new thread and calls back; on error it only calls back. isCache follows the
 * config's "cache.on" flag and stays true when the config or the flag is absent.
 */
package com.tortavo.cache;

import android.content.Context;

import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.MemoryInfo;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.file.FileSizeUtil;
import com.tortavo.xyandroidplayskd.api.ApiUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 缓存管理器
 */
public class CacheManager {

    private Context context;
    private List<CacheBean> cacheConfigList = new ArrayList<CacheBean>();
    private OnCacheManagerCallback onCacheManagerCallback;
    private double cacheMaxVal;//可用缓存总量

    private String id;
    private String path;


    public CacheManager(Context context, String id, OnCacheManagerCallback onCacheManagerCallback) {
        this.context = context;
        // this.id holds the result of TokenParse.getLiveId and names the folder that delCache
        // keeps, while the query below is given the constructor argument as passed.
        this.id = TokenParse.getLiveId(id);
        this.path = ToolUtils.getDownPlayPath(context);
        this.onCacheManagerCallback = onCacheManagerCallback;
        ApiUtils.queryCacheGroup(id, new ApiUtils.ApiUtilsListener() {

            @Override
            public void onError(int error, String errmsg) {
                // On failure no config is loaded, so isCache stays true and cacheMaxVal stays 0.
                if (onCacheManagerCallback != null) {
                    onCacheManagerCallback.onResult();
                }
            }

            @Override
            public void onSuccess(Object o) {
                // Order matters: loadCacheConfig fills cacheConfigList, which initCacheMaxValue
                // reads. onResult is called right after startDel launches its thread, so deletion
                // may still be running at that point.
                loadCacheConfig();
                initCacheMaxValue();
                startDel();
                if (onCacheManagerCallback != null) {
                    onCacheManagerCallback.onResult();
                }
            }
        });

    }


    public void startDel() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                delCache();
            }
        }).start();

    }

    /**
     * 可用空间不足时返回true，需要删除缓存
     */
    private boolean checkIsDelCache() {
        return !FileSizeUtil.isAvaiableSpace(2 * 1024);
    }

    /**
     * 删除缓存
     */
    public void delCache() {
        try {
            JSONArray newList = new JSONArray();
            JSONArray cachelist = QXCCacheUtils.getCachePlayIds();
            if (cachelist == null) {
                return;
            }
            for (int i = 0; i < cachelist.size(); i++) {
                JSONObject cacheInfo = cachelist.getJSONObject(i);
                // The space check runs again for each entry, so once enough space is free the rest
                // are kept. For example, with the list [A, B, C], B as the current id and space
                // short throughout, A and C are deleted and [B] is saved.
                if (!checkIsDelCache()) {
                    newList.add(cacheInfo);
                    continue;
                }

                String keyInfo = cacheInfo.getString("playid");
                // While space is short, an entry with no playid is dropped from the saved list and
                // no folder is deleted for it.
                if (StringUtils.isEmpty(keyInfo)) {
                    continue;
                }

                if (keyInfo.equals(id)) {
                    newList.add(cacheInfo);
                } else {
                    FileUtils.deleteDir(path + keyInfo,null);
                }
            }
            // The saved list replaces the stored one; if an exception is thrown before this, the
            // stored list stays as it was, though folders already deleted stay deleted.
            QXCCacheUtils.saveCachePlayIds(newList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isCache = true;

    private void initCache(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        if (jsonObject.containsKey("cache")) {
            JSONObject jo = jsonObject.getJSONObject("cache");
            if (jo.containsKey("on")) {
                // Any value of "on" other than 1 turns caching off, and a missing "cache" or "on"
                // leaves the current value; a null "on" fails unboxing and is caught in
                // loadCacheConfig.
                int cacheInt = jo.getInteger("on");
                isCache = cacheInt == 1;
            }
        }
    }


    private void loadCacheConfig() {
        String cache = QXCCacheUtils.getCacheConfig();
        if (StringUtils.isEmpty(cache)) {
            return;
        }
        try {

            JSONObject jsonObject = JSON.parseObject(cache);
            initCache(jsonObject);
            // initCache has already read "cache", so only index1, index2 and index3 become beans
            // and other keys are logged and skipped; a bean with a missing field throws, which
            // ends the loop but keeps the beans added so far.
            for (Map.Entry entry : jsonObject.entrySet()) {
                String key = (String) entry.getKey();
                KLog.d("loadcacheconfig " + key + " " + entry.getValue());
                if (!isIndexKey(key)) {
                    continue;
                }
                CacheBean bean = new CacheBean((JSONObject) entry.getValue(), key);
                this.cacheConfigList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        KLog.d("" + this.cacheConfigList.size());
    }

    private boolean isIndexKey(String key) {
        if ("index1".equals(key) || "index2".equals(key) || "index3".equals(key)) {
            return true;
        }
        return false;
    }

    private void initCacheMaxValue() {
        double curMemory = MemoryInfo.convertG(MemoryInfo.getRomAvailableSize());
        if (this.cacheConfigList == null || this.cacheConfigList.size() == 0) {
            // With no usable config the limit is a fixed 3, in the G units that convertG gives.
            cacheMaxVal = 3;
            return;
        }
        for (int i = 0; i < this.cacheConfigList.size(); i++) {
            CacheBean cb = this.cacheConfigList.get(i);
            // The first bean in list order whose range holds curMemory decides; if none matches,
            // cacheMaxVal keeps its old value, which is 0 on the first call.
            if (!cb.isIn(curMemory)) {
                continue;
            }
            if (!cb.isScale) {
                cacheMaxVal = cb.value;
            } else {
                // A percentage is applied to the free space: 10 free with a percent of 0.2 gives
                // 2.
                cacheMaxVal = curMemory * cb.value;
            }
            break;
        }
    }


    class CacheBean {
        public boolean isScale = false;
        public double value;
        public double max;
        public double min;

        /**
         * index1：size、min、max
         * index2/index3：percent、min、max
         * 单位：G
         */
        public CacheBean(JSONObject json, String key) {
            // A key other than the three leaves value, min and max at 0, so isIn can never be true
            // for it; loadCacheConfig only passes these three keys.
            if ("index1".equals(key)) {
                this.value = json.getDouble("size");
                this.min = json.getDouble("min");
                this.max = json.getDouble("max");
                isScale = false;
            } else if ("index2".equals(key) || "index3".equals(key)) {
                this.isScale = true;
                this.value = json.getDouble("percent");
                this.min = json.getDouble("min");
                this.max = json.getDouble("max");
            }
        }

        public boolean isIn(double cur_memory) {
            // The range is half-open: with min 8 and max 16, a value of 16 falls outside and the
            // next bean is tried.
            return cur_memory < max && cur_memory >= min;
        }
    }

    public interface OnCacheManagerCallback {
        void onResult();
    }

    public String getPrintSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }
        // Every division truncates and nothing is rounded, so 1536 bytes gives "1KB".
        size = size / 1024;
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        if (size < 1024 * 1024) {
            // size is now in KB, and multiplying by 100 before dividing keeps two decimals:
            // 5,000,000 bytes is 4882 KB, and 488200 / 1024 = 476, shown as "4.76MB".
            size = size * 100 / 1024;
            // The padding keeps two decimal digits: 405 becomes "4.05", not "4.5".
            return String.valueOf(size / 100) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "MB";
        } else {
            // For GB the KB value is first made into MB: 3221225472 bytes is 3145728 KB, then 3072
            // MB, then 300, shown as "3.00GB".
            size = size / 1024;
            size = size * 100 / 1024;
            return String.valueOf(size / 100) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "GB";
        }
    }

    public boolean isCache() {
        return isCache;
    }
}
