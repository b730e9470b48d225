/*
 * Extends IjkMediaPlayer with a hasSource flag and fields that hold the live room's listeners. The
 * Uri-and-headers setDataSource sets the flag once the engine accepts the source, and resetPlayer
 * clears it after reset. Both prepare entry points run through preparePlayerAsync, which prepares
 * only when the flag is set, so preparing without a source is a silent no-op. Each listener setter
 * just stores its reference and replaces any earlier one.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.ijk;

import android.content.Context;
import android.net.Uri;

import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.ChatListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerBufferingListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerInfoListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerPreparedListener;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.PlayerSeekListener;

import java.io.IOException;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The live room's ijk player: the engine plus the room's listeners. Preparing waits for a source,
 * which the live SDK sets; without one it does nothing.
 */
public class IjkPlayer extends IjkMediaPlayer {
    private boolean hasSource;
    private PlayerPreparedListener preparedListener;
    private ChatListener completionListener;
    private PlayerBufferingListener bufferingListener;
    private PlayerInfoListener infoListener;
    private PlayerSeekListener seekListener;

    public IjkPlayer(Context context) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        // The flag is set only after super returns, so an IOException from the engine leaves it
        // unchanged.
        super.setDataSource(context, uri, headers);
        hasSource = true;
    }

    public void setPlaySpeed(int speed) {
        // Speed is an int here, passed as is to setSpeed.
        setSpeed(speed);
    }

    public void preparePlayer() {
        // The blocking-sounding name still prepares asynchronously.
        preparePlayerAsync();
    }

    public void preparePlayerAsync() {
        // Without a source nothing is prepared and no prepared callback can follow.
        if (hasSource) {
            prepareAsync();
        }
    }

    /**
     * Stops and drops the source; the listeners stay.
     */
    public void resetPlayer() {
        reset();
        // Cleared after reset, so the next prepare waits for a new setDataSource.
        hasSource = false;
    }

    public void setPlayerPreparedListener(PlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setPlayerCompletionListener(ChatListener listener) {
        completionListener = listener;
    }

    public void setPlayerBufferingListener(PlayerBufferingListener listener) {
        bufferingListener = listener;
    }

    public void setPlayerInfoListener(PlayerInfoListener listener) {
        infoListener = listener;
    }

    public void setPlayerSeekListener(PlayerSeekListener listener) {
        seekListener = listener;
    }
}
