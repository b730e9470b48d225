/*
 * Persists class-related data as strings in XYPreference: a few app-wide keys, per-play entries
 * whose keys join the play id with a fixed prefix or suffix, and two JSON lists. The play-id list
 * holds objects with "playid" and "time" fields. The download list holds objects with "id" and
 * "path" fields. Both lists are read whole, changed in memory and written back whole. saveData,
 * getData and delData are the common path for the per-play keys, and delPlayDownData clears those
 * keys for one play in one call.
 */
package com.tortavo.classcommonlib.cache;

import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

public class QXCCacheUtils {

    /**
     * App-wide keys; each holds one string value shared by all plays.
     */
    private final static String CACHE_CONFIG = "CACHE_CONFIG";
    private final static String CACHE_PLAYIDS = "CACHE_PLAYIDS";
    private final static String CACHE_WB_BK1_URL = "CACHE_WB_BK1_URL";
    private final static String CACHE_DOWNLOAD_LIST = "CACHE_DOWNLOAD_LIST";

    /**
     * Prefixes for per-play keys, with the id appended: CACHE_KEY_DOWN_VERSION_ with id "p1" gives
     * the key CACHE_KEY_DOWN_VERSION_p1.
     */
    private final static String CACHE_KEY_DOWN_VERSION = "CACHE_KEY_DOWN_VERSION_";
    private final static String CACHE_KEY_DOWN_PLAYDATA = "CACHE_KEY_DOWN_PLAYDATA_";
    private final static String CACHE_KEY_PLAYDATA_LINE = "CACHE_KEY_PLAYDATA_LINE_";
    private final static String CACHE_KEY_PLAYDATA_MEDIANAME = "CACHE_KEY_PLAYDATA_MEDIANAME_";
    private final static String CACHE_KEY_PLAYMODE = "CACHE_KEY_PLAYMODE_";

    private final static String CACHE_KEY_DOTMARK_ALL = "CACHE_KEY_DOTMARK_ALL_";
    private final static String CACHE_KEY_DOTMARK_SELF = "CACHE_KEY_DOTMARK_SELF_";


    /**
     * Overwrites the whole play-id list with the array's JSON text; a null array throws
     * NullPointerException.
     */
    public static void saveCachePlayIds(JSONArray array) {
        XYPreference.addCustomAppProfile(CACHE_PLAYIDS, array.toJSONString());
    }

