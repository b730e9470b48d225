// Stand-in for the CC video SDK's player of recorded videos (on the ijk engine), written from the
// app's calls: a video named by its CC ids plays the recording that CC's servers hold for it, here
// the API stand-in (the system property yixiaoerguo.api.url) at the address CC's downloader fetches;
// a downloaded copy plays from its file.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

public class DWMediaPlayer extends IjkMediaPlayer {
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        try {
            setDataSource(context, Uri.parse(System.getProperty("yixiaoerguo.api.url") + "/cc/records/" + Uri.encode(String.valueOf(videoId))));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
