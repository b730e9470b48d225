/*
 * Holds the playback address, token and duration parsed from a video-info JSON response, shared
 * through one lazily created static instance. parseVideoInfo checks the response, fills the fields
 * from the first entry of the video array, and returns the secure address. The getters then read
 * whatever the latest parse stored, including a partial one. The setters let other code overwrite
 * those values directly.
 */
package com.zenlazo.yixiaoerguo.playback;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayInfo {
    private String url = "";//播放地址
    private String pcmToken = "";//加密token
    private String secureUrl="";//加密播放地址
    private String playUrl="";//原始地址
    private int duration = 0;//视频时长

    private static VideoPlayInfo info;

    /**
     * The instance is created on the first call and never reset, so field values persist across
     * parses and across every caller.
     */
    public static VideoPlayInfo getInstance() {
        if (info == null)
            info = new VideoPlayInfo();
        return info;
    }

    public int getDuration() {
        return duration;
    }

    public String getPcmToken() {
        return pcmToken;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Throws DWLiveException for a null result, a missing or empty isValid, isValid "false", an
     * empty video array, or an empty playurl. Otherwise returns secureplayurl and also stores it in url.
     */
    public String parseVideoInfo(String result) throws JSONException, IOException, DWLiveException {
        if (result == null) {
            throw new DWLiveException(ErrorCode.NETWORK_ERROR, "网络问题");
        } else {
            JSONObject showJson = new JSONObject(result);
            if (showJson.isNull("isValid")) {
                throw new DWLiveException(ErrorCode.PROCESS_FAIL, "获取播放地址失败");
            } else {
                String isValid = showJson.getString("isValid");
                if (TextUtils.isEmpty(isValid)) {
                    throw new DWLiveException(ErrorCode.PROCESS_FAIL, "获取播放地址失败");
                } else {
                    // Any non-empty value other than the text false, such as "true" or "1", is
                    // treated as valid.
                    if (!"false".equals(isValid)) {
                        // getJSONArray throws JSONException when video is absent or not an array,
                        // so the null check leaves only the empty case to handle.
                        JSONArray jsonArray = showJson.getJSONArray("video");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            // The fields are assigned before playurl is checked, so a response
                            // that then fails still leaves its values in the shared instance.
                            playUrl = jsonArray.getJSONObject(0).optString("playurl");
                            secureUrl = jsonArray.getJSONObject(0).optString("secureplayurl");
                            // pcmToken is cleared when the key is absent, so a token from an
                            // earlier parse is not reused.
                            if (jsonArray.getJSONObject(0).has("pcmtoken")) {
                                pcmToken = jsonArray.getJSONObject(0).optString("pcmtoken");
                            } else {
                                pcmToken = "";
                            }
                            // Without a duration key the previous duration stays. A non-numeric
                            // value such as "12.5" makes Integer.valueOf throw
                            // NumberFormatException, which is unchecked and not among the declared
                            // exceptions.
                            if (jsonArray.getJSONObject(0).has("duration"))
                                duration = Integer.valueOf(jsonArray.getJSONObject(0).optString("duration"));
                            if (TextUtils.isEmpty(playUrl)) {
                                throw new DWLiveException(ErrorCode.PROCESS_FAIL, "获取播放地址失败");
                            } else {
                                // The returned value is also stored in url, so getUrl afterwards
                                // matches getSecureUrl.
                                return url = secureUrl;
                            }
                        } else {
                            throw new DWLiveException(ErrorCode.PROCESS_FAIL, "获取播放地址失败");
                        }
                    } else {
                        throw new DWLiveException(ErrorCode.PROCESS_FAIL, "获取播放地址失败");
                    }
                }
            }
        }
    }

    public String getSecureUrl() {
        return secureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPcmToken(String pcmToken) {
        this.pcmToken = pcmToken;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSecureUrl(String secureUrl) {
        this.secureUrl = secureUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
