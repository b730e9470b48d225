/*
 * Replay-mode room view for the CC player that adds a six-step playback speed picker, a center
 * start button, a network speed label and replay-specific visibility rules to the shared room
 * layout. The rate is chosen from one of two menus: a horizontal one used in fullscreen and a
 * vertical one otherwise. Both menus share playbackSpeed and speedIndex, which
 * updateSpeedSelection turns into an orange highlight and an "Nx" label. When playback moves to
 * another player instance, copyPlayerState, syncSpeedText and onAttachPlayer carry the rate, the
 * index and the labels across.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.StandardGSYVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYBaseVideoPlayer;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;

/**
 * Replay video room layout for CC platform.
 */
public class CCReplayVideoRoomLayout extends CCBaseVideoRoomLayout {

    public ImageView soundIcon;
    protected TextView switchView;
    private TextView speedLabel;
    private ImageView centerStartButton;
    private View horizontalSpeedLayout;
    private View verticalSpeedLayout;
    private TextView hSpeed1, hSpeed2, hSpeed3, hSpeed4, hSpeed5, hSpeed6;
    private TextView vSpeed1, vSpeed2, vSpeed3, vSpeed4, vSpeed5, vSpeed6;
    private ArrayList<TextView> horizontalSpeedViews;
    private ArrayList<TextView> verticalSpeedViews;
    private TextView netSpeedView;

    /**
     * Mode tags for updateSpeedSelection and getSpeedView. Only horizontalMode selects the
     * horizontal list; verticalMode, or any other value, falls through to the vertical list.
     */
    private int verticalMode = 1;
    private int horizontalMode = 2;
    private boolean replayFlag;
    /**
     * The current rate and its position in the six-entry speed lists, which hold 0.5, 0.8, 1.0,
     * 1.25, 1.5 and 2.0. The default index 2 is the 1.0x entry, so it matches playbackSpeed.
     */
    private float playbackSpeed = 1.0f;
    private int speedIndex = 2;

    public CCReplayVideoRoomLayout(@NonNull Context ctx) {
        super(ctx);
    }

    public CCReplayVideoRoomLayout(@NonNull Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_replay_cc;
    }

    @Override
    protected void initViews(Context ctx) {
        super.initViews(ctx);
        switchView = findViewById(R.id.switch_view);
        switchView.setOnClickListener(this);
        speedLabel = findViewById(R.id.replay_speed);
        speedLabel.setOnClickListener(this);

        // Resets the rate for each fresh view so that the label written during the speed-menu
        // setup below reads 1.0x.
        playbackSpeed = 1.0f;
        centerStartButton = findViewById(R.id.center_start);
        centerStartButton.setOnClickListener(this);

        soundIcon = findViewById(R.id.iv_sound);
        netSpeedView = findViewById(R.id.net_speed);

        // speedLabel has to be assigned before these two calls, because both end in
        // updateSpeedSelection, which writes that label.
        initHorizontalSpeed();
        initVerticalSpeed();
    }

    @Override
    @NonNull
    public String getSwitchTextStr() {
        return switchLabel;
    }

    @Override
    @NonNull
    public TextView getSwitchView() {
        return switchView;
    }

    @Override
    public int getVideoType() {
        return NewVideoType.REPLAY.getType();
    }

    @Override
    protected void syncSpeedText(Context ctx, GSYBaseVideoPlayer baseVideoPlayer, FrameLayout flParent) {
        // The other player is treated as this same replay layout. A null passes the cast and is
        // skipped, and any other type throws ClassCastException. Its labels are copied from this
        // instance before the base sync, so a rate of 1.25 shows as 1.25x and 0.8 shows as 0.8x.
        CCReplayVideoRoomLayout rtpLivePlayer = (CCReplayVideoRoomLayout) baseVideoPlayer;
        if (rtpLivePlayer != null) {
            rtpLivePlayer.switchView.setText(switchLabel);
            rtpLivePlayer.speedLabel.setText(playbackSpeed + "x");
        }
        super.syncSpeedText(ctx, baseVideoPlayer, flParent);
    }

