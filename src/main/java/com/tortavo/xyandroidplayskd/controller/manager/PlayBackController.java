/*
 * Drives the controls of a recorded-playback video player: it inflates its layout, wires buttons,
 * a segmented seek bar, brightness and volume sliders, a line-switch panel and a user mark list,
 * and forwards user actions to the listeners inherited from AbsVideoPlayerController. The player
 * calls onPlayStateChanged and onPlayModeChanged, which show overlays, start or stop the progress,
 * net-speed, hide and play-time timers, and register or unregister the network, headset and alarm
 * receivers. Settings and the last mark-upload time live in SPUtils under fixed keys. Mark calls
 * go through ApiUtils with the setToken value; destroy undoes the receivers, timers and handler
 * posts.
 */
package com.tortavo.xyandroidplayskd.controller.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.dots.replay.DotMarkReplayView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.bean.MarksveLiveBean;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;
import com.tortavo.xyandroidplayskd.controller.AbsVideoPlayerController;
import com.tortavo.xyandroidplayskd.controller.PlaybackControllerCallback;
import com.tortavo.xyandroidplayskd.controller.adapter.PlayBackMarkerAdapter;
import com.tortavo.xyandroidplayskd.controller.adapter.RightListAdapter;
import com.tortavo.xyandroidplayskd.controller.listener.OnControllerVisableListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayStatusListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTimeListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTypeSwitchListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnSwitchLineListener;
import com.tortavo.xyandroidplayskd.dialog.BotDialog;
import com.tortavo.xyandroidplayskd.inter.listener.OnCompletedListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayOrPauseListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnPlayerTypeListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoBackListener;
import com.tortavo.xyandroidplayskd.inter.listener.OnVideoControlListener;
import com.tortavo.xyandroidplayskd.thumbnail.ThumbNailView;
import com.tortavo.xyandroidplayskd.utils.DLPopWindow;
import com.tortavo.xyandroidplayskd.utils.PlayBackWindowUtils;
import com.tortavo.classcommonlib.utils.SPUtils;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.utils.WindowUtils;
import com.tortavo.xyandroidplayskd.view.AnimationView;
import com.tortavo.xyandroidplayskd.view.SwitchLineView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 回放播放控制器
 **/
public class PlayBackController extends AbsVideoPlayerController implements View.OnClickListener {

    private String TAG = "PlayBackController";

    private Context mContext;
    private ImageView mRestartPause, mCenterStart, mImage;

    private ImageView mBack;
    private AnimationView mTop, mBottom, mRightList;
    private LinearLayout mLoading, mError, mCompleted;

    private TextView mTitle;
    private TextView mLoadText;
    private TextView mLength;

    private TextView mTvError;

    private LinearLayout mChangePosition;
    private TextView mChangePositionCurrent;
    private ProgressBar mChangePositionProgress;

    private LinearLayout mChangeBrightness,
            mChangeVolume;
    private ProgressBar mChangeBrightnessProgress, pbLoadingRing, pbLoadingQq,
            mChangeVolumeProgress;

    private TextView mPosition;
    private TextView mDuration;
    private SubsectionSeekBar subsectionSeekBar;
    private ImageView mSortDoIt;
    private AppCompatImageView mSortDialog, mIvStuBigCancel;

    /**
     * 循环播放 右侧列表
     */
    private RecyclerView mRightRv;
    private RightListAdapter rightListAdapter;
    /**
     * Backing list of the right-side video list adapter. setmVideoBeans refills this same object
     * in place instead of replacing it.
     */
    private List<VideoBean> mVideoBeans = new ArrayList<>();
    /**
     * Marks last loaded for the list panel. ListData replaces it on each successful fetch, single
     * deletions edit it by index, and closing the panel clears it.
     */
    private List<MarksveLiveBean> liveBeans = new ArrayList<>();
    private RelativeLayout mRoot;
    private ConstraintLayout ctCycle, constrainLayoutPlay;
    private ImageView ivSwitch;
    private AppCompatImageView switchFullScreen;
    private AppCompatImageView switchLineViewIcon;
    private TextView mReplay, mShare, mRetry;
    private ImageView mIvLock;
    private SwitchLineView switchLineViewRight;
    private RecyclerView rvPlayBack;

    /**
     * Delay in milliseconds given to the hide countdown in startDismissTopBottomTimer. setHideTime
     * replaces it, but the countdown object is built only once, so a new value takes effect only
     * if it is set before the first start.
     */
    private long time = 5000;
    private CountDownTimer mDismissTopBottomCountDownTimer;
    /**
     * When false, the error, pause and completed states keep the centre play button hidden. It is
     * set through setCenterPlayer.
     */
    private boolean mIsCenterPlayerVisibility = true;
    private boolean mIsTvIconVisibility = false;
    private boolean mIsAudioIconVisibility = false;

    private Timer mPlayTimer;
    private TimerTask mPlayTimerTask;
    private OnVideoBackListener mBackListener;

    /**
     * Each flag pairs with its receiver field, so repeated register or unregister calls do nothing
     * after the first one.
     */
    private boolean hasRegisterBatteryReceiver = false;
    private boolean hasRegisterNetReceiver = false;
    private boolean hasRegisterheadsetPlugReceiver = false;
    private boolean hasRegisterAlarmReceiver = false;
    /**
     * These switches are read by the headset and alarm receivers. When a switch is false, that
     * broadcast is ignored instead of forwarded to the player.
     */
    private boolean isOpenHeadsetPlug = true, isOpenAlarmAlart = true;
    /**
     * True while the user drags the segmented seek bar. updateProgress and updateProgressComplete
     * then leave the thumb where the finger put it.
     */
    private boolean isSlideSeekBar = false;

    private PlaybackControllerCallback callback;

    private AnimationView animationView;
    private TextView mSpeed;
    private ViewGroup mSpeedLayout;
    private List<Float> mSpeedes;
    /**
     * Speed options and the current position in them. setSpeedes sets them, and getSpeedVal and
     * the long-press boost use them.
     */
    private int mSpeedesIndex;

    /**
     * Overlay shown while the long-press speed boost is active and hidden again by
     * resumeRateTragger.
     */
    private View playRateView;
    /**
     * 顶部和底部显示
     */
    private boolean topBottomVisible = true;
    /**
     * 是否锁屏，或已经锁屏
     */
    private boolean mIsLock = false;
    /**
     * 锁屏按钮是否显示
     */
    private boolean lockVisible = true;
    /**
     * openList records that the mark list was requested, so a successful new mark refreshes it.
     * openDot is true while the list may be fetched and blocks a second fetch while the list is
     * open.
     */
    public boolean openList;
    private boolean openDot = true;

    private OnPlayStatusListener onPlayStatusListener;
    private AppCompatImageView playTypeSwitchBtn;
    private OnPlayTypeSwitchListener onPlayTypeSwitchListener;
    private OnVideoControlListener mVideoControlListener;
    private OnPlayOrPauseListener mOnPlayOrPauseListener;
    private OnCompletedListener mOnCompletedListener;

    private boolean isLocalPlay = false;
    private DotMarkReplayView dotMarkReplayView;
    private CloutNoteToolsView cloutNoteToolsView;
    private OnPlayTimeListener onPlayTimeListener;
    private DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener;
    private OnDotMarkPlayTsClickListener dotMarkPlayTsClickListener;
    /**
     * Time of the last single tap on the controller, used to detect a second tap within 200 ms.
     */
    private long thisLastClick = 0;
    private OnPlayerTypeListener mOnPlayerTypeListener;
    private OnSwitchLineListener onSwitchLineListener;
    private OnControllerVisableListener onControllerVisableListener;
    /**
     * Last mode passed to onPlayModeChanged. It starts at 1001, the branch that reports onNormal.
     */
    public int playScreenMode = 1001; //播放窗口模式

    private PlayBackMarkerAdapter markerAdapter;
    private AlarmReceiver alarmReceiver;
    private HeadsetPlugReceiver headsetPlugReceiver;
    private NetChangedReceiver netChangedReceiver;

    /**
     * Main-looper handler for delayed work such as the loop-play request after completion. cleanup
     * removes everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String mToken;
    /**
     * Current playback position in whole seconds. updateProgress refreshes it, and SortDoItDialog
     * sends it as the mark time when a mark is uploaded.
     */
    private int timSeek;

    //长按倍速前的速率
    private float oldRateVal = -1f;
    //长按倍速前的下标
    private int oldSpeedesIndex = -1;

