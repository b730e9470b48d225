// Stand-in for the video player library's engine factory, written from the app's calls: a play
// manager names the factory of its engine, which opens each play request in an ijk engine (the app's
// engines are written against the CC and ijk players, devices this program does not have): by
// default the request's own address.
package com.zenlazo.yixiaoerguo.media.player.manager;

import android.content.Context;
import android.net.Uri;

import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;

import java.io.IOException;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

public abstract class PlayerFactory {
    /** The engine the request plays in, its source opened and preparing; null where it has none (nothing plays). */
    public IjkMediaPlayer open(Context context, PlayerConfig request) throws IOException {
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setDataSource(context, Uri.parse(request.getUrl()), request.getMapHeadData());
        player.prepareAsync();
        return player;
    }
}
