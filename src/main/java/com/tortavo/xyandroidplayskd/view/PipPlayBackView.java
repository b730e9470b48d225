/*
 * Plays a recorded class in a picture-in-picture view as a chain of video segments shown as one
 * timeline. enterCachePlayBack or enterOnLinePlayBack releases the previous session and, 100 ms
 * later on the UI thread, reads the params, loads offline media maps and may start a local HTTP
 * server helper before calling start. start sets up event data and reporting, queries the play
 * lines, and either connects online or loads the offline encryption key. The line query's result
 * goes through initStartPlayData. That step rewrites segment urls, sums their durations into
 * mDurationSum and builds marked seek-bar ranges, then startPlay seeks to lastStartTs. Positions
 * across segments are the current player position plus the durations of earlier segments. The last
 * position is saved in preferences under classId + KEY_PLAY_PRO on every seek and in onDestroy,
 * and the host must forward onPause, onResume and onDestroy.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.cache.CacheManager;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.Floating.FloatingWidget;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.utils.BackgroundMonitor;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.net.NetWorkUtils2;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.server.utils.FileUtils;
import com.tortavo.xyandroidplayskd.QXCPlayParams;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineManager;
import com.tortavo.xyandroidplayskd.bean.QXCPlaybackEventParams;
import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;
import com.tortavo.xyandroidplayskd.controller.PipPlayBackController;
import com.tortavo.xyandroidplayskd.controller.listener.OnMediaPlayerListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayStatusListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTimeListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnSwitchLineListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnVideoPlayerControllerListener;
import com.tortavo.xyandroidplayskd.data.VodEventData;
import com.tortavo.xyandroidplayskd.dialog.VideoClarity;
import com.tortavo.xyandroidplayskd.inter.OnQXCPlaybackEventListener;
import com.tortavo.xyandroidplayskd.player.PipVideoPlayer;
import com.tortavo.xyandroidplayskd.report.UserVodReport;
import com.tortavo.xyandroidplayskd.utils.Connection;
import com.tortavo.xyandroidplayskd.utils.HttpServerHepler;
import com.tortavo.xyandroidplayskd.utils.VideoBeanUtils;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;

import support.data.convert.AnnouncementApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

/**
 * 画中画回放View
 *
 */
public class PipPlayBackView extends BaseRelativeLayout {


    public static final String TAG = "qxc-log PlayBack";
    private static final String QXCPARAMS = "QXCPARAMS";
    private static final String TITLE = "title";
    private static final String TOKEN = "token";
    private static final String CLASSID = "classid";
    private static final String NAME = "name";
    private static final String PATH = "path";
    private static final String WATERMARKVAL = "watermarkval";
    private static final String PLAY_TYPE = "playtype";
    private static final String SOURCEBEANS = "sourceBeans";
    private static final String VIDEOBEANS = "videobeans";
    /**
     * playType picks offline playback from files under path + classId or online playback;
     * isCachePlay is true only for PLAY_TYPE_LOCAL.
     */
    public static final int PLAY_TYPE_LOCAL = 0;
    public static final int PLAY_TYPE_ONLINE = 1;
    private PipVideoPlayer mVideoPlayer;
    /**
     * Sum of getDuration over every segment in videoBeans, recomputed by initVideoBean; the
     * 0..1000 seek-bar scale and the controller's length and max are measured against it.
     */
    private long mDurationSum = 0;
    /**
     * Index into videoBeans of the segment loaded in the player; -1 means none, which makes
     * getCurrentPositionOfAll return Constant.NO_READY and makes startSeek load a source instead
     * of seeking in place.
     */
    private int mVideoIndex = -1;
    private String title = null;
    private String token = null;
    private String classId = null;
    /**
     * Root folder for offline files; getFilePath appends classId to it with no separator, and
     * initEncryKey adds a separator after classId.
     */
    private String path = null;
    private String name = null;
    private boolean isShowWaterFloat = true;
    private String waterMarkValue = null;
    private int playType = PLAY_TYPE_ONLINE;
    /**
     * Suffix of the preference key classId + this, which holds the last position in ms as text;
     * written by startSeek and onDestroy, read back in start and startPlay.
     */
    private String KEY_PLAY_PRO = "_play_progress";
    /**
     * Work posted here runs on the UI thread; the 100 ms entry delay, the 1 s line-switch delay
     * and the startup seek all go through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Position in ms to seek to when playback starts, -1 after release. It is filled from
     * statusQuery (seconds × 1000), from the saved preference, or from the current progress before
     * a line switch; startPlay reads the preference only when this is <= 0.
     */
    private long lastStartTs = -1;
    private boolean isForceHor = false;
    private boolean isToastNetStatusInfo = false;
    private boolean isAllowMobileNetPlay = true;
    private String waterMarkColor = "#40000000";
    /**
     * Lets the first network event pass without a toast; netChangeEvent clears it after every
     * event.
     */
    private boolean isFirstRecNet = true;
    /**
     * Set by startPlay's delayed seek; the next onPlaying callback starts network monitoring and
     * clears it.
     */
    private boolean isReadFirstPlay = false;
    private BackgroundMonitor backgroundMonitor;
    /**
     * When false, onPause pauses a playing video and sets isResumePlay so that onResume restarts
     * it.
     */
    private boolean isBackgrounPlay = true;
    private boolean isResumePlay = false;
    private ConfirmDialog confirmNetPlayDialog;
    /**
     * Read from the offline .qxcconfig map under encryMapKey and handed to the player; stays 0
     * when the file or key is absent.
     */
    private int encryKey = 0;
    private String encryMapKey = "encrykey";
    /**
     * Becomes true only after the HTTP server started and the CacheManager reported back, and then
     * only if isOpenDownplay; while it is false getDownPlayPath returns urls unchanged.
     */
    private boolean isSupportDownPlay = false;
    private CacheManager cacheManager;

