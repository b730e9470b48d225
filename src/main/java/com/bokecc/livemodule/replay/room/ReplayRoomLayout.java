/*
 * Inflates the shared room controls layout and uses its title, close, swap, speed and full-screen
 * controls for a replay, hiding the audio control. A speed tap cycles through a fixed list and
 * sets that speed on the SDK replay directly. Close, swap and full-screen taps go to the screen's
 * ReplayRoomStatusListener. The swap control is shown or hidden once, at construction, from the
 * template that the replay core handler holds at that moment. getMaxPlayTime records the furthest
 * position of the handler's player among the calls made so far.
 */
package com.bokecc.livemodule.replay.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The controls over a CC replay: the section's title, close, swap video and document (where the
 * replay has a document), speed and full screen. The screen does what they ask through its ReplayRoomStatusListener.
 */
public class ReplayRoomLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * The speeds in tap order, starting at normal speed; after 2x comes 0.75x, then back to 1x.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};
    private final TextView titleView;
    private final TextView switchView;
    private final TextView speedView;
    /**
     * Index into SPEEDS; it starts at 0, which is normal speed.
     */
    private int speedIndex;
    /**
     * The largest position seen so far by getMaxPlayTime; it is 0 before any call.
     */
    private long maxPlayTime;
    private ReplayRoomStatusListener replayRoomStatusListener;

    public interface ReplayRoomStatusListener {
        void closeRoom();

        void fullScreen();

        void switchVideoDoc();

        /**
         * Not called by this class.
         */
        void playComplete();

        void playError(int show);
    }

    public ReplayRoomLayout(Context context) {
        this(context, null);
    }

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cc_room_layout, this, true);
        titleView = findViewById(R.id.tv_room_title);
        switchView = findViewById(R.id.tv_room_switch);
        speedView = findViewById(R.id.tv_room_speed);
        findViewById(R.id.tv_room_close).setOnClickListener(this);
        switchView.setOnClickListener(this);
        // Read only here, so if the login has not stored a template by this point, hasPdfView is
        // false and the swap control stays hidden.
        switchView.setVisibility(DWReplayCoreHandler.getInstance().hasPdfView() ? VISIBLE : GONE);
        speedView.setOnClickListener(this);
        findViewById(R.id.tv_room_full_screen).setOnClickListener(this);
        findViewById(R.id.tv_room_audio).setVisibility(GONE);
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener listener) {
        this.replayRoomStatusListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Speed is checked before the listener, so it works even before the screen has set one.
        if (id == R.id.tv_room_speed) {
            // Wraps after the last entry: from index 3 (2x), (3 + 1) % 5 gives index 4 (0.75x),
            // and from index 4 it returns to 0.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            // Float concatenation gives labels such as 1.25X and 1.0X.
            speedView.setText(SPEEDS[speedIndex] + "X");
            DWLiveReplay.getInstance().setSpeed(SPEEDS[speedIndex]);
        } else if (replayRoomStatusListener == null) {
            // Without a listener, the close, swap and full-screen taps are ignored.
            return;
        } else if (id == R.id.tv_room_close) {
            replayRoomStatusListener.closeRoom();
        } else if (id == R.id.tv_room_switch) {
            replayRoomStatusListener.switchVideoDoc();
        } else if (id == R.id.tv_room_full_screen) {
            replayRoomStatusListener.fullScreen();
        }
    }

    /**
     * The speed last chosen by a tap; since the SDK gets each change in onClick, this matches what
     * was last sent to it.
     */
    public float getCurrentSpeed() {
        return SPEEDS[speedIndex];
    }

    /** The furthest point (ms) the replay has been played to. */
    public long getMaxPlayTime() {
        // With no player set yet, the last recorded maximum is returned unchanged.
        DWReplayPlayer player = DWReplayCoreHandler.getInstance().getPlayer();
        if (player != null) {
            // Keeps the furthest position, not the current one; after playing to 60000 and seeking
            // back to 10000, it still returns 60000.
            maxPlayTime = Math.max(maxPlayTime, player.getCurrentPosition());
        }
        return maxPlayTime;
    }

    public void setSectionIfo(String sectionName, String sectionId) {
        // Only the name is shown; the id is not used here.
        titleView.setText(sectionName);
    }

    public void setVideoDocSwitchText(String text) {
        switchView.setText(text);
    }

    public void setCenterPlayGone() {
        // The center play icon is never shown again by this class.
        findViewById(R.id.iv_room_center_play).setVisibility(GONE);
    }

    /**
     * Unlike the live controls, this keeps no full-screen flag; the screen decides and only the
     * label changes.
     */
    public void intoFullScreen() {
        ((TextView) findViewById(R.id.tv_room_full_screen)).setText("退出全屏");
    }

    public void quitFullScreen() {
        ((TextView) findViewById(R.id.tv_room_full_screen)).setText("全屏");
    }
}
