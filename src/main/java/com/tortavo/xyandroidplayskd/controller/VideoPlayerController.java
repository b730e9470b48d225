/*
 * Inflates one layout and wires its buttons to onClick. Every click and every seek-bar release
 * becomes a call on onVideoPlayerControllerListener, so that listener must be set before the
 * controls are used; those paths call it without a null check. Play states from the player choose
 * which overlay shows and which of the base class's two tickers runs: preparing and buffering tick
 * the load speed, prepared starts the progress tick, and error, completion and reset stop both.
 * The network receiver is registered in the constructor and stays until destroy, which also drops
 * the optional headset and alarm receivers.
 */
package com.tortavo.xyandroidplayskd.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The controls of the plain video screens: title and back, play and pause, time and seek bar
 * over all clips, full screen, speed and line choice, and the list of clips. It follows the
 * headset and alarm clock when asked to, and a lost network always.
 */
public class VideoPlayerController extends AbsVideoPlayerController implements View.OnClickListener {
    private final Context mContext;
    private ImageView mImage;
    private TextView mTitle;
    private ImageView mCenterStart;
    private View mLoading;
    private TextView mLoadText;
    private View mError;
    private View mCompleted;
    private ImageView mRestartPause;
    private TextView mPosition;
    private TextView mDuration;
    private SubsectionSeekBar mSeekBar;
    private TextView mSpeed;
    private TextView mLine;
    private TextView mList;
    private LinearLayout mListView;
    private TextView mNetSpeed;
    /**
     * True while the user drags the seek bar, so updateProgress leaves the bar alone.
     */
    private boolean isSlideSeekBar;
    /**
     * The total last given to setLength(long), returned by getDuration; setLength(String) changes
     * only the text.
     */
    private long length;
    /**
     * The speed button cycles through these choices. speedIndex, sourceIndex and videoIndex point
     * into the lists, and callers must pass an index within the list, since the setters read it
     * directly.
     */
    private List<Float> speeds = new ArrayList<>();
    private int speedIndex;
    private List<SourceBean> sources = new ArrayList<>();
    private int sourceIndex;
    private List<VideoBean> videoBeans = new ArrayList<>();
    private int videoIndex;
    private BroadcastReceiver headsetPlugReceiver;
    private BroadcastReceiver alarmReceiver;
    /**
     * Reacts only when connectivity is lost; broadcasts while still connected are ignored.
     */
    private final BroadcastReceiver netChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!VideoPlayerUtils.isConnected(context) && onVideoPlayerControllerListener != null) {
                onVideoPlayerControllerListener.onNetworkCutting();
            }
        }
    };

    public VideoPlayerController(@NonNull Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.custom_video_player, this, true);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mCenterStart = findViewById(R.id.center_start);
        mLoading = findViewById(R.id.loading);
        mLoadText = findViewById(R.id.load_text);
        mError = findViewById(R.id.error);
        mCompleted = findViewById(R.id.completed);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mPosition = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        mSeekBar = findViewById(R.id.subsection_seekbar);
        mSpeed = findViewById(R.id.tv_speed);
        mLine = findViewById(R.id.tv_line);
        mList = findViewById(R.id.tv_list);
        mListView = findViewById(R.id.ll_video_list);
        mNetSpeed = findViewById(R.id.tv_net_speed);
        // All nine controls share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.back, R.id.center_start, R.id.retry, R.id.replay, R.id.restart_or_pause, R.id.full_screen, R.id.tv_speed, R.id.tv_line, R.id.tv_list}) {
            findViewById(id).setOnClickListener(this);
        }
        mSeekBar.setOnSubsectionSeekBarChangeListener(new SubsectionSeekBar.onSubsectionSeekBarChangeListener() {
            @Override
            public void onProgressChanged(View seekBar, long progress, boolean fromUser) {
                // The time text follows the thumb while dragging, before any seek happens.
                mPosition.setText(VideoPlayerUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(View seekBar) {
                isSlideSeekBar = true;
                // The ticker is stopped so it does not move the bar under the finger; the seek and
                // the restart happen on release.
                cancelUpdateProgressTimer();
            }

            @Override
            public void onStopTrackingTouch(View seekBar) {
                isSlideSeekBar = false;
                // Seeks across all clips to the bar's value. The bar's max is the summed duration
                // that updateProgress sets.
                onVideoPlayerControllerListener.seekToForAll(mSeekBar.getProgress());
                startUpdateProgressTimer();
            }
        });
        // Registered for the lifetime of this controller; destroy is the only place it is
        // unregistered.
        mContext.registerReceiver(netChangedReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.back) {
            // Back leaves full screen first; onBack is reached only outside full screen.
            if (onVideoPlayerControllerListener.isFullScreen()) {
                onVideoPlayerControllerListener.exitFullScreen();
            } else {
                onVideoPlayerControllerListener.onBack();
            }
        } else if (id == R.id.center_start) {
            onVideoPlayerControllerListener.onCenterStart();
        } else if (id == R.id.retry || id == R.id.replay) {
            onVideoPlayerControllerListener.onRetry();
        } else if (id == R.id.restart_or_pause) {
            onVideoPlayerControllerListener.onRestartOrPause();
        } else if (id == R.id.full_screen) {
            if (onVideoPlayerControllerListener.isFullScreen()) {
                onVideoPlayerControllerListener.exitFullScreen();
            } else if (onVideoPlayerControllerListener.isCanFullScreen()) {
                onVideoPlayerControllerListener.enterFullScreen();
            }
        } else if (id == R.id.tv_speed && !speeds.isEmpty()) {
            speedIndex = (speedIndex + 1) % speeds.size();
            showSpeed();
            onVideoPlayerControllerListener.setSpeed(speeds.get(speedIndex));
        } else if (id == R.id.tv_line && !sources.isEmpty()) {
            sourceIndex = (sourceIndex + 1) % sources.size();
            mLine.setText(sources.get(sourceIndex).getName());
            onVideoPlayerControllerListener.setScouce(sources.get(sourceIndex), sourceIndex);
        } else if (id == R.id.tv_list) {
            mListView.setVisibility(mListView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    public void setSpeedes(List<Float> speeds, int index) {
        this.speeds = speeds;
        this.speedIndex = index;
        // The index must be valid for the list, since showSpeed reads it at once.
        showSpeed();
    }

    private void showSpeed() {
        // Shows the float as Java prints it, so 1.5 becomes 1.5X and 1.0 becomes 1.0X.
        mSpeed.setText(speeds.get(speedIndex) + "X");
    }

    public void setSources(List<SourceBean> sources, int index) {
        this.sources = sources;
        this.sourceIndex = index;
        // The index must be valid. The line button is hidden when there is only one line, though
        // its text is still set.
        mLine.setText(sources.get(index).getName());
        mLine.setVisibility(sources.size() > 1 ? VISIBLE : GONE);
    }

    public void setmVideoBeans(List<VideoBean> videoBeans) {
        this.videoBeans = videoBeans;
        // Each call rebuilds the list from scratch, dropping the old rows and their listeners.
        mListView.removeAllViews();
        for (int i = 0; i < videoBeans.size(); i++) {
            // Copied into a final local so each row's listener keeps its own position.
            final int position = i;
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_video_list, mListView, false);
            item.setText(videoBeans.get(i).getName());
            item.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onVideoPlayerControllerListener.switchPlaySource(v, position);
                }
            });
            mListView.addView(item);
        }
        // Reapplies the last selected index to the new rows.
        setVideosIndex(videoIndex);
    }

    public void setVideosIndex(int index) {
        videoIndex = index;
        for (int i = 0; i < mListView.getChildCount(); i++) {
            // Exactly one row is selected when the index is in range; an out-of-range index leaves
            // every row unselected.
            mListView.getChildAt(i).setSelected(i == index);
        }
    }

    public void setListViewVisibility(boolean visible) {
        mList.setVisibility(visible ? VISIBLE : GONE);
        // Hiding the button also closes an open list, which could no longer be toggled closed.
        if (!visible) {
            mListView.setVisibility(GONE);
        }
    }

    public void setSeekBarBeans(List<SeekBarBean> seekBarBeans) {
        mSeekBar.setSeekBarBeans(seekBarBeans);
    }

    public void setOpenHeadsetPlug(boolean open) {
        // Registers at most once. Opening again while registered does nothing, and closing
        // unregisters only what was registered, so repeated calls in either direction are
        // harmless.
        if (open && headsetPlugReceiver == null) {
            headsetPlugReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The Android headset broadcast sets state to 1 when a headset is plugged in;
                    // broadcasts without the extra are skipped.
                    if (intent.hasExtra("state")) {
                        onVideoPlayerControllerListener.onHeadsetPlug(intent.getIntExtra("state", 0) == 1);
                    }
                }
            };
            mContext.registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        } else if (!open && headsetPlugReceiver != null) {
            mContext.unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
    }

    public void setOpenAlarmAlart(boolean open) {
        // Follows the same register-once pattern as the headset receiver, here for the clock's
        // alarm broadcast.
        if (open && alarmReceiver == null) {
            alarmReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onVideoPlayerControllerListener.onAlarmAlert();
                }
            };
            mContext.registerReceiver(alarmReceiver, new IntentFilter("com.android.deskclock.ALARM_ALERT"));
        } else if (!open && alarmReceiver != null) {
            mContext.unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
    }

    public void updateNetSpeedProgress(String speed) {
        mNetSpeed.setText(speed);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Preparing shows the loading overlay and ticks the load speed until the prepared or
            // playing state stops it.
            case 1:
                mLoading.setVisibility(VISIBLE);
                mLoadText.setText("正在准备...");
                mError.setVisibility(GONE);
                mCompleted.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                startUpdateNetSpeedTimer();
                break;
            // Prepared starts the progress ticker and stops the load-speed ticker.
            case 2:
                startUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                break;
            case 3:
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                cancelUpdateNetSpeedTimer();
                break;
            // Paused keeps the progress ticker running, so the bar keeps showing the paused
            // position.
            case 4:
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                break;
            // Both values show buffering; 5 sets the pause icon and 6 the start icon.
            case 5:
            case 6:
                mLoading.setVisibility(VISIBLE);
                mLoadText.setText("正在缓冲...");
                mRestartPause.setImageResource(playState == 5 ? R.drawable.ic_player_pause : R.drawable.ic_player_start);
                startUpdateNetSpeedTimer();
                break;
            // Error stops both tickers and shows the error view in place of the loading overlay.
            case -1:
                cancelUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                mLoading.setVisibility(GONE);
                mError.setVisibility(VISIBLE);
                break;
            case 7:
                showComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void showComplete() {
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        mLoading.setVisibility(GONE);
        mCompleted.setVisibility(VISIBLE);
        mRestartPause.setImageResource(R.drawable.ic_player_start);
    }

    @Override
    public void onPlayModeChanged(int playMode) {
    }

    @Override
    public void reset() {
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        // Returns the controls to their idle look: the bar at zero, the center start button shown,
        // every overlay hidden and both tickers stopped.
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mCenterStart.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mRestartPause.setImageResource(R.drawable.ic_player_start);
    }

    @Override
    protected void updateProgress() {
        // Skipped while the user drags the bar, or before a media listener is attached.
        if (onMediaPlayerListener == null || isSlideSeekBar) {
            return;
        }
        long duration = onMediaPlayerListener.getDurationSum();
        long position = onMediaPlayerListener.getCurrentPositionOfAll();
        // Nothing changes until the player reports a positive total and a position that is not
        // negative.
        if (duration <= 0 || position < 0) {
            return;
        }
        // The max is reset only when the summed duration differs from it, which also refreshes the
        // total-time text.
        if (mSeekBar.getMax() != duration) {
            setLength(duration);
        }
        // The buffered part is a percentage of the total: duration 600000 with 25 buffered gives
        // 150000.
        mSeekBar.setSecondaryProgress(duration * onMediaPlayerListener.getBufferPercentage() / 100);
        mSeekBar.setProgress(position);
    }

    @Override
    public void setLength(long length) {
        this.length = length;
        mSeekBar.setMax(length);
        mDuration.setText(VideoPlayerUtils.formatTime(length));
    }

    @Override
    public void setLength(String length) {
        mDuration.setText(length);
    }

    @Override
    public long getDuration() {
        return length;
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTopPadding(float topPadding) {
        findViewById(R.id.top).setPadding(0, VideoPlayerUtils.dp2px(mContext, topPadding), 0, 0);
    }

    @Override
    public void destroy() {
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        setOpenHeadsetPlug(false);
        setOpenAlarmAlart(false);
        try {
            mContext.unregisterReceiver(netChangedReceiver);
        } catch (IllegalArgumentException alreadyGone) {
            // destroy may come twice (the player's detach and the screen's close)
        }
    }

    @Override
    public boolean getLock() {
        // Never locked, so the base class's lock check never blocks gestures here.
        return false;
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    @Override
    public void setHideTime(long time) {
    }

    @Override
    public void setLoadingType(int loadingType) {
    }

    @Override
    public void setTopVisibility(boolean visibility) {
        findViewById(R.id.top).setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void setCenterPlayer(boolean visibility, int resId) {
        mCenterStart.setVisibility(visibility ? VISIBLE : GONE);
        mCenterStart.setImageResource(resId);
    }

    @Override
    public void setTvAndAudioVisibility(boolean tvVisibility, boolean audioVisibility) {
    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        // The target time is rebuilt from the whole-number percentage, so it is rounded to whole
        // percents: duration 600000 at 41 shows 246000 over 600000, formatted.
        mLoadText.setText(VideoPlayerUtils.formatTime(duration * newPositionProgress / 100) + "/" + VideoPlayerUtils.formatTime(duration));
        // The drag overlays reuse the loading view and its text, so hiding any of them hides the
        // loading view.
        mLoading.setVisibility(VISIBLE);
    }

    @Override
    protected void hideChangePosition() {
        mLoading.setVisibility(GONE);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        mLoadText.setText("音量 " + newVolumeProgress + "%");
        mLoading.setVisibility(VISIBLE);
    }

    @Override
    protected void hideChangeVolume() {
        mLoading.setVisibility(GONE);
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mLoadText.setText("亮度 " + newBrightnessProgress + "%");
        mLoading.setVisibility(VISIBLE);
    }

    @Override
    protected void hideChangeBrightness() {
        mLoading.setVisibility(GONE);
    }
}
