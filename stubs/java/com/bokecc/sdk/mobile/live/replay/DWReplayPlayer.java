// Stand-in for the CC live-class SDK's replay player (on the ijk engine), written from the app's
// calls: the replay SDK plays the replay logged in to in it.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

public class DWReplayPlayer extends IjkMediaPlayer {
    final Context context;

    public DWReplayPlayer(Context context) {
        this.context = context;
    }
}
