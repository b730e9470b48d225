/*
 * Drives the on-screen controls of a recorded-video player and forwards user actions to the
 * controller listener it inherits. It inflates its layout, binds the child views, and then
 * responds to play-state and screen-mode codes by showing or hiding the loading, start, error and
 * completion views. Two timers keep the UI in step with playback: the progress timer moves the
 * seek bar, and a separate 500 ms timer reports the position to an outside listener. A
 * server-backed list of time marks can be loaded, added to and deleted, and marks are rate-limited
 * by a timestamp kept in shared preferences. Brightness, volume and the loop switch are also saved
 * there. Broadcast receivers are registered during construction and unregistered on completion or
 * destroy.
 */
package com.tortavo.xyandroidplayskd.controller;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.bean.MarksveLiveBean;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;
import com.tortavo.xyandroidplayskd.controller.adapter.PlayBackMarkerAdapter;
import com.tortavo.xyandroidplayskd.controller.adapter.RightListAdapter;
import com.tortavo.xyandroidplayskd.controller.listener.OnControllerVisableListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayStatusListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTimeListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTypeSwitchListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnSwitchLineListener;
import com.tortavo.xyandroidplayskd.controller.manager.PlaybackControllerBinding;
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
import com.tortavo.xyandroidplayskd.view.SwitchLineView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

import common.util.api.AnnouncementApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * 回放播放器的控制器
 */
public class PlayBackController extends AbsVideoPlayerController implements View.OnClickListener {

    private String TAG = "PlayBackController";
    private Context mContext;
    /**
     * Receives the timestamp when the play action on a row of the mark list is tapped.
     */
    private OnDotMarkPlayTsClickListener dotMarkPlayTsClickListener;
    private OnVideoControlListener mVideoControlListener;
    /**
     * Holds the most recent settings popup, so that switching to full-screen mode can dismiss it.
     */
    private DLPopWindow mChangeSizePopWindow;
    /**
     * Sent with every mark request (list, upload, delete one, delete all), so setToken must be
     * called before any of those actions.
     */
    private String mToken;
    /**
     * Called 500 ms after completion, but only when the saved loop switch is on.
     */
    private PlaybackControllerCallback callback;

    private RightListAdapter rightListAdapter;
    /**
     * Each receiver is created lazily by its register method. The matching hasRegister flag
     * records whether this controller currently counts it as registered.
     */
    private PlayBackController.HeadsetPlugReceiver headsetPlugReceiver;
    private PlayBackController.AlarmReceiver alarmReceiver;
    private NetChangedReceiver netChangedReceiver;

    /**
     * Backing list handed to rightListAdapter in initView. setmVideoBeans refills this same list
     * in place instead of assigning a new one.
     */
    private List<VideoBean> mVideoBeans = new ArrayList<>();
    /**
     * Speed table and current index, both set by setSpeedes. Long-press boost and getSpeedVal read
     * them, so setSpeedes must be called before either runs.
     */
    private List<Float> mSpeedes;
    private int mSpeedesIndex;

    private CountDownTimer mDismissTopBottomCountDownTimer;
    private OnPlayerTypeListener mOnPlayerTypeListener;
    private OnVideoBackListener mBackListener;

    private OnCompletedListener mOnCompletedListener;

    private OnPlayOrPauseListener mOnPlayOrPauseListener;
    /**
     * Auto-hide duration in milliseconds, used when the dismiss countdown is first created. The
     * default is 5000, and setHideTime can change it.
     */
    private long time = 5000L;

    /**
     * Decides whether the centre start button reappears on pause, completion and error.
     * setCenterPlayer sets it.
     */
    private boolean mIsCenterPlayerVisibility = true;
    private boolean mIsTvIconVisibility = false;
    private boolean mIsAudioIconVisibility = false;

    private boolean hasRegisterBatteryReceiver = false;
    private boolean hasRegisterNetReceiver = false;
    private boolean hasRegisterheadsetPlugReceiver = false;
    private boolean hasRegisterAlarmReceiver = false;

    /**
     * Gates whether wired-headset plug and alarm broadcasts are forwarded to the controller
     * listener. Both are on by default.
     */
    private boolean isOpenHeadsetPlug = true;
    private boolean isOpenAlarmAlart = true;

    /**
     * True while the user drags the seek bar. updateProgress then leaves the bar's progress alone,
     * so the timer does not pull the thumb away from the finger.
     */
    private boolean isSlideSeekBar = false;
    /**
     * Last value passed to setTopBottomVisible. A single tap toggles from it.
     */
    private boolean topBottomVisible = true;
    /**
     * Lock state. While locked, taps only toggle the lock icon, and setTopBottomVisible will not
     * show the bars.
     */
    private boolean mIsLock = false;
    private boolean lockVisible = true;
    /**
     * Local playback hides the line-switch icon, turns off mark loading on the replay bar, and
     * makes stateError return early.
     */
    private boolean isLocalPlay = false;
    /**
     * Time of the last single tap on the controller background, compared with the next tap to
     * detect a double tap.
     */
    private long thisLastClick = 0;

    /**
     * Current screen mode code (1001, 1002 or 1003), recorded by onPlayModeChanged.
     */
    public int playScreenMode = 1001;

    /**
     * Main-looper handler used by delayExecute. cleanup clears everything pending on it, including
     * the delayed loop callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CloutNoteToolsView cloutNoteToolsView;
    private OnPlayStatusListener onPlayStatusListener;
    private OnPlayTimeListener onPlayTimeListener;
    private PlaybackControllerBinding binding;
    /**
     * Current playback position in whole seconds, refreshed by updateProgress and sent with each
     * mark upload. For example, 125,400 ms gives 125.
     */
    private int timSeek;
    /**
     * Marks returned by the last successful list fetch. It is cleared when the list panel closes
     * or all marks are deleted.
     */
    private List<MarksveLiveBean> liveBeans = new ArrayList<>();
    /**
     * Speed in use before a long-press boost. The value -1 means no boost is active, so
     * resumeRateTragger has nothing to restore.
     */
    private float oldRateVal = -1;
    private int oldSpeedesIndex;
    /**
     * True when a tap on the mark button may start a list fetch. It is set false while a fetch or
     * open list is in progress, and reset on fetch error, panel close and every screen-mode
     * change.
     */
    private boolean openDot = true;
    /**
     * Posted 210 ms after a single tap to toggle the controls. A second tap within 200 ms removes
     * it before it runs.
     */
    private ChangeToolVisableRunnable changeToolVisableRunnable = new ChangeToolVisableRunnable();
    private PlayBackMarkerAdapter markerAdapter;
    private OnSwitchLineListener onSwitchLineListener;
    private OnControllerVisableListener onControllerVisableListener;
    private OnPlayTypeSwitchListener onPlayTypeSwitchListener;
    private DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener;

    /**
     * Calling init here inflates the layout and registers three broadcast receivers, so each
     * instance must eventually reach destroy or completion to unregister them.
     */
    public PlayBackController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    //列表数据*****************************************
    public boolean openList;

