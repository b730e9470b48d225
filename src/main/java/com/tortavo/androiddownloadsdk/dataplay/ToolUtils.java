/*
 * Stores and restores generated file names for room beans as a JSON map from URL to name, cached
 * in QXCCacheUtils under the play-data id. saveFileNameToCache must run before
 * getFileNameFromCache can rename anything.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.utils.RadomUtils;
import com.tortavo.classcommonlib.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolUtils {

    public static void getFileNameFromCache(List<DataPlayDownBean> roomList, String id) {
        Map<String, String> mediaNames = getFileNameMap(id);
        // No cached map for this id leaves every bean's file name unchanged.
        if (mediaNames == null) return;
        for (DataPlayDownBean bean : roomList) {
            String fileName = bean.getUrl();
            if (mediaNames.containsKey(fileName)) {
                fileName = mediaNames.get(fileName);
                // An empty cached name also leaves the bean's file name as it was.
                if (StringUtils.isEmpty(fileName)) {
                    continue;
                }
                bean.setFileName(fileName);
            }
        }
    }

    public static Map<String, String> getFileNameMap(String id) {
        String mediaNameStr = QXCCacheUtils.getPlayDataMediaNames(id);
        return (Map<String, String>) JSON.parse(mediaNameStr);
    }

    public static void saveFileNameToCache(List<DataPlayDownBean> roomList, String id) {
        Map mediaNameMap = new HashMap<>();
        for (DataPlayDownBean bean : roomList) {
            // Each URL gets a name from RadomUtils.generatePassword(10) plus the ".qxc1" suffix;
            // names are regenerated on every call, and a repeated URL keeps only the last one.
            mediaNameMap.put(bean.getUrl(), RadomUtils.generatePassword(10) + ".qxc1");
        }
        QXCCacheUtils.savePlayDataMediaNames(id, JSON.toJSONString(mediaNameMap));
    }


}