    /**
     * Records that a play was used, keeping one entry per play id, ordered from least to most
     * recently touched.
     */
    public static void addCachePlayId(String playId) {
        try {
            JSONArray array;
            String cacheOld = XYPreference.getCustomAppProfile(CACHE_PLAYIDS);
            if (!StringUtils.isEmpty(cacheOld)) {
                // If the stored text parses to null, nothing is written and the stored list stays
                // as it was.
                array = JSON.parseArray(cacheOld);
                if (array == null) {
                    return;
                }
                boolean isCache = false;
                for (Object object : array) {
                    // Each element is cast to JSONObject; a non-object element raises
                    // ClassCastException, which is caught below, so the list is not saved.
                    JSONObject jsonObject = (JSONObject) object;
                    String tmpId = jsonObject.getString("playid");
                    // A match is removed and re-added at the end with a fresh time, so the newest
                    // play is last: [A, B, C] with playId A becomes [B, C, A]. The break stops the
                    // for-each right after the array has been changed.
                    if (playId.equals(tmpId)) {
                        array.remove(object);
                        // The time is stored as a string of epoch milliseconds, not as a number.
                        jsonObject.put("time", new Date().getTime() + "");
                        array.add(object);
                        isCache = true;
                        break;
                    }
                }
                if (!isCache) {
                    JSONObject bean = new JSONObject();
                    bean.put("playid", playId);
                    bean.put("time", new Date().getTime() + "");
                    array.add(bean);
                }
            } else {
                JSONObject bean = new JSONObject();
                bean.put("playid", playId);
                bean.put("time", new Date().getTime() + "");
                array = new JSONArray();
                array.add(bean);
            }
            XYPreference.addCustomAppProfile(CACHE_PLAYIDS, array.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the stored play-id list, or null when the key is missing or empty, the text fails to
     * parse, or the array has no elements; callers never get an empty array.
     */
    public static JSONArray getCachePlayIds() {
        try {
            String cacheOld = XYPreference.getCustomAppProfile(CACHE_PLAYIDS);
            if (StringUtils.isEmpty(cacheOld)) {
                return null;
            }
            JSONArray cachPlayidsList = JSON.parseArray(cacheOld);
            if (cachPlayidsList == null || cachPlayidsList.size() == 0) {
                return null;
            }
            return cachPlayidsList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes every per-play key built from the play id by the prefix and suffix helpers in this
     * class. The play's entry in the play-id list and the key written by saveDownPlayUrl are not
     * touched.
     */
    public static void delPlayDownData(String playId) {
        delMediaJson(playId);
        delMediamap(playId);
        delPlayDataInfo(playId);

        delPlayModeInfo(playId);
        delDownVersion(playId);

        delPlayDataLines(playId);
        delPlayDataMediaNames(playId);

        delAllDotMark(playId);
        delSelfDotMark(playId);
    }


    public static void saveCacheConfig(String ac) {
        XYPreference.addCustomAppProfile(CACHE_CONFIG, ac);
    }

    public static String getCacheConfig() {
        String cacheOld = XYPreference.getCustomAppProfile(CACHE_CONFIG);
        return cacheOld;
    }

    public static void cacheWbImage(String url) {
        XYPreference.addCustomAppProfile(CACHE_WB_BK1_URL, url);
    }

    public static String getCacheWbImage() {
        return XYPreference.getCustomAppProfile(CACHE_WB_BK1_URL);
    }


    /**
     * The key is the play id followed by "_downplaykey", separate from the prefixed per-play keys.
     */
    public static void saveDownPlayUrl(String playId, String url) {
        XYPreference.addCustomAppProfile(playId + "_downplaykey", url);
    }

    public static String getDownPlayUrl(String playId) {
        return XYPreference.getCustomAppProfile(playId + "_downplaykey");
    }

    /**
     * The key is "URL_BASE64_" followed by the full URL text.
     */
    public static void saveUrlBase64(String url, String base64) {
        XYPreference.addCustomAppProfile("URL_BASE64_" + url, base64);
    }

    public static String getUrlBase64(String url) {
        return XYPreference.getCustomAppProfile("URL_BASE64_" + url);
    }

    /**
     * Media keys put the id first and then a suffix, "-mediajson" here and "-mediamap" below,
     * instead of a prefix.
     */
    public static void saveMediaJson(String id, String ac) {
        saveData(id + "-mediajson", ac);
    }

    public static String getMediaJson(String id) {
        String cacheOld = getData(id + "-mediajson");
        return cacheOld;
    }

    public static void delMediaJson(String id) {
        delData(id + "-mediajson");
    }

    public static void saveMediamap(String id, String ac) {
        saveData(id + "-mediamap", ac);
    }

    public static String getMediamap(String id) {
        String cacheOld = getData(id + "-mediamap");
        return cacheOld;
    }

    public static void delMediamap(String id) {
        delData(id + "-mediamap");
    }

    public static void saveAllDotMark(String id, String ac) {
        saveData(CACHE_KEY_DOTMARK_ALL + id, ac);
    }

    public static String getAllDotMark(String id) {
        String cacheOld = getData(CACHE_KEY_DOTMARK_ALL + id);
        return cacheOld;
    }

    public static void delAllDotMark(String id) {
        delData(CACHE_KEY_DOTMARK_ALL + id);
    }

    public static void saveSelfDotMark(String id, String ac) {
        saveData(CACHE_KEY_DOTMARK_SELF + id, ac);
    }

    public static String getSelfDotMark(String id) {
        String cacheOld = getData(CACHE_KEY_DOTMARK_SELF + id);
        return cacheOld;
    }

    public static void delSelfDotMark(String id) {
        delData(CACHE_KEY_DOTMARK_SELF + id);
    }


    /**
     * Adds or replaces a download entry {id: url, path: info}; an empty url is ignored. Entries
     * with the same id are removed before the new one is appended, so a replaced entry moves to
     * the end.
     */
    public static void addDownLoad(String url, String info) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        JSONArray array = getAllDownLoad();
        // getAllDownLoad substitutes an empty array for missing or unparseable text, so this guard
        // covers a null result from parsing.
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            String _url = jsonObject.getString("id");
            if (url.equals(_url)) {
                array.remove(jsonObject);
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", url);
        jsonObject.put("path", info);
        array.add(jsonObject);
        saveDownLoad(array.toJSONString());

    }

    /**
     * Removes the first entry whose "id" equals url and saves the list; entries without an "id"
     * key are skipped, and nothing is written when no entry matches.
     */
    public static void delDownLoad(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        JSONArray array = getAllDownLoad();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            if (jsonObject.containsKey("id")) {
                String _url = jsonObject.getString("id");
                if (url.equals(_url)) {
                    array.remove(i);
                    saveDownLoad(array.toJSONString());
                    break;
                }
            }

        }
    }


    /**
     * Writes an empty string rather than removing the key; getAllDownLoad reads that as an empty
     * list.
     */
    public static void cleanDownLoad() {
        XYPreference.addCustomAppProfile(CACHE_DOWNLOAD_LIST, "");
    }

    public static void saveDownLoad(String ac) {
        XYPreference.addCustomAppProfile(CACHE_DOWNLOAD_LIST, ac);
    }


    /**
     * Returns the stored download list, or a new empty array when the key is empty or the text
     * fails to parse, so callers can add to the result and save it back.
     */
    public static JSONArray getAllDownLoad() {
        String cacheOld = XYPreference.getCustomAppProfile(CACHE_DOWNLOAD_LIST);
        if (StringUtils.isEmpty(cacheOld)) {
            return new JSONArray();
        }
        try {
            return JSON.parseArray(cacheOld);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static void saveDownVersion(String id, int version) {
        saveData(CACHE_KEY_DOWN_VERSION + id, version + "");
    }

    /**
     * Returns the saved version, or 0 when none is stored. Stored text that is not an integer
     * makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getDownVersion(String id) {
        String cacheOld = getData(CACHE_KEY_DOWN_VERSION + id);
        if (!StringUtils.isEmpty(cacheOld)) {
            return Integer.parseInt(cacheOld);
        }
        return 0;
    }

    public static void delDownVersion(String id) {
        delData(CACHE_KEY_DOWN_VERSION + id);
    }


    public static void savePlayDataInfo(String id, String ac) {
        saveData(CACHE_KEY_DOWN_PLAYDATA + id, ac);
    }

    public static String getPlayDataInfo(String id) {
        String cacheOld = getData(CACHE_KEY_DOWN_PLAYDATA + id);
        return cacheOld;
    }

    public static void delPlayDataInfo(String id) {
        delData(CACHE_KEY_DOWN_PLAYDATA + id);
    }


    public static void savePlayModeInfo(String id, String ac) {
        saveData(CACHE_KEY_PLAYMODE + id, ac);
    }

    public static String getPlayModeInfo(String id) {
        String cacheOld = getData(CACHE_KEY_PLAYMODE + id);
        return cacheOld;
    }

    public static void delPlayModeInfo(String id) {
        delData(CACHE_KEY_PLAYMODE + id);
    }


    public static void savePlayDataLines(String id, String ac) {
        saveData(CACHE_KEY_PLAYDATA_LINE + id, ac);
    }

    public static String getPlayDataLines(String id) {
        String cacheOld = getData(CACHE_KEY_PLAYDATA_LINE + id);
        return cacheOld;
    }

    public static void delPlayDataLines(String id) {
        delData(CACHE_KEY_PLAYDATA_LINE + id);
    }


    public static void savePlayDataMediaNames(String id, String ac) {
        saveData(CACHE_KEY_PLAYDATA_MEDIANAME + id, ac);
    }

    public static String getPlayDataMediaNames(String id) {
        String cacheOld = getData(CACHE_KEY_PLAYDATA_MEDIANAME + id);
        return cacheOld;
    }

    public static void delPlayDataMediaNames(String id) {
        delData(CACHE_KEY_PLAYDATA_MEDIANAME + id);
    }


    /**
     * Generic accessors used by the per-play helpers; delData removes the key instead of writing
     * an empty value.
     */
    public static void saveData(String key, String json) {
        XYPreference.addCustomAppProfile(key, json);
    }

    public static String getData(String key) {
        return XYPreference.getCustomAppProfile(key);
    }

    public static void delData(String key) {
        XYPreference.removeAppProfile(key);
    }


}
