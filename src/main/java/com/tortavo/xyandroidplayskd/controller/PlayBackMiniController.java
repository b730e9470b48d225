/*
 * A compact playback controller view that inflates its own layout, binds the child views and turns
 * the player's numeric state and mode codes into loading, error, pause/play icon and completion
 * visuals. User actions go out through the inherited onVideoPlayerControllerListener. Progress is
 * pulled from onMediaPlayerListener in updateProgress, and host-level events go to an
 * OnPlayBackMiniControllerListener. At construction it registers three broadcast receivers, for
 * connectivity, headset and alarm events. Each is guarded by a has-register flag and unregistered
 * on completion or destroy. Two pieces of state cut across methods: isSlideSeekBar freezes bar
 * updates while the user drags, and mediaMode decides whether video-only visuals such as the
 * loading overlay and the center button appear.
 */
package com.tortavo.xyandroidplayskd.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.controller.adapter.RightListAdapter;
import com.tortavo.xyandroidplayskd.inter.listener.OnCompletedListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayOrPauseListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayerTypeListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoBackListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoControlListener;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.AnimationView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick handles the center start, restart/pause and retry buttons by comparing the
 * clicked view against the stored references.
 */
public class PlayBackMiniController extends AbsVideoPlayerController implements View.OnClickListener {
    private Context mContext;
    private ImageView mImage;
    private ImageView mCenterStart, mRestartPause, mIvLock;
    private TextView mSpeed;
    private RelativeLayout mTop, mBottom;
    private LinearLayout mChangePosition, mChangeBrightness, mChangeVolume;
    private LinearLayout mLoading, mError, mCompleted;
    private TextView mTitle, mRetry, mPosition, mDuration;
    private TextView mTvError, mLoadText;
    private TextView mChangePositionCurrent;
    private ProgressBar mChangePositionProgress, mChangeBrightnessProgress, mChangeVolumeProgress;
    private ProgressBar pbLoadingRing;
    private ProgressBar pbLoadingQq;

    private AnimationView mRightList;
    private RecyclerView mRightRv;
    private SubsectionSeekBar subsectionSeekBar;
    private OnPlayOrPauseListener mOnPlayOrPauseListener;
    private OnVideoBackListener mBackListener;
    private OnCompletedListener mOnCompletedListener;
    private OnPlayerTypeListener mOnPlayerTypeListener;
    private OnVideoControlListener mVideoControlListener;
    /**
     * isShowView decides whether reset restores the center button, lock icon and cover image.
     * isShowLoading gates both the loading overlay and the center button that reset shows.
     */
    private boolean isShowView = true, isShowLoading = true;
    /**
     * This same list instance is handed to RightListAdapter in initView. setmVideoBeans refills it
     * in place, so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<VideoBean> mVideoBeans = new ArrayList<>();
    /**
     * Written by setCenterPlayer and read only when a pause arrives in video mode.
     */
    private boolean mIsCenterPlayerVisibility = false;
    private boolean hasRegisterBatteryReceiver = false;
    /**
     * Each has-register flag pairs with a receiver field. The register methods skip when the flag
     * is set and the unregister methods skip when it is clear. This keeps a receiver from being
     * unregistered twice, which Android rejects with IllegalArgumentException.
     */
    private boolean hasRegisterNetReceiver = false;
    private boolean hasRegisterheadsetPlugReceiver = false;
    private boolean hasRegisterAlarmReceiver = false;
    /**
     * These two switches decide whether headset and alarm broadcasts are forwarded to the
     * controller listener. The receivers stay registered either way.
     */
    private boolean isOpenHeadsetPlug = true;
    private boolean isOpenAlarmAlart = true;
    /**
     * Set to true from onStartTrackingTouch until onStopTrackingTouch, so updateProgress does not
     * pull the thumb back to the playing position while the user drags.
     */
    private boolean isSlideSeekBar = false;
    private boolean mIsLock = false;
    /**
     * Compared with equals against "video", case-sensitively. Any other value, including a
     * different case, counts as non-video mode.
     */
    private String mediaMode = "video";
    private ImageView closeWhiteImageView;
    private AnimationView animationView;
    private RightListAdapter rightListAdapter;
    private OnPlayBackMiniControllerListener onPlayBackMiniControllerListener;