    @Override
    protected void onAttachPlayer(View currentView, ViewGroup newParent, GSYVideoPlayer targetVideoPlayer) {
        // The base attach runs first. After it, any progress, volume or brightness dialog on the
        // target is dismissed. The target must be this class or null, or the cast throws.
        super.onAttachPlayer(currentView, newParent, targetVideoPlayer);
        StandardGSYVideoPlayer replayTarget = (CCReplayVideoRoomLayout) targetVideoPlayer;
        if (replayTarget != null) {
            replayTarget.dismissProgressDialog();
            replayTarget.dismissVolumeDialog();
            replayTarget.dismissBrightnessDialog();
        }
        // This instance's labels are refreshed from switchLabel and playbackSpeed after the
        // attach.
        switchView.setText(switchLabel);
        speedLabel.setText(playbackSpeed + "x");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent, then lets the base class handle its own ids before the
        // replay-specific ones below.
        VdsAgent.onClick(this, v);
        super.onClick(v);
        int id = v.getId();

        // The speed label opens or closes the menu for the current orientation. Each speed item
        // sets the rate and its index, applies the rate with setSpeed, highlights itself and
        // closes its own menu.
        if (id == R.id.replay_speed) {
            handleSpeedToggle();
        } else if (id == R.id.center_start) {
            onReplayCenterStart();
        } else if (id == R.id.tv_v_speed_1) {
            // Vertical items map index 0 to 5 onto 0.5, 0.8, 1.0, 1.25, 1.5 and 2.0. playbackSpeed
            // is assigned before updateSpeedSelection because that method writes playbackSpeed
            // into the label.
            playbackSpeed = (float) 0.5;
            speedIndex = 0;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed1, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            // Each visibility change is reported to VdsAgent right after setVisibility.
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_v_speed_2) {
            playbackSpeed = (float) 0.8;
            speedIndex = 1;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed2, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_v_speed_3) {
            playbackSpeed = (float) 1.0;
            speedIndex = 2;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed3, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_v_speed_4) {
            playbackSpeed = (float) 1.25;
            speedIndex = 3;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed4, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_v_speed_5) {
            playbackSpeed = (float) 1.5;
            speedIndex = 4;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed5, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_v_speed_6) {
            playbackSpeed = (float) 2.0;
            speedIndex = 5;
            setSpeed(playbackSpeed);
            updateSpeedSelection(vSpeed6, verticalMode);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_1) {
            // Horizontal items use the same index-to-rate table as the vertical ones, so
            // speedIndex stays valid when the view switches between fullscreen and normal mode.
            playbackSpeed = (float) 0.5;
            setSpeed(playbackSpeed);
            speedIndex = 0;
            updateSpeedSelection(hSpeed1, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_2) {
            playbackSpeed = (float) 0.8;
            setSpeed(playbackSpeed);
            speedIndex = 1;
            updateSpeedSelection(hSpeed2, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_3) {
            playbackSpeed = (float) 1.0;
            setSpeed(playbackSpeed);
            speedIndex = 2;
            updateSpeedSelection(hSpeed3, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_4) {
            playbackSpeed = (float) 1.25;
            setSpeed(playbackSpeed);
            speedIndex = 3;
            updateSpeedSelection(hSpeed4, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_5) {
            playbackSpeed = (float) 1.5;
            setSpeed(playbackSpeed);
            speedIndex = 4;
            updateSpeedSelection(hSpeed5, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        } else if (id == R.id.tv_h_speed_6) {
            playbackSpeed = (float) 2.0;
            setSpeed(playbackSpeed);
            speedIndex = 5;
            updateSpeedSelection(hSpeed6, horizontalMode);
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
        }
    }

    /**
     * Fullscreen uses the horizontal menu and normal mode uses the vertical one. The chosen menu
     * flips between VISIBLE and GONE while the other is forced GONE, so at most one menu is open
     * after each call.
     */
    private void handleSpeedToggle() {
        if (currentIsFullscreen) {
            if (horizontalSpeedLayout.getVisibility() == View.VISIBLE) {
                horizontalSpeedLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
            } else {
                horizontalSpeedLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.VISIBLE);
            }
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
            // Re-highlights the entry at speedIndex; for example, index 3 colours the 1.25x item
            // orange. A menu opened after copyPlayerState therefore shows the copied rate.
            updateSpeedSelection(getSpeedView(speedIndex, horizontalMode), horizontalMode);
        } else {
            if (verticalSpeedLayout.getVisibility() == View.VISIBLE) {
                verticalSpeedLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
            } else {
                verticalSpeedLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.VISIBLE);
            }
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
            updateSpeedSelection(getSpeedView(speedIndex, verticalMode), verticalMode);
        }
    }

    @Override
    protected void copyPlayerState(GSYBaseVideoPlayer src, GSYBaseVideoPlayer target) {
        super.copyPlayerState(src, target);
        CCReplayVideoRoomLayout srcLayout = (CCReplayVideoRoomLayout) src;
        CCReplayVideoRoomLayout targetLayout = (CCReplayVideoRoomLayout) target;
        targetLayout.playbackSpeed = srcLayout.playbackSpeed;
        targetLayout.speedIndex = srcLayout.speedIndex;
        targetLayout.replayFlag = srcLayout.replayFlag;
    }

    @Override
    public void onNetSpeedChanged(int speed) {
        // The base handler runs first; then the label shows whatever text getNetSpeedText returns.
        super.onNetSpeedChanged(speed);
        netSpeedView.setText(getNetSpeedText());
    }

    @Override
    public ImageView getFullscreenButton() {
        return super.getFullscreenButton();
    }

    /**
     * Whitens every entry of the list chosen by mode, then colours the selected entry orange. It
     * also rewrites speedLabel as the rate followed by x, so 1.5 becomes 1.5x. selected must not
     * be null.
     */
    private void updateSpeedSelection(TextView selected, int mode) {
        if (mode == horizontalMode) {
            for (TextView tv : horizontalSpeedViews) {
                tv.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            for (TextView tv : verticalSpeedViews) {
                tv.setTextColor(getResources().getColor(R.color.white));
            }
        }
        selected.setTextColor(getResources().getColor(R.color.orange_text));
        speedLabel.setText(playbackSpeed + "x");
    }

    /**
     * index must be 0 to 5, the size of each list, or ArrayList.get throws
     * IndexOutOfBoundsException. Any mode other than horizontalMode reads the vertical list.
     */
    private TextView getSpeedView(int index, int mode) {
        return mode == horizontalMode ? horizontalSpeedViews.get(index) : verticalSpeedViews.get(index);
    }

    /**
     * Looks up the six items inside the horizontal menu and lists them in the order that onClick
     * uses for speedIndex. It then makes this view their click listener and highlights the entry
     * at the current index.
     */
    private void initHorizontalSpeed() {
        horizontalSpeedLayout = findViewById(R.id.layout_speed_replay_h);
        hSpeed1 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_1);
        hSpeed2 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_2);
        hSpeed3 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_3);
        hSpeed4 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_4);
        hSpeed5 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_5);
        hSpeed6 = horizontalSpeedLayout.findViewById(R.id.tv_h_speed_6);

