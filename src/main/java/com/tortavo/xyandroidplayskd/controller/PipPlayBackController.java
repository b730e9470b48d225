/*
 * A playback controller overlay, inflated from custom_controller_backplayer, that sits over a
 * video player and turns player state and user input into view changes and listener calls. The
 * player drives it through onPlayStateChanged and onPlayModeChanged and supplies position,
 * duration and buffering through onMediaPlayerListener. User actions such as seek, play or pause,
 * speed, line switch, lock and retry go out through onVideoPlayerControllerListener. Receivers for
 * connectivity, headset plugging and alarm alerts are registered from the constructor and
 * unregistered on completion or destroy. The flags topBottomVisible, lockVisible, mIsLock and
 * isSlideSeekBar coordinate taps, the auto-hide countdown and the progress timers, so that
 * dragging and locking are not overridden.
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
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.dots.replay.DotMarkReplayView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;
import com.tortavo.xyandroidplayskd.controller.adapter.RightListAdapter;
import com.tortavo.xyandroidplayskd.controller.listener.OnControllerVisableListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayStatusListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTimeListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTypeSwitchListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnSwitchLineListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnCompletedListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayOrPauseListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayerTypeListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoBackListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoControlListener;
import com.tortavo.xyandroidplayskd.thumbnail.ThumbNailView;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.AnimationView;
import com.tortavo.xyandroidplayskd.view.SwitchLineView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The controller is its own click listener, so the buttons wired in initListener and taps on the
 * controller background all arrive in one onClick and are told apart by view identity;
 * onVideoPlayerControllerListener, onMediaPlayerListener and isShowSwitchFull come from
 * AbsVideoPlayerController.
 */
public class PipPlayBackController extends AbsVideoPlayerController implements View.OnClickListener {

    private String TAG = "PlayBackController";

    private Context mContext;
    private ImageView mCenterStart;
    private ImageView mImage;//封面图
    private AnimationView mTop;
    private ImageView mBack;
    private TextView mTitle;
    private TextView mSpeed;
    private ViewGroup mSpeedLayout;

    private List<VideoBean> mVideoBeans = new ArrayList<>();

    private AnimationView mBottom;
    private ImageView mRestartPause;
    private TextView mPosition;
    private TextView mDuration;
    private SubsectionSeekBar subsectionSeekBar;
    private TextView mLength;
    private Timer mPlayTimer;
    private TimerTask mPlayTimerTask;
    private AnimationView animationView;
    private AnimationView mRightList;

    private LinearLayout mLoading;
    private ProgressBar pbLoadingRing;
    private ProgressBar pbLoadingQq;
    private TextView mLoadText;

    private LinearLayout mChangePosition;
    private TextView mChangePositionCurrent;
    private ProgressBar mChangePositionProgress;
    private LinearLayout mChangeBrightness;
    private ProgressBar mChangeBrightnessProgress;
    private LinearLayout mChangeVolume;
    private ProgressBar mChangeVolumeProgress;

    private LinearLayout mError;
    private TextView mTvError;
    private TextView mRetry;

    private LinearLayout mCompleted;
    private TextView mReplay;
    private TextView mShare;

    private CloutNoteToolsView cloutNoteToolsView;

    private ImageView mIvLock;
    private DotMarkReplayView dotMarkReplayView;

    /**
     * Auto-hide delay in milliseconds for the top and bottom bars, 5000 by default; it is read
     * only when the countdown timer is first built in startDismissTopBottomTimer.
     */
    private long time = 5000;
    /**
     * Chooses whether the center start button is shown again on pause, error and completion;
     * setCenterPlayer changes it, while reset shows the button regardless.
     */
    private boolean mIsCenterPlayerVisibility = true;
    private boolean mIsTvIconVisibility = false;
    private boolean mIsAudioIconVisibility = false;

    private HeadsetPlugReceiver headsetPlugReceiver;

    private AlarmReceiver alarmReceiver;

    private NetChangedReceiver netChangedReceiver;

    /**
     * Each hasRegister flag records whether its receiver is currently registered, so a second
     * register call or an unregister on an unregistered receiver is skipped instead of reaching
     * the Context.
     */
    private boolean hasRegisterBatteryReceiver = false;
    private boolean hasRegisterNetReceiver = false;
    private boolean hasRegisterheadsetPlugReceiver = false;
    private boolean hasRegisterAlarmReceiver = false;

    /**
     * When false, headset plug broadcasts are still received but onHeadsetPlug is not called.
     */
    private boolean isOpenHeadsetPlug = true;

    /**
     * When false, alarm alert broadcasts are received but onAlarmAlert is not called.
     */
    private boolean isOpenAlarmAlart = true;

    private RecyclerView mRightRv;
    private RightListAdapter rightListAdapter;

    /**
     * True while the user drags the seek bar; updateProgress and updateProgressComplete then leave
     * the thumb alone so timer ticks do not pull it back to the playing position.
     */
    private boolean isSlideSeekBar = false;

    /**
     * Last value passed to setTopBottomVisible; the delayed tap runnable flips it to toggle the
     * bars.
     */
    private boolean topBottomVisible = true;
    /**
     * While true, taps only toggle the lock icon, and setTopBottomVisible(true) leaves the top and
     * bottom bars hidden.
     */
    private boolean mIsLock = false;
    private boolean lockVisible = true;

    /**
     * Selectable playback speeds and the index of the current one; both must be set through
     * setSpeedes before getSpeedVal or setSpeedValue run, because mSpeedes starts out null.
     */
    private List<Float> mSpeedes;
    private int mSpeedesIndex;

    private AppCompatImageView switchFullScreen;
    private AppCompatImageView playTypeSwitchBtn;

    private AppCompatImageView switchLineViewIcon;

    private SwitchLineView switchLineViewRight;

    /**
     * Local playback hides the line switch icon, skips error handling in stateError and tells the
     * dot mark view not to load data.
     */
    private boolean isLocalPlay = false;


    private OnCompletedListener mOnCompletedListener;
    private OnVideoBackListener mBackListener;
    private OnVideoControlListener mVideoControlListener;
    private OnPlayerTypeListener mOnPlayerTypeListener;
    private OnPlayOrPauseListener mOnPlayOrPauseListener;
    private CountDownTimer mDismissTopBottomCountDownTimer;


    private OnPlayTypeSwitchListener onPlayTypeSwitchListener;

    private OnPlayStatusListener onPlayStatusListener;