    /**
     * Fetches the user's marks for mToken. On success it fills the side list and slides the panel
     * in from the right. On error it restores openDot so the button can be tapped again. The panel
     * is first shifted right by its own width, then animated back to 0 over 800 ms.
     */
    private void ListData() {
        ApiUtils.dotUserMarksveLiveUrl(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String errorInfo) {
                openDot = true;
                ToastUtils.showLongBottom(mContext, errorInfo);
            }

            @Override
            public void onSuccess(Object object) {
                // The API result is cast straight to a mark list, so the success object must be
                // that type.
                liveBeans = (List<MarksveLiveBean>) object;
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                binding.rvPlayBack.setLayoutManager(manager);
                // The slide-in runs only when the panel is hidden, so a refetch after a delete
                // updates the rows without replaying the animation.
                if (binding.constrainLayoutPlay.getVisibility() != View.VISIBLE) {
                    binding.constrainLayoutPlay.setTranslationX(binding.constrainLayoutPlay.getWidth());
                    binding.constrainLayoutPlay.setVisibility(View.VISIBLE);
                    binding.constrainLayoutPlay.animate()
                            .translationX(0)
                            .setDuration(800)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .start();
                }
                // The adapter is created on the first successful fetch and reused afterwards, with
                // only its data swapped.
                if (markerAdapter == null) {
                    markerAdapter = new PlayBackMarkerAdapter(mContext, liveBeans);
                    binding.rvPlayBack.setAdapter(markerAdapter);
                } else {
                    markerAdapter.setBeans(liveBeans);
                }
                Log.d("时间数据", AnnouncementApi.format(liveBeans));
                if (liveBeans.size() == 0) {
                    ToastUtils.showCenter(mContext, "暂无打点数据");

                }
                // The listener is attached again on every fetch. A delete goes through a
                // confirmation dialog first, and play forwards the mark's timestamp to
                // dotMarkPlayTsClickListener.
                markerAdapter.setDotMarkDeleteRqListener(new PlayBackMarkerAdapter.DotMarkDeleteRqListener() {

                    @Override
                    public void onItemClick(View view, String id, int position) {
                        Log.d("删除的数据ID", id);
                        exitListDot(id, position, "确定要删除当前打点吗？");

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
     * 确认后删除打点，id 为空时删除全部打点
     */
    private void exitListDot(String id, int position, String title) {
        // The left button only dismisses the dialog. The right button calls the delete request
        // matching id.
        ConfirmBuilder builder = new ConfirmBuilder()
                .setConfirmTitle(title)
                .setLeftViewText("取消")
                .setRightViewText("确定");
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), builder);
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
                    getDeleteDot(id, position);
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Deletes every mark on the server. Only an "OK" result, with an adapter already present,
     * clears the local list and empties the adapter. Any other result changes nothing on screen.
     */
    private void getDeleteAll() {
        ApiUtils.deleteAllDotMarkRq(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String errorInfo) {
                ToastUtils.showLongBottom(mContext, errorInfo);
            }

            @Override
            public void onSuccess(Object object) {
                String result = (String) object;
                Log.d("删除是否成功", result);
                if (result.equals("OK") && markerAdapter != null) {
                    liveBeans.clear();
                    Log.d("打点集合数据", AnnouncementApi.format(liveBeans));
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
     * Deletes one mark. On "OK" it removes the row at position locally, then calls ListData to
     * reload the list from the server. position must still index liveBeans when the response
     * arrives.
     */
    private void getDeleteDot(String id, int position) {
        ApiUtils.deleteDotMarkRq(mToken, id, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String errorInfo) {
                ToastUtils.showLongBottom(mContext, errorInfo);
            }

            @Override
            public void onSuccess(Object object) {
                String result = (String) object;
                Log.d("删除是否成功", result);
                if (result.equals("OK")) {
                    liveBeans.remove(position);
                    Log.d("打点集合数据", AnnouncementApi.format(liveBeans));
                    ToastUtils.showCenter(mContext, "删除打点成功");
                    ListData();
                    if (liveBeans.size() < 0) {
                        ToastUtils.showCenter(mContext, "已无打点数据");
                    }
                }
            }
        });
    }

    //上传数据*****************************************

    private void SortDoItDialog() {
        // Hides the top and bottom bars while the mark dialog is open. Cancel restores them, and
        // so does either upload callback. contains is read once, when the dialog is built, and
        // selects the path: with no saved time the mark uploads directly; otherwise it must come
        // more than 3000 ms after the saved time.
        binding.mTop.setVisibility(GONE);
        binding.mBottom.setVisibility(GONE);
        boolean contains = SPUtils.getInstance().contains("currentTime");

        Dialog dialog = new BotDialog(mContext).setListener(new BotDialog.OnListener() {
            @Override
            public void onCancel(Dialog dialog) {
                binding.mTop.setVisibility(VISIBLE);
                binding.mBottom.setVisibility(VISIBLE);
            }

            @Override
            public void onConfirm(Dialog dialog, String content, int minute) {
                Log.d("上传打点数据", content + "====" + minute);

                if (!contains) {
                    if (!TextUtils.isEmpty(content)) {
                        //上传成功后将当前时间戳保存到共享偏好设置
                        ApiUtils.dotMarksvePlayUrl(mToken, content, minute, timSeek, new ApiUtils.ApiUtilsListener() {
                            @Override
                            public void onError(int code, String errorInfo) {
                                binding.mTop.setVisibility(VISIBLE);
                                binding.mBottom.setVisibility(VISIBLE);
                                ToastUtils.showLongBottom(mContext, errorInfo);
                            }

                            @Override
                            public void onSuccess(Object object) {
                                binding.mTop.setVisibility(VISIBLE);
                                binding.mBottom.setVisibility(VISIBLE);
                                // A successful first mark saves the current time, so later
                                // confirmations go through the 3-second check.
                                saveCurrentTimeToSharedPreferences();
                                if (((String) object).equals("OK")) {
                                    ToastUtils.showCenter(mContext, "打点成功");

                                }
                            }
                        });

                        Log.d("上传打点数据", content + minute);


                    } else {
                        ToastUtils.showCenter(mContext, "自定义消息不能为空");
                    }

                } else {
                    Log.d("时间获取", (System.currentTimeMillis() - getCurrentTimeFromSharedPreferences()) + "====" + System.currentTimeMillis() + "===" + getCurrentTimeFromSharedPreferences() + "\n" + System.currentTimeMillis() + "------" + getCurrentTimeFromSharedPreferences());


                    // Example: saved time 10,000 and now 12,500 gives 2,500, which is rejected.
                    // Now 13,200 gives 3,200, which passes.
                    if ((System.currentTimeMillis() - getCurrentTimeFromSharedPreferences()) > 3000) {
                        //距上次打点已超过3秒,可以打点
                        saveCurrentTimeToSharedPreferences();
                        if (!TextUtils.isEmpty(content)) {
                            //上传成功后将当前时间戳保存到共享偏好设置
                            ApiUtils.dotMarksvePlayUrl(mToken, content, minute, timSeek, new ApiUtils.ApiUtilsListener() {
                                @Override
                                public void onError(int code, String errorInfo) {
                                    binding.mTop.setVisibility(VISIBLE);
                                    binding.mBottom.setVisibility(VISIBLE);
                                    ToastUtils.showLongBottom(mContext, errorInfo);
                                }

                                @Override
                                public void onSuccess(Object object) {
                                    binding.mTop.setVisibility(VISIBLE);
                                    binding.mBottom.setVisibility(VISIBLE);
                                    saveCurrentTimeToSharedPreferences();
                                    if (((String) object).equals("OK")) {
                                        ToastUtils.showCenter(mContext, "打点成功");

                                    }
                                }
                            });

                            Log.d("上传打点数据", content + minute);


                        } else {
                            ToastUtils.showCenter(mContext, "自定义消息不能为空");
                        }


                    } else {
                        //不能打点
                        ToastUtils.showCenter(getContext(), "同学歇一歇吧~~~~");

                    }


                }
            }


        });

        dialog.show();
    }

    @Override
    public void setLength(String length) {
        // Shows the given text as-is. The long overload formats milliseconds instead.
        binding.mLength.setText(length);
    }

    @SuppressLint("SetTextI18n")
    public void updateNetSpeedProgress(String netSpeed) {
        binding.mLoading.setVisibility(View.VISIBLE);
        binding.mCenterStart.setVisibility(View.GONE);
        binding.mLoadText.setText(netSpeed);
    }

    /**
     * 初始化
     */
    private void init() {
        // Order matters here. The layout must be inflated into this view before the binding looks
        // up its children, and SPUtils must be initialised before any preference is read. Listener
        // and view setup follow, and the receivers are registered last.
        LayoutInflater.from(mContext).inflate(R.layout.custom_controller_backplayer, this, true);
        SPUtils.init(mContext);
        binding = PlaybackControllerBinding.bind(this);
        initFindViewById();
        initListener();
        initView();
        registerNetChangedReceiver();
        registerHeadsetPlugReceiver();
        registerAlarmReceiver();
    }
// 保存SeekBar进度值

    public void saveBrightnessSeekBar(int progress) {

        // Stores the raw brightness seek-bar progress, which setBrightness and
        // updateBrightnessText treat as a 0–255 scale.
        SPUtils.getInstance().putInt("brightness", progress);
    }

    public void saveVolumeSeekBar(int progress) {

        // Stores the volume progress as a percentage, which setAudioVolume scales to the player's
        // maximum.
        SPUtils.getInstance().putInt("Volume", progress);
    }

    /**
     * Returns 0 when no mark has been saved yet.
     */
    public long getCurrentTimeFromSharedPreferences() {
        return SPUtils.getInstance().getLong("currentTime", 0);
    }

    public void saveCurrentTimeToSharedPreferences() {
        SPUtils.getInstance().putLong("currentTime", System.currentTimeMillis());
    }
    /**
     * 初始化控件
     */

    private void initFindViewById() {
        // The full-screen and line-switch icons start out matching the current flags. The mark
        // button is hidden if construction happens in portrait, and later mode changes toggle it.
        binding.mTop.setClickClose(false);
        binding.mBottom.setClickClose(false);
        binding.switchFullScreen.setVisibility(isShowSwitchFull ? VISIBLE : View.GONE);
        binding.switchLineViewIcon.setVisibility(isLocalPlay ? GONE : VISIBLE);

        // Saves the loop switch under "switch_play". On completion, getPlaySwitch reads it to
        // decide whether to trigger the loop callback.
        binding.switchCompat.setOnCheckedChangeListener((compoundButton, b) -> {
            // 处理开关状态变化
            SPUtils.getInstance().putBoolean("switch_play", b);
        });

        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.mSortDoIt.setVisibility(GONE);
        }

        // Tapping a mark on the replay bar forwards its timestamp, then hides the bars and the
        // lock icon.
        binding.dotMarkReplayView.setOnDotMarkTsClickListener(new DotMarkShowView.OnDotMarkTsClickListener() {
            @Override
            public void onTsClick(int ts) {
                if (onDotMarkTsClickListener != null) {
                    onDotMarkTsClickListener.onTsClick(ts);
                }
                setTopBottomVisible(false);
                setLockVisible(false);
            }
        });
    }


    /**
     * Most buttons share onClick through this. The controller itself is also registered, so taps
     * on empty areas reach the v == this branch.
     */
    private void initListener() {
        binding.mCenterStart.setOnClickListener(this);
        binding.mBack.setOnClickListener(this);
        binding.mRestartPause.setOnClickListener(this);
        binding.mRetry.setOnClickListener(this);
        binding.mReplay.setOnClickListener(this);
        binding.mShare.setOnClickListener(this);
        binding.mIvLock.setOnClickListener(this);
        binding.mTop.setOnClickListener(this);
        binding.mSortDoIt.setOnClickListener(this);
        binding.mSortDialog.setOnClickListener(this);
        binding.mIvStuBigCancel.setOnClickListener(this);
        binding.ctCycle.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);

        // The label follows the thumb during a drag. Starting a drag stops the auto-hide and
        // progress timers and clears the overlays. Releasing seeks to the thumb position, which
        // uses the same millisecond unit that updateProgress writes.
        binding.subsectionSeekBar.setOnSubsectionSeekBarChangeListener(new SubsectionSeekBar.onSubsectionSeekBarChangeListener() {
            @Override
            public void onProgressChanged(View view, long progress, boolean fromUser) {
                binding.mPosition.setText(VideoPlayerUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(View view) {
                cancelDismissTopBottomTimer();
                cancelUpdateProgressTimer();
                isSlideSeekBar = true;
                cleanView();
            }

            @Override
            public void onStopTrackingTouch(View view) {
                startDismissTopBottomTimer();
                isSlideSeekBar = false;
                binding.mPosition.setText(VideoPlayerUtils.formatTime(binding.subsectionSeekBar.getProgress()));

                // onVideoPlayerControllerListener is used here without a null check, so it must be
                // set before the user can drag.
                onVideoPlayerControllerListener.seekToForAll(binding.subsectionSeekBar.getProgress());

            }


        });

        setOnClickListener(this);
        binding.switchFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onVideoPlayerControllerListener != null)
                    onVideoPlayerControllerListener.onSwitchFull();
            }
        });

        binding.switchLineViewIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The line list is refreshed before it is shown. Picking a line forwards it and
                // hides the panel, while a null pick leaves the panel open.
                binding.switchLineViewRight.refreshData();
                binding.switchLineViewRight.setVisibility(VISIBLE);
            }
        });

        binding.switchLineViewRight.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(PlayBackLineBean bean) {
                if (bean == null) {
                    return;
                }
                if (onSwitchLineListener != null) {
                    onSwitchLineListener.lineSelectedClick(bean);
                }
                binding.switchLineViewRight.setVisibility(GONE);

            }

        });

        binding.mSpeedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onVideoPlayerControllerListener.onBtnSetSpeed();

            }
        });
        binding.playTypeSwitchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlayTypeSwitchListener != null) {
                    onPlayTypeSwitchListener.onPlayTypeClick();
                }
            }
        });


        // When the controller is resized, the note tools have their draggable area updated and
        // their position reset to fit it.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int newWidth, int newHeight) {
                if (cloutNoteToolsView != null) {
                    cloutNoteToolsView.updateCanDranPos(newWidth, newHeight);
                    cloutNoteToolsView.reSetViewPos();
                }

            }
        });
    }

    //**************************************************

    private void initBrightnessAndVolumeUI() {
        // Fills the landscape settings panel with the saved brightness, volume and loop values,
        // then attaches listeners. It runs each time the panel is shown, replacing the previous
        // listeners.
        int brightness = getSavedBrightness();
        int volume = getSavedVolume();

        binding.seekBarBrightness.setProgress(brightness);
        binding.seekBarBrightnessSy.setProgress(volume);
        updateBrightnessText(binding.tvBrightnessValue, brightness);
        binding.tvBrightnessValueSy.setText(volume + "%");
        binding.switchCompat.setChecked(getPlaySwitch());

        setupSeekBarListener(binding.seekBarBrightness, binding.tvBrightnessValue,
                (tv, value) -> updateBrightnessText(tv, value),
                value -> setBrightness(value),
                value -> saveBrightnessSeekBar(value)
        );

        setupSeekBarListener(binding.seekBarBrightnessSy, binding.tvBrightnessValueSy,
                (tv, value) -> tv.setText(value + "%"),
                value -> setAudioVolume(value),
                value -> saveVolumeSeekBar(value)
        );

    }

    /**
     * Performs the same pre-fill as initBrightnessAndVolumeUI, for the views of the portrait
     * popup. It attaches no listeners.
     */
    private void initDialogUI(SeekBar seekBarBrightness, SeekBar seekBarVolume,
                              TextView tvBrightnessValue, TextView tvVolumeValue,
                              SwitchCompat switchCompat) {
        int brightness = getSavedBrightness();
        int volume = getSavedVolume();

        seekBarBrightness.setProgress(brightness);
        seekBarVolume.setProgress(volume);
        updateBrightnessText(tvBrightnessValue, brightness);
        tvVolumeValue.setText(volume + "%");
        switchCompat.setChecked(getPlaySwitch());
    }

    /**
     * Defaults to false, so looping stays off until the switch has been turned on once.
     */
    public boolean getPlaySwitch() {
        return SPUtils.getInstance().getBoolean("switch_play", false);
    }

    /**
     * @param isShow 是否显示播放模式切换按钮
     */
    public void isShowPlayModeSwitchBtn(boolean isShow) {
        binding.playTypeSwitchBtn.setVisibility(isShow ? VISIBLE : View.GONE);
    }


    public void initPlayLintListView(List<PlayBackLineBean> mVideoLines) {
        if (binding.switchLineViewRight != null)
            binding.switchLineViewRight.initData(mVideoLines);
    }

    /**
     * Mode 0 shows the data icon; any other value shows the video icon.
     */
    public void updatePlayModeBtn(int playMode) {
        if (playMode == 0) {
            binding.playTypeSwitchBtn.setImageResource(R.drawable.playmode_data);
        } else {
            binding.playTypeSwitchBtn.setImageResource(R.drawable.playmode_video);
        }
    }

    /**
     * Looks the view up by id on every call.
     */
    public CloutNoteToolsView getCloutNoteToolsView() {
        return findViewById(R.id.cloudNoteToolsView);
    }

    /**
     * 设置拖动条的最大值
     *
     * @param max
     */
    public void setMax(long max) {
        // A max of zero or less is ignored, which keeps the previous maximum.
        if (max > 0) {
            binding.subsectionSeekBar.setMax(max);
        }
    }

    public ThumbNailView getThumbNailView() {
        return findViewById(R.id.thumbNailView);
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
     * 注册网络监听广播
     */
    private void registerNetChangedReceiver() {
        // The receiver is created and registered only while the field is null. The flag is set
        // whenever this method runs unflagged.
        if (!hasRegisterNetReceiver) {
            if (netChangedReceiver == null) {
                netChangedReceiver = new PlayBackController.NetChangedReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mContext.registerReceiver(netChangedReceiver, intentFilter);
                VideoLogUtil.i("注册网络监听广播");
            }
            hasRegisterNetReceiver = true;
        }
    }

    /**
     * 解绑网络状态广播监听
     */
    private void unRegisterNetChangedReceiver() {
        // The flag guard keeps completion followed by destroy from unregistering twice.
        // Unregistering a receiver that is not registered would throw IllegalArgumentException.
        if (hasRegisterNetReceiver) {
            if (netChangedReceiver != null) {
                mContext.unregisterReceiver(netChangedReceiver);
                VideoLogUtil.i("解绑注册网络监听广播");
            }
            hasRegisterNetReceiver = false;
        }
    }

    /**
     * 注册耳机插拔监听广播监听
     */
    private void registerHeadsetPlugReceiver() {
        // Listens for wired-headset plug changes and Bluetooth headset connection changes.
        if (!hasRegisterheadsetPlugReceiver) {
            if (headsetPlugReceiver == null) {
                headsetPlugReceiver = new PlayBackController.HeadsetPlugReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                mContext.registerReceiver(headsetPlugReceiver, intentFilter);
            }
            hasRegisterheadsetPlugReceiver = true;
        }
    }

    /**
     * 解绑耳机插拔监听广播监听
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

    /**
     * 注册闹钟报警监听广播
     */
    private void registerAlarmReceiver() {
        // Listens for a single alarm-alert action string.
        if (!hasRegisterAlarmReceiver) {
            if (alarmReceiver == null) {
                alarmReceiver = new PlayBackController.AlarmReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.android.deskclock.ALARM_ALERT");
                mContext.registerReceiver(alarmReceiver, intentFilter);
            }
            hasRegisterAlarmReceiver = true;
        }
    }

    /**
     * 解绑定闹钟报警监听广播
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
     * Stops only the progress timer. Receivers, the play timer and handler tasks are left alone.
     */
    public void cleanData() {
        cancelUpdateProgressTimer();
    }

    /**
     * Cancels every pending delayExecute task, including the delayed loop callback.
     */
    public void cleanup() {
        handler.removeCallbacksAndMessages(null); // 移除所有 Runnable 和消息
    }

    protected void delayExecute(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Always starts from a fresh Timer and TimerTask. A cancelled Timer cannot schedule again, so
     * cancelPlayTimer nulls both fields. The task runs every 500 ms on the Timer's own thread, so
     * onPlayTimeListener is called off the main thread.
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
                        long currentPos = onMediaPlayerListener.getCurrentPositionOfAll();
                        // NO_READY means the player has no position yet, so that tick is skipped.
                        if (currentPos == Constant.NO_READY) return;
                        if (onPlayTimeListener != null) {
                            onPlayTimeListener.onTimeUpdate((int) (currentPos));
                        }
                    }
                }
            };
        }

        mPlayTimer.schedule(mPlayTimerTask, 0, 500);
    }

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

    private Timer mPlayTimer;

    private TimerTask mPlayTimerTask;

    /**
     * 取消自动隐藏控制栏控件的计时器
     */
    private void cancelDismissTopBottomTimer() {
        // Cancels the countdown but keeps the instance, so startDismissTopBottomTimer can restart
        // it.
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    /**
     * 开始自动隐藏控制器控件的计时
     */
    private void startDismissTopBottomTimer() {
        // The countdown is built only once, using the time value at that moment. A later
        // setHideTime therefore does not change an existing countdown. onTick does nothing, and
        // onFinish only cancels.
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = new CountDownTimer(time, 1000L) {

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

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        binding.mChangePosition.setVisibility(VISIBLE);
        binding.mCenterStart.setVisibility(GONE);
        long newPosition = (long) (duration * newPositionProgress / 1000f);
        binding.mChangePositionCurrent.setText(VideoPlayerUtils.formatTime(newPosition));
        binding.mChangePositionProgress.setMax((int) duration);
        binding.mChangePositionProgress.setProgress((int) newPosition);
        binding.subsectionSeekBar.setProgress(newPosition);
        binding.mPosition.setText(VideoPlayerUtils.formatTime(newPosition));
    }

    @Override
    protected void hideChangePosition() {
        binding.mChangePosition.setVisibility(GONE);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        binding.mChangeVolume.setVisibility(VISIBLE);
        binding.mChangeVolumeProgress.setProgress(newVolumeProgress);
    }

    @Override
    protected void hideChangeVolume() {
        binding.mChangeVolume.setVisibility(GONE);
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        binding.mChangeBrightness.setVisibility(VISIBLE);
        binding.mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void hideChangeBrightness() {
        binding.mChangeBrightness.setVisibility(GONE);
    }

    @Override
    protected void longRateTragger() {//长按
        if (isPlaying()) {
            if (mSpeedesIndex < mSpeedes.size() - 1) {
                oldRateVal = speedVal;
                oldSpeedesIndex = mSpeedesIndex;
                mSpeedesIndex = mSpeedes.size() - 1;
                updateRatePlay(mSpeedes.get(mSpeedesIndex));
                binding.playRateView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void resumeRateTragger() {
        if (oldRateVal > 0) {
            mSpeedesIndex = oldSpeedesIndex;
            updateRatePlay(oldRateVal);
        }
        oldRateVal = -1;
        binding.playRateView.setVisibility(GONE);
    }

    /**
     * Updates the inherited speedVal, then pushes that value to the player and the label, and
     * calls startUpdateProgressTimer.
     */
    private void updateRatePlay(float rate) {
        setSpeedVal(rate);
        onVideoPlayerControllerListener.setSpeed(speedVal);
        binding.mSpeed.setText(speedVal + "x");
        startUpdateProgressTimer();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateNetSpeedProgress() {
        onVideoPlayerControllerListener.onUpdateNetSpeedProgress();
    }

    @Override
    protected void updateProgress() {
        long duration = onMediaPlayerListener.getDurationSum();
        if (duration <= 0) return;
        long position = onMediaPlayerListener.getCurrentPositionOfAll();
        if (position == Constant.NO_READY) return;
        int progress = (int) (1000L * position / duration);
        int bufferPercentage = onMediaPlayerListener.getBufferPercentageOfAll();
        // The buffer value is clamped to the seek bar maximum before it is drawn as secondary
        // progress.
        if (bufferPercentage > binding.subsectionSeekBar.getMax()) {
            bufferPercentage = (int) binding.subsectionSeekBar.getMax();
        }

        // The cast applies to position before the division. For example, 125,400 ms becomes 125.
        timSeek = (int) position / 1000;

        Log.d(TAG, "updateProgress duration = " + duration + " position = " + position +
                " bufferPercentage = " + bufferPercentage + " progress = " + progress + " timSeek = " + (timSeek) / 1000);
        if (!isSlideSeekBar) {
            binding.subsectionSeekBar.setProgress(position);
            binding.subsectionSeekBar.setSecondaryProgress(bufferPercentage);
        }
        binding.mPosition.setText(VideoPlayerUtils.formatTime(position));
        String totalTimeStr = VideoPlayerUtils.formatTime(duration);
        binding.mDuration.setText(totalTimeStr);

        Log.d("当前进度时间", "快进：" + VideoPlayerUtils.formatTime(position) + "总时间：" + totalTimeStr);
    }

    /**
     * Moves the bar and both time labels to the seek bar maximum, so a finished video reads as
     * full length. A drag in progress keeps its own thumb position.
     */
    protected void updateProgressComplete() {
        long duration = binding.subsectionSeekBar.getMax();

        long position = binding.subsectionSeekBar.getMax();

        if (!isSlideSeekBar) {
            binding.subsectionSeekBar.setProgress(position);
        }
        binding.mPosition.setText(VideoPlayerUtils.formatTime(position));
        String totalTimeStr = VideoPlayerUtils.formatTime(duration);
        binding.mDuration.setText(totalTimeStr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setLoadingType(int loadingType) {
        if (loadingType == 1 || loadingType == 2) {
            if (loadingType == 1) {
                binding.pbLoadingRing.setVisibility(VISIBLE);
                binding.pbLoadingQq.setVisibility(GONE);
            } else if (loadingType == 2) {
                binding.pbLoadingRing.setVisibility(GONE);
                binding.pbLoadingQq.setVisibility(VISIBLE);
            }
        } else {
            binding.pbLoadingRing.setVisibility(VISIBLE);
            binding.pbLoadingQq.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayModeChanged(int playMode) {
        playScreenMode = playMode;
        switch (playMode) {
            case 1001:
                binding.mBack.setVisibility(VISIBLE);
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onNormal();
                }
                //画面切换切换为横屏把
                binding.switchFullScreen.setImageResource(R.drawable.tohor_icon1);
                openDot = true;
                //隐藏列表
                binding.mSortDoIt.setVisibility(GONE);
                binding.constrainLayoutPlay.setVisibility(GONE);
                binding.ctCycle.setVisibility(GONE);

                break;
            case 1002:
                binding.mBack.setVisibility(VISIBLE);
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onFullScreen();
                }
                binding.switchFullScreen.setImageResource(R.drawable.tover_icon1);

                binding.mSortDoIt.setVisibility(VISIBLE);
                openDot = true;
                binding.constrainLayoutPlay.setVisibility(GONE);
                binding.ctCycle.setVisibility(GONE);

                if (mChangeSizePopWindow != null) {
                    mChangeSizePopWindow.dismiss();
                }
                break;
            case 1003:
                binding.mBack.setVisibility(VISIBLE);
                openDot = true;
                if (mOnPlayerTypeListener != null) {
                    mOnPlayerTypeListener.onTinyWindow();
                }
                binding.constrainLayoutPlay.setVisibility(GONE);
                binding.ctCycle.setVisibility(GONE);
                binding.switchFullScreen.setImageResource(R.drawable.tover_icon1);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 1:
                startPreparing();
                break;
            case 2:
                startUpdateProgressTimer();
                cancelUpdateNetSpeedTimer();
                break;
            case 3://播放开始
                binding.mLoading.setVisibility(GONE);
                binding.mCenterStart.setVisibility(GONE);
                binding.mRestartPause.setImageResource(R.drawable.ic_player_pause);
                // Playing starts the auto-hide countdown, the progress timer and the 500 ms
                // play-time timer, and stops the net-speed timer.
                startDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();
                startUpdateProgressTimer();
                startPlayTimer();
                if (onPlayStatusListener != null) {
                    onPlayStatusListener.onPlaying();
                }
                break;
            case 4://暂停播放
                binding.mLoading.setVisibility(GONE);
                binding.mCenterStart.setVisibility(mIsCenterPlayerVisibility ? VISIBLE : GONE);
                binding.mRestartPause.setImageResource(R.drawable.ic_player_start);
                cancelDismissTopBottomTimer();
                cancelUpdateNetSpeedTimer();
                // Pausing stops the play-time timer, so time listeners get no updates until
                // playback resumes.
                cancelPlayTimer();
                break;
            case 5:
                binding.mLoading.setVisibility(VISIBLE);
                binding.mCenterStart.setVisibility(GONE);
                binding.mRestartPause.setImageResource(R.drawable.ic_player_pause);
                binding.mLoadText.setText("正在准备...");
                cancelUpdateNetSpeedTimer();
                break;
            case 6:
                binding.mLoading.setVisibility(View.VISIBLE);
                binding.mRestartPause.setImageResource(R.drawable.ic_player_start);
                binding.mLoadText.setText("正在准备...");
                cancelDismissTopBottomTimer();
                // This loading state stops auto-hide and starts the net-speed timer, which feeds
                // updateNetSpeedProgress.
                startUpdateNetSpeedTimer();
                break;
            case -1:
                stateError();
                break;
            case 7:
                // The loop runs only when the saved switch is on and a callback is set. It is
                // posted with a 500 ms delay on the handler, so cleanup or destroy can still
                // cancel it.
                if (getPlaySwitch() && callback != null) {
                    PlayBackController.this.delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.someLoopPlaybackActivity();
                            }
                        }
                    }, 500);

                }
                binding.mRestartPause.setImageResource(R.drawable.ic_player_start);
                binding.mCenterStart.setVisibility(mIsCenterPlayerVisibility ? View.VISIBLE : View.GONE);
                // Completion also unregisters all three receivers, and they are registered again
                // only in init.
                stateCompleted();
                cancelPlayTimer();
                break;
        }
    }


    /**
     * Only user-driven changes trigger the actions, so the programmatic setProgress during
     * pre-fill does not re-apply or re-save values. The actions run in order: update the text,
     * apply the value, save it. Setting the listener replaces any earlier one on the same bar. The
     * lint suppression covers java.util.function, which needs API 24.
     */
    @SuppressLint("NewApi")
    private <T extends TextView> void setupSeekBarListener(
            SeekBar seekBar,
            T textView,
            BiConsumer<T, Integer> updateTextAction,
            Consumer<Integer> applyAction,
            Consumer<Integer> saveAction
    ) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { // 确保是用户主动触发的更改
                    updateTextAction.accept(textView, progress);
                    applyAction.accept(progress);
                    saveAction.accept(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Writes the same "switch_play" key as the inline switch, so both controls share one setting.
     */
    private void setupSwitchListener(SwitchCompat switchCompat) {
        switchCompat.setOnCheckedChangeListener((compoundButton, b) -> {
            // 处理开关状态变化
            SPUtils.getInstance().putBoolean("switch_play", b);
        });
    }

    /**
     * Defaults to 128 on the 0–255 scale, which is about half brightness.
     */
    private int getSavedBrightness() {
        return SPUtils.getInstance().getInt("brightness", 128);
    }

    /**
     * Defaults to 10, which is a percentage.
     */
    private int getSavedVolume() {
        return SPUtils.getInstance().getInt("Volume", 10);
    }

    /**
     * Example: 128 / 255 = 0.502, times 100, truncates to 50%.
     */
    private void updateBrightnessText(TextView textView, int brightness) {
        int percentage = (int) ((brightness / 255f) * 100);
        textView.setText(percentage + "%");
    }

    /**
     * Maps 0–255 progress to the window's 0.0–1.0 screenBrightness; for example, 255 gives 1.0.
     * Any exception, such as no activity being found, is only printed.
     */
    private void setBrightness(int brightness) {
        try {
            Window window = VideoPlayerUtils.scanForActivity(mContext).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness / 255.0f;
            VideoPlayerUtils.scanForActivity(mContext).getWindow().setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Example: progress 50 with a maximum of 15 gives 7.5, truncated to 7. The result is then
     * clamped to the range 0 to max.
     */
    private void setAudioVolume(int progress) {
        try {
            int maxVolume = onMediaPlayerListener.getMaxVolume();
            int volume = (int) ((progress / 100.0f) * maxVolume);
            volume = Math.max(0, Math.min(maxVolume, volume));
            onVideoPlayerControllerListener.setVolume(volume);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Volume", "设置音量失败: " + e.getMessage());
        }
    }

    public void setShow(boolean isShow) {
        this.setVisibility(isShow ? VISIBLE : View.GONE);
        setTopBottomVisible(isShow);
    }

    /**
     * Infers playing from the hidden centre start button rather than asking the player. It
     * therefore also returns true during states that hide that button, such as loading.
     */
    private boolean isPlaying() {
        return binding.mCenterStart.getVisibility() == GONE;
    }

    /**
     * 类作用描述：网络连接的广播监听
     */
    private class NetChangedReceiver extends BroadcastReceiver {

        /**
         * A connected and available network is only logged, and only for Wi-Fi or mobile. Any
         * other state reported for this action is treated as a disconnect and passed to
         * onNetworkCutting.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) { //说明连上网络了
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                                || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            VideoLogUtil.i(getConnectionType(networkInfo.getType()) + "连上");
                        }
                    } else { //说明断开网络了
                        VideoLogUtil.i(getConnectionType(networkInfo.getType()) + "断开");
                        onVideoPlayerControllerListener.onNetworkCutting();
                    }
                }
            }
        }


        /**
         * Returns an empty string for any type other than mobile or Wi-Fi.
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
     * 类作用描述：耳机插拔监听广播
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {

        /**
         * Only the wired-headset branch acts. State 0 reports unplugged, state 1 reports plugged,
         * and other values are ignored. Forwarding also requires isOpenHeadsetPlug.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //蓝牙耳机的连接状态
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                BluetoothAdapter.getDefaultAdapter();
            }

            //有线耳机
            else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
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
     * 类作用描述：闹钟提示广播监听
     */
    private class AlarmReceiver extends BroadcastReceiver {

        /**
         * Forwards the alarm to the controller listener only while isOpenAlarmAlart is true.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.deskclock.ALARM_ALERT")) {
                if (isOpenAlarmAlart)
                    onVideoPlayerControllerListener.onAlarmAlert();
            }
        }
    }

    public void setLocalPlay(boolean isLocalPlay) {
        // The binding fields are checked for null before they are used.
        this.isLocalPlay = isLocalPlay;
        if (binding.switchLineViewIcon != null) binding.switchLineViewIcon.setVisibility(isLocalPlay ? GONE : VISIBLE);
        if (binding.dotMarkReplayView != null) binding.dotMarkReplayView.isLoadData(!isLocalPlay);
    }

    @Override
    public void setTitle(@NonNull String title) {
        binding.mTitle.setText(title);
    }

    @Override
    public void setImage(@DrawableRes int id) {
        binding.mImage.setImageResource(id);
    }

    @Override
    public ImageView imageView() {
        return binding.mImage;
    }

    public void setLoopPlayCallback(PlaybackControllerCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears every overlay except loading, shows "preparing" text, and starts the net-speed timer,
     * which later states stop.
     */
    private void startPreparing() {
        binding.mImage.setVisibility(GONE);
        binding.mLoading.setVisibility(View.VISIBLE);
        binding.mLoadText.setText("正在准备...");
        binding.mError.setVisibility(View.GONE);
        binding.mCompleted.setVisibility(View.GONE);
        binding.mCenterStart.setVisibility(View.GONE);
        binding.mLength.setVisibility(GONE);
        startUpdateNetSpeedTimer();
    }

    @Override
    public void setLength(long length) {
        binding.mLength.setText(VideoPlayerUtils.formatTime(length));
    }

    @Override
    public void showComplete() {
    }

    /**
     * Moves the bar to its end before stopping the progress timer, so the final state shows full
     * length. After that it notifies the completion listener and unregisters the receivers.
     */
    private void stateCompleted() {
        updateProgressComplete();
        cancelUpdateProgressTimer();
        binding.mImage.setVisibility(VISIBLE);
        binding.mLoading.setVisibility(View.GONE);
        if (mOnCompletedListener != null) {
            mOnCompletedListener.onCompleted();
        }
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateNetSpeedTimer();
    }

    /**
     * Local playback returns before any UI change. Otherwise it shows a toast when offline, or
     * asks onSwitchLineListener to try another line; that listener must be set for online errors.
     * The loading and start views are then reset.
     */
    private void stateError() {
        if (isLocalPlay) return;
        if (!VideoPlayerUtils.isConnected(mContext)) {
            Toast.makeText(getContext(), "当前没有网络，请检查网络!", Toast.LENGTH_SHORT).show();
        } else {
            onSwitchLineListener.onPlayErrorToSwitch();
        }

        binding.mLoading.setVisibility(View.GONE);
        binding.mCenterStart.setVisibility(mIsCenterPlayerVisibility ? View.VISIBLE : View.GONE);
        binding.mRestartPause.setImageResource(R.drawable.ic_player_start);
        cancelDismissTopBottomTimer();
        cancelUpdateNetSpeedTimer();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @Instrumented
    public void onClick(View v) {
        // cleanLongDownHandler runs before any branch, so a click ends any pending long-press
        // handling.
        cleanLongDownHandler();
        if (v == binding.mCenterStart) {
            onVideoPlayerControllerListener.onCenterStart();
        } else if (v == binding.mBack) {
            onVideoPlayerControllerListener.onBack();
        } else if (v == binding.mRestartPause) {
            onVideoPlayerControllerListener.onRestartOrPause();
        } else if (v == binding.mRetry) {
            onVideoPlayerControllerListener.onRetry();

        } else if (v == binding.mReplay) {
            onVideoPlayerControllerListener.onRetry();
        } else if (v == binding.mShare) {
            onVideoPlayerControllerListener.onShare();
        } else if (v == binding.mIvLock) {
            // setLock receives the current lock state and flips it.
            setLock(mIsLock);
        } else if (v == binding.mSpeed) {
            setTopBottomVisible(false);
            setLockVisible(false);
            initSpeedes();
        } else if (v == this) {
            // If the note tools are open and the visibility listener reports the controls are not
            // needed, a tap hides the whole controller. This line requires
            // onControllerVisableListener to be set.
            if (getCloutNoteToolsView().isOpenEnable() && !onControllerVisableListener.isNeedVisable()) {
                setVisibility(GONE);
                return;
            }
            if (mIsLock) {
                setLockVisible(!lockVisible);
            } else {
                // Double-tap detection works like this: the first tap records the time and posts
                // the toggle for 210 ms later. A second tap under 200 ms later cancels it and
                // toggles play instead. Taps at 1000 and 1150 make a double tap; with 1000 and
                // 1300, the toggle already ran at 1210.
                getHandler().removeCallbacks(changeToolVisableRunnable);
                // 两次点击间隔小于200毫秒视为双击
                if ((System.currentTimeMillis() - thisLastClick) < 200) {
                    if (onVideoPlayerControllerListener != null) {
                        onVideoPlayerControllerListener.onCenterStart();
                    }
                    getHandler().removeCallbacks(changeToolVisableRunnable);
                } else {
                    thisLastClick = System.currentTimeMillis();
                    getHandler().postDelayed(changeToolVisableRunnable, 210);
                }
            }
        } else if (v == binding.mTop) {
            setTopBottomVisible(false);
            setLockVisible(false);
        } else if (v == binding.mSortDoIt) {
            //打点列表******
            openList = true;
            // openDot blocks a second fetch while the list is loading or open.
            if (openDot) {
                openDot = false;
                ListData();
            } else {
                ToastUtils.showCenter(mContext, "列表已打开");
            }

        } else if (v == binding.mSortDialog) {
            SortDoItDialog();
            //弹框******
        } else if (v == binding.mIvStuBigCancel) {
            // Closing the panel clears the local marks and re-enables fetching. It then slides the
            // panel right by its width over 800 ms and hides it when the animation ends.
            openList = false;
            openDot = true;
            liveBeans.clear();
            binding.constrainLayoutPlay.animate()
                    .translationX(binding.constrainLayoutPlay.getWidth())
                    .setDuration(800)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.constrainLayoutPlay.setVisibility(GONE);
                        }
                    })
                    .start();
        } else if (v == binding.ctCycle) {
            if (binding.ctCycle.getVisibility() == VISIBLE) {
                PlayBackWindowUtils.getInstance().hideWithAnimation(binding.ctCycle);
            }
        } else if (v == binding.ivSwitch) {
            // Landscape shows the inline settings panel, if hidden, and pre-fills it. Portrait
            // opens a popup instead.
            if (PlayBackWindowUtils.getInstance().isLandscape(mContext)) {
                //开关显示逻辑
                if (binding.ctCycle.getVisibility() == GONE) {
                    PlayBackWindowUtils.getInstance().showWithAnimation(binding.ctCycle);
                    //并且进行参数回显
                    initBrightnessAndVolumeUI();
                }

            } else {
                showSettingsDialog();

            }

        }
    }

    private void showSettingsDialog() {
        // Inflates a new view on each call, so the popup always starts from the saved values
        // rather than earlier widget state.
        View view = View.inflate(mContext, R.layout.learn_introduce_dialog, null);
        // 初始化控件
        SwitchCompat switchCompat = view.findViewById(R.id.iv_switch_play);
        SeekBar seekBarBrightness = view.findViewById(R.id.seekbar_brightness);
        TextView tvBrightnessValue = view.findViewById(R.id.tv_brightness_value);

        SeekBar seekBarVolume = view.findViewById(R.id.seekbar_brightness_shengyin);
        TextView tvVolumeValue = view.findViewById(R.id.tv_brightness_value_shengyin);

        // 初始化UI显示
        initDialogUI(seekBarBrightness, seekBarVolume, tvBrightnessValue, tvVolumeValue, switchCompat);

        // 设置亮度监听器
        setupSeekBarListener(
                seekBarBrightness,
                tvBrightnessValue,
                (tv, value) -> updateBrightnessText(tv, value),
                value -> setBrightness(value),
                value -> saveBrightnessSeekBar(value)
        );

        // 设置音量监听器
        setupSeekBarListener(
                seekBarVolume,
                tvVolumeValue,
                (tv, value) -> tv.setText(value + "%"),
                value -> setAudioVolume(value),
                value -> saveVolumeSeekBar(value)
        );

        // 设置开关监听器
        setupSwitchListener(switchCompat);

        // 显示PopupWindow
        showPopupWindow(view);
    }

    private void showPopupWindow(View view) {
        // Dims the activity window to 0.5 alpha while the popup is open, and the dismiss listener
        // restores it to 1.
        mChangeSizePopWindow = new DLPopWindow(view, false);
        mChangeSizePopWindow.setAnimationStyle(R.style.AnimBottomIn);
        mChangeSizePopWindow.showAtLocation(binding.mRoot, Gravity.BOTTOM, 0, 0);

        WindowUtils.backgroundAlpha(mContext, 0.5f);
        mChangeSizePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.backgroundAlpha(mContext, 1f);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void initSpeedes() {
    }

    @Override
    public void setCenterPlayer(boolean isVisibility, @DrawableRes int drawableId) {
        mIsCenterPlayerVisibility = isVisibility;
        if (isVisibility) {
            if (drawableId == 0) {
                binding.mCenterStart.setImageResource(R.drawable.ic_player_center_start);
            } else {
                binding.mCenterStart.setImageResource(drawableId);
            }
        }
    }

    @Override
    public void setTvAndAudioVisibility(boolean isTvSelect, boolean isAudioVisibility) {
    }

    public void setLockVisible(boolean visible) {
        if (visible) {
            binding.mIvLock.setVisibility(VISIBLE);
        } else {
            binding.mIvLock.setVisibility(GONE);
        }
        lockVisible = visible;
    }

    public void setRightOfListVisible(boolean mark) {
        binding.mRightList.setVisibility(mark ? VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void setRightOfChangeSpeedVisible(boolean mark) {
        binding.animationView.setVisibility(mark ? VISIBLE : View.GONE);
    }

    public void setSpeedes(List<Float> mSpeedes, int mSpeedesIndex) {
        // mSpeedesIndex must be a valid index into the list, because the speed is read from it
        // immediately.
        this.mSpeedes = mSpeedes;
        this.mSpeedesIndex = mSpeedesIndex;
        setSpeedVal(mSpeedes.get(mSpeedesIndex));
    }

    /**
     * @param isShowSwitchFull
     */
    @Override
    public void setShowSwitchFull(boolean isShowSwitchFull) {
        // The full-screen flag is also passed to updateDotMarkView as the landscape flag.
        super.setShowSwitchFull(isShowSwitchFull);
        if (binding.switchFullScreen != null) {
            binding.switchFullScreen.setVisibility(isShowSwitchFull ? VISIBLE : View.GONE);
        }
        updateDotMarkView(isShowSwitchFull);
    }

    public void updateDotMarkView(boolean isLandscape) {
        // Landscape uses a 290 dp replay bar with a 40 dp bottom margin and no vertical padding on
        // the bottom bar. Otherwise the bar is 520 dp wide with a 60 dp margin and 20 dp vertical
        // padding. The layout params are applied, read back, given the margin, and applied again.
        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) binding.dotMarkReplayView.getLayoutParams();
        int bottomMargin = DensityUtil.dp2px(getContext(), 20);

        int padding = DensityUtil.dp2px(getContext(), 60);
        if (isLandscape) {
            padding = DensityUtil.dp2px(getContext(), 40);
            bottomMargin = 0;
            dotParams.width = DensityUtil.dp2px(getContext(), 290);
        } else {
            dotParams.width = DensityUtil.dp2px(getContext(), 520);
        }
        binding.dotMarkReplayView.setLayoutParams(dotParams);
        binding.mBottom.setPadding(0, bottomMargin, 0, bottomMargin);
        dotParams = (RelativeLayout.LayoutParams) binding.dotMarkReplayView.getLayoutParams();
        dotParams.bottomMargin = padding;
        binding.dotMarkReplayView.setLayoutParams(dotParams);
        binding.dotMarkReplayView.setVerscreen(isLandscape);
    }


    public void setOnVideoControlListener(OnVideoControlListener listener) {
        mVideoControlListener = listener;
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        this.mBackListener = listener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener listener) {
        this.mOnPlayOrPauseListener = listener;
    }

    @Override
    public void setHideTime(@IntRange(from = 1000L, to = 10000L) long time) {
        this.time = time;
    }

    /**
     * 设置锁定状态
     */
    private void setLock(boolean lockHide) {
        // lockHide is the current state. True unlocks and shows the bars; false locks and hides
        // them. The new state is then reported to the controller listener.
        if (lockHide) {
            mIsLock = false;
            binding.mIvLock.setImageResource(R.drawable.ic_player_unlock);
            setTopBottomVisible(true);

        } else {
            mIsLock = true;
            binding.mIvLock.setImageResource(R.drawable.ic_player_lock);
            setTopBottomVisible(false);
        }
        if (onVideoPlayerControllerListener != null) {
            onVideoPlayerControllerListener.onLocked(mIsLock);
        }
    }

    /**
     * 设置顶部、底部控件是否可见
     *
     * @param visible
     */
    public void setTopBottomVisible(boolean visible) {
        // The controller is hidden only when hiding is requested while the note tools are open and
        // not needed; otherwise it is made visible. The bars appear only when unlocked, but they
        // are hidden regardless of the lock. The replay bar then follows the bottom bar's actual
        // visibility.
        if (!visible && onControllerVisableListener != null && !onControllerVisableListener.isNeedVisable() && getCloutNoteToolsView().isOpenEnable()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        if (visible) {
            if (!mIsLock) {
                binding.mTop.setVisibility(VISIBLE);
                binding.mBottom.setVisibility(VISIBLE);
                LinearLayout cloutNoteToolsView = getCloutNoteToolsView();
                cloutNoteToolsView.setVisibility(VISIBLE);
            }
        } else {
            binding.mTop.setVisibility(GONE);
            binding.mBottom.setVisibility(GONE);
            LinearLayout cloutNoteToolsView = getCloutNoteToolsView();
            cloutNoteToolsView.setVisibility(GONE);
        }
        if (binding.mBottom.getVisibility() == VISIBLE) {
            binding.dotMarkReplayView.show();
        } else {
            binding.dotMarkReplayView.hiden();
        }
        topBottomVisible = visible;
        if (onControllerVisableListener != null) {
            onControllerVisableListener.onVisable(visible);
        }
    }

    public void setOnControllerVisableListener(OnControllerVisableListener onControllerVisableListener) {
        this.onControllerVisableListener = onControllerVisableListener;
    }

    @Override
    public boolean getLock() {
        return mIsLock;
    }

    @Override
    public void setTopPadding(float topPadding) {
        // A padding of 0 becomes 10, and the value is treated as dp for the top edge; the sides
        // use a fixed 10 dp.
        if (topPadding == 0) topPadding = 10f;
        binding.mTop.setPadding(
                VideoPlayerUtils.dp2px(mContext, 10f),
                VideoPlayerUtils.dp2px(mContext, topPadding),
                VideoPlayerUtils.dp2px(mContext, 10f),
                0
        );
        binding.mTop.invalidate();
    }

    public boolean isTopBottomShow() {
        return this.topBottomVisible;
    }

    @Override
    public void setTopVisibility(boolean visibility) {
    }

    public void setVideosIndex(int index) {
        if (rightListAdapter != null) {
            rightListAdapter.setVideosIndex(index);
        }
    }

    public void setmVideoBeans(List<VideoBean> mVideoBeans) {
        // rightListAdapter is created in initView during construction, so it is available here.
        this.mVideoBeans.clear();
        this.mVideoBeans.addAll(mVideoBeans);
        rightListAdapter.notifyDataSetChanged();
    }

    public long getCurProgress() {
        if (binding.subsectionSeekBar != null)
            return binding.subsectionSeekBar.getProgress();
        return 0;
    }

    public long getTotalProgress() {
        if (binding.subsectionSeekBar != null)
            return binding.subsectionSeekBar.getMax();
        return 0;
    }

    public double getSpeedVal() {
        // Reads the list entry at mSpeedesIndex, not the speedVal field. setSpeedForVal changes
        // speedVal without moving the index.
        return mSpeedes.get(mSpeedesIndex);
    }

    @Override
    public long getDuration() {
        return onMediaPlayerListener.getDurationSum();
    }

    private void initView() {
        // The side video list is set up once, and a selected item forwards its view and position
        // to switchPlaySource.
        binding.mRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        rightListAdapter = new RightListAdapter(mContext, mVideoBeans);
        rightListAdapter.setOnItemClickListener(new RightListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View adapter, int position) {
                Log.i("main", "onItemClick position:" + position);
                onVideoPlayerControllerListener.switchPlaySource(adapter, position);
            }
        });
        binding.mRightRv.setAdapter(rightListAdapter);

        cloutNoteToolsView = findViewById(R.id.cloudNoteToolsView);
    }

    public void setOnDotMarkTsClickListener(DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener) {
        this.onDotMarkTsClickListener = onDotMarkTsClickListener;
    }

    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        this.onPlayStatusListener = onPlayStatusListener;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener) {
        this.onPlayTimeListener = onPlayTimeListener;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        this.mOnCompletedListener = listener;
    }

    public void setOnPlayTypeSwitchListener(OnPlayTypeSwitchListener onPlayTypeSwitchListener) {
        this.onPlayTypeSwitchListener = onPlayTypeSwitchListener;
    }

    public void setOnSwitchLineListener(OnSwitchLineListener onSwitchLineListener) {
        this.onSwitchLineListener = onSwitchLineListener;
    }

    public void setOnPlayerTypeListener(OnPlayerTypeListener onPlayerTypeListener) {
        mOnPlayerTypeListener = onPlayerTypeListener;
    }

    public void setOpenAlarmAlart(boolean isOpenAlarmAlart) {
        this.isOpenAlarmAlart = isOpenAlarmAlart;
    }

    public void setOpenHeadsetPlug(boolean isOpenHeadsetPlug) {
        this.isOpenHeadsetPlug = isOpenHeadsetPlug;
    }

    private void cleanView() {
        binding.mImage.setVisibility(View.GONE);
        binding.mError.setVisibility(View.GONE);
        binding.mLoading.setVisibility(View.GONE);
        binding.mCompleted.setVisibility(View.GONE);
        binding.mCenterStart.setVisibility(GONE);
        binding.mLength.setVisibility(GONE);
    }

    /**
     * Runs only for a single tap. If the speed panel is showing, the tap closes the speed and list
     * panels and nothing else. Otherwise it toggles the bars and the lock icon, and while playing
     * it also closes those side panels.
     */
    class ChangeToolVisableRunnable implements Runnable {

        @Override
        public void run() {
            if (binding.animationView.getVisibility() == VISIBLE) {
                setRightOfChangeSpeedVisible(false);
                setRightOfListVisible(false);
            } else {
                setTopBottomVisible(!topBottomVisible);
                setLockVisible(!lockVisible);
                if (onMediaPlayerListener.isPlaying()) {
                    setRightOfChangeSpeedVisible(false);
                    setRightOfListVisible(false);
                }
            }

        }
    }

    @Override
    public void destroy() {
        // Tears down everything this controller started: all three receivers, the progress,
        // net-speed and play-time timers, the replay bar, and every pending handler task.
        unRegisterNetChangedReceiver();
        unRegisterHeadsetPlugReceiver();
        unRegisterAlarmReceiver();
        cancelUpdateProgressTimer();
        cancelUpdateNetSpeedTimer();
        cancelPlayTimer();
        if (binding.dotMarkReplayView != null) {
            binding.dotMarkReplayView.release();
        }
        cleanup();
    }

    public void setToken(String token) {
        mToken = token;
    }

    public interface OnDotMarkPlayTsClickListener {
        void onDotTs(int ts);
    }
    public void setSeekBarBeans(List<SeekBarBean> list){
        if (binding.subsectionSeekBar!=null) binding.subsectionSeekBar.setSeekBarBeans(list);
    }
    public void setOnDotMarkPlayTsClickListener(OnDotMarkPlayTsClickListener dotMarkPlayTsClickListener) {
        this.dotMarkPlayTsClickListener = dotMarkPlayTsClickListener;
    }

    public void setSpeedForVal(float val) {
        // Applies any speed value directly and hides the speed panel. mSpeedesIndex stays
        // unchanged.
        onVideoPlayerControllerListener.setSpeed(val);
        binding.mSpeed.setText(val+"x");
        setSpeedVal(val);
        setRightOfChangeSpeedVisible(false);
        startUpdateProgressTimer();
    }
}