        horizontalSpeedViews = new ArrayList<>();
        horizontalSpeedViews.add(hSpeed1);
        horizontalSpeedViews.add(hSpeed2);
        horizontalSpeedViews.add(hSpeed3);
        horizontalSpeedViews.add(hSpeed4);
        horizontalSpeedViews.add(hSpeed5);
        horizontalSpeedViews.add(hSpeed6);

        for (TextView tv : horizontalSpeedViews) {
            tv.setOnClickListener(this);
        }

        updateSpeedSelection(getSpeedView(speedIndex, horizontalMode), horizontalMode);
    }

    /**
     * Same setup for the vertical menu, using its own list and the verticalMode tag.
     */
    private void initVerticalSpeed() {
        verticalSpeedLayout = findViewById(R.id.layout_speed_replay_v);
        vSpeed1 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_1);
        vSpeed2 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_2);
        vSpeed3 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_3);
        vSpeed4 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_4);
        vSpeed5 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_5);
        vSpeed6 = verticalSpeedLayout.findViewById(R.id.tv_v_speed_6);

        verticalSpeedViews = new ArrayList<>();
        verticalSpeedViews.add(vSpeed1);
        verticalSpeedViews.add(vSpeed2);
        verticalSpeedViews.add(vSpeed3);
        verticalSpeedViews.add(vSpeed4);
        verticalSpeedViews.add(vSpeed5);
        verticalSpeedViews.add(vSpeed6);

        for (TextView tv : verticalSpeedViews) {
            tv.setOnClickListener(this);
        }

        updateSpeedSelection(getSpeedView(speedIndex, verticalMode), verticalMode);
    }

    @Override
    protected void hideCenterStart() {
        super.hideCenterStart();
        // After the base step, the center start button is made INVISIBLE, which keeps its layout
        // space, rather than GONE.
        onChildVisibilityChanged(centerStartButton, INVISIBLE);
    }

    @Override
    protected void hideSpeedMenus() {
        // If either menu is on screen, this call only closes both menus and skips the base
        // behaviour. The base hiding runs only when neither menu is shown. isShown also requires
        // every ancestor to be visible.
        if (horizontalSpeedLayout.isShown() || verticalSpeedLayout.isShown()) {
            horizontalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(horizontalSpeedLayout, View.GONE);
            verticalSpeedLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(verticalSpeedLayout, View.GONE);
        } else {
            super.hideSpeedMenus();
        }
    }

    @Override
    protected void showDownloadView() {
        super.showDownloadView();
        onChildVisibilityChanged(loadingProgressBar, VISIBLE);
        // The download animation is started only when the view reports state 0; in any other state
        // it is left as it is.
        if (loadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) loadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) loadingProgressBar).start();
            }
        }
    }

    @Override
    protected void updatePlayIcon() {
        if (startButton instanceof ImageView) {
            ImageView playIcon = (ImageView) startButton;
            // State 2 shows replay_ic_playon, while state 7 and every other state show
            // replay_ic_playoff. Nothing changes if startButton is not an ImageView.
            if (currentState == 2) {
                playIcon.setImageResource(R.drawable.replay_ic_playon);
            } else if (currentState == 7) {
                playIcon.setImageResource(R.drawable.replay_ic_playoff);
            } else {
                playIcon.setImageResource(R.drawable.replay_ic_playoff);
            }
        }
    }

    @Override
    protected void showIfPlayable() {
        // Because && binds tighter than ||, the base runs when a monitor exists and reports a
        // network type other than NONE. It also runs whenever ReplayLocalConfig.type is 1,
        // whatever the network. A null monitor with any other type does nothing.
        if (networkMonitor != null && !networkMonitor.getNetworkType().equals("NONE") || ReplayLocalConfig.type == 1) {
            super.showIfPlayable();
        }
    }

    @Override
    protected void showCenterStart() {
        super.showCenterStart();
        // After the base step, shows the center start button and passes VISIBLE and true to
        // onSpeedUpdateVisibility.
        onChildVisibilityChanged(centerStartButton, VISIBLE);
        onSpeedUpdateVisibility(VISIBLE, true);
    }

    @Override
    protected void showReplayControls() {
        super.showReplayControls();
        // Shows the bottom start button and hides the center one, so only one of the two play
        // controls is visible here.
        onChildVisibilityChanged(startButton, VISIBLE);
        onChildVisibilityChanged(centerStartButton, INVISIBLE);
    }

    @Override
    protected void showPlayButton() {
        super.showPlayButton();
        onChildVisibilityChanged(startButton, VISIBLE);
    }

    @Override
    protected void hideErrorThumb() {
        super.hideErrorThumb();
        // The start button is shown first, then hidden again together with both containers when
        // shouldHideControls returns true.
        onChildVisibilityChanged(startButton, VISIBLE);
        if (shouldHideControls()) {
            onChildVisibilityChanged(topContainer, INVISIBLE);
            onChildVisibilityChanged(bottomContainer, INVISIBLE);
            onChildVisibilityChanged(startButton, INVISIBLE);
        }
    }

    @Override
    protected void hideControls() {
        super.hideControls();
        // After the base step, both containers and the start button become INVISIBLE when
        // shouldHideControls returns true.
        if (shouldHideControls()) {
            onChildVisibilityChanged(topContainer, INVISIBLE);
            onChildVisibilityChanged(bottomContainer, INVISIBLE);
            onChildVisibilityChanged(startButton, INVISIBLE);
        }
    }

    @Override
    protected void showBottomControls() {
        super.showBottomControls();
        // Both containers become visible in addition to whatever the base step shows.
        onChildVisibilityChanged(topContainer, VISIBLE);
        onChildVisibilityChanged(bottomContainer, VISIBLE);
    }

    @Override
    public void onTouchStateChanged(boolean touching) {
        super.onTouchStateChanged(touching);
        // After the base handler, both touch flags are set to true whatever the value of touching.
        // Each setter is called only when its flag is still false.
        if (!isTouchWiget()) {
            setIsTouchWiget(true);
        }
        if (!isTouchWigetFull()) {
            setIsTouchWigetFull(true);
        }
    }
}