    private NetChangedReceiver netChangedReceiver;
    private HeadsetPlugReceiver headsetPlugReceiver;
    private AlarmReceiver alarmReceiver;

    public PlayBackMiniController(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        // The layout must be inflated into this view before the findViewById calls. Listeners and
        // the adapter need the bound views, so these steps must keep this order.
        LayoutInflater.from(mContext).inflate(R.layout.mini_controller_backplayer, this, true);
        initFindViewById();
        initListener();
        initView();
        // Receivers are registered once, here. The register methods are private and called only
        // from init, so they are not re-registered after stateCompleted or destroy.
        registerNetChangedReceiver();
        registerHeadsetPlugReceiver();
        registerAlarmReceiver();
    }

    private void initFindViewById() {
        mCenterStart = findViewById(R.id.center_start);
        mImage = findViewById(R.id.image);
        mTop = findViewById(R.id.top);
        mTitle = findViewById(R.id.media_title);
        mSpeed = findViewById(R.id.tv_speed);
        // The speed label starts invisible but keeps its space in the layout.
        mSpeed.setVisibility(INVISIBLE);
        mBottom = findViewById(R.id.bottom);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mPosition = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        subsectionSeekBar = findViewById(R.id.subsection_seekbar);
        mLoading = findViewById(R.id.loading);
        pbLoadingRing = findViewById(R.id.pb_loading_ring);
        pbLoadingQq = findViewById(R.id.pb_loading_qq);
        mLoadText = findViewById(R.id.load_text);
        mChangePosition = findViewById(R.id.change_position);
        mChangePositionCurrent = findViewById(R.id.change_position_current);
        mChangePositionProgress = findViewById(R.id.change_position_progress);
        mChangeBrightness = findViewById(R.id.change_brightness);
        mChangeBrightnessProgress = findViewById(R.id.change_brightness_progress);
        mChangeVolume = findViewById(R.id.change_volume);
        mChangeVolumeProgress = findViewById(R.id.change_volume_progress);
        mError = findViewById(R.id.error);
        mTvError = findViewById(R.id.tv_error);
        mRetry = findViewById(R.id.retry);
        mCompleted = findViewById(R.id.completed);
        mIvLock = findViewById(R.id.iv_lock);
        // The lock icon starts hidden, and reset hides it again.
        mIvLock.setVisibility(GONE);
        animationView = findViewById(R.id.right);
        mRightList = findViewById(R.id.right_ll_list);
        mRightRv = findViewById(R.id.rv_right_list);
        closeWhiteImageView = findViewById(R.id.close_white_icon);
    }

