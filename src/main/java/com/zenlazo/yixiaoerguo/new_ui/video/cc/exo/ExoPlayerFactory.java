package com.zenlazo.yixiaoerguo.new_ui.video.cc.exo;

import android.content.Context;
import android.net.Uri;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;

import java.io.IOException;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The engine factory of the record videos' play manager, ExoVideoManager: a record plays in CC's
 * player, a downloaded copy from its file and else the CC video that the request's ids name.
 */
public class ExoPlayerFactory extends PlayerFactory {
    @Override
    public IjkMediaPlayer open(Context context, PlayerConfig request) throws IOException {
        CCVideoParams video = (CCVideoParams) request;
        DWMediaPlayer player = new DWMediaPlayer();
        if (video.getUrl() != null) {
            player.setDataSource(context, Uri.parse(video.getUrl()), video.getMapHeadData());
        } else {
            player.setVideoPlayInfo(video.getVideoId(), video.getUserId(), video.getViewerToken(), "", context);
        }
        player.prepareAsync();
        return player;
    }
}
