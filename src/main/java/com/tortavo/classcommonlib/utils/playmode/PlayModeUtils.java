/*
 * Turns a play-mode JSON object with a default string and a mode array into an int mode (1 for
 * data, 0 otherwise) plus flags for whether video and data appear in the array, delivered through
 * the listener. Missing fields are filled in, and a default not listed in the array is replaced by
 * the array's first entry.
 */
package com.tortavo.classcommonlib.utils.playmode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.classcommonlib.utils.StringUtils;

public class PlayModeUtils {


    public static void parse(String json, OnPlayModeListener listener) {
        int mode = 0;//1语音模式，0视频模式
        boolean isVideo = false;
        boolean isVoice = false;

        boolean isFind = false;
        // When parsing yields null, the else branch reports plain video: mode 0, isVideo true,
        // isVoice false.
        JSONObject playModeJson = JSON.parseObject(json);
        if (playModeJson != null) {
            String defaultMode = playModeJson.getString("default");
            JSONArray modeArray = playModeJson.getJSONArray("mode");
            // Example: {"mode":["data","video"]} has no default, so default becomes data, giving
            // mode 1 with both flags true; with both fields missing the array becomes ["video"]
            // and the result is 0, true, false.
            if (StringUtils.isEmpty(defaultMode)) {
                if (modeArray == null || modeArray.size() == 0) {
                    modeArray = new JSONArray();
                    modeArray.add("video");
                    defaultMode = "video";
                } else {
                    if (modeArray.size() > 0) {
                        defaultMode = modeArray.getString(0);
                    }
                }
            } else {
                if (modeArray == null || modeArray.size() == 0) {
                    modeArray = new JSONArray();
                    modeArray.add(defaultMode);
                }
            }

            for (int i = 0; i < modeArray.size(); i++) {
                if (modeArray.getString(i).equals(defaultMode)) {
                    isFind = true;
                    break;
                }
            }
            // Example: default audio with mode ["video"] is not found, so video is used instead.
            if (!isFind) {
                defaultMode = modeArray.getString(0);
            }

            for (int i = 0; i < modeArray.size(); i++) {
                String curMode = modeArray.getString(i);
                if ("data".equals(curMode)) {
                    isVoice = true;
                }
                if ("video".equals(curMode)) {
                    isVideo = true;
                }
            }

            if (defaultMode == null) {
                if (modeArray != null && modeArray.size() > 0) {
                    defaultMode = modeArray.getString(0);
                } else {
                    defaultMode = "video";
                }
            }
            // Any mode other than data, including unknown strings, maps to 0.
            if (defaultMode.equals("data")) {
                mode = 1;
            } else if (defaultMode.equals("video")) {
                mode = 0;
            } else {
                mode = 0;
            }
            if (null != listener) {
                listener.onResult(mode, isVideo, isVoice);
            }
        } else {
            if (null != listener) {
                listener.onResult(0, true, false);
            }
        }
    }
}