    /**
     * Only a Context constructor exists, so the view is built from code, and init runs the whole
     * setup at once.
     */
    public PlayBackController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Order matters here. The layout must be inflated before any findViewById, and SPUtils must be
     * initialised before initFindViewById reads the saved brightness, volume and loop switch. The
     * three receivers are registered here and again when playback starts, with their flags
     * preventing a second registration.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.custom_controller_backplayer, this, true);
        SPUtils.init(mContext);
        initFindViewById();
        initListener();
        initView();
        registerNetChangedReceiver();
        registerHeadsetPlugReceiver();
        registerAlarmReceiver();
    }

    /**
     * Besides looking up views, this sets their starting state from saved values. It also attaches
     * the listeners for the landscape settings panel, the mark buttons, the mark list panel and
     * the portrait settings popup.
     */
    private void initFindViewById() {
        //中央的播放按钮
        mCenterStart = findViewById(R.id.center_start);

        mImage = findViewById(R.id.image);
        mTop = findViewById(R.id.top);
        mTop.setClickClose(false);
        mBack = findViewById(R.id.back);
        mTitle = findViewById(R.id.title);

        mSpeed = findViewById(R.id.tv_speed);
        mSpeedLayout = findViewById(R.id.speed_layout);

        ivSwitch = findViewById(R.id.paly_back_switch);
        mRoot = findViewById(R.id.rl_root);
        ctCycle = findViewById(R.id.ct_controller_cycle);

        mBottom = findViewById(R.id.bottom);
        mBottom.setClickClose(false);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mPosition = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        subsectionSeekBar = findViewById(R.id.subsection_seekbar);
        mLength = findViewById(R.id.length);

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
        mReplay = findViewById(R.id.replay);

        mShare = findViewById(R.id.share);


        mIvLock = findViewById(R.id.iv_lock);
        animationView = findViewById(R.id.right);
        mRightList = findViewById(R.id.right_ll_list);
        mRightRv = findViewById(R.id.rv_right_list);

        switchFullScreen = findViewById(R.id.switch_screen_iv);
        // isShowSwitchFull comes from the base class. setShowSwitchFull later updates the same
        // icon.
        switchFullScreen.setVisibility(isShowSwitchFull ? VISIBLE : GONE);

        switchLineViewIcon = findViewById(R.id.playline_switch_icon);
        // isLocalPlay is still false at this point, so the line-switch icon starts visible until
        // setLocalPlay says otherwise.
        switchLineViewIcon.setVisibility(isLocalPlay ? GONE : VISIBLE);

        switchLineViewRight = findViewById(R.id.switch_line_view_right);

        playTypeSwitchBtn = findViewById(R.id.playtype_switch_icon);

        dotMarkReplayView = findViewById(R.id.dotMarkReplayView);

        mSortDoIt = findViewById(R.id.cloudnotebt_shou_iv_play);


        mSortDialog = findViewById(R.id.cloudnotebt_shou_iv_sort_out);
        mIvStuBigCancel = findViewById(R.id.tv_stubig_can);

        //弹出层视图内容
        constrainLayoutPlay = findViewById(R.id.constrainLayoutPlay);
        rvPlayBack = findViewById(R.id.rv_playBack);

        SwitchCompat iv_switch_play = findViewById(R.id.iv_switch_play);
        SeekBar seekbarBrightness = findViewById(R.id.seekbar_brightness);
        TextView tvBrightnessValue = findViewById(R.id.tv_brightness_value);
        SeekBar seekbarBrightness_sy = findViewById(R.id.seekbar_brightness_shengyin);
        TextView tvBrightnessValue_sy = findViewById(R.id.tv_brightness_value_shengyin);
        // Brightness is stored on a 0 to 255 scale with a default of 128, and volume as a
        // percentage with a default of 10. The labels are filled from the same values so panel and
        // sliders agree on first show.
        int SeekBaringProgress = getSavedBrightness();
        seekbarBrightness.setProgress(SeekBaringProgress);
        seekbarBrightness_sy.setProgress(getSavedVolume());

        updateBrightnessText(tvBrightnessValue, SeekBaringProgress);
        tvBrightnessValue_sy.setText(getSavedVolume() + "%");

        boolean playSwitch = getPlaySwitch();
        iv_switch_play.setChecked(playSwitch);

        //亮度条
        seekbarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags act, so the setProgress calls above do not echo back into the
                // window or the saved value. Each move updates the percent label, applies the
                // brightness to the window and saves the raw 0 to 255 value.
                if (fromUser) {

                    updateBrightnessText(tvBrightnessValue, progress);
                    setBrightness(progress);
                    saveBrightnessSeekBar(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //音量条
        seekbarBrightness_sy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Each user move shows the percentage, converts it to a player volume in
                // setAudioVolume and saves the raw percentage under the same key the portrait
                // popup reads.
                if (fromUser) {

                    tvBrightnessValue_sy.setText(progress + "%");
                    setAudioVolume(progress);
                    saveVolumeSeekBar(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The loop switch only stores its state. onPlayStateChanged reads it at completion to
        // decide whether to ask the callback for the next item.
        iv_switch_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SPUtils.getInstance().putBoolean("switch_play", isChecked);

            }
        });
        // The mark-list button starts hidden in portrait. onPlayModeChanged shows it in mode 1002
        // and hides it in 1001.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            mSortDoIt.setVisibility(GONE);
        }

        // A tap on a mark in the replay strip is forwarded to the listener, then the bars and the
        // lock button are hidden.
        dotMarkReplayView.setOnDotMarkTsClickListener(new DotMarkShowView.OnDotMarkTsClickListener() {
            @Override
            public void onTsClick(int ts) {
                if (onDotMarkTsClickListener != null) {
                    onDotMarkTsClickListener.onTsClick(ts);
                }
                setTopBottomVisible(false);
                setLockVisible(false);
            }
        });

        // mTop had setClickClose(false) above, and a tap on it hides both bars and the lock
        // button.
        mTop.setOnClickListener(new OnClickListener() { //关闭顶部和底部
            @Override
            public void onClick(View v) {
                setTopBottomVisible(false);
                setLockVisible(false);
            }
        });
        playRateView = findViewById(R.id.playrate_view);


        /**
         * 打开点位
         */
        mSortDoIt.setOnClickListener(new OnClickListener() {//点击弹出列表;

            @Override
            public void onClick(View v) {
                // openList is set even when the list is already open. openDot gates the fetch, so
                // a second tap only shows a toast, and ListData's error path sets openDot back to
                // true so the button works again.
                openList = true;
                if (openDot) {
                    openDot = false;
                    ListData();
                } else {

                    ToastUtils.showCenter(mContext, "列表已打开");
                }
            }
        });

        /**
         * 打点
         */
        mSortDialog.setOnClickListener(new OnClickListener() {//打点
            @Override
            public void onClick(View v) {

                SortDoItDialog();
            }
        });

        //清空打点列表
        findViewById(R.id.tv_stubig_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id tells exitListDot to delete every mark, and the index 0 is not used in
                // that case.
                exitListDot(null, 0, "确定要删除全部打点吗？");
            }
        });

        //关闭打点列表
        mIvStuBigCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting openList stops new marks from refreshing a closed list, and openDot
                // lets the button fetch again. The panel slides right by its own width over 800 ms
                // and is set GONE only at the end, so the slide stays visible.
                openList = false;
                openDot = true;
                liveBeans.clear();

                constrainLayoutPlay.animate()
                        .translationX(constrainLayoutPlay.getWidth())
                        .setDuration(800)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                constrainLayoutPlay.setVisibility(GONE);
                            }
                        })
                        .start();

            }
        });

        // Tapping anywhere on the landscape settings panel closes it with the slide-out animation.
        ctCycle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctCycle.getVisibility() == View.VISIBLE) {
                    hideWithAnimation(ctCycle);
                }

            }
        });
        //循环播放
        ivSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Landscape uses the settings panel already in the layout. Portrait inflates a
                // separate popup holding the same kinds of controls.
                if (PlayBackWindowUtils.getInstance().isLandscape(mContext)) {

                    if (ctCycle.getVisibility() == View.GONE) {
                        showWithAnimation(ctCycle);
                    }
                } else {

                    // The popup builds fresh slider and switch views and fills them from the same
                    // SPUtils keys as the landscape panel, so both show whatever was last saved by
                    // either one.
                    View showVxlx = View.inflate(mContext, R.layout.learn_introduce_dialog, null);

                    SwitchCompat iv_switch_play = showVxlx.findViewById(R.id.iv_switch_play);
                    SeekBar seekbarBrightness = showVxlx.findViewById(R.id.seekbar_brightness);
                    TextView tvBrightnessValue = showVxlx.findViewById(R.id.tv_brightness_value);
                    SeekBar seekbarBrightness_sy = showVxlx.findViewById(R.id.seekbar_brightness_shengyin);
                    TextView tvBrightnessValue_sy = showVxlx.findViewById(R.id.tv_brightness_value_shengyin);
                    int progress = getSavedBrightness();
                    seekbarBrightness.setProgress(progress);
                    seekbarBrightness_sy.setProgress(getSavedVolume());

                    updateBrightnessText(tvBrightnessValue, progress);
                    tvBrightnessValue_sy.setText(getSavedVolume() + "%");

                    boolean playSwitch = getPlaySwitch();
                    iv_switch_play.setChecked(playSwitch);

                    PopupWindow popupWindow = new DLPopWindow(showVxlx, false);
                    popupWindow.setAnimationStyle(R.style.AnimBottomIn);
                    popupWindow.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
                    // The window behind the popup is dimmed to half alpha, and the dismiss
                    // listener below sets it back to 1.
                    WindowUtils.backgroundAlpha(mContext, 0.5f);

                    //音量条
                    seekbarBrightness_sy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            if (fromUser) {

                                tvBrightnessValue_sy.setText(progress + "%");
                                setAudioVolume(progress);
                                saveVolumeSeekBar(progress);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowUtils.backgroundAlpha(mContext, 1f);
                        }
                    });
                    //亮度
                    seekbarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (fromUser) {

                                updateBrightnessText(tvBrightnessValue, progress);
                                setBrightness(progress);
                                saveBrightnessSeekBar(progress);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });


                    //循环播放
                    iv_switch_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            SPUtils.getInstance().putBoolean("switch_play", isChecked);
                        }
                    });

                }
            }

        });
    }

    /**
     * 打点列表数据
     */
    private void ListData() {
        // Fetches the user's marks with mToken. On error openDot is reset so the list button works
        // again. On success the result replaces liveBeans, the panel slides in only when it is not
        // already visible, and the adapter is created once and later fed through setBeans.
        ApiUtils.dotUserMarksveLiveUrl(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String message) {
                openDot = true;
                ToastUtils.showLongBottom(mContext, message);
            }

            @Override
            public void onSuccess(Object result) {
                liveBeans = (List<MarksveLiveBean>) result;

                //数据处理
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rvPlayBack.setLayoutManager(layoutManager);
                if (constrainLayoutPlay.getVisibility() != View.VISIBLE) {
                    // Placing the panel one width to the right before making it visible makes the
                    // animation start from off-screen.
                    constrainLayoutPlay.setTranslationX(constrainLayoutPlay.getWidth());
                    constrainLayoutPlay.setVisibility(View.VISIBLE);

                    constrainLayoutPlay.animate()
                            .translationX(0)
                            .setDuration(800)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .start();
                }
                // The adapter is created from the first result only, and every later result is
                // handed over through setBeans.
                if (markerAdapter == null) {
                    markerAdapter = new PlayBackMarkerAdapter(mContext, liveBeans);
                    rvPlayBack.setAdapter(markerAdapter);
                } else {
                    markerAdapter.setBeans(liveBeans);
                }
                Log.d("时间数据", JSON.toJSONString(liveBeans));
                if (liveBeans.size() == 0) {
                    ToastUtils.showCenter(mContext, "暂无打点数据");
                }
                //删除打点
                markerAdapter.setDotMarkDeleteRqListener(new PlayBackMarkerAdapter.DotMarkDeleteRqListener() {
                    @Override
                    public void onItemClick(View view, String dotMarkId, int deleteId) {
                        Log.d("删除的数据ID", dotMarkId);
                        exitListDot(dotMarkId, deleteId, "确定要删除当前打点吗？");

                    }

                    @Override
                    public void onPlayDot(int ts) {
                        if (dotMarkPlayTsClickListener != null) {
                            dotMarkPlayTsClickListener.onDotTs(ts);
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除确认对话框，id 为空时删除全部打点
     */
    private void exitListDot(String id, int deleteId, String title) {
        // Shows a cancel and confirm dialog with the given title. Cancel dismisses it. Confirm
        // deletes all marks when id is null, and otherwise the single mark with that id, whose
        // position in liveBeans is deleteId.
        ConfirmBuilder builder = new ConfirmBuilder()
                .setConfirmTitle(title)
                .setLeftViewText("取消")
                .setRightViewText("确定");
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), builder);
        confirmDialog.show();
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                if (id == null) {
                    getDeleteAll();
                } else {
                    getDeleteDot(id, deleteId);
                }
            }
        });
    }

    /**
     * 删除全部打点
     */
    private void getDeleteAll() {
        // Sends the delete-all request with mToken. Only an answer of exactly OK changes local
        // state, and only once the adapter exists, which means the list was opened before. The
        // local list is then emptied and pushed to the adapter.
        ApiUtils.deleteAllDotMarkRq(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showLongBottom(mContext, message);
            }

            @Override
            public void onSuccess(Object result) {
                String state = (String) result;
                Log.d("删除是否成功", state);
                if (state.equals("OK") && markerAdapter != null) {
                    liveBeans.clear();
                    Log.d("打点集合数据", JSON.toJSONString(liveBeans));
                    ToastUtils.showCenter(mContext, "打点全部删除成功");
                    markerAdapter.setBeans(liveBeans);
                    if (liveBeans.size() == 0) {
                        ToastUtils.showCenter(mContext, "已无打点数据");
                    }
                }
            }
        });
    }

    /**
     * 删除单个打点
     */
    private void getDeleteDot(String dotMarkId, int deleteId) {
        // Sends the single delete request. On OK the entry at deleteId is removed locally, then
        // the whole list is fetched again through ListData, whose result replaces liveBeans.
        ApiUtils.deleteDotMarkRq(mToken, dotMarkId, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showLongBottom(mContext, message);
            }

            @Override
            public void onSuccess(Object result) {
                String state = (String) result;
                Log.d("删除是否成功", state);
                if (state.equals("OK")) {
                    // remove(int) removes by position, so deleteId must be the index in liveBeans,
                    // not the mark id.
                    liveBeans.remove(deleteId);
                    Log.d("打点集合数据", JSON.toJSONString(liveBeans));
                    ToastUtils.showCenter(mContext, "删除打点成功");
                    ListData();
                    if (liveBeans.size() < 0) {
                        ToastUtils.showCenter(mContext, "已无打点数据");
                    }
                }
            }
        });
    }


    /**
     * 打点  需要的数据
     */
    private void SortDoItDialog() {
        // The top and bottom bars stay hidden while the dialog is up. They come back on cancel or
        // when the upload answers.
        mTop.setVisibility(GONE);
        mBottom.setVisibility(GONE);
        String TIME = "currentTime";

        // The throttle state is read once when the dialog opens. If no upload time was ever saved,
        // the mark is sent straight away; otherwise only if more than 3000 ms have passed since
        // the saved time. Example: saved at T, a confirm at T+2500 shows the rest toast, and a
        // confirm at T+3500 saves the new time and uploads.
        boolean flag = SPUtils.getInstance().contains(TIME);
        //打点对话框
        Dialog dialog = new BotDialog(mContext).setListener(new BotDialog.OnListener() {

            @Override
            public void onCancel(Dialog dialog) {
                mTop.setVisibility(VISIBLE);
                mBottom.setVisibility(VISIBLE);
            }

            @Override
            public void onConfirm(Dialog dialog, String message, int dotType) {

                Log.d("上传打点数据", message + "====" + dotType);

                if (!flag) {
                    if (!TextUtils.isEmpty(message)) {


                        // The mark is sent with its text, type and timSeek, the playback second
                        // from the latest updateProgress. Either answer makes the bars visible
                        // again.
                        ApiUtils.dotMarksvePlayUrl(mToken, message, dotType, timSeek, new ApiUtils.ApiUtilsListener() {
                            @Override
                            public void onError(int code, String message) {
                                mTop.setVisibility(VISIBLE);
                                mBottom.setVisibility(VISIBLE);
                                ToastUtils.showLongBottom(mContext, message);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                mTop.setVisibility(VISIBLE);
                                mBottom.setVisibility(VISIBLE);
                                // Saving the time here means every later dialog takes the 3000 ms
                                // throttle branch.
                                saveCurrentTimeToSharedPreferences();//当期时间记录
                                if (((String) result).equals("OK")) {

                                    ToastUtils.showCenter(mContext, "打点成功");
                                }
                            }
                        });

                        Log.d("上传打点数据", message + dotType);

                    } else {
                        ToastUtils.showCenter(mContext, "自定义消息不能为空");
                    }
                } else {
                    Log.d("时间获取", ((System.currentTimeMillis() - getCurrentTimeFromSharedPreferences()) + "====" + System.currentTimeMillis()) + "===" +
                            getCurrentTimeFromSharedPreferences() + "\n" +
                            System.currentTimeMillis() + "------" +
                            getCurrentTimeFromSharedPreferences()
                    );
                    if (System.currentTimeMillis() - getCurrentTimeFromSharedPreferences() > 3000) {

                        // The time is saved before the request, so a second confirm within 3000 ms
                        // is refused even while this upload is still pending. Success saves it
                        // again.
                        saveCurrentTimeToSharedPreferences();//当期时间记录
                        if (!TextUtils.isEmpty(message)) {

                            ApiUtils.dotMarksvePlayUrl(mToken, message, dotType, timSeek, new ApiUtils.ApiUtilsListener() {
                                @Override
                                public void onError(int code, String message) {
                                    mTop.setVisibility(VISIBLE);
                                    mBottom.setVisibility(VISIBLE);
                                    ToastUtils.showLongBottom(mContext, message);
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    mTop.setVisibility(VISIBLE);
                                    mBottom.setVisibility(VISIBLE);
                                    saveCurrentTimeToSharedPreferences();//当期时间记录
                                    if (((String) result).equals("OK")) {
                                        ToastUtils.showCenter(mContext, "打点成功");
                                        // In this branch a successful mark also refreshes the list
                                        // when it has been opened.
                                        if (openList) {

                                            ListData();
                                        }
                                    }
                                }
                            });

                            Log.d("上传打点数据", message + dotType);

                        } else {
                            ToastUtils.showCenter(mContext, "自定义消息不能为空");
                        }
                    } else {
                        ToastUtils.showCenter(getContext(), "同学歇一歇吧~~~~");

                    }
                }
            }
        });
        dialog.show();
        // The shown dialog is also passed to VdsAgent.
        VdsAgent.showDialog(dialog);
    }

    @SuppressLint("SetTextI18n")
    public void initSpeedes() {
    }

    /**
     * animationView is the right-side speed panel. ChangeToolVisableRunnable checks its visibility
     * to decide whether a tap closes panels or toggles the bars.
     */
    @SuppressLint("SetTextI18n")
    public void setRightOfChangeSpeedVisible(boolean visible) {
        animationView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightOfListVisible(boolean visible) {
        mRightList.setVisibility(visible ? VISIBLE : GONE);
    }


    /**
     * Seven buttons share this class's onClick, and the remaining views get their own listeners.
     * The controller itself is also registered, so taps on empty space reach onClick with v equal
     * to this.
     */
    private void initListener() {
        mCenterStart.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        mRetry.setOnClickListener(this);
        mReplay.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mIvLock.setOnClickListener(this);

        // While dragging, the hide and progress timers stop and isSlideSeekBar keeps
        // updateProgress from moving the thumb, so only the time label follows the finger. On
        // release the hide timer restarts and the player seeks to the bar's progress, in the same
        // units updateProgress writes.
        subsectionSeekBar.setOnSubsectionSeekBarChangeListener(new SubsectionSeekBar.onSubsectionSeekBarChangeListener() {

            @Override
            public void onProgressChanged(View subsectionSeekBar, long progress, boolean fromUser) {
                mPosition.setText(VideoPlayerUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(View subsectionSeekBar) {
                cancelDismissTopBottomTimer();
                cancelUpdateProgressTimer();
                isSlideSeekBar = true;
                // cleanView hides the cover, error, loading, completed and centre-button overlays.
                // This also makes isPlaying report true.
                cleanView();
            }

            @Override
            public void onStopTrackingTouch(View subsectionSeekBar) {
                startDismissTopBottomTimer();
                isSlideSeekBar = false;
                mPosition.setText(VideoPlayerUtils.formatTime(PlayBackController.this.subsectionSeekBar.getProgress()));
                //设置视频播放进度
                onVideoPlayerControllerListener.seekToForAll(PlayBackController.this.subsectionSeekBar.getProgress());
            }
        });

        setOnClickListener(this);


        //全屏切换
        switchFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoPlayerControllerListener != null) {
                    onVideoPlayerControllerListener.onSwitchFull();
                }
            }
        });

        // The line panel is refreshed and shown. It hides itself again only after a non-null line
        // is chosen.
        switchLineViewIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换线路
                switchLineViewRight.refreshData();
                switchLineViewRight.setVisibility(VISIBLE);
            }
        });

        switchLineViewRight.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(PlayBackLineBean lineBean) {
                // A null line is ignored and leaves the panel open. Otherwise the choice goes to
                // onSwitchLineListener and the panel closes.
                if (lineBean == null) {
                    return;
                }
                if (onSwitchLineListener != null) {
                    onSwitchLineListener.lineSelectedClick(lineBean);
                }
                switchLineViewRight.setVisibility(GONE);


            }
        });

        // The speed label hands control to the player side through onBtnSetSpeed.
        mSpeedLayout.setOnClickListener(new OnClickListener() {//变速

            @Override
            public void onClick(View v) {

                onVideoPlayerControllerListener.onBtnSetSpeed();
            }
        });

        playTypeSwitchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayTypeSwitchListener != null) {
                    onPlayTypeSwitchListener.onPlayTypeClick();
                }
            }
        });

        // When the controller's size changes, the note tools get the new drag area and their
        // position is reset.
        ViewSizeChangeObserver.getInstance().listener(PlayBackController.this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                if (cloutNoteToolsView != null) {
                    cloutNoteToolsView.updateCanDranPos(width, height);
                    cloutNoteToolsView.reSetViewPos();
                }
            }
        });
    }

    /**
     * The right list adapter is built over mVideoBeans, the same list setmVideoBeans later
     * refills. A tap on an item asks the player to switch to that position.
     */
    private void initView() {

        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));

        rightListAdapter = new RightListAdapter(mContext, mVideoBeans);
        rightListAdapter.setOnItemClickListener(new RightListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("main", "onItemClick position:" + position);
                onVideoPlayerControllerListener.switchPlaySource(view, position);
            }
        });
        mRightRv.setAdapter(rightListAdapter);

        // The field keeps the note tools view, while other methods look it up again through
        // getCloutNoteToolsView.
        cloutNoteToolsView = getCloutNoteToolsView();


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Judged from the UI, not the player. The centre button is GONE while playing, but also while
     * preparing, buffering or after cleanView, so this can read true in those states too.
     */
    private boolean isPlaying() {
        return mCenterStart.getVisibility() == GONE;
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    /**
     * Both the Timer and its task are cancelled and set to null, so startPlayTimer builds new
     * ones. A cancelled TimerTask cannot be scheduled again.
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

    private void cleanView() {
        mImage.setVisibility(GONE);
        mError.setVisibility(GONE);
        mLoading.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
        mLength.setVisibility(GONE);
    }

    @Override
    public void reset() {
        // Returns the controls to their idle look: timers stopped, seek bar emptied, cover and
        // centre button shown, bars and lock visible. The mark strip then follows mBottom's
        // visibility, as in setTopBottomVisible.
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
        mBack.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);

        if (mBottom.getVisibility() == View.VISIBLE) {
            dotMarkReplayView.show();
        } else {
            dotMarkReplayView.hiden();
        }


    }

    /**
     * Listens for the connectivity broadcast. A connected and available Wi-Fi or mobile network is
     * only logged. Any other state of the reported network is logged as a disconnect and reported
     * through onNetworkCutting.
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
         * Returns a label for mobile or Wi-Fi, and an empty string for any other network type.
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
     * For a wired headset, state 0 reports unplugged and state 1 reports plugged through
     * onHeadsetPlug, but only while isOpenHeadsetPlug is true. Other states are ignored.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {// 蓝牙耳机连接状态发生变化
                BluetoothAdapter.getDefaultAdapter();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action) && intent.hasExtra("state")) {
                int headState = intent.getIntExtra("state", 0);
                if (headState == 0) {
                    if (isOpenHeadsetPlug)
                        onVideoPlayerControllerListener.onHeadsetPlug(false);
                } else if (headState == 1) {
                    if (isOpenHeadsetPlug)
                        onVideoPlayerControllerListener.onHeadsetPlug(true);
                }
            }
        }
    }

    /**
     * Forwards the deskclock alarm broadcast to onAlarmAlert while isOpenAlarmAlart is true.
     */
    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.android.deskclock.ALARM_ALERT") && isOpenAlarmAlart)
                onVideoPlayerControllerListener.onAlarmAlert();
        }
    }

    /**
     * Both the flag and the null check guard registration. Unregistering clears both, so the next
     * call creates and registers a fresh receiver.
     */
    private void registerNetChangedReceiver() {
        if (!hasRegisterNetReceiver) {
            if (null == netChangedReceiver) {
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
        if (!hasRegisterheadsetPlugReceiver) {
            if (null == headsetPlugReceiver) {
                headsetPlugReceiver = new HeadsetPlugReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                mContext.registerReceiver(headsetPlugReceiver, intentFilter);
            }
            hasRegisterheadsetPlugReceiver = true;
        }
    }

    private void registerAlarmReceiver() {
        if (!hasRegisterAlarmReceiver) {
            if (null == alarmReceiver) {
                alarmReceiver = new AlarmReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.android.deskclock.ALARM_ALERT");
                mContext.registerReceiver(alarmReceiver, intentFilter);
            }

            hasRegisterAlarmReceiver = true;
        }
    }

    /**
     * Unregistering sets the receiver to null, so the matching register method builds a new one
     * later.
     */
    private void unRegisterNetChangedReceiver() {
        if (hasRegisterNetReceiver) {
            if (null != netChangedReceiver) {
                mContext.unregisterReceiver(netChangedReceiver);
                netChangedReceiver = null;
                VideoLogUtil.i("解绑注册网络监听广播");
            }

            hasRegisterNetReceiver = false;
        }
    }

    private void unRegisterHeadsetPlugReceiver() {
        if (hasRegisterheadsetPlugReceiver) {
            if (null != headsetPlugReceiver) {
                mContext.unregisterReceiver(headsetPlugReceiver);
                headsetPlugReceiver = null;
                VideoLogUtil.i("解除耳机插拔监听广播");
            }

            hasRegisterheadsetPlugReceiver = false;
        }
    }

    private void unRegisterAlarmReceiver() {
        if (hasRegisterAlarmReceiver) {
            if (null != alarmReceiver) {
                mContext.unregisterReceiver(alarmReceiver);
                alarmReceiver = null;
                VideoLogUtil.i("解除闹钟监听广播");
            }
            hasRegisterAlarmReceiver = false;
        }
    }


    /**
     * About 500 ms after completion, this callback is asked to start the next item when the loop
     * switch is on.
     */
    public void setLoopPlayCallback(PlaybackControllerCallback callback) {
        this.callback = callback;
    }

    /**
     * Called with the current lock state, so passing true unlocks and false locks. Unlocking sets
     * the unlock icon and shows the bars, and locking sets the lock icon and hides them. The
     * listener then receives the new state.
     */
    private void setLock(boolean lock) {
        if (lock) {
            mIsLock = false;
            mIvLock.setImageResource(R.drawable.ic_player_unlock);
            setTopBottomVisible(true);

        } else {
            mIsLock = true;
            mIvLock.setImageResource(R.drawable.ic_player_lock);
            setTopBottomVisible(false);
        }
        if (onVideoPlayerControllerListener != null) {
            onVideoPlayerControllerListener.onLocked(mIsLock);
        }
    }

    @Override
    public boolean getLock() {
        return mIsLock;
    }

    @Override
    public long getDuration() {
        // Returns the media listener's getDurationSum, the same value updateProgress uses.
        return onMediaPlayerListener.getDurationSum();
    }

    /**
     * Shows the loading overlay and starts the net-speed timer. Playing states 2 and 3 cancel that
     * timer again.
     */
    private void startPreparing() {
        mImage.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        mLoadText.setText("正在准备...");
        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
        mLength.setVisibility(GONE);
        startUpdateNetSpeedTimer();//开启检测网速
    }

    /**
     * Pins the bar and labels to the end, stops progress updates, shows the cover and notifies
     * mOnCompletedListener.
     */
    private void stateCompleted() {

        updateProgressComplete();
        cancelUpdateProgressTimer();
        mImage.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        if (mOnCompletedListener != null) mOnCompletedListener.onCompleted();
        // Completion unregisters the network, headset and alarm receivers. They are registered
        // again when playback starts once more.
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateNetSpeedTimer();

    }

    /**
     * Local playback skips all error handling. Without a connection a toast asks the user to check
     * the network. With one, onSwitchLineListener must be set, because the player is asked to try
     * another line. The loading overlay is then hidden and the play icon restored.
     */
    private void stateError() {

        if (isLocalPlay) {
            return;
        }

        if (!VideoPlayerUtils.isConnected(mContext)) {
            Toast.makeText(getContext(), "当前没有网络，请检查网络!", Toast.LENGTH_SHORT).show();
        } else {
            onSwitchLineListener.onPlayErrorToSwitch();
        }
        mLoading.setVisibility(GONE);
        mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
        mRestartPause.setImageResource(R.drawable.ic_player_start);
        cancelDismissTopBottomTimer();
        cancelUpdateNetSpeedTimer();


    }

    @Override
    public void showComplete() {

    }

    /**
     * Requires setSpeedes to have been called first, since mSpeedes starts null.
     */
    public double getSpeedVal() {
        return mSpeedes.get(mSpeedesIndex).floatValue();
    }

    /**
     * Applies a chosen rate to the player, the label and speedVal, closes the speed panel and
     * restarts progress updates. mSpeedesIndex is left as it was.
     */
    public void setSpeedForVal(float val) {
        onVideoPlayerControllerListener.setSpeed(val);

        mSpeed.setText(val + "x");
        setSpeedVal(val);
        setRightOfChangeSpeedVisible(false);
        startUpdateProgressTimer();
    }


    /**
     * index must be a valid position in speedes. It seeds speedVal and is the index that
     * longRateTragger saves and resumeRateTragger restores.
     */
    public void setSpeedes(List<Float> speedes, int index) {
        mSpeedes = speedes;
        mSpeedesIndex = index;
        setSpeedVal(speedes.get(index));
    }

    //长按倍速
    @Override
    protected void longRateTragger() {
        // Boosts only while the UI shows playing and the current rate is not already the last
        // entry. Example with speeds 0.5, 1.0, 1.5 and 2.0 at index 1: oldRateVal becomes 1.0,
        // oldSpeedesIndex becomes 1, and playback switches to 2.0 with the rate overlay shown.
        if (isPlaying() && mSpeedesIndex < mSpeedes.size() - 1) {
            oldRateVal = speedVal;
            oldSpeedesIndex = mSpeedesIndex;
            mSpeedesIndex = mSpeedes.size() - 1;
            updateRatePlay(mSpeedes.get(mSpeedesIndex));
            playRateView.setVisibility(VISIBLE);
        }
    }

    //恢复倍速
    @Override
    protected void resumeRateTragger() {
        // A positive oldRateVal means a boost is active. Continuing the example, the index returns
        // to 1 and the rate to 1.0. The reset to -1 makes a second release only hide the overlay.
        if (oldRateVal > 0.0f) {
            mSpeedesIndex = oldSpeedesIndex;
            updateRatePlay(oldRateVal);
        }
        oldRateVal = -1f;
        playRateView.setVisibility(GONE);
    }

    /**
     * speedVal is read back after setSpeedVal, so the player and the label get whatever value
     * setSpeedVal stored.
     */
    private void updateRatePlay(float val) {
        setSpeedVal(val);
        onVideoPlayerControllerListener.setSpeed(speedVal);

        mSpeed.setText(speedVal + "x");
        startUpdateProgressTimer();
    }

    /**
     * 刷新网速显示
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void updateNetSpeedProgress() {
        // Delegates to the player listener. updateNetSpeedProgress(String) below is the method
        // that writes speed text into the loading overlay.
        onVideoPlayerControllerListener.onUpdateNetSpeedProgress();
    }

    @Override
    protected void updateProgress() {
        // Skips the tick while the duration is 0 or less, or while the position is
        // Constant.NO_READY.
        long duration = this.onMediaPlayerListener.getDurationSum();
        if (duration <= 0) {
            return;
        }

        long position = this.onMediaPlayerListener.getCurrentPositionOfAll();
        if (position == Constant.NO_READY) {
            return;
        }

        // progress is in thousandths of the duration, so position 30000 of 120000 gives 250. It is
        // only logged, while the seek bar receives the raw position.
        int progress = (int) (1000L * position / duration);
        int bufferPercentage = this.onMediaPlayerListener.getBufferPercentageOfAll();
        // The buffer value is clamped to the bar's max before it is used as secondary progress.
        if (bufferPercentage > subsectionSeekBar.getMax()) {
            bufferPercentage = (int) subsectionSeekBar.getMax();
        }
        // The cast applies to position before the division, so 30000 ms gives timSeek 30.
        timSeek = (int) position / 1000;
        Log.d(TAG, "updateProgress duration = " + duration + " position = " + position + " bufferPercentage = " + bufferPercentage + " progress = "
                + progress + " timSeek = " + timSeek / 1000);
        // While a drag is in progress the thumb and buffer are left alone, but the time labels
        // still update.
        if (!isSlideSeekBar) {
            subsectionSeekBar.setProgress(position);
            subsectionSeekBar.setSecondaryProgress(bufferPercentage);
        }
        mPosition.setText(VideoPlayerUtils.formatTime(position));
        String scheduleTime = VideoPlayerUtils.formatTime(duration);
        mDuration.setText(scheduleTime);
        Log.d("当前进度时间", "快进：" + VideoPlayerUtils.formatTime(position) + "总时间：" + scheduleTime);


    }

    /**
     * Uses the bar's max for both the position and duration labels, so completion shows the full
     * length even if the last tick came earlier.
     */
    protected void updateProgressComplete() {
        long duration = subsectionSeekBar.getMax();
        long position = subsectionSeekBar.getMax();

        if (!isSlideSeekBar) {
            subsectionSeekBar.setProgress(position);
        }
        mPosition.setText(VideoPlayerUtils.formatTime(position));
        String scheduleTime = VideoPlayerUtils.formatTime(duration);
        mDuration.setText(scheduleTime);


    }

    //停止获取播放时长
    public void cleanData() {
        // Stops only the progress timer. Receivers and the other timers keep running.
        cancelUpdateProgressTimer();
    }

    /**
     * Undoes everything the controller started: the three receivers, the progress, net-speed and
     * play-time timers, the mark strip, and pending handler posts such as the loop-play request.
     */
    @Override
    public void destroy() {
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        cancelPlayTimer();
        if (null != dotMarkReplayView) {
            dotMarkReplayView.release();
        }
        cleanup();
    }

    /**
     * The timer object is kept after cancel so startDismissTopBottomTimer can start it again.
     */
    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    protected void delayExecute(Runnable rn, long delayMillis) {
        handler.postDelayed(rn, delayMillis);
    }

    public void cleanup() {

        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Cancels any running countdown and restarts it. The countdown is built once with the current
     * time value and 1 s ticks, and its onFinish only calls cancelDismissTopBottomTimer.
     */
    private void startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    cancelDismissTopBottomTimer();
                }
            };

        }
        mDismissTopBottomCountDownTimer.start();
    }

    /**
     * Type 0 shows the playmode_data icon, and any other value shows playmode_video.
     */
    public void updatePlayModeBtn(int type) {
        if (type == 0) {
            playTypeSwitchBtn.setImageResource(R.drawable.playmode_data);
        } else {
            playTypeSwitchBtn.setImageResource(R.drawable.playmode_video);
        }

    }

    public void isShowPlayModeSwitchBtn(boolean show) {
        playTypeSwitchBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnPlayTypeSwitchListener(OnPlayTypeSwitchListener listener) {
        this.onPlayTypeSwitchListener = listener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.mVideoControlListener = listener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener listener) {
        this.mOnPlayOrPauseListener = listener;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        this.mOnCompletedListener = listener;
    }

    public void setOpenHeadsetPlug(boolean flag) {
        isOpenHeadsetPlug = flag;
    }

    public void setOpenAlarmAlart(boolean flag) {
        isOpenAlarmAlart = flag;
    }

    @Override
    public void setTopVisibility(boolean visibility) {
    }

    @Override
    public void setTitle(@NonNull String title) {
        mTitle.setText(title);
    }

    @Override
    public void setImage(@DrawableRes int rid) {
        mImage.setImageResource(rid);
    }

    @Override
    public void setTvAndAudioVisibility(boolean isTvShow, boolean isAudioShow) {
    }

    /**
     * Type 2 shows the second spinner. Type 1 and any other value show the ring.
     */
    @Override
    public void setLoadingType(int type) {
        switch (type) {
            case 1://旧的类型
                pbLoadingRing.setVisibility(View.VISIBLE);
                pbLoadingQq.setVisibility(View.GONE);
                break;
            case 2://QQ动画
                pbLoadingRing.setVisibility(View.GONE);
                pbLoadingQq.setVisibility(View.VISIBLE);
                break;
            default:
                pbLoadingRing.setVisibility(View.VISIBLE);
                pbLoadingQq.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setTopPadding(float topPadding) {//设置顶部高度
        // A padding of 0 is treated as 10 dp. Values are in dp and converted with dp2px, with
        // fixed 10 dp sides and no bottom padding.
        if (topPadding == 0) {
            topPadding = 10;
        }
        mTop.setPadding(VideoPlayerUtils.dp2px(mContext, 10), VideoPlayerUtils
                .dp2px(mContext, topPadding), VideoPlayerUtils.dp2px(mContext, 10), 0);
        mTop.invalidate();
    }

    @Override
    public void setCenterPlayer(boolean centerPlayer, @DrawableRes int icon) {
        // The flag is stored even when false. The icon is applied only when centerPlayer is true,
        // and an icon of 0 picks the default drawable.
        mIsCenterPlayerVisibility = centerPlayer;
        if (centerPlayer) {
            if (icon == 0) {
                mCenterStart.setImageResource(R.drawable.ic_player_center_start);
            } else {
                mCenterStart.setImageResource(icon);
            }
        }
    }

    @Override
    public void setHideTime(@IntRange(from = 1000, to = 10000) long times) {
        // The annotation documents 1000 to 10000 ms, but nothing here checks it, and an already
        // built countdown keeps its old value.
        this.time = times;
    }

    public void setMax(long length) {
        // Lengths of 0 or less are ignored and leave the previous max in place.
        if (length > 0) {
            subsectionSeekBar.setMax(length);
        }
    }

    public void setSeekBarBeans(List<SeekBarBean> beans) {
        if (null != subsectionSeekBar) {
            subsectionSeekBar.setSeekBarBeans(beans);
        }
    }

    public void setOnVideoBackListener(OnVideoBackListener backListener) {
        this.mBackListener = backListener;
    }

    @Override
    public void onClick(View v) {

        // cleanLongDownHandler from the base class runs first on every click.
        cleanLongDownHandler();

        if (v == mCenterStart) {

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

        } else if (v == mIvLock) {//解锁
            // Passing the current state makes setLock toggle it.
            setLock(mIsLock);
        } else if (v == mSpeed) {//变速
            setTopBottomVisible(false);
            setLockVisible(false);
            initSpeedes();
        } else if (v == this) {
            // When the note tools are open and the visibility listener does not need the
            // controller, a tap hides the whole controller instead of toggling the bars.
            if (getCloutNoteToolsView().isOpenEnable() && !onControllerVisableListener.isNeedVisable()) {
                setVisibility(View.GONE);
                return;
            }

            // While locked, taps only show or hide the lock button.
            if (mIsLock) {
                setLockVisible(!lockVisible);
                return;
            }

            //两次点击间隔小于200ms视为双击，否则延迟切换工具栏显示
            getHandler().removeCallbacks(changeToolVisableRunnable);
            // Two taps less than 200 ms apart count as a double tap: play or pause is toggled and
            // the pending toggle is removed. Otherwise the tap time is recorded and the bar toggle
            // runs 210 ms later, just after the double-tap window. Example: taps at 0 and 150 ms
            // only toggle playback, while taps at 0 and 250 ms toggle the bars twice.
            if (System.currentTimeMillis() - thisLastClick < 200) {
                if (null != onVideoPlayerControllerListener) {
                    onVideoPlayerControllerListener.onCenterStart();
                }
                getHandler().removeCallbacks(changeToolVisableRunnable);
            } else {
                thisLastClick = System.currentTimeMillis();
                getHandler().postDelayed(changeToolVisableRunnable, 210);
            }

        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * If the speed panel is open, the tap closes the right panels and leaves the bars as they are.
     * Otherwise the bars and the lock button flip, and while the player is playing the right
     * panels are also closed.
     */
    class ChangeToolVisableRunnable implements Runnable {

        @Override
        public void run() {
            if (animationView.getVisibility() == View.VISIBLE) {
                PlayBackController.this.setRightOfChangeSpeedVisible(false);
                PlayBackController.this.setRightOfListVisible(false);
                return;
            }
            PlayBackController.this.setTopBottomVisible(!topBottomVisible);
            PlayBackController.this.setLockVisible(!lockVisible);

            if (onMediaPlayerListener.isPlaying()) {
                PlayBackController.this.setRightOfChangeSpeedVisible(false);
                PlayBackController.this.setRightOfListVisible(false);
            }
        }
    }

    /**
     * Kept in a field so removeCallbacks cancels the same instance that postDelayed queued.
     */
    private ChangeToolVisableRunnable changeToolVisableRunnable = new ChangeToolVisableRunnable();


    @Override
    protected void showChangePosition(long duration, int newPosition) {
        mChangePosition.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(GONE);
        // newPosition is in thousandths of the duration, so 250 of 120000 ms gives 30000 ms. The
        // result moves the overlay, the seek bar and the time label together.
        long position = (long) (newPosition * duration / 1000f);
        mChangePositionCurrent.setText(VideoPlayerUtils.formatTime(position));
        mChangePositionProgress.setMax((int) duration);
        mChangePositionProgress.setProgress((int) position);
        subsectionSeekBar.setProgress(position);
        mPosition.setText(VideoPlayerUtils.formatTime(position));
    }

    @Override
    public void setShowSwitchFull(boolean isShowFull) {
        // Besides the icon, the mark strip is resized for the new mode through updateDotMarkView.
        super.setShowSwitchFull(isShowFull);
        if (switchFullScreen != null) {
            switchFullScreen.setVisibility(isShowFull ? VISIBLE : GONE);
        }
        updateDotMarkView(isShowFull);
    }


    @Override
    public void setLength(String length) {
        mLength.setText(length);
    }

    /**
     * Local playback hides line switching, tells the mark strip not to load data, and makes
     * stateError return early.
     */
    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
        if (switchLineViewIcon != null) {
            switchLineViewIcon.setVisibility(localPlay ? View.GONE : View.VISIBLE);
        }
        if (null != dotMarkReplayView) {
            dotMarkReplayView.isLoadData(!isLocalPlay);
        }
    }

    @Override
    public void setLength(long length) {
        mLength.setText(VideoPlayerUtils.formatTime(length));
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mChangeBrightness.setVisibility(View.VISIBLE);
        mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        mChangeVolume.setVisibility(View.VISIBLE);
        mChangeVolumeProgress.setProgress(newVolumeProgress);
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

    /**
     * 定时回调当前播放时间。
     */
    protected void startPlayTimer() {
        // Any previous timer is cancelled first, so repeated play states do not leave two timers
        // running.
        cancelPlayTimer();
        if (mPlayTimer == null) {
            mPlayTimer = new Timer();
        }


        if (mPlayTimerTask == null) {

            mPlayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (null != onPlayTimeListener) {
                        long position = onMediaPlayerListener.getCurrentPositionOfAll();
                        if (position == Constant.NO_READY) {
                            return;
                        }
                        if (null != onPlayTimeListener) {
                            onPlayTimeListener.onTimeUpdate((int) position);
                        }
                    }


                }
            };
        }

        // Runs at once and then every 500 ms on the Timer's own background thread.
        // onPlayTimeListener is therefore called off the main thread, with the position in ms cast
        // to int.
        mPlayTimer.schedule(mPlayTimerTask, 0, 500);
    }

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener) {
        this.onPlayTimeListener = onPlayTimeListener;
    }


    /**
     * 设置点播点位点击监听
     *
     * @param onDotMarkTsClickListener
     */
    public void setOnDotMarkTsClickListener(DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener) {
        this.onDotMarkTsClickListener = onDotMarkTsClickListener;
    }


    /**
     * Declared here, but setOnDotMarkTsClickListener stores the DotMarkShowView version of this
     * listener.
     */
    public interface OnDotMarkTsClickListener {
        void onTsClick(int ts);
    }

    public void setOnDotMarkPlayTsClickListener(OnDotMarkPlayTsClickListener dotMarkPlayTsClickListener) {
        this.dotMarkPlayTsClickListener = dotMarkPlayTsClickListener;
    }

    /**
     * 打点列表 点击播放监听
     */
    public interface OnDotMarkPlayTsClickListener {
        void onDotTs(int ts);
    }

    /**
     * Hiding hides the whole controller when the listener exists, says it is not needed, and the
     * note tools are open. In every other case the controller itself is made visible. Showing the
     * bars is skipped while locked, but topBottomVisible still records the request. The mark strip
     * then follows mBottom, and the listener hears the requested value.
     */
    public void setTopBottomVisible(boolean visible) {
        if (!visible && null != onControllerVisableListener && !onControllerVisableListener.isNeedVisable() && getCloutNoteToolsView().isOpenEnable()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        if (visible) {
            if (!mIsLock) {
                mTop.setVisibility(View.VISIBLE);
                mBottom.setVisibility(View.VISIBLE);
                getCloutNoteToolsView().setVisibility(View.VISIBLE);
            }
        } else {
            mTop.setVisibility(GONE);
            mBottom.setVisibility(GONE);
            getCloutNoteToolsView().setVisibility(View.GONE);
        }

        if (mBottom.getVisibility() == View.VISIBLE) {
            dotMarkReplayView.show();
        } else {
            dotMarkReplayView.hiden();
        }

        topBottomVisible = visible;
        if (null != onControllerVisableListener) {
            onControllerVisableListener.onVisable(visible);
        }
    }

    public void setOnControllerVisableListener(OnControllerVisableListener onControllerVisableListener) {
        this.onControllerVisableListener = onControllerVisableListener;
    }

    public void setOnSwitchLineListener(OnSwitchLineListener onSwitchLineListener) {
        this.onSwitchLineListener = onSwitchLineListener;
    }

    public void setOnPlayerTypeListener(OnPlayerTypeListener onPlayerTypeListener) {
        this.mOnPlayerTypeListener = onPlayerTypeListener;
    }

    /**
     * Each of the three known modes resets openDot and closes the mark list and settings panels.
     * 1001 notifies onNormal and hides the mark-list button, 1002 notifies onFullScreen and shows
     * it, and 1003 notifies onTinyWindow and leaves it unchanged. Unknown values only update
     * playScreenMode.
     */
    @Override
    public void onPlayModeChanged(int playMode) {

        this.playScreenMode = playMode;
        switch (playMode) {
            case 1001:
                mBack.setVisibility(View.VISIBLE);
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onNormal();
                }
                switchFullScreen.setImageResource(R.drawable.tohor_icon1);
                openDot = true;
                mSortDoIt.setVisibility(GONE);
                constrainLayoutPlay.setVisibility(GONE);
                ctCycle.setVisibility(GONE);
                break;
            case 1002:
                mBack.setVisibility(View.VISIBLE);
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onFullScreen();
                }
                switchFullScreen.setImageResource(R.drawable.tover_icon1);
                mSortDoIt.setVisibility(VISIBLE);
                openDot = true;
                constrainLayoutPlay.setVisibility(GONE);
                ctCycle.setVisibility(GONE);

                break;
            case 1003:
                mBack.setVisibility(View.VISIBLE);
                openDot = true;
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onTinyWindow();
                }
                constrainLayoutPlay.setVisibility(GONE);
                ctCycle.setVisibility(GONE);
                switchFullScreen.setImageResource(R.drawable.tover_icon1);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPlayStateChanged(int playState) {
        // Maps player states to overlays and timers, using the numbers in the inline labels.
        switch (playState) {
            case -1://错误
                stateError();

                break;
            case 1://视频准备
                startPreparing();
                break;

            case 2://准备完成
                // Once preparation is done, progress updates begin and the net-speed timer from
                // preparing stops.
                startUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                break;
            case 3://播放中
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                // Playing starts the hide countdown, the progress and play-time timers, and
                // registers again the receivers that completion removed.
                startDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();
                startUpdateProgressTimer();
                startPlayTimer();
                registerNetChangedReceiver();
                registerHeadsetPlugReceiver();
                registerAlarmReceiver();

                if (null != onPlayStatusListener) {
                    onPlayStatusListener.onPlaying();
                }
                break;
            case 4://暂停
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                // Pause stops the hide countdown and the play-time timer but leaves the progress
                // timer running.
                cancelDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();
                cancelPlayTimer();
                break;
            case 5://播放中缓冲
                mLoading.setVisibility(VISIBLE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mLoadText.setText("正在准备...");
                cancelUpdateNetSpeedTimer();
                break;
            case 6://暂停中缓冲
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mLoadText.setText("正在准备...");

                cancelDismissTopBottomTimer();
                // Buffering while paused starts the net-speed timer, while buffering during play
                // stops it.
                startUpdateNetSpeedTimer();
                break;
            case 7://播放完成
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                stateCompleted();

                cancelPlayTimer();

                // With the loop switch on and a callback set, the next item is requested 500 ms
                // later through the main handler. callback is checked again when the runnable
                // runs, and destroy's cleanup removes it if it is still pending.
                if (getPlaySwitch() && null != this.callback) {
                    delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.someLoopPlaybackActivity();
                            }

                        }
                    }, 500);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Shows the loading overlay with the given text in place of the preparing message, and hides
     * the centre button.
     */
    @SuppressLint("SetTextI18n")
    public void updateNetSpeedProgress(String netspeed) {
        mLoading.setVisibility(VISIBLE);
        mCenterStart.setVisibility(GONE);
        mLoadText.setText(netspeed);
    }


    public void saveVolumeSeekBar(int Volume) {
        SPUtils.getInstance().putInt("Volume", Volume);
    }

    public void saveBrightnessSeekBar(int brightness) {
        SPUtils.getInstance().putInt("brightness", brightness);
    }

    /**
     * The saved time is the throttle reference for mark uploads in SortDoItDialog, and 0 is
     * returned when nothing was saved.
     */
    public void saveCurrentTimeToSharedPreferences() {
        SPUtils.getInstance().putLong("currentTime", System.currentTimeMillis());
    }

    public long getCurrentTimeFromSharedPreferences() {
        return SPUtils.getInstance().getLong("currentTime", 0);
    }

    /**
     * Defaults to 10 percent when nothing was saved.
     */
    private int getSavedVolume() {
        return SPUtils.getInstance().getInt("Volume", 10);
    }

    /**
     * Defaults to 128 on the 0 to 255 scale when nothing was saved.
     */
    private int getSavedBrightness() {
        return SPUtils.getInstance().getInt("brightness", 128);
    }

    //功能：获取播放开关
    public boolean getPlaySwitch() {
        return SPUtils.getInstance().getBoolean("switch_play", false);
    }

    /**
     * Maps 0 to 255 onto the window's 0 to 1 screenBrightness, so 128 gives about 0.50. Any
     * exception from looking up the Activity or its window is caught and printed.
     */
    private void setBrightness(int progress) {
        try {
            WindowManager.LayoutParams lp = VideoPlayerUtils.scanForActivity(mContext).getWindow().getAttributes();
            lp.screenBrightness = progress / 255f;
            VideoPlayerUtils.scanForActivity(mContext).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a percentage to the player's volume scale and clamps it to the range 0 to max. With
     * a max of 15, 50 percent gives 7 after truncation. Exceptions are logged, not thrown.
     */
    private void setAudioVolume(int percent) {
        try {


            int maxVolume = onMediaPlayerListener.getMaxVolume();
            int targetVolume = Math.max(0, Math.min(maxVolume, (int) (percent / 100f * maxVolume))); // 确保在有效范围内

            onVideoPlayerControllerListener.setVolume(targetVolume);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Volume", "设置音量失败: " + e.getMessage());
        }
    }

    /**
     * Shows brightness as a truncated percentage of 255, so 128 gives 50%.
     */
    private void updateBrightnessText(TextView tvBrightnessValue, int progress) {
        tvBrightnessValue.setText((int) (progress / 255f * 100) + "%");
    }


    /**
     * When hiding, setTopBottomVisible may set the controller GONE again through its note-tools
     * rule.
     */
    public void setShow(boolean show) {//控制是否展示控制器
        setVisibility(show ? View.VISIBLE : View.GONE);
        setTopBottomVisible(show);

    }

    /**
     * isShowFull true, which the inline comment calls portrait, gives a 290 dp strip 40 dp above
     * the bottom and no vertical padding on mBottom. False gives a 520 dp strip, a 60 dp margin
     * and 20 dp padding. The strip is also told the mode through setVerscreen.
     */
    public void updateDotMarkView(boolean isShowFull) {//横竖屏时候更新
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotMarkReplayView.getLayoutParams();
        int padding = DensityUtil.dp2px(getContext(), 20f);
        int bottomMargin = DensityUtil.dp2px(getContext(), 60f);

        if (isShowFull) {//竖屏状态
            padding = 0;
            bottomMargin = DensityUtil.dp2px(getContext(), 40f);
            layoutParams.width = DensityUtil.dp2px(getContext(), 290f);
        } else {
            layoutParams.width = DensityUtil.dp2px(getContext(), 520f);
        }

        dotMarkReplayView.setLayoutParams(layoutParams);

        mBottom.setPadding(0, padding, 0, padding);


        RelativeLayout.LayoutParams dotMarkParams = (RelativeLayout.LayoutParams) dotMarkReplayView.getLayoutParams();
        dotMarkParams.bottomMargin = bottomMargin;
        dotMarkReplayView.setLayoutParams(dotMarkParams);

        dotMarkReplayView.setVerscreen(isShowFull);

    }

    //=========================================    UI 动画

    /**
     * 带动画的显示
     *
     * @param view 目标视图
     */
    private void showWithAnimation(View view) {
        // Starts one view width to the right and fully transparent, then slides in and fades to
        // full over 400 ms. A view that was never laid out has width 0 and only fades.
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(view.getWidth()); // 从右侧屏幕外开始
        view.setAlpha(0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        );

        animatorSet.setDuration(400); // 动画时长
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 带动画的隐藏
     * @param view 目标视图
     */
    private void hideWithAnimation(View view) {
        // Slides out by its width and fades over 400 ms. At the end the view goes GONE and its
        // translation and alpha are reset, so the next show starts from a known state.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        );

        animatorSet.setDuration(400); // 动画时长
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setTranslationX(0); // 重置位置
                view.setAlpha(1f); // 重置透明度
            }
        });
        animatorSet.start();
    }

    /**
     * Passes the playing index to the right list adapter, and does nothing while the adapter is
     * null.
     */
    public void setVideosIndex(int index) {
        if (rightListAdapter != null) {
            rightListAdapter.setVideosIndex(index);
        }
    }

    /**
     * Refills the list in place because RightListAdapter was constructed with this same list
     * object in initView.
     */
    public void setmVideoBeans(List<VideoBean> mVideoBeans) {
        this.mVideoBeans.clear();
        this.mVideoBeans.addAll(mVideoBeans);
        rightListAdapter.notifyDataSetChanged();
    }

    /**
     * Looks the view up on each call instead of using the cloutNoteToolsView field.
     */
    public CloutNoteToolsView getCloutNoteToolsView() {
        return findViewById(R.id.cloudNoteToolsView);
    }

    public ThumbNailView getThumbNailView() {
        return findViewById(R.id.thumbNailView);
    }

    /**
     * Values are in the seek bar's units, the same scale that setMax and updateProgress use, and 0
     * if the bar is missing.
     */
    public long getTotalProgress() {
        if (null != subsectionSeekBar) {
            return subsectionSeekBar.getMax();
        }
        return 0;
    }

    public long getCurProgress() {
        if (null != subsectionSeekBar) {
            return subsectionSeekBar.getProgress();
        }
        return 0;
    }

    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        this.onPlayStatusListener = onPlayStatusListener;
    }

    /**
     * Must be set before any mark action, since every ApiUtils call here passes mToken. It is also
     * handed to the mark strip.
     */
    public void setToken(String mToken) {
        this.mToken = mToken;
        dotMarkReplayView.setToken(mToken);
    }

    public boolean isTopBottomShow() {
        return topBottomVisible;
    }


    public void setLockVisible(boolean b) {
        if (b) {
            mIvLock.setVisibility(View.VISIBLE);
        } else {
            mIvLock.setVisibility(View.GONE);
        }
        lockVisible = b;
    }

    /**
     * Gives the line list to the line-switch panel, which is shown when the line icon is tapped.
     */
    public void initPlayLintListView(List<PlayBackLineBean> legacyList) {
        if (null != switchLineViewRight) {
            switchLineViewRight.initData(legacyList);
        }
    }


}