    private OnControllerVisableListener onControllerVisableListener;

    private OnSwitchLineListener onSwitchLineListener;

    private OnPlayTimeListener onPlayTimeListener;

    private boolean isPipType = false;

    /**
     * Keeps the context for inflation, receiver registration and toasts, then builds the whole
     * controller; receivers are registered here and nowhere else in this class.
     */
    public PipPlayBackController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Order matters: views must be found before listeners are attached to them and before initView
     * gives the recycler its adapter; the receivers are registered last.
     */
    private void init() {
        // Inflates with attachToRoot true, so the layout becomes the children of this controller
        // and findViewById below searches it.
        LayoutInflater.from(mContext).inflate(R.layout.custom_controller_backplayer, this, true);
        initFindViewById();
        initListener();
        initView();
        registerNetChangedReceiver();
        registerHeadsetPlugReceiver();
        registerAlarmReceiver();
    }

    private void initFindViewById() {
        mCenterStart = (ImageView) findViewById(R.id.center_start);
        mImage = (ImageView) findViewById(R.id.image);
        mTop = (AnimationView) findViewById(R.id.top);
        mTop.setClickClose(false);

        mBack = (ImageView) findViewById(R.id.back);

        mBack.setVisibility(GONE);
        mTitle = (TextView) findViewById(R.id.title);
        mSpeed = (TextView) findViewById(R.id.tv_speed);
        mSpeedLayout = (ViewGroup)findViewById(R.id.speed_layout);
        mBottom = (AnimationView) findViewById(R.id.bottom);
        mBottom.setClickClose(false);
        mRestartPause = (ImageView) findViewById(R.id.restart_or_pause);
        mPosition = (TextView) findViewById(R.id.position);
        mDuration = (TextView) findViewById(R.id.duration);
        subsectionSeekBar = (SubsectionSeekBar) findViewById(R.id.subsection_seekbar);
        mLength = (TextView) findViewById(R.id.length);
        mLoading = (LinearLayout) findViewById(R.id.loading);
        pbLoadingRing = (ProgressBar) findViewById(R.id.pb_loading_ring);
        pbLoadingQq = (ProgressBar) findViewById(R.id.pb_loading_qq);

        mLoadText = (TextView) findViewById(R.id.load_text);
        mChangePosition = (LinearLayout) findViewById(R.id.change_position);
        mChangePositionCurrent = (TextView) findViewById(R.id.change_position_current);
        mChangePositionProgress = (ProgressBar) findViewById(R.id.change_position_progress);
        mChangeBrightness = (LinearLayout) findViewById(R.id.change_brightness);
        mChangeBrightnessProgress = (ProgressBar) findViewById(R.id.change_brightness_progress);
        mChangeVolume = (LinearLayout) findViewById(R.id.change_volume);
        mChangeVolumeProgress = (ProgressBar) findViewById(R.id.change_volume_progress);
        mError = (LinearLayout) findViewById(R.id.error);
        mTvError = (TextView) findViewById(R.id.tv_error);
        mRetry = (TextView) findViewById(R.id.retry);
        mCompleted = (LinearLayout) findViewById(R.id.completed);
        mReplay = (TextView) findViewById(R.id.replay);
        mShare = (TextView) findViewById(R.id.share);
        mIvLock = (ImageView) findViewById(R.id.iv_lock);
        animationView = (AnimationView) findViewById(R.id.right);

        mRightList = (AnimationView) findViewById(R.id.right_ll_list);

        mRightRv = (RecyclerView) findViewById(R.id.rv_right_list);
        switchFullScreen = (AppCompatImageView) findViewById(R.id.switch_screen_iv);
        // isShowSwitchFull is read from the base class at construction time; setShowSwitchFull
        // updates the icon later.
        switchFullScreen.setVisibility(isShowSwitchFull ? VISIBLE : GONE);
        switchLineViewIcon = (AppCompatImageView) findViewById(R.id.playline_switch_icon);
        // isLocalPlay is still false here, so the icon starts visible; setLocalPlay hides it
        // afterwards when needed.
        switchLineViewIcon.setVisibility(isLocalPlay?GONE:VISIBLE);

        switchLineViewRight = (SwitchLineView) findViewById(R.id.switch_line_view_right);

        playTypeSwitchBtn = (AppCompatImageView) findViewById(R.id.playtype_switch_icon);

        dotMarkReplayView = (DotMarkReplayView) findViewById(R.id.dotMarkReplayView);

        // A timestamp tap on the dot mark view is forwarded to the listener set by
        // setOnDotMarkTsClickListener, if any, and then both bars and the lock icon are hidden.
        dotMarkReplayView.setOnDotMarkTsClickListener(new DotMarkShowView.OnDotMarkTsClickListener() {
            @Override
            public void onTsClick(int tsTime) {
                if (onDotMarkTsClickListener != null) {
                    onDotMarkTsClickListener.onTsClick(tsTime);
                }
                setTopBottomVisible(false);
                setLockVisible(false);
            }
        });

        // Tapping the top bar hides the bars and lock icon directly; it does not go through the
        // delayed toggle used for background taps.
        mTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopBottomVisible(false);
                setLockVisible(false);
            }
        });

    }

    private void initListener() {
        mCenterStart.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        mRetry.setOnClickListener(this);
        mReplay.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mIvLock.setOnClickListener(this);

        subsectionSeekBar.setOnSubsectionSeekBarChangeListener(new SubsectionSeekBar.onSubsectionSeekBarChangeListener() {
            @Override
            public void onProgressChanged(View view, long progressValue, boolean b) {
                // Only the position label follows the finger here; the seek itself happens once,
                // when tracking stops.
                mPosition.setText(VideoPlayerUtils.formatTime(progressValue));
            }

            @Override
            public void onStartTrackingTouch(View view) {
                // The auto-hide countdown and the progress timer are stopped so that neither hides
                // the bars nor moves the thumb during the drag, and cleanView clears overlays such
                // as the cover, loading and error views.
                cancelDismissTopBottomTimer();
                // 取消掉更新Progress的任务
                cancelUpdateProgressTimer();
                isSlideSeekBar = true;
                cleanView();
            }

            @Override
            public void onStopTrackingTouch(View view) {
                // The countdown is restarted so the bars hide again after the drag, and
                // isSlideSeekBar is cleared before seeking so later progress updates move the
                // thumb again.
                startDismissTopBottomTimer();
                isSlideSeekBar = false;
                mPosition.setText(VideoPlayerUtils.formatTime(subsectionSeekBar.getProgress()));
                // The seek bar value is passed on unchanged, so it must be in the same units as
                // getCurrentPositionOfAll, which updateProgress writes into the bar.
                onVideoPlayerControllerListener.seekToForAll(subsectionSeekBar.getProgress());
            }
        });

        // Registers this controller for taps on its own background; onClick handles them in the v
        // == this branch with double-tap detection.
        setOnClickListener(this);

        switchFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVideoPlayerControllerListener !=null)
                    onVideoPlayerControllerListener.onSwitchFull();
            }
        });

        switchLineViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The line list is refreshed before it is shown, so it reflects the current line
               // data each time it opens.
               switchLineViewRight.refreshData();
               switchLineViewRight.setVisibility(VISIBLE);
            }
        });

        switchLineViewRight.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(PlayBackLineBean playBackLineBean) {
                // A null line is ignored and the list stays open; otherwise the selection is
                // forwarded and the list closes.
                if(playBackLineBean == null)return;
                if(onSwitchLineListener !=null){
                    onSwitchLineListener.lineSelectedClick(playBackLineBean);
                }
                switchLineViewRight.setVisibility(GONE);
            }
        });

        // Tapping the speed area rebuilds and opens the speed panel; initSpeedes returns without
        // opening it if no speeds are set.
        mSpeedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                initSpeedes();
            }
        });

        playTypeSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPlayTypeSwitchListener!=null)
                    onPlayTypeSwitchListener.onPlayTypeClick();
            }
        });

        // When the controller's size changes, the cloud note tool view has its draggable area
        // updated to the new width and height and its position reset, so it stays inside the
        // controller.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                if(cloutNoteToolsView !=null){
                    cloutNoteToolsView.updateCanDranPos(width,height);
                    cloutNoteToolsView.reSetViewPos();
                }
            }
        });

    }

    /**
     * Passes the available playback lines to the line switch view; it does nothing if that view
     * has not been found yet.
     */
    public void initPlayLintListView(List<PlayBackLineBean> playBackLineBeans){
        if(switchLineViewRight !=null){
            switchLineViewRight.initData(playBackLineBeans);
        }
    }

    private void initView() {
        // The adapter gets mVideoBeans, and setmVideoBeans refills that same list object, so the
        // field must not be reassigned.
        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        rightListAdapter = new RightListAdapter(mContext, mVideoBeans);
        rightListAdapter.setOnItemClickListener(new RightListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("main", "onItemClick position:" + i);
                // The tapped row index is sent as the new source index;
                // onVideoPlayerControllerListener is used without a null check, so it must be set
                // before the list can be tapped.
                onVideoPlayerControllerListener.switchPlaySource(view, i);
            }

        });
        mRightRv.setAdapter(rightListAdapter);
        // The cloud note tool view starts hidden; getCloutNoteToolsView looks up the same id again
        // each time it is called.
        cloutNoteToolsView = (CloutNoteToolsView) findViewById(R.id.cloudNoteToolsView);
        cloutNoteToolsView.setVisibility(GONE);
    }

    /**
     * Returns the speed at mSpeedesIndex; it throws if setSpeedes has not been called or the index
     * is outside the list.
     */
    public double getSpeedVal() {
        return mSpeedes.get(mSpeedesIndex);
    }

    /**
     * Reports loss of connectivity to the player; a new connection is only logged.
     */
    private class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts carry the NetworkInfo under the extra key "networkInfo"; a
            // broadcast without it is ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                if (networkInfo != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;

                    // A network that is connected but not available counts as a disconnect here,
                    // just like a network that is not in the CONNECTED state, and both call
                    // onNetworkCutting.
                    if (isConnected&&networkInfo.isAvailable()) {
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
         * 根据type，返回网络类型名称
         *
         * @param type
         * @return
         */
        private String getConnectionType(int type) {
            // Returns a label used only in log lines; any type other than mobile or Wi-Fi gives an
            // empty string.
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
     * Creates the receiver on first use and registers it for CONNECTIVITY_ACTION; the flag is set
     * afterwards so repeated calls from init do not register twice.
     */
    private void registerNetChangedReceiver() {
        if (!hasRegisterNetReceiver) {
            if (netChangedReceiver == null) {
                netChangedReceiver = new NetChangedReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mContext.registerReceiver(netChangedReceiver, filter);
                VideoLogUtil.i("注册网络监听广播");
            }
            hasRegisterNetReceiver = true;
        }
    }

    /**
     * Unregisters only when the flag says the receiver is registered, since unregistering a
     * receiver that is not registered throws IllegalArgumentException; the receiver object is
     * kept.
     */
    private void unRegisterNetChangedReceiver() {
        if (hasRegisterNetReceiver) {
            if (netChangedReceiver != null) {
                mContext.unregisterReceiver(netChangedReceiver);
                VideoLogUtil.i("解绑注册网络监听广播");
            }
            hasRegisterNetReceiver = false;
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared with the alarm string, and onAlarmAlert is called only while
            // isOpenAlarmAlart is true; getAction must not be null here.
            if (intent.getAction().equals("com.android.deskclock.ALARM_ALERT") && isOpenAlarmAlart) {
                onVideoPlayerControllerListener.onAlarmAlert();//休息闹铃通知
            }
        }
    }

    /**
     * Same pattern as the network receiver: it builds the receiver once, registers it for the
     * alarm alert action, then sets the flag.
     */
    private void registerAlarmReceiver() {
        if (!hasRegisterAlarmReceiver) {
            if (alarmReceiver == null) {
                alarmReceiver = new AlarmReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.android.deskclock.ALARM_ALERT");
                mContext.registerReceiver(alarmReceiver, intentFilter);
            }
            hasRegisterAlarmReceiver = true;
        }
    }

    /**
     * Guarded by its flag for the same reason as unRegisterNetChangedReceiver.
     */
    private void unRegisterAlarmReceiver() {
        if (hasRegisterAlarmReceiver) {
            if (alarmReceiver != null) {
                mContext.unregisterReceiver(alarmReceiver);
                VideoLogUtil.i("解除闹钟监听广播");
            }
            hasRegisterAlarmReceiver = false;
        }
    }


    /**
     * Turns wired headset plug broadcasts into onHeadsetPlug calls; the Bluetooth connection
     * change action is also registered and received.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                BluetoothAdapter.getDefaultAdapter();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The "state" extra of ACTION_HEADSET_PLUG is 0 for unplugged and 1 for plugged;
                // other values and broadcasts without the extra are ignored, and each call is
                // gated by isOpenHeadsetPlug.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        if(isOpenHeadsetPlug)
                            onVideoPlayerControllerListener.onHeadsetPlug(false);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        if(isOpenHeadsetPlug)
                        onVideoPlayerControllerListener.onHeadsetPlug(true);

                    }
                }
            }
        }
    }


    /**
     * Registers one receiver for both the wired plug action and the Bluetooth headset connection
     * action, once, guarded by its flag.
     */
    private void registerHeadsetPlugReceiver() {
        if (!hasRegisterheadsetPlugReceiver) {
            if (headsetPlugReceiver == null) {
                headsetPlugReceiver = new HeadsetPlugReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                mContext.registerReceiver(headsetPlugReceiver, intentFilter);
            }
            hasRegisterheadsetPlugReceiver = true;
        }
    }

    /**
     * Guarded by its flag, as with the other unregister methods.
     */
    private void unRegisterHeadsetPlugReceiver() {
        if (hasRegisterheadsetPlugReceiver) {
            if (headsetPlugReceiver != null) {
                mContext.unregisterReceiver(headsetPlugReceiver);
                VideoLogUtil.i("解除耳机插拔监听广播");
            }
            hasRegisterheadsetPlugReceiver = false;
        }
    }


    @Override
    public long getDuration() {
        // The duration comes from the media player listener, not from the seek bar max;
        // getTotalProgress returns the bar max instead.
        return onMediaPlayerListener.getDurationSum();
    }

    /**
     * Returns the seek bar's current value, which updateProgress keeps equal to the playing
     * position except while the user is dragging.
     */
    public long getCurProgress() {
        if (subsectionSeekBar != null)
            return subsectionSeekBar.getProgress();
        return 0;
    }

    public long getTotalProgress() {
        if (subsectionSeekBar != null)
            return (long) subsectionSeekBar.getMax();
        return 0;
    }

    /**
     * Looks the view up by id on every call instead of using the cloutNoteToolsView field set in
     * initView.
     */
    public CloutNoteToolsView getCloutNoteToolsView() {
        return (CloutNoteToolsView) findViewById(R.id.cloudNoteToolsView);
    }

    public ThumbNailView getThumbNailView() {
        return (ThumbNailView) findViewById(R.id.thumbNailView);
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        mOnCompletedListener = onCompletedListener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        mVideoControlListener = listener;
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        mBackListener = listener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener onPlayOrPauseListener) {
        mOnPlayOrPauseListener = onPlayOrPauseListener;
    }

    public void setOnPlayerTypeListener(OnPlayerTypeListener onPlayerTypeListener) {
        mOnPlayerTypeListener = onPlayerTypeListener;
    }

    public void setOnControllerVisableListener(OnControllerVisableListener onControllerVisableListener) {
        this.onControllerVisableListener = onControllerVisableListener;
    }

    public void setOnPlayTypeSwitchListener(OnPlayTypeSwitchListener onPlayTypeSwitchListener) {
        this.onPlayTypeSwitchListener = onPlayTypeSwitchListener;
    }

    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        this.onPlayStatusListener = onPlayStatusListener;
    }

    public void setPipType(boolean pipType) {
        isPipType = pipType;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener){
        this.onPlayTimeListener = onPlayTimeListener;
    }

    /**
     * 设置封面图
     */
    @Override
    public void setImage(@DrawableRes int resId) {
        mImage.setImageResource(resId);
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    /**
     * 播放前的初始化
     */
    private void startPreparing() {
        // Shows the loading view with the preparing text and hides cover, error, completed, center
        // start and length views, then starts the net speed timer, whose ticks go through
        // updateNetSpeedProgress.
        mImage.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        mLoadText.setText("正在准备...");
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
        mLength.setVisibility(GONE);

        startUpdateNetSpeedTimer();
    }

    /**
     * Same hiding as startPreparing but the loading view is hidden too; it is used when a seek
     * drag starts so that only the video and bars remain.
     */
    private void cleanView() {
        mImage.setVisibility(GONE);
        mError.setVisibility(GONE);
        mLoading.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
        mLength.setVisibility(GONE);
    }

    /**
     * 播放错误
     */
    private void stateError() {
        // For local playback it returns at once, so the loading view, center button, icon and
        // timers below are left as they were.
        if(isLocalPlay){
            //本地播放失败不处理
            return;
        }else{
            // With no network a toast is shown; with a network the switch line listener, if set,
            // is asked to handle the error, for example by trying another line.
            if(!VideoPlayerUtils.isConnected(mContext)) {
                //出错时判断没有网络显示提示文字,有网络显示切换线路
                Toast.makeText(getContext(), "当前没有网络，请检查网络!", Toast.LENGTH_SHORT).show();
            }else if (onSwitchLineListener != null) {
                onSwitchLineListener.onPlayErrorToSwitch();
            }
        }
        // Playback has stopped, so loading hides, the start icon replaces pause, and the auto-hide
        // and net speed timers stop, leaving the bars where they are.
        mLoading.setVisibility(GONE);
        mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
        mRestartPause.setImageResource(R.drawable.ic_player_start);
        cancelDismissTopBottomTimer();
        cancelUpdateNetSpeedTimer();//停止播放网络获取定时器
    }

    /**
     * 播放完成
     */
    private void stateCompleted() {
        // The bar is moved to its max before the progress timer stops, so the last position shown
        // is the full length rather than the last timer tick.
        updateProgressComplete();
        cancelUpdateProgressTimer();

        mImage.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        if (mOnCompletedListener != null) {
            mOnCompletedListener.onCompleted();
        }

        // All three receivers are unregistered on completion; they are only registered from init,
        // so this controller handles no further connectivity, headset or alarm broadcasts
        // afterwards.
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();

        cancelUpdateNetSpeedTimer();//停止播放网络获取定时器

    }

    /**
     * Hands the current speed to setSpeedVal as a float; mSpeedes and mSpeedesIndex must already
     * be valid.
     */
    private void setSpeedValue(){
        setSpeedVal((float)mSpeedes.get(mSpeedesIndex).doubleValue());
    }
    /**
     * Stores the list and index and applies the selected speed at once; an index outside the list
     * throws in setSpeedValue.
     */
    public void setSpeedes(List<Float> speedes,int speedesIndex){
        this.mSpeedes = speedes;
        this.mSpeedesIndex = speedesIndex;
        setSpeedValue();
    }

    public void setVideosIndex(int videosIndex) {
        // Marks the playing item in the right-hand list; it does nothing before initView has built
        // the adapter.
        if (rightListAdapter != null) rightListAdapter.setVideosIndex(videosIndex);
    }

    public void setmVideoBeans(List<VideoBean> mVideoBeans) {
        //先清除里面的视频数据 再添加
        this.mVideoBeans.clear();
        this.mVideoBeans.addAll(mVideoBeans);
        // The adapter is notified after the refill so the list redraws with the new items.
        rightListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(@NonNull String title) {
        mTitle.setText(title);
    }

    @Override
    public void setLength(long length) {
        // The length label is formatted with VideoPlayerUtils.formatTime, the same formatter used
        // for the position and duration labels.
        mLength.setText(VideoPlayerUtils.formatTime(length));
    }

    @Override
    public void setLength(String text){
        mLength.setText(text);
    }

    /**
     * The annotation documents the expected range of 1000 to 10000 milliseconds, but the value is
     * stored as given; it only affects a countdown built after this call, because
     * startDismissTopBottomTimer reuses an existing timer.
     */
    @Override
    public void setHideTime(@IntRange(from = 1000, to = 10000) long time) {
        this.time = time;
    }

    @Override
    public void setTopPadding(float topPadding) {

        // A padding of 0 is treated as 10 dp, so setTopPadding(0) gives 10 dp on top, 10 dp on
        // left and right, and 0 at the bottom.
        if (topPadding == 0) {
            topPadding = 10f;
        }
        mTop.setPadding(VideoPlayerUtils.dp2px(mContext, 10), VideoPlayerUtils.dp2px(mContext, topPadding), VideoPlayerUtils.dp2px(mContext, 10), 0);
        mTop.invalidate();
    }

    @Override
    public void setLoadingType(int loadingType) {
        // Type 2 shows the second progress bar; 1 and any other value show the ring.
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
                break;
        }

    }

    @Override
    protected void updateProgress() {
        // Nothing is updated until the player reports a positive total duration and a ready
        // position, which avoids division by zero below and writing NO_READY into the bar.
        long duration = onMediaPlayerListener.getDurationSum();
        if (duration <= 0) {
            return;
        }
        long position = onMediaPlayerListener.getCurrentPositionOfAll();
        if (position == Constant.NO_READY) {
            return;
        }

        // Progress is per mille of duration, for example position 30000 and duration 120000 give
        // 30000 * 1000 / 120000 = 250; the bar itself is set with the raw position.
        long progress = position * 1000 / duration;
        int bufferPercentage = onMediaPlayerListener.getBufferPercentageOfAll();
        // The buffer value is clamped to the bar max before use; with a max of 100 and a reported
        // 120, the secondary progress is 100.
        if (bufferPercentage > subsectionSeekBar.getMax()) {
            bufferPercentage = (int) subsectionSeekBar.getMax();
        }
        // During a drag the thumb and buffer are left alone, but the labels below are still
        // rewritten, so the position label briefly shows the playing time until the next drag
        // event.
        if (!isSlideSeekBar) {
            subsectionSeekBar.setProgress(position);
            subsectionSeekBar.setSecondaryProgress(bufferPercentage);
        }
        mPosition.setText(VideoPlayerUtils.formatTime(position));
        String durationStr = VideoPlayerUtils.formatTime(duration);
        mDuration.setText(durationStr);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateNetSpeedProgress() {
        // The net speed text is not built here; the listener is asked for it and is expected to
        // call updateNetSpeedProgress(String).
        onVideoPlayerControllerListener.onUpdateNetSpeedProgress();
    }
    /**
     * Each call shows the loading view with the given text and hides the center button, so it also
     * reopens the loading view while playback is stalled.
     */
    @SuppressLint("SetTextI18n")
    public void updateNetSpeedProgress(String text) {
        mLoading.setVisibility(VISIBLE);
        mCenterStart.setVisibility(GONE);
        mLoadText.setText(text);
    }

    protected void updateProgressComplete() {
        // On completion both position and duration are taken from the bar max, so the labels show
        // the same time, for example max 90000 shows the formatted 90000 twice.
        long duration =  subsectionSeekBar.getMax();
        long position =  subsectionSeekBar.getMax();
        if (!isSlideSeekBar) {
            subsectionSeekBar.setProgress(position);
        }
        mPosition.setText(VideoPlayerUtils.formatTime(position));
        String durationStr = VideoPlayerUtils.formatTime(duration);
        mDuration.setText(durationStr);
    }

    /**
     * The old timer is always cancelled first, which leaves both fields null, so a new Timer and
     * task are built each time, as a cancelled java.util.Timer cannot schedule again.
     */
    protected void startPlayTimer() {
        cancelPlayTimer();

        if (mPlayTimer == null) {
            mPlayTimer = new Timer();
        }
        if (mPlayTimerTask == null) {
            mPlayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (onPlayTimeListener != null) {
                       // The task runs on the Timer's own thread every 500 ms starting at once; it
                       // reports only while onPlayTimeListener is set and skips ticks where the
                       // position is NO_READY.
                       long position = onMediaPlayerListener.getCurrentPositionOfAll();
                        if (position == Constant.NO_READY) {
                            return;
                        }

                        if(onPlayTimeListener!=null)
                            onPlayTimeListener.onTimeUpdate((int)position);
                    }
                }
            };
        }
        mPlayTimer.schedule(mPlayTimerTask, 0, 500);
    }

    /**
     * Cancels both the Timer and the task and drops the references; it is called on pause,
     * completion and destroy, and before every start.
     */
    protected void cancelPlayTimer() {
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
            mPlayTimer = null;
        }

        if (mPlayTimerTask != null) {
            mPlayTimerTask.cancel();
            mPlayTimerTask = null;
        }
    }

    /**
     * Restarts the auto-hide countdown from the full delay; calling it again during the countdown
     * cancels and starts it anew.
     */
    private void startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            // The timer is built once with the delay in effect at that moment and then reused, so
            // changing time afterwards does not change the delay; onTick does nothing and only
            // onFinish matters.
            mDismissTopBottomCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the top and bottom bars and the lock icon are
                    // hidden together.
                    cancelDismissTopBottomTimer();
                    setTopBottomVisible(false);
                    setLockVisible(false);
                }
            };
        }

        mDismissTopBottomCountDownTimer.start();
    }

    /**
     * Cancelling keeps the timer object, so startDismissTopBottomTimer can start it again.
     */
    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPlayStateChanged(int playState) {
        // Each case sets loading, center button and play icon for one player state and starts or
        // stops the related timers; unknown states change nothing.
        switch (playState) {
            case 1:
                // State 1 shows the preparing view and starts the net speed timer.
                startPreparing();
                break;
            case 2:
                // State 2 starts the progress timer and stops the net speed timer without touching
                // the views.
                startUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                break;
            case 7:
                // State 7 shows the start icon and center button, then stateCompleted fills the
                // bar, stops progress and unregisters the receivers, and the play timer is
                // cancelled last.
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                stateCompleted();
                cancelPlayTimer();
                break;
            case -1:
                // State -1 goes through stateError, which depends on local playback and network
                // state.
                stateError();
                break;
            case 3:
                // State 3 hides loading and the center button, shows the pause icon, starts the
                // auto-hide countdown, the progress timer and the 500 ms play timer, and notifies
                // onPlaying if a status listener is set.
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                startDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();//停止播放网络获取定时器
                startUpdateProgressTimer();
                startPlayTimer();
                if (onPlayStatusListener != null)
                    onPlayStatusListener.onPlaying();
                break;
            case 4:
                // State 4 stops the auto-hide countdown so the bars stay, stops the net speed and
                // play timers, and shows the start icon and center button; the progress timer is
                // left running.
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                cancelDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();//停止播放网络获取定时器
                cancelPlayTimer();
                break;
            case 6:
                // State 6 shows loading with the preparing text and the start icon, stops the
                // auto-hide countdown and starts the net speed timer, whose text then replaces the
                // preparing text.
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mLoadText.setText("正在准备...");
                cancelDismissTopBottomTimer();
                startUpdateNetSpeedTimer();

                break;
            case 5:
                // State 5 shows loading with the pause icon and stops the net speed timer, so the
                // preparing text stays until another state arrives.
                mLoading.setVisibility(VISIBLE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mLoadText.setText("正在准备...");
                cancelUpdateNetSpeedTimer();//停止播放网络获取定时器

                break;
            default:
                break;
        }
    }

    @Override
    protected void hideChangePosition() {
        mChangePosition.setVisibility(GONE);
    }

    @Override
    protected void hideChangeBrightness() {
        mChangeBrightness.setVisibility(GONE);
    }

    @Override
    protected void hideChangeVolume() {
        mChangeVolume.setVisibility(GONE);
    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        mChangePosition.setVisibility(VISIBLE);
        mCenterStart.setVisibility(GONE);
        // The progress is per mille of duration: a duration of 200000 and a progress of 250 give
        // 200000 * 250 / 1000 = 50000, which is written to the label, the small progress bar and
        // the seek bar.
        long newPosition = (long) (duration * newPositionProgress / 1000f);
        mChangePositionCurrent.setText(VideoPlayerUtils.formatTime(newPosition));
        // The ProgressBar takes int values, so duration and position are cast; durations above
        // Integer.MAX_VALUE would wrap.
        mChangePositionProgress.setMax((int) duration);
        mChangePositionProgress.setProgress((int) newPosition);
        subsectionSeekBar.setProgress(newPosition);
        mPosition.setText(VideoPlayerUtils.formatTime(newPosition));
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mChangeBrightness.setVisibility(VISIBLE);
        mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        mChangeVolume.setVisibility(VISIBLE);
        mChangeVolumeProgress.setProgress(newVolumeProgress);

    }

    @Override
    public void reset() {
        // Returns the controller to its state before playback: flags say visible, timers stop, the
        // bar goes to zero, and cover, center button, bars and lock icon are shown.
        topBottomVisible = true;
        lockVisible = true;
        cancelUpdateProgressTimer();
        cancelDismissTopBottomTimer();
        subsectionSeekBar.setProgress(0);
        subsectionSeekBar.setSecondaryProgress(0);
        mCenterStart.setVisibility(VISIBLE);
        mLength.setVisibility(GONE);
        mIvLock.setVisibility(VISIBLE);
        mImage.setVisibility(VISIBLE);
        mBottom.setVisibility(VISIBLE);
        mTop.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);

        // mBottom was made visible just above, so this check normally shows the dot mark view,
        // keeping it in step with the bottom bar.
        if(mBottom.getVisibility() == VISIBLE){
            dotMarkReplayView.show();
        }else{
            dotMarkReplayView.hiden();
        }
    }

    /**
     * 释放
     */
    @Override
    public void destroy() {
        // Releases everything this controller started: the three receivers, the progress, net
        // speed and play timers, and the dot mark view's resources; the auto-hide countdown is not
        // cancelled here.
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();//停止播放网络获取定时器
        cancelPlayTimer();
        if (dotMarkReplayView != null) {
            dotMarkReplayView.release();
        }
    }

    public void cleanData() {
        // Only the progress timer is stopped; views, flags and the other timers are left as they
        // are.
        cancelUpdateProgressTimer();
    }

    @Override
    public void showComplete() {

    }

    @Override
    public void onPlayModeChanged(int playerState) {
        // 1001 is reported as normal mode and 1002 as full screen, and each also resizes the dot
        // mark view for portrait or landscape; 1003 is reported as tiny window and only changes
        // the icon.
        switch (playerState) {
            case 1001:
                if(mOnPlayerTypeListener !=null)
                    mOnPlayerTypeListener.onNormal();
                switchFullScreen.setImageResource(R.drawable.tohor_icon1);
                updateDotMarkView(true);
                break;
            case 1002:
                if(mOnPlayerTypeListener !=null)
                    mOnPlayerTypeListener.onFullScreen();
                switchFullScreen.setImageResource(R.drawable.tover_icon1);
                updateDotMarkView(false);
                break;
            case 1003:
                if(mOnPlayerTypeListener !=null)
                    mOnPlayerTypeListener.onTinyWindow();
                switchFullScreen.setImageResource(R.drawable.tover_icon1);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean getLock() {
        return mIsLock;
    }

    @Override
    public void setTvAndAudioVisibility(boolean isTvIconVisibility, boolean isAudioIconVisibility) {
    }

    @Override
    public void setTopVisibility(boolean visibility) {
    }

    public void setBackVisable(int visibility) {
        mBack.setVisibility(visibility);
    }

    /**
     * The argument is the current lock state, so true unlocks and shows the bars, while false
     * locks and hides them; onClick passes mIsLock so each tap toggles, and the listener is told
     * the new state.
     */
    private void setLock(boolean lock) {
        if (lock) {//解锁
            mIsLock = false;
            mIvLock.setImageResource(R.drawable.ic_player_unlock);
            setTopBottomVisible(true);
        } else {
            mIsLock = true;
            mIvLock.setImageResource(R.drawable.ic_player_lock);
            setTopBottomVisible(false);
        }
        if (onVideoPlayerControllerListener != null)
            onVideoPlayerControllerListener.onLocked(mIsLock);
    }

    @Override
    public void onClick(View v) {
        if (v == mCenterStart) {
            // onVideoPlayerControllerListener is called without a null check in these branches, so
            // it must be set before the views can be clicked.
            onVideoPlayerControllerListener.onCenterStart();
        } else if (v == mBack) {
            onVideoPlayerControllerListener.onBack();
        } else if (v == mRestartPause) {
            onVideoPlayerControllerListener.onRestartOrPause();
        } else if (v == mRetry) {
            onVideoPlayerControllerListener.onRetry();
        } else if (v == mReplay) {
            onVideoPlayerControllerListener.onRetry();
        } else if (v == mShare) {
            onVideoPlayerControllerListener.onShare();
        } else if (v == mIvLock) {
            // Passing the current state makes setLock switch to the opposite one.
            setLock(mIsLock);
        }
        else if (v == mSpeed) {
            setTopBottomVisible(false);
            setLockVisible(false);
            initSpeedes();

        } else if (v == this) {

            // When the cloud note tool is enabled and the visibility listener says the controller
            // is not needed, a background tap hides the whole controller instead of toggling the
            // bars.
            if(getCloutNoteToolsView().isOpenEnable() && onControllerVisableListener != null && !onControllerVisableListener.isNeedVisable()){
                setVisibility(GONE);
                return;
            }

            // While locked, a tap only shows or hides the lock icon, so the user can reach it to
            // unlock.
            if (mIsLock) {
                if (lockVisible) {
                    setLockVisible(false);
                } else {
                    setLockVisible(true);
                }
            } else {
                // Any toggle still pending from the previous tap is dropped first, so two quick
                // taps never toggle the bars.
                getHandler().removeCallbacks(changeToolVisableRunnable);
                // 两次点击间隔小于200ms视为双击，否则延迟切换工具栏显示
                if (System.currentTimeMillis() - thisLastClick < 200) {
                    // A double tap acts like the center start button; thisLastClick is not updated
                    // here, so with taps at 0, 150 and 300 ms the third tap measures 300 ms from
                    // the first and starts a new delayed toggle.
                    if (onVideoPlayerControllerListener != null) {
                        onVideoPlayerControllerListener.onCenterStart();
                    }
                    getHandler().removeCallbacks(changeToolVisableRunnable);
                } else {
                    // The first tap stores its time and schedules the toggle 210 ms later, just
                    // past the 200 ms double-tap window, so a second tap can still cancel it.
                    thisLastClick = System.currentTimeMillis();
                    getHandler().postDelayed(changeToolVisableRunnable, 210);
                }
            }
        }
    }

    /**
     * Time in milliseconds of the last tap that scheduled a toggle; 0 before any tap, so the first
     * tap is never treated as a double tap.
     */
    private long thisLastClick = 0;


    /**
     * The delayed action of a single background tap, posted by onClick and cancelled by a quick
     * second tap.
     */
    class ChangeToolVisableRunnable implements Runnable {

        @Override
        public void run() {
            // If the speed panel is open, the tap only closes the side panels and leaves the bars
            // as they are.
            if (animationView.getVisibility() == VISIBLE) {
                setRightOfChangeSpeedVisible(false);
                setRightOfListVisible(false);
            } else {
                // Otherwise bars and lock icon are flipped from their stored flags; while playing,
                // the side panels are closed too.
                setTopBottomVisible(!topBottomVisible);
                setLockVisible(!lockVisible);
                if (onMediaPlayerListener.isPlaying()) {

                    setRightOfChangeSpeedVisible(false);
                    setRightOfListVisible(false);
                }
            }
        }
    }

    ChangeToolVisableRunnable changeToolVisableRunnable = new ChangeToolVisableRunnable();

    /**
     * 设置顶部，底部，右部显示和隐藏
     */
    public void setTopBottomVisible(boolean visible) {


            // Hiding with the cloud note tool enabled and the listener reporting the controller as
            // not needed hides the whole controller; every other call makes the controller itself
            // visible again before the bars are handled.
            if (!visible && onControllerVisableListener != null && !onControllerVisableListener.isNeedVisable() && getCloutNoteToolsView().isOpenEnable()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }


        if (visible) {
            // When locked, showing is refused for the top and bottom bars, but the flag below
            // still records true.
            if (!mIsLock) {
                mTop.setVisibility(VISIBLE);
                mBottom.setVisibility(VISIBLE);
            }
        } else {
            mTop.setVisibility(GONE);
            mBottom.setVisibility(GONE);
            // Hiding the bars also hides the cloud note tool view.
            getCloutNoteToolsView().setVisibility(GONE);
        }
        // The dot mark view follows the bottom bar's actual visibility, not the requested value,
        // so a locked show request keeps it hidden.
        if(mBottom.getVisibility() == VISIBLE){
            dotMarkReplayView.show();
        }else{
            dotMarkReplayView.hiden();
        }

        // The stored flag and the listener always get the requested value, even when the lock kept
        // the bars hidden.
        topBottomVisible = visible;
        if(onControllerVisableListener!=null)
        onControllerVisableListener.onVisable(topBottomVisible);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setCenterPlayer(boolean isVisibility, @DrawableRes int image) {
        // The flag is stored even when hiding; a zero image with visibility on restores the
        // default center start icon, and the icon is left unchanged when hiding.
        mIsCenterPlayerVisibility = isVisibility;
        if (isVisibility) {
            if (image == 0) {
                mCenterStart.setImageResource(R.drawable.ic_player_center_start);
            } else {
                mCenterStart.setImageResource(image);
            }
        }

    }



    public boolean isTopBottomShow() {
        return topBottomVisible;
    }

    /**
     * Shows or hides the lock icon and records the state so background taps can toggle it while
     * locked.
     */
    public void setLockVisible(boolean visible) {
        if (visible) {
            mIvLock.setVisibility(VISIBLE);
        } else {
            mIvLock.setVisibility(GONE);
        }
        lockVisible = visible;
    }

    /**
     * Zero and negative values are ignored, keeping the previous max, so a duration not yet known
     * cannot collapse the bar.
     */
    public void setMax(long max){
        if(max>0)
            subsectionSeekBar.setMax(max);
    }

    /**
     * Hands segment data to the seek bar, if it has been found.
     */
    public void setSeekBarBeans(List<SeekBarBean> seekBarBeans) {
        if (subsectionSeekBar != null)
            subsectionSeekBar.setSeekBarBeans(seekBarBeans);
    }

    @SuppressLint("SetTextI18n")
    public void setRightOfChangeSpeedVisible(boolean visible) {
        animationView.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setRightOfListVisible(boolean visible) {
        mRightList.setVisibility(visible ? VISIBLE : GONE);
    }

    @SuppressLint("SetTextI18n")
    public void initSpeedes() {
        // With no speeds set, nothing is built and the panel stays closed.
        if(mSpeedes == null || mSpeedes.size() < 1)return;
        // The panel is rebuilt from scratch on each open, so items added before are removed and
        // the selection reflects mSpeedesIndex.
        animationView.removeAllViews();
        for (int i = 0; i < mSpeedes.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_item_text, null);
            final TextView textView = layout.findViewById(R.id.tv_text);
            final ImageView tvSelect = layout.findViewById(R.id.tv_select);
            layout.setTag(i);
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row carries its index as a tag, so one listener shape serves all rows.
                    int index = (int) v.getTag();
                    // Selection, the player speed and the label change only for a different index;
                    // tapping the current speed just closes the panel.
                    if (index != mSpeedesIndex) {
                        for (int b = 0; b < animationView.getChildCount(); b++) {
                            animationView.getChildAt(b).setSelected(index == b);
                        }
                        onVideoPlayerControllerListener.setSpeed((float)mSpeedes.get(index).doubleValue());
                        mSpeed.setText(mSpeedes.get(index) + "x");
                    }

                    // The index is stored and reapplied through setSpeedValue, then the panel
                    // closes and the progress timer restarts.
                    mSpeedesIndex = index;

                    setSpeedValue();
                    setRightOfChangeSpeedVisible(false);
                    startUpdateProgressTimer();

                }
            });

            textView.setText(String.valueOf(mSpeedes.get(i)) + "x");
            textView.setSelected(i == mSpeedesIndex);
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows are stacked by top margin rather than by layout order: row i gets 30 dp times
            // i, so with three speeds the margins are 0, 30 and 60 dp converted to pixels.
            LP.topMargin = i == 0 ? 0 : VideoPlayerUtils.dp2px(getContext(), 30) * i;
            animationView.addView(layout, LP);
        }
        setRightOfChangeSpeedVisible(true);
    }

    /**
     * Also tells the dot mark view to load data only when playback is not local.
     */
    public void setLocalPlay(boolean isLocalPlay){
        this.isLocalPlay = isLocalPlay;
        if(switchLineViewIcon!=null)
            switchLineViewIcon.setVisibility(isLocalPlay?View.GONE:View.VISIBLE);

        if(dotMarkReplayView !=null){
            dotMarkReplayView.isLoadData(!this.isLocalPlay);
        }
    }

    public void setToken(String token){
        dotMarkReplayView.setToken(token);
    }

    /**
     * 0 shows the playmode_data icon and any other value the playmode_video icon.
     */
    public void updatePlayModeBtn(int isLocationPlay){
        if(isLocationPlay == 0){
            playTypeSwitchBtn.setImageResource(R.drawable.playmode_data);
        }else{
            playTypeSwitchBtn.setImageResource(R.drawable.playmode_video);
        }
    }

    public void isShowPlayModeSwitchBtn(boolean isShowPlayModeSwitchBtn){
        playTypeSwitchBtn.setVisibility(isShowPlayModeSwitchBtn?View.VISIBLE:View.GONE);
    }

    /**
     * Portrait uses a 290 dp wide dot mark view with a 40 dp bottom margin and no bottom bar
     * padding; landscape uses 520 dp, a 60 dp margin and 20 dp top and bottom padding on the
     * bottom bar.
     */
    public void updateDotMarkView(boolean isvertical){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotMarkReplayView.getLayoutParams();
        int padding = DensityUtil.dp2px(getContext(),20);
        int margin = DensityUtil.dp2px(getContext(),60);
        if(isvertical){
            padding = 0;
            margin = DensityUtil.dp2px(getContext(),40);
            layoutParams.width = DensityUtil.dp2px(getContext(),290);
        }else{
            layoutParams.width = DensityUtil.dp2px(getContext(),520);
        }
        dotMarkReplayView.setLayoutParams(layoutParams);
        mBottom.setPadding(0,padding,0,padding);

        // The same layout params are read back, so the width set above is kept and only the bottom
        // margin is added.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dotMarkReplayView.getLayoutParams();
        params.bottomMargin = margin;
        dotMarkReplayView.setLayoutParams(params);
        dotMarkReplayView.setVerscreen(isvertical);

    }

    public static interface OnDotMarkTsClickListener{
        void onTsClick(int second);
    }
    /**
     * Receives timestamp taps forwarded from the dot mark view in initFindViewById; it may be
     * null, and then only the bars are hidden.
     */
    private DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener;

    public void setOnDotMarkTsClickListener(DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener) {
        this.onDotMarkTsClickListener = onDotMarkTsClickListener;
    }

    @Override
    public void setShowSwitchFull(boolean isShowSwitchFull) {
        super.setShowSwitchFull(isShowSwitchFull);
        if(switchFullScreen !=null){
            switchFullScreen.setVisibility(isShowSwitchFull?View.VISIBLE:View.GONE);
        }
        // The flag also picks the dot mark layout: true gives the portrait size, false the
        // landscape size.
        updateDotMarkView(isShowSwitchFull);
    }

    public void setOpenHeadsetPlug(boolean openHeadsetPlug) {
        isOpenHeadsetPlug = openHeadsetPlug;
    }

    public void setOpenAlarmAlart(boolean openAlarmAlart) {
        isOpenAlarmAlart = openAlarmAlart;
    }

    public void setOnSwitchLineListener(OnSwitchLineListener onSwitchLineListener) {
        this.onSwitchLineListener = onSwitchLineListener;
    }

    /**
     * Hiding hides the whole controller and its bars; showing makes it visible and shows the bars
     * unless the controller is locked.
     */
    public void setShow(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
        setTopBottomVisible(isShow);
    }
}
