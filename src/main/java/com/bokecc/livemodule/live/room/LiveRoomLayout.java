/*
 * Inflates the shared room controls layout and turns taps on close, swap, sound and full screen
 * into calls on the screen's LiveRoomStatusListener. It hides the speed control, because a live
 * room has none. It keeps two pieces of state: whether video is on, which it flips itself when
 * tapped, and whether the screen is full, which only the screen sets by calling intoFullScreen or
 * quitFullScreen. No tap does anything until the screen has set its listener.
 */
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The controls over a CC live room's video: close, swap video and document, sound only, full
 * screen. The screen does what they ask through its LiveRoomStatusListener.
 */
public class LiveRoomLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Its label changes between the enter and leave texts as the screen reports the full-screen
     * state.
     */
    private final TextView fullScreenView;
    private final TextView audioView;
    /**
     * Written only by intoFullScreen and quitFullScreen, so a tap sends the opposite of the last
     * state the screen reported.
     */
    private boolean isFullScreen;
    /**
     * Starts true, so the first tap on the audio control turns the video off.
     */
    private boolean videoEnabled = true;
    private LiveRoomStatusListener liveRoomStatusListener;

    public interface LiveRoomStatusListener {
        void switchVideoDoc();

        void changeVideoAudioStatus(boolean videoEnabled);

        void closeRoom();

        void fullScreen(boolean isFullScreen);

        /**
         * Not called by this class.
         */
        void kickOut();
    }

    public LiveRoomLayout(Context context) {
        this(context, null);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cc_room_layout, this, true);
        fullScreenView = findViewById(R.id.tv_room_full_screen);
        audioView = findViewById(R.id.tv_room_audio);
        findViewById(R.id.tv_room_close).setOnClickListener(this);
        findViewById(R.id.tv_room_switch).setOnClickListener(this);
        audioView.setOnClickListener(this);
        fullScreenView.setOnClickListener(this);
        // Live rooms have no speed control, unlike the replay controls, which use the same layout.
        findViewById(R.id.tv_room_speed).setVisibility(GONE);
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        this.liveRoomStatusListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Checked before any branch, so without a listener even the audio tap leaves videoEnabled
        // and its label unchanged.
        if (liveRoomStatusListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_room_close) {
            liveRoomStatusListener.closeRoom();
        } else if (id == R.id.tv_room_switch) {
            liveRoomStatusListener.switchVideoDoc();
        } else if (id == R.id.tv_room_audio) {
            // Flips the flag, then shows the label for the other mode, and only then tells the
            // screen. Two taps bring back both the flag and the label.
            videoEnabled = !videoEnabled;
            audioView.setText(videoEnabled ? "听音频" : "看视频");
            liveRoomStatusListener.changeVideoAudioStatus(videoEnabled);
        } else if (id == R.id.tv_room_full_screen) {
            // The state is not set here; the screen calls intoFullScreen or quitFullScreen once it
            // has really changed orientation.
            liveRoomStatusListener.fullScreen(!isFullScreen);
        }
    }

    /**
     * Called by the screen once it is in full screen; from then on, a tap asks to leave.
     */
    public void intoFullScreen() {
        isFullScreen = true;
        fullScreenView.setText("退出全屏");
    }

    public void quitFullScreen() {
        isFullScreen = false;
        fullScreenView.setText("全屏");
    }

    /** Portrait shows the switch to full screen; landscape leaves it to the back key. */
    public void onConfigurationChanged(boolean isPortrait) {
        // Hidden in landscape, so in that orientation the full-screen switch cannot be tapped.
        fullScreenView.setVisibility(isPortrait ? VISIBLE : GONE);
    }

    /** The permission the screen asked for was granted; the controls need nothing more. */
    public void getPermission() {
        // Only enables this view.
        setEnabled(true);
    }
}