    private void initListener() {
        // The close icon only asks the host to stop through onStop. Without a host listener the
        // tap does nothing.
        closeWhiteImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayBackMiniControllerListener != null) {
                    onPlayBackMiniControllerListener.onStop();
                }
            }
        });
        mCenterStart.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        mRetry.setOnClickListener(this);
        mIvLock.setOnClickListener(this);
        // Progress changes during a drag are not forwarded. The single seek happens on release,
        // using whatever value the bar holds then.
        subsectionSeekBar.setOnSubsectionSeekBarChangeListener(new SubsectionSeekBar.onSubsectionSeekBarChangeListener() {
            @Override
            public void onProgressChanged(View thumb, long progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(View thumb) {
                isSlideSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(View thumb) {
                isSlideSeekBar = false;

                // The bar's progress is in the same units as getCurrentPositionOfAll, which
                // updateProgress writes into it. The listener is dereferenced without a null
                // check, so it must be set before the user can release the thumb.
                onVideoPlayerControllerListener.seekToForAll(subsectionSeekBar.getProgress());
            }
        });
    }

    private void initView() {
        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives mVideoBeans itself, not a copy made here.
        rightListAdapter = new RightListAdapter(mContext, mVideoBeans);
        rightListAdapter.setOnItemClickListener(new RightListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("main", "onItemClick position:" + position);
                // The clicked row's view and position are passed on to switch the source. The
                // highlighted row changes only when setVideosIndex is called.
                onVideoPlayerControllerListener.switchPlaySource(view, position);
            }
        });
        mRightRv.setAdapter(rightListAdapter);
    }

    private boolean isVideoModel() {
        return mediaMode.equals("video");
    }

    @Override
    public void onClick(View v) {
        // Identity comparison: only the exact view instances bound in initFindViewById match.
        if (v == mCenterStart) {
            onVideoPlayerControllerListener.onCenterStart();
        } else if (v == mRestartPause) {
            onVideoPlayerControllerListener.onRestartOrPause();
        } else if (v == mRetry) {
            onVideoPlayerControllerListener.onRetry();
        } else if (v == this) {
            if (onPlayBackMiniControllerListener != null) {
                onPlayBackMiniControllerListener.onClick();
            }
        }
    }

    /**
     * 播放状态改变
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPlayStateChanged(int playState) {
        // Codes are 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering while playing, 6
        // buffering while paused, 7 completed and -1 error. Any other code changes nothing.
        switch (playState) {
            case 1: // preparing
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                startPreparing();
                break;
            case 2: // prepared
                // Once prepared, the progress timer starts driving updateProgress and the
                // net-speed timer started by startPreparing is stopped.
                startUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                if (onPlayBackMiniControllerListener != null) {
                    onPlayBackMiniControllerListener.onPrepare();
                }
                break;
            case 3: // playing
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                cancelUpdateNetSpeedTimer();
                if (onPlayBackMiniControllerListener != null) {
                    onPlayBackMiniControllerListener.onStart();
                }
                break;
            case 4: // paused
                mLoading.setVisibility(GONE);
                if (isVideoModel()) {
                    // In video mode, a pause shows the center button only if setCenterPlayer
                    // enabled it. Otherwise it stays hidden.
                    mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                } else {
                    mCenterStart.setVisibility(GONE);
                }
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                cancelUpdateNetSpeedTimer();
                if (onPlayBackMiniControllerListener != null) {
                    onPlayBackMiniControllerListener.onPause();
                }
                break;
            case 5: // buffering while playing
                // The overlay appears only in video mode with loading enabled. The buffering text
                // is fixed here, and the net-speed timer is cancelled.
                mLoading.setVisibility(isVideoModel() && isShowLoading ? VISIBLE : GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mLoadText.setText("正在准备...");
                cancelUpdateNetSpeedTimer();
                break;
            case 6: // buffering while paused
                mLoading.setVisibility(isVideoModel() && isShowLoading ? VISIBLE : GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mLoadText.setText("正在准备...");
                // Unlike buffering while playing, this state starts the net-speed timer, so
                // updateNetSpeedProgress keeps replacing the loading text.
                startUpdateNetSpeedTimer();
                break;
            case -1: // error
                stateError();
                break;
            case 7: // completed
                stateCompleted();
                break;
            default:
                break;
        }
    }

    /**
     * 播放模式改变
     */
    @Override
    public void onPlayModeChanged(int playMode) {
        // Codes 1001, 1002 and 1003 map to normal, full screen and tiny window. If no type
        // listener is set, the change is dropped.
        switch (playMode) {
            case 1001: // normal
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onNormal();
                }
                break;
            case 1002: // full screen
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onFullScreen();
                }
                break;
            case 1003: // tiny window
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onTinyWindow();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void reset() {

        // Only the progress timer is stopped here. The net-speed timer is left to the state
        // handlers and destroy.
        cancelUpdateProgressTimer();
        subsectionSeekBar.setProgress(0);
        subsectionSeekBar.setSecondaryProgress(0);
        if (isShowView) {
            // With views shown, the center button comes back only in video mode with loading
            // enabled, and the cover image is restored.
            mCenterStart.setVisibility(isVideoModel() && isShowLoading ? VISIBLE : GONE);
            mIvLock.setVisibility(GONE);
            mImage.setVisibility(VISIBLE);
        }
        mLoading.setVisibility(GONE);
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mRestartPause.setImageResource(R.drawable.ic_player_start);
    }

    @Override
    public void setTitle(@NonNull String title) {
        mTitle.setText(title);
    }

    @SuppressLint("SetTextI18n")
    public void setRightOfChangeSpeedVisible(boolean visibility) {
        // Toggles the view bound from R.id.right between VISIBLE and GONE.
        animationView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setShowLoading(boolean is) {
        isShowLoading = is;
    }

    @Override
    public void setLoadingType(int loadingType) {
        // 1 selects the ring indicator and 2 the other bar. Any other value falls back to the
        // ring, the same as 1.
        switch (loadingType) {
            case 1:
                pbLoadingRing.setVisibility(VISIBLE);
                pbLoadingQq.setVisibility(GONE);
                break;
            case 2:
                pbLoadingRing.setVisibility(GONE);
                pbLoadingQq.setVisibility(VISIBLE);
                break;
            default:
                pbLoadingRing.setVisibility(VISIBLE);
                pbLoadingQq.setVisibility(GONE);
        }
    }

    /**
     * 更新进度回调
     */
    @Override
    protected void updateProgress() {
        long duration = onMediaPlayerListener.getDurationSum();
        // A duration of zero or less, for example before the media reports one, returns early.
        // This avoids dividing by zero on the next lines and leaves all labels untouched.
        if (duration <= 0) return;
        long position = onMediaPlayerListener.getCurrentPositionOfAll();
        // This is position as thousandths of duration. For example, 30000 of 120000 gives 30000 *
        // 1000 / 120000 = 250.
        long bufferedPosition = position * 1000 / duration;
        int percent = onMediaPlayerListener.getBufferPercentageOfAll();
        // While the user drags, the bar is left alone but the time labels keep updating.
        if (!isSlideSeekBar) {
            subsectionSeekBar.setProgress(position);
            // The secondary progress receives the value from getBufferPercentageOfAll as it is.
            subsectionSeekBar.setSecondaryProgress(percent);
        }
        mPosition.setText(VideoPlayerUtils.formatTime(position));
        mDuration.setText(VideoPlayerUtils.formatTime(duration));
    }

    /**
     * 开始准备播放（读取数据中）
     */
    private void startPreparing() {
        // Preparing hides the cover and clears any error or completed panel. It starts the
        // net-speed timer so the loading text can show download speed until state 2 or 3 cancels
        // it.
        mImage.setVisibility(GONE);
        mLoading.setVisibility(isVideoModel() && isShowLoading ? VISIBLE : GONE);
        mLoadText.setText("正在准备...");
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
        startUpdateNetSpeedTimer();
    }

    /**
     * 播放完成
     */
    private void stateCompleted() {
        // On completion the progress timer stops, the cover returns and the host is notified. All
        // three receivers are then unregistered, so network, headset and alarm events stop
        // arriving for this instance.
        cancelUpdateProgressTimer();
        mImage.setVisibility(VISIBLE);
        if (mOnCompletedListener != null) {
            mOnCompletedListener.onCompleted();
        }
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateNetSpeedTimer();
        mRestartPause.setImageResource(R.drawable.ic_player_start);
    }

    public void setSeekBarBeans(List<SeekBarBean> seekBarBeans) {
        // The null check lets segments be set before the bar is bound, in which case the call does
        // nothing.
        if (subsectionSeekBar != null)
            subsectionSeekBar.setSeekBarBeans(seekBarBeans);
    }

    /**
     * 播放失败
     */
    private void stateError() {
        // The error message depends on VideoPlayerUtils.isConnected at the moment of the error,
        // not on the network receiver.
        mError.setVisibility(VISIBLE);
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        if (!VideoPlayerUtils.isConnected(mContext)) {
            mTvError.setText("没有网络，请链接网络");
        } else {
            mTvError.setText("播放错误，请重试");
        }
    }

    private void registerNetChangedReceiver() {
        // The flag guards against registering the same receiver twice. The IntentFilter holds only
        // the connectivity action.
        if (!hasRegisterNetReceiver) {
            if (netChangedReceiver == null) {
                netChangedReceiver = new NetChangedReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mContext.registerReceiver(netChangedReceiver, intentFilter);
                VideoLogUtil.i("注册网络监听广播");
            }
            hasRegisterNetReceiver = true;
        }
    }

    private void registerHeadsetPlugReceiver() {
        // Failures are printed and swallowed. If registerReceiver throws, the flag stays false.
        try {
            if (!hasRegisterheadsetPlugReceiver) {
                if (headsetPlugReceiver == null) {
                    headsetPlugReceiver = new HeadsetPlugReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                    // The filter covers both wired headset plugging and Bluetooth headset
                    // connection changes.
                    intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                    mContext.registerReceiver(headsetPlugReceiver, intentFilter);
                }
                hasRegisterheadsetPlugReceiver = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerAlarmReceiver() {
        try {
            if (!hasRegisterAlarmReceiver) {
                if (alarmReceiver == null) {
                    alarmReceiver = new AlarmReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    // Matched as a plain action string, so only broadcasts sent with exactly this
                    // action reach AlarmReceiver.
                    intentFilter.addAction("com.android.deskclock.ALARM_ALERT");
                    mContext.registerReceiver(alarmReceiver, intentFilter);
                }
                hasRegisterAlarmReceiver = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterNetChangedReceiver() {
        // The flag is cleared only after unregisterReceiver returns. If that call throws, the flag
        // stays true.
        try {
            if (hasRegisterNetReceiver) {
                if (netChangedReceiver != null) {
                    mContext.unregisterReceiver(netChangedReceiver);
                    VideoLogUtil.i("解绑注册网络监听广播");
                }
                hasRegisterNetReceiver = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterHeadsetPlugReceiver() {
        try {
            if (hasRegisterheadsetPlugReceiver) {
                if (headsetPlugReceiver != null) {
                    mContext.unregisterReceiver(headsetPlugReceiver);
                    VideoLogUtil.i("解除耳机插拔监听广播");
                }
                hasRegisterheadsetPlugReceiver = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterAlarmReceiver() {
        try {
            if (hasRegisterAlarmReceiver) {
                if (alarmReceiver != null) {
                    mContext.unregisterReceiver(alarmReceiver);
                    VideoLogUtil.i("解除闹钟监听广播");
                }
                hasRegisterAlarmReceiver = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the NetworkInfo extra from the connectivity broadcast. A connected, available Wi-Fi or
     * mobile network is only logged. Any state that is not connected and available is logged and
     * reported through onNetworkCutting, whatever the network type.
     */
    private class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            VideoLogUtil.i(getConnectionType(networkInfo.getType()) + "连上");
                        }
                    } else {
                        VideoLogUtil.i(getConnectionType(networkInfo.getType()) + "断开");
                        onVideoPlayerControllerListener.onNetworkCutting();
                    }
                }
            }
        }

        /**
         * Types other than mobile and Wi-Fi give an empty label.
         */
        private String getConnectionType(int type) {
            String connType = "";
            if (type == ConnectivityManager.TYPE_MOBILE) {
                connType = "3G，4G网络数据";
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                connType = "WIFI网络";
            }
            return connType;
        }
    }

    /**
     * A wired headset broadcast with state 0 reports unplugged (false), and state 1 reports
     * plugged (true). Other values, or an intent without the extra, are ignored.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                int a2dp = adapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // hasExtra is checked first so that the default 0 from getIntExtra is not taken as
                // an unplug event.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        if (isOpenHeadsetPlug)
                            onVideoPlayerControllerListener.onHeadsetPlug(false);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        if (isOpenHeadsetPlug)
                            onVideoPlayerControllerListener.onHeadsetPlug(true);
                    }
                }
            }
        }
    }

    /**
     * onClick comes from clicks on the controller itself, onPrepare, onStart and onPause from
     * states 2, 3 and 4, and onStop from the close icon.
     */
    public interface OnPlayBackMiniControllerListener {
        void onClick();
        void onPrepare();
        void onStart();
        void onPause();
        void onStop();
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver's filter holds only this action, so getAction is expected to be
            // non-null here.
            if (intent.getAction().equals("com.android.deskclock.ALARM_ALERT")) {
                if (isOpenAlarmAlart) {
                    onVideoPlayerControllerListener.onAlarmAlert();
                }
            }
        }
    }

    @Override
    public void setImage(@DrawableRes int resId) {
        mImage.setImageResource(resId);
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void setHideTime(@IntRange(from = 1000, to = 10 * 1000) long hideTime) {
    }

    @Override
    public void setTopVisibility(boolean visible) {
    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        mChangePosition.setVisibility(VISIBLE);
        // newPositionProgress is in thousandths of duration. For example, a duration of 200000
        // with progress 250 gives 200000 * 250 / 1000f = 50000. The long product is computed
        // before the float division.
        long newPosition = (long) (duration * newPositionProgress / 1000f);
        mChangePositionCurrent.setText(VideoPlayerUtils.formatTime(newPosition));
        // The gesture panel's own bar is given the thousandths value, unlike the subsection bar
        // below.
        mChangePositionProgress.setProgress(newPositionProgress);
        // The bar gets the absolute position here, as in updateProgress().
        subsectionSeekBar.setProgress(newPosition);
        mPosition.setText(VideoPlayerUtils.formatTime(newPosition));
    }

    @Override
    protected void hideChangePosition() {
        mChangePosition.setVisibility(GONE);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        // Volume and brightness panels show the gesture's progress value directly. The hide
        // methods only set GONE.
        mChangeVolume.setVisibility(VISIBLE);
        mChangeVolumeProgress.setProgress(newVolumeProgress);
    }

    @Override
    protected void hideChangeVolume() {
        mChangeVolume.setVisibility(GONE);
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mChangeBrightness.setVisibility(VISIBLE);
        mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void hideChangeBrightness() {
        mChangeBrightness.setVisibility(GONE);
    }

    @Override
    public void setLength(long length) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateNetSpeedProgress() {
        // The net-speed timer tick only asks the listener for fresh data. The listener is expected
        // to answer through updateNetSpeedProgress(String).
        onVideoPlayerControllerListener.onUpdateNetSpeedProgress();
    }

    @SuppressLint("SetTextI18n")
    public void updateNetSpeedProgress(String speed) {
        // Each speed update re-applies the loading visibility rule, so the overlay can reappear
        // after being hidden if the timer is still running.
        mLoading.setVisibility(isVideoModel() && isShowLoading ? VISIBLE : GONE);
        mLoadText.setText(speed);
    }

    public void setOnVideoControlListener(OnVideoControlListener onVideoControlListener) {
        this.mVideoControlListener = onVideoControlListener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener onPlayOrPauseListener) {
        this.mOnPlayOrPauseListener = onPlayOrPauseListener;
    }

    public void setOnVideoBackListener(OnVideoBackListener onVideoBackListener) {
        this.mBackListener = onVideoBackListener;
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.mOnCompletedListener = onCompletedListener;
    }

    public void setOnPlayerTypeListener(OnPlayerTypeListener onPlayerTypeListener) {
        this.mOnPlayerTypeListener = onPlayerTypeListener;
    }

    /**
     * 设置中间的播放按钮
     */
    @Override
    public void setCenterPlayer(boolean visible, @DrawableRes int playResId) {
        // The flag is stored even when visible is false. The icon changes only when visible is
        // true, and a playResId of 0 selects the default icon. Visibility itself is applied later,
        // when a pause arrives.
        mIsCenterPlayerVisibility = visible;
        if (mIsCenterPlayerVisibility) {
            if (playResId == 0) {
                mCenterStart.setImageResource(R.drawable.ic_player_center_start);
            } else {
                mCenterStart.setImageResource(playResId);
            }
        }
    }

    @Override
    public void setTvAndAudioVisibility(boolean tVisibility, boolean rVisibility) {
    }

    public void setMediaMode(String mediaMode) {
        // Changing the mode immediately swaps the close icon and, for non-video, hides the center
        // button.
        this.mediaMode = mediaMode;
        updateView();
    }

    private void updateView() {
        if (isVideoModel()) {
            closeWhiteImageView.setImageResource(R.drawable.close_grey_circle_icon);
        } else {
            closeWhiteImageView.setImageResource(R.drawable.close_white_icon);
            mCenterStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComplete() {

    }

    public boolean isShowView() {
        return isShowView;
    }

    public void setShowView(boolean showView) {
        isShowView = showView;
        // Hiding clears the top bar, the bottom bar and the center button. Showing restores only
        // the two bars and leaves the center button to reset and the state handlers.
        if (!showView) {
            mTop.setVisibility(GONE);
            mBottom.setVisibility(GONE);
            mCenterStart.setVisibility(GONE);
        } else {
            mTop.setVisibility(VISIBLE);
            mBottom.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setLength(String s) {
    }

    @Override
    public void setTopPadding(float topPadding) {
        // A top padding of 0 falls back to 10 dp, while any other value is used as given in dp
        // (for example 24 gives 24 dp). The side padding is fixed at 10 dp and the bottom at 0.
        float padding = topPadding == 0 ? 10 : topPadding;
        mTop.setPadding(VideoPlayerUtils.dp2px(mContext, 10), VideoPlayerUtils.dp2px(mContext, padding), VideoPlayerUtils.dp2px(mContext, 10), 0);
        mTop.invalidate();
    }

    @Override
    public void destroy() {
        // Calling this after stateCompleted repeats no unregister, because the flags are already
        // clear. Both timers are cancelled regardless.
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
    }

    public void setOpenAlarmAlart(boolean openAlarmAlart) {
        isOpenAlarmAlart = openAlarmAlart;
    }

    public void setOpenHeadsetPlug(boolean openHeadsetPlug) {
        isOpenHeadsetPlug = openHeadsetPlug;
    }

    public long getCurTime() {
        // Returns the bar's progress, which during a drag is the thumb position rather than the
        // playing position. Before the bar is bound it returns 0.
        return subsectionSeekBar != null ? subsectionSeekBar.getProgress() : 0L;
    }

    public void setVideosIndex(int index) {
        if (rightListAdapter != null) {
            // Highlights a row in the side list. Before initView creates the adapter, this does
            // nothing.
            rightListAdapter.setVideosIndex(index);
        }
    }

    public void setmVideoBeans(List<VideoBean> mVideoBeans) {
        // The caller's items are copied into the shared list. Passing this controller's own list
        // would leave it empty, because clear runs before addAll.
        this.mVideoBeans.clear();
        this.mVideoBeans.addAll(mVideoBeans);
        rightListAdapter.notifyDataSetChanged();
    }

    public void setOnPlayBackMiniControllerListener(OnPlayBackMiniControllerListener onPlayBackMiniControllerListener) {
        this.onPlayBackMiniControllerListener = onPlayBackMiniControllerListener;
    }

    public void setMax(long max) { //设置总长度
        // A max of zero or less is ignored, so the previous maximum and duration label stay in
        // place.
        if (max > 0) {
            subsectionSeekBar.setMax(max);
            mDuration.setText(VideoPlayerUtils.formatTime(max));
        }
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean getLock() {
        return mIsLock;
    }
}
