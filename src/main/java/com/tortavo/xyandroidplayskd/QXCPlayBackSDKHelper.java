/*
 * Static entry points that open PlayBackActivity for online or cached course playback. The local
 * path is picked by how many "|" separators the id string holds. The online QXCPlayParams entry
 * ignores calls made within three seconds of the last accepted one.
 */
package com.tortavo.xyandroidplayskd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.tortavo.classcommonlib.utils.StringUtils;

public class QXCPlayBackSDKHelper {

    /**
     * Set before launching and cleared by a callback posted to the main looper 3000 ms later.
     */
    private static volatile boolean isEnterPlayBackInProgress = false;

    /**
     * 进入本地课程的详情
     *
     * @param id 以"|"分隔的参数串
     */
    public static void enterCachePlayBackClass(Context activity, String id, String title) {
        // Hands over with a null buffer.
        enterCachePlayBackClass(activity, id, title, null);
    }

    /**
     * 进入在线课程的详情
     */
    public static void enterPlayBackClass(Context activity, String id, String title) {
        PlayBackActivity.playOnLine(activity, id, title);
    }

    /**
     * 进入本地课程的详情
     *
     * @param id 以"|"分隔的参数串，含至少6个"|"时按完整参数播放，否则按id播放
     */
    public static void enterCachePlayBackClass(Context activity, String id, String title, String buffer) {
        // The count of "|" from StringUtils picks the path: six or more sends the string to
        // playLocal as full parameters, and fewer sends it to playLocalById.
        if (StringUtils.countString(id, "|") >= 6) {
            PlayBackActivity.playLocal(activity, id, title, buffer);
        } else {
            PlayBackActivity.playLocalById(activity, id, title, buffer);
        }
    }

    /**
     * 播放在线课程的详情
     */
    public static void enterPlayBackClass(Context activity, QXCPlayParams params) {
        if (isEnterPlayBackInProgress) {
            return;
        }
        isEnterPlayBackInProgress = true;
        PlayBackActivity.playOnLine(activity, params);

        //控制防止重复点击
        new Handler(Looper.getMainLooper()).postDelayed(() -> isEnterPlayBackInProgress = false, 3 * 1000);
    }

    /**
     * 播放在本地课程的详情
     */
    public static void enterCachePlayBackClass(Context activity, QXCPlayParams params) {
        PlayBackActivity.playLocal(activity, params);
    }
}
