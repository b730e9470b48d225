package com.zenlazo.yixiaoerguo.new_ui.video.cc.live;

import android.content.Context;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;
import com.zenlazo.yixiaoerguo.media.player.model.PlayerConfig;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.BaseVideoManager;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.doc.CcMediaPlayer;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCBaseVideoRoomLayout;
import com.zenlazo.yixiaoerguo.new_ui.video.replay.listener.ReplayEventListener;

import java.io.IOException;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The play manager of a live room: one per room layout, unlike the record videos' shared
 * ExoVideoManager. A replay room's replay plays in the CC replay player that the CC replay SDK plays
 * it in (a downloaded one in CC's player of downloaded replays); a live's stream comes from the live SDK.
 */
public class LiveVideoManager extends BaseVideoManager {
    public LiveVideoManager() {
        init();
    }

    @Override
    protected PlayerFactory createPlayerFactory() {
        return new PlayerFactory() {
            @Override
            public IjkMediaPlayer open(Context context, PlayerConfig request) throws IOException {
                if (!(listener() instanceof CCBaseVideoRoomLayout) || ((CCBaseVideoRoomLayout) listener()).getVideoType() != NewVideoType.REPLAY.getType()) {
                    return null;
                }
                CcMediaPlayer player = new CcMediaPlayer(context);
                if (ReplayLocalConfig.type == 1) {
                    // a downloaded replay plays from its unpacked folder
                    DWLiveLocalReplay.getInstance().setReplayParams(new ReplayEventListener(), player, ReplayLocalConfig.folder());
                    DWLiveLocalReplay.getInstance().start();
                    return player;
                }
                DWLiveReplay.getInstance().setReplayPlayer(player);
                DWLiveReplay.getInstance().start(null);
                return player;
            }
        };
    }
}