    private boolean isOpenDownplay = true;

    private OnMediaPlayerListener onMediaPlayerListener;
    private PipPlayBackController controller;
    private OnVideoPlayerControllerListener onVideoPlayerControllerListener;
    private OnQXCPlaybackEventListener onQXCPlaybackEventListener;
    private UserVodReport userVodReport;
    private HttpServerHepler httpServerHepler;
    private FloatingWidget floatingWidget;
    private List<SeekBarBean> seekBarBeans;
    private PlayBackLineManager playBackLineManager;
    private VodEventData vodEventData;
    /**
     * Offline maps from an original media url to a local file name, both loaded from the cache for
     * classId; getPathFromMediaMap tries this one first, then playDataMediaUrlMap.
     */
    private Map<String, String> mediaUrlMap;
    private Map<String, String> playDataMediaUrlMap;
    private Connection connection;
    /**
     * Segments of the current line in play order; initVideoBean rewrites their urls in place.
     */
    private List<VideoBean> videoBeans;
    private NetWorkUtils2 netWorkUtils;
    private OnPipPlayBackViewListener onPipPlayBackViewListener;

    public PipPlayBackView(Context context) {
        super(context);
    }

    public PipPlayBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PipPlayBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_pipplayback;
    }

    /**
     * Creates the background monitor and builds the controller and player wiring; later enter
     * calls reuse these objects.
     */
    @Override
    protected void initView() {
        backgroundMonitor = new BackgroundMonitor(getContext());
        initPlayer();
    }


    @Override
    protected void initData() {
    }

    /**
     * Asks before leaving. The right button calls exit, which saves progress and tears everything
     * down through onDestroy; the left button only dismisses the dialog.
     */
    private void exitConfirm() {
        ConfirmBuilder builder = new ConfirmBuilder().setConfirmTitle("是否退出回放")
                .setLeftViewText("取消").setRightViewText("确定");

        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), builder);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                exit();
            }
        });
        confirmDialog.show();
        // The VdsAgent call after each dialog or toast is shown reports that display to the
        // analytics agent.
        VdsAgent.showDialog(confirmDialog);
    }

    private void exit() {
        finish();
    }

    /**
     * Offline entry. After releasing the old session it waits 100 ms, then marks the controller
     * local, reads params and starts the server helper. start runs whether the server starts or
     * fails, so non-m3u8 files, which are read from disk by getPathFromMediaMap, can still play.
     */
    public void enterCachePlayBack(final QXCPlayParams qxcPlayParams) {
        playType = PLAY_TYPE_LOCAL;
        release();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                controller.setLocalPlay(true);
                initParams(qxcPlayParams);
                controller.setTitle(title);
                // Must follow initParams, because the cached maps are looked up by classId.
                initMediaMap(); // 离线播放，初始化MediaMap
                httpServerHepler = HttpServerHepler.create(getFilePath(), new HttpServerHepler.OnHttpServerHeplerListener() {
                    @Override
                    public void onRunError() {
                        start();
                    }

                    @Override
                    public void onRunSuccess() {
                        start();
                    }
                });
                httpServerHepler.setLocalPlay(isCachePlay());
            }
        }, 100);
    }

    /**
     * Online entry with the same delayed setup. The server helper and CacheManager are created
     * only when there is a token. start is reached after a server error (down-play off), after the
     * cache manager's result, or at once without a token.
     */
    public void enterOnLinePlayBack(final QXCPlayParams qxcPlayParams) {
        playType = PLAY_TYPE_ONLINE;
        release();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initParams(qxcPlayParams);
                controller.setLocalPlay(false);
                initMediaMap();
                // 有token时才开启http server
                if (token != null) {
                    httpServerHepler = HttpServerHepler.create(getFilePath(), new HttpServerHepler.OnHttpServerHeplerListener() {
                        @Override
                        public void onRunError() {
                            isSupportDownPlay = false;
                            start();
                        }

                        @Override
                        public void onRunSuccess() {
                            // Down-play is switched on only inside this callback, so
                            // getDownPlayPath never routes through the server before the cache
                            // manager has answered.
                            cacheManager = new CacheManager(getContext(), token, new CacheManager.OnCacheManagerCallback() {
                                @Override
                                public void onResult() {
                                    isSupportDownPlay = isOpenDownplay;
                                    start();
                                }
                            });
                        }
                    });
                    httpServerHepler.setLocalPlay(isCachePlay());
                } else {
                    start();
                }
            }
        }, 100);
    }

    /**
     * Copies caller options into fields. A token, when present, replaces the play id with the live
     * id parsed from it, and a missing watermark text falls back to the token's user id.
     */
    private void initParams(QXCPlayParams params) {
        token = params.getToken();
        title = params.getTitle();
        name = params.getName();
        isShowWaterFloat = params.isShowWaterMark();
        waterMarkValue = params.getWaterMarkValue();
        path = params.getPath();
        if (path == null) {
            path = ToolUtils.getDownPlayPath(getContext());
        }
        classId = params.getPlayId();
        waterMarkColor = params.getWaterMarkColor();
        isToastNetStatusInfo = params.isToastNetStatusInfo();
        isAllowMobileNetPlay = params.isAllowMobileNetPlay();
        isBackgrounPlay = params.isBackgrounPlay();
        if (token != null) {
            classId = TokenParse.getLiveId(token);
        }
        if (waterMarkValue == null) {
            waterMarkValue = TokenParse.getUserId(token);
        }
        // The floating watermark is created once, attached to the controller, and only when the
        // watermark is enabled.
        initFloatWidget();
    }

    /**
     * Builds per-session helpers and starts the line query, then connects online or loads offline
     * maps and the key. statusQuery fills lastStartTs asynchronously, so its value counts only if
     * it arrives before startPlay's delayed seek runs.
     */
    private void start() {
        initVodEvent();
        initReport();
        initPlayLine();
        if (token != null) {
            ApiUtils.statusQuery(token, new ApiUtils.ApiUtilsListener() {
                @Override
                public void onError(int code, String msg) {
                    // On failure the position saved under classId + KEY_PLAY_PRO, in ms, is used
                    // instead.
                    String pro = XYPreference.getCustomAppProfile(classId + KEY_PLAY_PRO);
                    if (pro != null && !"".equals(pro) && !TextUtils.isEmpty(pro)) {
                        lastStartTs = Long.parseLong(pro);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    // The server gives seconds; for example 125 becomes 125000 ms.
                    lastStartTs = ((long) data * 1000);
                }
            });
        }

        // 在线播放
        if (playType != PLAY_TYPE_LOCAL) {
            connection = new Connection(name, token, playType == PLAY_TYPE_LOCAL, getFilePath());
            connection.setOnConnectionListener(new Connection.OnConnectionListener() {
                @Override
                public void onMediaUrlRs(String oldUrl, String newUrl) {

                }

                @Override
                public void inited() {

                }

                @Override
                public void connectResult(long userCount, long uniqueCount, String msg) {

                }

                // Another login for the same user: posted to the UI thread, it shows a toast and
                // exits playback.
                @Override
                public void loginRepeat() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(getContext(), "您已登录另外一台设备", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            exit();
                        }
                    });
                }
            });
            connection.connect();
        } else {
            // 离线播放
            initMediaMap();
            // The key file lives at path + classId + separator + ".qxcconfig"; the key is pushed
            // to the player if one exists.
            initEncryKey(path);
            if (mVideoPlayer != null) {
                mVideoPlayer.setEncyrKey(encryKey);
            }
        }
    }

    /**
     * 网络改变处理
     */
    private void netChangeEvent(int netType) {
        if (netType == 0) {
            if (isToastNetStatusInfo && !isFirstRecNet) {
                Toast toast = Toast.makeText(getContext(), "当前是移动网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            netToMobile();
        } else if (netType == 1) {
            if (isToastNetStatusInfo && !isFirstRecNet) {
                Toast toast = Toast.makeText(getContext(), "当前是WiFi网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            if (confirmNetPlayDialog != null && confirmNetPlayDialog.isShowing()) {
                confirmNetPlayDialog.dismiss();
                // Resumes only when the mobile-data prompt was still open, meaning playback had
                // been paused for it.
                reStart();
            }
        } else if (netType == -1) {
            if (isToastNetStatusInfo && !isFirstRecNet) {
                Toast toast = Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        isFirstRecNet = false;
    }

    /*移动网络监听*/
    private void netToMobile() {
        if (!isAllowMobileNetPlay) {
            if (mVideoPlayer.isPreparing() || mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                mVideoPlayer.pause();
            }
            if (confirmNetPlayDialog == null) {
                ConfirmBuilder builder = new ConfirmBuilder().setConfirmTitle("是否允许移动网络播放")
                        .setLeftViewText("允许").setRightViewText("退出");
                confirmNetPlayDialog = new ConfirmDialog(getContext(), builder);
                confirmNetPlayDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
                    @Override
                    public void onLeftClick() {
                        reStart();
                    }

                    @Override
                    public void onRightClick() {
                        exit();
                    }
                });
            }

            confirmNetPlayDialog.show();
            VdsAgent.showDialog(confirmNetPlayDialog);
        }
    }

    /**
     * Within 1 s of the end, playback restarts from segment 0: with a total of 600000 and a
     * current position of 599500, 599500 >= 599000, so the first url is set up again. Otherwise it
     * resumes where it paused.
     */
    private void reStart() {
        if (controller.getCurProgress() >= (controller.getTotalProgress() - 1000)) {// 已经放完毕了
            mVideoIndex = 0;
            mVideoPlayer.setUp(videoBeans.get(0).getUrl(), null);
            mVideoPlayer.restart();
        } else {
            mVideoPlayer.restart();
        }
    }

    /**
     * Creates the controller with the two inner listeners, binds the player view and wires line
     * switching, play status and time updates.
     */
    private void initPlayer() {
        onVideoPlayerControllerListener = new QxcOnVideoPlayerControllerListener();
        onMediaPlayerListener = new QxcOnMediaPlayerListener();
        controller = new PipPlayBackController(getContext());
        controller.setLoadingType(1);
        controller.setPipType(true);
        if (seekBarBeans != null) {
            controller.setSeekBarBeans(seekBarBeans);
        }

        controller.setSpeedes(getSpeedList(), 1);
        controller.setOnVideoPlayerControllerListener(onVideoPlayerControllerListener);
        controller.setOnMediaPlayerListener(onMediaPlayerListener);

        controller.isShowPlayModeSwitchBtn(false);
        mVideoPlayer = (PipVideoPlayer) findViewById(R.id.main_video_player);
        mVideoPlayer.setPlayerType(111);

        // The full-screen toggle is hidden when forced horizontal, because the player then enters
        // full screen at once with orientation following turned off.
        controller.setShowSwitchFull(!isForceHor);
        if (isForceHor) {
            mVideoPlayer.setOpenOrientation(false);
            mVideoPlayer.enterFullScreen();
        } else {
            mVideoPlayer.setOpenOrientation(true);
        }

        controller.setOnSwitchLineListener(new OnSwitchLineListener() {
            @Override
            public void lineSelectedClick(PlayBackLineBean lineBean) {
                if (lineBean == null) {
                    return;
                }

                mVideoIndex = -1;
                lastStartTs = controller.getCurProgress();
                initStartPlayData(playBackLineManager.getCurVideBeanByKey(lineBean.getKey()), true);
            }

            @Override
            public void onPlayErrorToSwitch() {
                // After a play error it waits 1 s and moves to the next line; switchToNext
                // returning null ends the retries.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayBackLineBean lineBean = playBackLineManager.switchToNext();
                        if (lineBean == null) {
                            return;
                        }

                        mVideoIndex = -1;
                        lastStartTs = controller.getCurProgress();
                        initStartPlayData(playBackLineManager.getCurVideBeanByKey(lineBean.getKey()), true);
                    }
                }, 1000);
            }
        });

        controller.setOnPlayStatusListener(new OnPlayStatusListener() {
            @Override
            public void onPlaying() {
                // Network monitoring starts after the first successful play of a session rather
                // than at entry.
                if (isReadFirstPlay) { //第一次播放成功后，启动网络监听
                    initNetWork();
                }
                isReadFirstPlay = false;
            }
        });
        controller.setOnPlayTimeListener(new OnPlayTimeListener() {
            @Override
            public void onTimeUpdate(int time) {
                // Playback ticks feed event data with the flag true; seeks feed it from startSeek
                // with false.
                if (vodEventData != null) {
                    vodEventData.runTime(time, true);
                }
            }
        });
    }

    /**
     * Creates the network listener at most once per view; local playback ignores network changes.
     */
    private void initNetWork() {
        if (netWorkUtils != null) {
            return;
        }
        netWorkUtils = new NetWorkUtils2(getContext());
        netWorkUtils.setOnNetWorkUtilsListener(new NetWorkUtils2.OnNetWorkUtilsListener() {
            @Override
            public void onNetChange(int currentNet) {
                if (playType == PLAY_TYPE_LOCAL) {
                    return;
                }
                netChangeEvent(currentNet);
            }
        });
    }

    private void initFloatWidget() {
        if (isShowWaterFloat) {
            if (floatingWidget == null) {
                floatingWidget = new FloatingWidget(getContext(), controller, "", "", waterMarkColor);
            }
        }
    }

    /**
     * Event data created per token; each event is posted to the UI thread before reaching the
     * external listener.
     */
    private void initVodEvent() {
        vodEventData = new VodEventData(token);
        vodEventData.setOnVodEventDataListener(new VodEventData.OnVodEventDataListener() {
            @Override
            public void onEventData(final QXCPlaybackEventParams bean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onQXCPlaybackEventListener != null) {
                            onQXCPlaybackEventListener.onPlaybackEventNotify(bean);
                        }
                    }
                });
            }
        });
    }

    /**
     * The report reads positions from the controller. getVodPro returns progress as a fraction,
     * for example 30000 / 120000 = 0.25, and -1 when there is no controller or the total is 0.
     */
    private void initReport() {
        userVodReport = new UserVodReport(getContext(), token);
        userVodReport.setOnUserVodReportListener(new UserVodReport.OnUserVodReportListener() {
            @Override
            public long getTs() {
                return controller.getCurProgress();
            }

            @Override
            public float getVodPro() {
                if (controller == null) {
                    return -1;
                }

                long total = controller.getTotalProgress();
                long cur = controller.getCurProgress();
                if (total == 0) {
                    return -1;
                }

                return cur * 1.0f / total;
            }
        });
        userVodReport.start();
    }

    /**
     * Asks for lines and segments, passing true for online. On success it falls back to
     * VideoBeanUtils.title when no title was given, loads the line manager and list, and starts
     * the current line as a first start.
     */
    private void initPlayLine() {
        playBackLineManager = new PlayBackLineManager();
        ApiUtils.vodQuery(playType == PLAY_TYPE_LOCAL ? false : true, token, classId, new ApiUtils.ApiUtilsListener() {

            @Override
            public void onError(int code, String msg) {
                // A failed query only shows the message and code; no segments are set, so nothing
                // plays.
                ToastUtils.showCenter(getContext(), msg + " #" + code);
            }

            @Override
            public void onSuccess(Object data) {
                Map<String, Object> map = (Map<String, Object>) data;
                List<PlayBackLineBean> playBackLineBeans = (List<PlayBackLineBean>) map.get("playLines");
                List<VideoBean> videoBeans = (List<VideoBean>) map.get("videoBeans");
                if (title == null) {
                    title = VideoBeanUtils.title;
                }
                controller.setTitle(title);
                playBackLineManager.setLineBeanList(playBackLineBeans);
                playBackLineManager.setVideBeanDataList(videoBeans);
                controller.initPlayLintListView(playBackLineBeans);

                List<VideoBean> currentVideList = playBackLineManager.getCurVideBean();
                initStartPlayData(currentVideList, false);
            }
        });
    }

    /**
     * The order matters: initVideoBean needs the new list, and startPlay needs the mDurationSum it
     * computes.
     */
    private void initStartPlayData(List<VideoBean> videoBeans, boolean isReInitPlay) {
        this.videoBeans = videoBeans;
        initVideoBean();
        startPlay(isReInitPlay);
    }

    /**
     * Only offline playback loads the maps; deserialized from cache entries keyed by classId.
     */
    private void initMediaMap() {
        if (isCachePlay()) {
            mediaUrlMap = (Map<String, String>) AnnouncementApi.deserialize(QXCCacheUtils.getMediamap(classId));
            playDataMediaUrlMap = (Map<String, String>) AnnouncementApi.deserialize(QXCCacheUtils.getPlayDataMediaNames
                    (classId));
        }
    }

    /**
     * Reads a serialized map from the class folder; a missing file leaves encryKey unchanged, and
     * a bad map or number is ignored.
     */
    private void initEncryKey(String path) {
        String encryConfigPath = path + classId + File.separator + ".qxcconfig";
        Object obj = FileUtil.readObjectFromFile(encryConfigPath);
        if (obj == null) {
            return;
        }

        try {
            Map<String, String> conf = (Map<String, String>) obj;
            if (conf.containsKey(encryMapKey)) {
                encryKey = Integer.parseInt(conf.get(encryMapKey));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets and sums segment durations while rewriting each url in place, offline through the
     * media maps and online through getDownPlayPath, then rebuilds the marked seek-bar ranges.
     */
    private void initVideoBean() {
        mDurationSum = 0;
        if (videoBeans != null) {
            for (int i = 0; i < videoBeans.size(); i++) {
                mDurationSum += videoBeans.get(i).getDuration();
                VideoBean videoBean = (VideoBean) videoBeans.get(i);
                if (playType == PLAY_TYPE_LOCAL) { //离线播放，需要从mediaMap中获取url
                    videoBean.setUrl(getPathFromMediaMap(videoBean.getUrl()));
                } else { // 在线播放
                    videoBean.setUrl(getDownPlayPath(videoBean.getUrl()));
                }
            }

            getSeekBarBean();
        }
    }

    /**
     * Only .m3u8 urls are routed, and only while down-play is on and the cache manager reports a
     * cache. The new url is the server url + sort key + "/" + file name, and the original url is
     * stored under the key via QXCCacheUtils.saveUrlBase64.
     */
    private String getDownPlayPath(String url) {
        if (isSupportDownPlay && cacheManager != null && cacheManager.isCache() && url.endsWith(".m3u8")) {
            String fileName = FileUtils.getFileName(url);
            String key = ToolUtils.getSortKeyByUrl(url);
            String path = httpServerHepler.getHttpUrl() + key + "/" + fileName;
            QXCCacheUtils.saveUrlBase64(key, url);
            return path;
        } else {
            return url;
        }
    }

    private boolean isCachePlay() {
        return playType == PLAY_TYPE_LOCAL ? true : false;
    }

    /**
     * Looks up the local file name in mediaUrlMap, then playDataMediaUrlMap. For m3u8 the result
     * is the server url + name + "/" + name, for example name "abc" gives httpUrl + "abc/abc";
     * other media becomes getFilePath() + "/" + name.
     */
    private String getPathFromMediaMap(String url) {
        String fileName = getFileNameFromMediaMap(mediaUrlMap, url);
        if (StringUtils.isEmpty(fileName)) {
            fileName = getFileNameFromMediaMap(playDataMediaUrlMap, url);
        }
        String uri = "";
        if (ToolUtils.isM3u8(url)) {
            uri = fileName + "/" + fileName;
            uri = httpServerHepler.getHttpUrl() + uri;
        } else {
            uri = getFilePath() + "/" + fileName;
        }
        return uri;
    }

    private String getFileNameFromMediaMap(Map<String, String> map, String url) {
        if (map == null) {
            return null;
        }

        if (!(map.containsKey(url))) {
            return null;
        } else {
            return map.get(url);
        }
    }

    /**
     * For example path "dir/" and classId "42" give "dir/42".
     */
    private String getFilePath() {
        return path + classId;
    }

    /**
     * 实现画中画设计SeekBarBean 多个起点和终点的
     */
    public void getSeekBarBean() {
        seekBarBeans = new ArrayList<>();
        long startTs = 0l;
        for (int i = 0; i < videoBeans.size(); i++) {
            VideoBean videoBean = videoBeans.get(i);
            long duration = videoBean.getDuration();
            boolean isMark = videoBean.isMark();
            if (isMark) {
                long startPos = (startTs * 1000 / mDurationSum);
                long endPos = startPos + (duration * 1000 / mDurationSum);
                SeekBarBean seekBarBean = new SeekBarBean(getResources().getColor(R.color.red1), (int) startPos, (int) endPos);
                seekBarBeans.add(seekBarBean);
            }
            startTs += duration;
        }

        if (controller != null) {
            controller.setSeekBarBeans(seekBarBeans);
        }
    }

    /**
     * 获取倍速列表
     */
    public List<Float> getSpeedList() {
        List<Float> list = new ArrayList<>();
        list.add(0.8f);
        list.add(1.0f);
        list.add(1.25f);
        list.add(1.5f);
        list.add(1.8f);
        list.add(2.0f);
        return list;
    }

    /**
     * PipVideoPlayer 监听
     */
    private PipVideoPlayer.OnVideoPlayerListener onVideoPlayerListener = new PipVideoPlayer.OnVideoPlayerListener() {
        @Override
        public void onSeekComplete() {

        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Play moves on to the next segment not marked skip. After the last segment, or
            // when no playable one follows, the player is marked completed and the screen may sleep.
            int switchIndex = VideoPlayerUtils.getNotSkipPosition(videoBeans, mVideoIndex);
            if (switchIndex > mVideoIndex) {
                mVideoIndex = switchIndex;
                mVideoPlayer.switchSource(videoBeans.get(mVideoIndex).getUrl());
            } else {
                controller.onPlayStateChanged(7);
                VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                controller.setKeepScreenOn(false);

                if (backgroundMonitor != null) {
                    // Tells the background monitor playback is no longer active once the last
                    // segment ends.
                    backgroundMonitor.setActivity(false);
                }
            }
        }

        @Override
        public void onError(int what, int extra) {

        }

        @Override
        public void onMediaInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

        }
    };

    /**
     * PipMediaPlayer 监听
     */
    private class QxcOnMediaPlayerListener implements OnMediaPlayerListener {


        @Override
        public int getPlayStatus() {
            return mVideoPlayer.getPlayStatus();
        }

        /**
         * True for any started state, paused and buffering-paused included, not only active
         * playback.
         */
        @Override
        public boolean isPlaying() {
            return mVideoPlayer.isPlaying() || mVideoPlayer.isPaused() ||
                    mVideoPlayer.isBufferingPlaying() || mVideoPlayer.isBufferingPaused();
        }

        @Override
        public boolean isCanTouch() {
            return mVideoPlayer.isIdle() || mVideoPlayer.isError() || mVideoPlayer.isPrepared() ||
                    mVideoPlayer.isPreparing();
        }

        @Override
        public int getBufferPercentageOfAll() {
            long duration = 0;
            if (videoBeans != null && videoBeans.size() > 0) {
                int bufferPercentage = mVideoPlayer.getBufferPercentage();
                if (bufferPercentage >= 94) {
                    bufferPercentage = 100;
                }
                double currentPlayBufferTime = (bufferPercentage / 100.0) * mVideoPlayer.getDuration();
                duration += (int) (currentPlayBufferTime);
                for (int i = 0; i < videoBeans.size(); i++) {
                    if (i < mVideoIndex) {
                        VideoBean videoBean = videoBeans.get(i);
                        duration += videoBean.getDuration();
                    }
                }
            }
            return (int) duration;
        }

        @Override
        public int getBufferPercentage() {
            return mVideoPlayer.getBufferPercentage();
        }

        @Override
        public long getDurationSum() {
            return mDurationSum;
        }

        /**
         * Current segment position plus all earlier segment durations; at index 2 with earlier
         * durations 60000 and 30000 and a position of 5000, it returns 95000.
         */
        @Override
        public long getCurrentPositionOfAll() {
            if (mVideoIndex == -1) {
                return Constant.NO_READY;
            } else {
                long duration = 0;
                if (videoBeans != null && videoBeans.size() > 0) {
                    long curDuration = mVideoPlayer.getCurrentPosition();
                    duration = duration + curDuration;
                    for (int i = 0; i < videoBeans.size(); i++) {
                        if (i < mVideoIndex) {
                            VideoBean videoBean = videoBeans.get(i);
                            long durationTmp = videoBean.getDuration();
                            duration += durationTmp;
                        }
                    }
                }
                if (duration == 0) {
                    KLog.d("position " + duration);
                }
                return duration;
            }

        }

        @Override
        public int getMaxVolume() {
            return mVideoPlayer.getMaxVolume();
        }

        @Override
        public int getVolume() {
            return mVideoPlayer.getVolume();
        }
    }

    /**
     * PipVideo PlayerController监听
     */
    private class QxcOnVideoPlayerControllerListener implements OnVideoPlayerControllerListener {

        /**
         * An idle player is started fresh; any other state goes through the play/pause toggle.
         */
        @Override
        public void onCenterStart() {
            if (mVideoPlayer.isIdle()) {
                mVideoPlayer.start();
            } else {
                startOrPause();
            }

        }

        @Override
        public void onRestartOrPause() {
            PipPlayBackView.this.startOrPause();
        }

        @Override
        public boolean isFullScreen() {
            return mVideoPlayer.isFullScreen();
        }

        @Override
        public boolean isCanFullScreen() {
            return mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow();
        }

        /**
         * Forced-horizontal mode and the normal screen both confirm exit; only a user full screen
         * returns to portrait instead.
         */
        @Override
        public void onBack() {
            if (isForceHor) {
                exitConfirm();
            } else if (mVideoPlayer.isFullScreen()) {
                mVideoPlayer.switchPortraintScreen();
            } else {
                exitConfirm();
            }

        }

        @Override
        public boolean exitFullScreen() {
            return mVideoPlayer.exitFullScreen();
        }

        /**
         * Switches orientation to landscape before entering full screen.
         */
        @Override
        public void enterFullScreen() {
            mVideoPlayer.onOrientationLandscape();
            mVideoPlayer.enterFullScreen();
        }

        /**
         * Unplugging pauses active playback; plugging back in resumes it only if it is paused.
         */
        @Override
        public void onHeadsetPlug(boolean isPlug) {
            if (!isPlug && mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if (isPlug && mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
        }

        @Override
        public void onAlarmAlert() {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }

        /**
         * Locking stops orientation following; unlocking turns it back on.
         */
        @Override
        public void onLocked(boolean isLocked) {
            mVideoPlayer.setOpenOrientation(!isLocked);
        }

        /**
         * Screen-type toggling is left to the host through OnPipPlayBackViewListener.
         */
        @Override
        public void onSwitchFull() {
            if (onPipPlayBackViewListener != null) {
                onPipPlayBackViewListener.onToggleScreenType();
            }
        }

        @Override
        public void onShare() {

        }

        @Override
        public void onNetworkCutting() {

        }

        @Override
        public void onBtnSetSpeed() {

        }

        @Override
        public void onRetry() {
            PipPlayBackView.this.startOrPause();
        }

        @Override
        public void checkoutClarity(VideoClarity clarity) {

        }

        /**
         * The TCP speed is divided by 1024 and shown as kb, for example 204800 becomes "网速200kb";
         * zero or negative speeds leave the display unchanged.
         */
        @Override
        public void onUpdateNetSpeedProgress() {
            // 获取网速加载速度progress
            long speed = mVideoPlayer.getTcpSpeed();
            VideoLogUtil.i("获取网络加载速度++++++++" + speed);
            if (speed > 0) {
                speed = speed / 1024;
                controller.updateNetSpeedProgress("网速" + speed + "kb");
            }
        }

        /**
         * Jumps straight to the given segment from its start and syncs the controller's index.
         */
        @Override
        public void switchPlaySource(View clickedView, int videoIndex) {
            mVideoIndex = videoIndex;
            mVideoPlayer.switchPlaySource(videoBeans.get(videoIndex).getUrl());
            controller.setVideosIndex(videoIndex);
        }

        @Override
        public void seekToForAll(long skipTime) {
            startSeek(skipTime);
        }

        /**
         * 进度条方式快进，缩略图seek回调
         */
        @Override
        public void seekToForAll(int progress) {
            if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
            seekToForAll(mDurationSum * progress / 1000);
        }

        @Override
        public void setSpeed(float speed) {
            mVideoPlayer.setSpeed(speed);
        }

        /**
         * Replaces the source line on the player and reloads the current source.
         */
        @Override
        public void setScouce(SourceBean sourceBean, int positiion) {
            mVideoPlayer.setSource(sourceBean.getLine());
            mVideoPlayer.switchSource();
        }

        @Override
        public void setVolume(int volume) {
            mVideoPlayer.setVolume(volume);
        }

    }

    /**
     * 点击播放或者暂停按钮
     */
    private void startOrPause() {
        if (!VideoPlayerUtils.isConnected(getContext()) && playType != PLAY_TYPE_LOCAL) {
            if (!mVideoPlayer.isPlaying()) {
                Toast toast = Toast.makeText(getContext(), "请检测是否有网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
        }

        if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
            mVideoPlayer.pause();
        } else {
            if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused() ||
                    mVideoPlayer.isComplete() || mVideoPlayer.isError()) {
                reStart();
            }
        }
    }

    /**
     * 视频开始Seek
     *
     * @param seekToPosition seek位置
     */
    private void startSeek(long seekToPosition) {
        if (seekToPosition < 0 || seekToPosition > mDurationSum) {
            VideoLogUtil.d("设置开始跳转播放位置不能小于0");
        }

        XYPreference.addCustomAppProfile(classId + KEY_PLAY_PRO, "" + seekToPosition);
        int index = VideoPlayerUtils.getSeekedVideoIndex(videoBeans, seekToPosition);
        VideoBean videoBean = videoBeans.get(index);
        if (videoBean.isSkip()) { //SKIP
            int switchIndex = VideoPlayerUtils.getNotSkipPosition(videoBeans, index);
            if (switchIndex > index) {
                mVideoIndex = switchIndex;
                videoBean = videoBeans.get(mVideoIndex);
                mVideoPlayer.switchSource(videoBean.getUrl());
            } else {
                controller.onPlayStateChanged(7);
                VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                controller.setKeepScreenOn(false);
            }
        } else {//Normal Seek
            if (index == mVideoIndex) {
                long sourcePosition = seekToPosition;
                for (int i = 0; i < mVideoIndex; i++) {
                    videoBean = (VideoBean) videoBeans.get(i);
                    sourcePosition = sourcePosition - videoBean.getDuration();
                }
                mVideoPlayer.seekTo(sourcePosition);
            } else {
                videoBean = (VideoBean) videoBeans.get(index);
                mVideoIndex = index;
                mVideoPlayer.switchPlaySource(videoBean.getUrl(), VideoPlayerUtils.getSeekedVideoPosition(videoBeans, mVideoIndex, seekToPosition));
            }
            // Seek positions reach event data with the flag false, apart from playback ticks.
            if (vodEventData != null) {
                vodEventData.runTime(seekToPosition, false);
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlay(boolean isReInitPlay) {
        if (isReInitPlay) {
            controller.cleanData();
        }
        controller.setLength(mDurationSum);
        controller.setMax(mDurationSum);
        mVideoPlayer.setController(controller);
        mVideoPlayer.setOnVideoPlayerListener(onVideoPlayerListener);

        if (!isReInitPlay) {
            onVideoPlayerControllerListener.onCenterStart();
        }

        int delayedTime = 100;
        if (isReInitPlay) {
            delayedTime = 1;
        } else {
            if (playType == PLAY_TYPE_LOCAL) {
            }
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastStartTs <= 0) {
                    String pro = XYPreference.getCustomAppProfile(classId + KEY_PLAY_PRO);
                    if (!TextUtils.isEmpty(pro)) {
                        lastStartTs = Long.parseLong(pro);
                    }
                }
                startSeek(lastStartTs);
                isReadFirstPlay = true;
            }
        }, delayedTime);
    }

    /**
     * 设置对外接口OnQXCPlaybackEventListener
     */
    public void setOnQXCPlaybackEventListener(OnQXCPlaybackEventListener onQXCPlaybackEventListener) {
        this.onQXCPlaybackEventListener = onQXCPlaybackEventListener;
    }

    /**
     * 设置OnPipPlayBackViewListener
     */
    public void setOnPipPlayBackViewListener(OnPipPlayBackViewListener onPipPlayBackViewListener) {
        this.onPipPlayBackViewListener = onPipPlayBackViewListener;
    }

    /**
     * 设置是否全屏
     */
    public void setFullScreen(boolean fullScreen) {
        if (controller != null) {
            // Passes one of two play-mode codes to the controller depending on fullScreen; without
            // a controller nothing happens.
            controller.onPlayModeChanged(!fullScreen ? 1001 : 1002);
        }
    }

    /**
     * 打点方法
     */
    public void submitPlaybackEvent(final String recordTxt, final String recordType) {
        if (StringUtils.isEmpty(recordTxt) || StringUtils.isEmpty(recordType)) {
            showToast("提交数据无效");
            return;
        }
        final long ts = controller.getCurProgress() / 1000;
        ApiUtils.postVodDot(token, (int) ts, recordTxt, recordType, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                showToast("提交打点失败 " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                showToast("提交打点成功");
                vodEventData.addVodEvent(new QXCPlaybackEventParams((int) ts, recordTxt, recordType));
            }
        });
    }

    /**
     * Resets the start position and segment index so the next entry begins fresh, and shuts down
     * connection, report, player and controller. Network and background monitors are torn down
     * only in onDestroy.
     */
    public void release() {
        lastStartTs = -1;
        mVideoIndex = -1;
        if (connection != null) {
            connection.close();
        }
        if (userVodReport != null) {
            userVodReport.stop();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }

        if (controller != null) {
            controller.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void showToast(String content) {
        ToastUtils.showCenter(getContext(), content);
    }

    /**
     * Finishing is a full destroy, so exit paths save progress too.
     */
    public void finish() {
        onDestroy();
    }

    /**
     * 生命周期 重要
     */
    public void onDestroy() {
        XYPreference.addCustomAppProfile(classId + KEY_PLAY_PRO, controller.getCurProgress() + "");
        release();

        if (backgroundMonitor != null) {
            backgroundMonitor.destory();
        }

        if (netWorkUtils != null) {
            netWorkUtils.unregisterReceiver();
        }
    }

    /**
     * The monitor is told the view went to the background and whether it was playing; playback
     * pauses only when background play is disabled.
     */
    public void onPause() {
        if (backgroundMonitor != null && mVideoPlayer != null) {
            backgroundMonitor.setBackAndActivity(true, mVideoPlayer.isPlaying());
        }

        if (!isBackgrounPlay && mVideoPlayer.isPlaying()) { //从前台退出
            mVideoPlayer.pause();
            isResumePlay = true;
        }
    }

    /**
     * Restarts only playback that onPause paused, then clears the flag so a later resume does not
     * restart again.
     */
    public void onResume() {
        if (backgroundMonitor != null && mVideoPlayer != null) {
            backgroundMonitor.setBackAndActivity(false, true);
        }

        if (isResumePlay) { //从后台切到前台
            mVideoPlayer.restart();
        }
        isResumePlay = false;
    }

    /**
     * 画中画回放控制器-接口（供 外部调用）
     */
    public interface OnPipPlayBackViewListener {
        void onToggleScreenType(); //切换屏幕类型
    }
}
