package com.tortavo.xyandroidplayskd.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.xyandroidplayskd.bean.VideoBean;

import java.util.ArrayList;

/**
 * Reads the clips of one play line: {"title": ..., "data": [{"cdn_url", "size", "duration"}, ...]},
 * durations in seconds, into clips with durations in milliseconds.
 */
public class JsonUtils {

    public static ArrayList<VideoBean> jsonToList(String json) {
        return read(json, false);
    }

    /**
     * The line saved when the class was downloaded: clips that have no address, or neither size nor
     * duration, were not downloaded and are left out.
     */
    public static ArrayList<VideoBean> jsonToListForLocal(String resUrlPath, String json) {
        return read(json, true);
    }

    private static ArrayList<VideoBean> read(String json, boolean downloadedOnly) {
        ArrayList<VideoBean> list = new ArrayList<>();
        JSONObject line = JSON.parseObject(json);
        if (line == null) {
            return list;
        }
        VideoBeanUtils.title = line.getString("title");
        JSONArray data = line.getJSONArray("data");
        if (data == null) {
            return list;
        }
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            String url = item.getString("cdn_url");
            long duration = item.getLongValue("duration");
            if (downloadedOnly && (url == null || url.isEmpty() || (duration == 0 && item.getLongValue("size") == 0))) {
                continue;
            }
            VideoBean bean = new VideoBean(String.valueOf(i), VideoBeanUtils.title, url, duration * 1000, false, false);
            bean.setOriginalUrl(url);
            bean.setType(item.getString("type"));
            list.add(bean);
        }
        return list;
    }
}
