/*
 * Drives replay of a recorded class, either from downloaded files (local) or from the network
 * (online), combining one video player with a whiteboard, room events, questions, exams and chat
 * that all follow the playback clock. onCreate builds the controller and player, then the views,
 * then the data models, a Connection and a local HTTP helper; the helper's outcome triggers
 * connection.connect(), a successful login calls queryPlayBackMode, and beginStartPlay then loads
 * lines and data for the chosen mode. In data mode (playMode 1) room and whiteboard data arrive
 * through Connection callbacks; in video mode (playMode 0) segment lists come from a VOD query.
 * Both paths end in dataInited, which picks the active line manager, concatenates its VideoBean
 * segments into one timeline and calls startPlay. From then on controller time updates and seeks
 * convert the player position into a recording timestamp (getAllBeginTs) and replay each data
 * model up to it.
 */
package com.tortavo.xyandroidplayskd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.cache.CacheManager;
import com.tortavo.classboardsdk.api.ApiDataCache;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListShow;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.chooseoption.QuestionPlayDataView;
import com.tortavo.classcommonlib.frament.ChatPlayBackFragmant;
import com.tortavo.classcommonlib.frament.LiveRankingListFragment;
import com.tortavo.classcommonlib.frament.SCListProductsFragment;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.model.StuGroupConfig;
import com.tortavo.classcommonlib.ui.Floating.FloatingWidget;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.drag.OnDragViewListener;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.sharebtn.ShareBtn;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.ui.update.RankingAddressBean;
import com.tortavo.classcommonlib.utils.BackgroundMonitor;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.net.NetWorkUtils2;
import com.tortavo.classcommonlib.utils.playmode.OnPlayModeListener;
import com.tortavo.classcommonlib.utils.playmode.PlayModeUtils;
import com.tortavo.classcommonlib.utils.statusbar.StatusBarUtil;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.classroomproto.inter.OnDataPlayListener;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.server.utils.FileUtils;
import com.tortavo.xyandroidplayskd.QXCPlayParams;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineManager;
import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;
import com.tortavo.xyandroidplayskd.controller.manager.PlayBackController;
import com.tortavo.xyandroidplayskd.controller.PlaybackControllerCallback;
import com.tortavo.xyandroidplayskd.controller.listener.OnControllerVisableListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnMediaPlayerListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayStatusListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTimeListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnPlayTypeSwitchListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnSwitchLineListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnVideoPlayerControllerListener;
import com.tortavo.xyandroidplayskd.data.ChatBroadMsg;
import com.tortavo.xyandroidplayskd.data.ChatData;
import com.tortavo.xyandroidplayskd.data.ExamData;
import com.tortavo.xyandroidplayskd.data.MediaPlayManager;
import com.tortavo.xyandroidplayskd.data.RoomData;
import com.tortavo.xyandroidplayskd.data.RoomQuestionData;
import com.tortavo.xyandroidplayskd.data.WbData;
import com.tortavo.xyandroidplayskd.data.bean.MediaBean;
import com.tortavo.xyandroidplayskd.data.bean.PageBean;
import com.tortavo.xyandroidplayskd.data.bean.RoomBean;
import com.tortavo.xyandroidplayskd.data.bean.WbInvokeBean;
import com.tortavo.xyandroidplayskd.dialog.VideoClarity;
import com.tortavo.xyandroidplayskd.listener.CommonCallBack;
import com.tortavo.xyandroidplayskd.manager.VideoPlayerManager;
import com.tortavo.xyandroidplayskd.player.VideoPlayer;
import com.tortavo.xyandroidplayskd.report.UserVodReport;
import com.tortavo.xyandroidplayskd.thumbnail.ThumbNailItem;
import com.tortavo.xyandroidplayskd.thumbnail.ThumbNailView;
import com.tortavo.xyandroidplayskd.utils.Connection;
import com.tortavo.xyandroidplayskd.utils.HttpServerHepler;
import com.tortavo.xyandroidplayskd.utils.PlayProgressCacheUtils;
import com.tortavo.xyandroidplayskd.utils.UrlUtils;
import com.tortavo.xyandroidplayskd.utils.VideoBeanUtils;
import com.tortavo.xyandroidplayskd.utils.VideoLogUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import com.tortavo.xyandroidplayskd.view.AudioLiveView;
import com.tortavo.xyandroidplayskd.view.PlayNextLoading;
import com.tortavo.xyandroidplayskd.view.SpeedSetDialog;
import com.tortavo.xyandroidplayskd.view.SpeedSetViewScreen;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaForVodView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SeekBarBean;
import com.tortavo.xyandroidplayskd.view.wb.QXCWhiteboardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;

/**
 * Screen for recorded-class playback; it implements PlaybackControllerCallback so the controller's
 * loop-play request reaches someLoopPlaybackActivity, and it is started only through the static
 * playLocal/playLocalById/playOnLine helpers, which put the extras that initDate reads.
 */
public class PlayBackActivity extends AppCompatActivity implements PlaybackControllerCallback{
    public final static String TAG="qxc-log PlayBack";
    // 横竖屏切换相关
    private ExamView examView;

    //页面变量
    private long mDurationSum = 0;
    /**
     * Index into videoBeans of the segment currently loaded in mVideoPlayer; -1 means no segment
     * has been started yet, which onCenterStart and getCurrentPositionOfAll check, and dataInited
     * and both line-switch paths reset it to -1 before replaying.
     */
    private int mVideoIndex = -1;
    private PlayBackController controller;
    private CommomViewTab xyViewTab;
    private PublishListView publishListView;
    private ChatListDialog chatListDialog;
    private View showChatListBtn,showVerChatListBtn;
    private QuestionPlayDataView questionView;
    private AudioLiveView audioLiveView;
    private ThumbNailView thumbNailView;
    private CloutNoteToolsView cloutNoteToolsView;
    private FloatingWidget floatingWidget;
    private ChatPlayBackFragmant chatFragment;
    private SCListProductsFragment productsFragment;
    private LiveRankingListFragment rankingListFragment;
    private QXYWebView qxyWebView;
    private ConfirmDialog confirmNetPlayDialog;
    private ShareBtn shareBtn;
    /**
     * Stays null when the activity was launched with plain extras instead of a QXCPlayParams
     * object, so the share, title and end-callback code checks it before use.
     */
    private QXCPlayParams qxcPlayParams;
    private String title = null;
    private String token = null;
    private String offLineToken = null;
    /**
     * Token handed to the dot-mark query in onCreate: the offline token when one was given,
     * otherwise the online token.
     */
    private String daToken = null;
    private String classId = null;
    /**
     * Base folder for downloaded classes; getFilePath appends classId straight after it with no
     * separator, so it must end with one (initDate adds it through FileUtil.addLastSeparator for
     * plain-extra launches).
     */
    private String path = null;
    private String name = null;
    private String shareTitle = null;
    private String headUrl;
    private List<SeekBarBean> seekBarBeans;

    private boolean isShowWaterFloat = true;
    private String waterMarkValue = null;
    private static final String CLASSID = "classid";
    private static final String PATH = "path";
    private static final String SOURCEBEANS = "sourceBeans";
    private static final String PLAY_TYPE = "playtype";
    private static final String QXCPARAMS = "QXCPARAMS";
    private static final String WATERMARKVAL = "watermarkval";
    private static final String TITLE = "title";
    private static final String NAME = "name";
    private static final String TOKEN = "token";
    /**
     * Values of the PLAY_TYPE extra; several checks compare playType with a bare 0, which is
     * PLAY_TYPE_LOCAL.
     */
    public static final int PLAY_TYPE_LOCAL = 0;
    public static final int PLAY_TYPE_ONLINE = 1;
    private int playType = PLAY_TYPE_ONLINE;
    /**
     * Main-thread handler: Connection and data-model callbacks post here before touching views,
     * and onDestroy clears all its pending runnables.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    //播放相关
    private VideoPlayer mVideoPlayer;
    private MediaPlayManager mediaPlayManager;
    private Context mContext;
    private ViewGroup topLayout;
    private ViewGroup topContent;
    private ViewGroup topToolView;
    private ViewGroup topMediaPlay;
    private AppCompatImageView examBtn;
    private QXCWhiteboardView qxcWhiteboardView;
    private PlayMediaForVodView playMediaView;
    private DragRelativeLayout dragViewGroup;
    private SpeedSetViewScreen speedViewScreen;
    private SpeedSetDialog speedDialog;
    private PlayNextLoading playNextLoading;

    /**
     * Resume position on the concatenated timeline in milliseconds; -1 means unset. Time updates,
     * the status query, line switches and startPlay write it, and startPlay falls back to the
     * cached progress when it is -1 or 0.
     */
    private long lastStartTs = -1;
    /**
     * When true, the controller's back action goes straight to the exit dialog instead of first
     * leaving full screen, and the full-screen switch button is hidden in initPlayer.
     */
    private boolean isForceHor = false;
    private boolean isToastNetStatusInfo = false;
    private boolean isAllowMobileNetPlay = true;
    private String waterMarkColor = "#40000000";
    /**
     * Suppresses the network-type toast for the first network callback, which reports the state at
     * registration time rather than a change.
     */
    private boolean isFirstRecNet = true;
    /**
     * Set by startPlay and cleared by the next onPlaying, so network monitoring (initNetWork) is
     * only set up once playback has really begun.
     */
    private boolean isReadFirstPlay = false;
    /**
     * When false, onPause pauses the player and media and records isResumePlay so onResume
     * restarts the video.
     */
    private boolean isBackgrounPlay = true;
    private boolean isResumePlay = false;

    /**
     * 1 selects data (interactive) playback and 0 video playback, matching
     * isPlayDataType/isPlayVideoType; queryPlayBackMode overwrites this default before the first
     * start.
     */
    private int playMode = 1;
    /**
     * Points to whichever of the two managers below matches playMode; dataInited reassigns it and
     * the error handler switches lines through it.
     */
    private PlayBackLineManager playBackLineManager;//当前播放的线路播放状态管理
    private PlayBackLineManager playDataPlayBackLineManager;//数据播放线路播放管理器
    private PlayBackLineManager playVideoPlayBackLineManager;//视频播放线路播放管理器
    private List<VideoBean> videoBeans;

    private int layouType = 1;//横竖屏布局
    private int layoutSwitchTopType = 0;//0 课件 1， 视频
    /**
     * Width-to-height ratios for the top area and the floating window; updateMediaTypeView
     * replaces topVideoScale with the real video size, and dragScale is the floating window's
     * share of the screen width (or height in full screen).
     */
    private float topWbScale = 16.0f/9;
    private float topVideoScale = 16.0f/9;
    private float dragScale = 0.3f;
    private BackgroundMonitor backgroundMonitor;
    private Connection connection;
    private ChatData chatData;
    private RoomBean curQuestion;
    private ChatBroadMsg chatBroadMsg;
    private WbData wbData;
    private RoomQuestionData roomQuestionData;
    private RoomData roomData;
    private HttpServerHepler httpServerHepler;
    private CacheManager cacheManager;
    private Map<String,String> mediaUrlMap;
    private Map<String,String> playDataMediaUrlMap;
    private ExamData examData;
    private NetWorkUtils2 netWorkUtils;
    private UserVodReport userVodReport;
    /**
     * Last media type applied to the layout; updateMediaTypeView returns early when the same type
     * arrives again, so views are only rearranged on a real change.
     */
    private int mediaType = Constant.MEDIA_TYPE_NONE;
    private boolean isSupportPlayData = false;
    private boolean isSupportPlayVideo = false;
    /**
     * Decryption key passed to the player, media view and HTTP helper; the sentinel stays when a
     * local class has no readable .qxcconfig entry.
     */
    private int encryKey = -99999;
    private String encryMapKey = "encrykey";
    /**
     * Defaults to a fresh config so setShowCloudNoteTools can call isOpenNode before the group
     * config request returns.
     */
    private StuGroupConfig stuGroupConfig = new StuGroupConfig();
    private boolean isSetSupportCloudNote = true;
    //是否支持下载回放，本地服务启动成功并创建CacheManager后才开启
    private boolean isSupportDownPlay = false;
    /**
     * Switch that isSupportDownPlay copies once CacheManager reports ready; online segment URLs
     * are only rewritten to the local server while isSupportDownPlay is true.
     */
    private boolean isOpenDownplay = true;//是否开启下载回放
    private boolean isShowShare = false;
    /**
     * Starts playback for the current playMode. Data mode reuses already loaded room data
     * (resetting whiteboard state) or first fetches the data lines and then asks the connection
     * for room data, whose callback finishes the start; video mode fetches video lines once and
     * then calls dataInited.
     */
    private void beginStartPlay(){
        if(isPlayDataType()){
            if(roomData.isLoaded()){
                wbData.reSetData();
                dataInited();
            }else{
                queryPlayDataLine(new CommonCallBack() {
                    @Override
                    public void onCall(Object data) {
                        reqRoomData();
                    }
                });
            }

        }
        // Evaluated after the data branch, so after a mode switch only the branch matching the new
        // playMode runs.
        if(isPlayVideoType()){
            if(playVideoPlayBackLineManager == null){
                queryPlayVideoLine(new CommonCallBack() {
                    @Override
                    public void onCall(Object data) {
                        dataInited();
                    }
                });
            }else{
                dataInited();
            }


        }
    }

    /**
     * Restarts after a line change: data mode must reload room data for the new line key (the
     * Connection callbacks finish the start), while video mode only needs dataInited to read the
     * new line's segments.
     */
    private void beginSwitchLine(){
        if (isPlayDataType()) {
            reqRoomData();
        } else {
            dataInited();
        }
    }

    /**
     * Installs the Connection data callbacks once the connection reports it is initialised; they
     * arrive off the main thread, which is why UI work inside them is posted to handler.
     */
    private void connectInited(){
        connection.setOnDataPlayListener(new OnDataPlayListener() {
            @Override
            public void onError(int result, final String describe) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The toast asks the user to delete and download the class again, since
                        // the data could not be read or parsed.
                        showToast("获取或解析回放资源失败，请删除重新下载: " + describe);
                    }
                });

            }

            @Override
            public void roomInitDataRs(Object object) {
                if(isPlayVideoType()){
                    roomQuestionData.setData((JSONArray)object);
                }else{
                    try{
                        roomData.setData((JSONArray)object);
                        examData = new ExamData(examView,examBtn,(JSONArray) object);
                        // URLs must be rewritten before the segments are added to the line
                        // manager, because dataInited later plays the beans exactly as stored
                        // there.
                        initDataPlayVideoList(roomData.getVideoBeanList());
                        playDataPlayBackLineManager.addVideoBeanList(roomData.getVideoBeanList(),connection.getLineKey());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(!wbData.isLoaded()){
                        connection.wbInitDataRq("");
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dataInited();
                            }
                        });

                    }
                }


            }

            @Override
            public void wbInitDataRs(Object object) {

                try{
                    wbData.setWbData((JSONArray) object);
                    int time = getPlayTotalTime(playDataPlayBackLineManager.getCurVideBean());
                    wbData.setTotalTime(time);
                    roomData.setTotalTime(time);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dataInited();
                            thumbNailView.loadData();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void wbPageDataRs(Object data) {
                try{
                    int time = getAllBeginTs();
                    wbData.addShapes((JSONArray) data,time);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Common end point of every start path: enables only the models that belong to playMode,
     * selects the line manager, rebuilds segment list, line list and total duration, then starts
     * from the saved position. If the matching manager was never built (its query failed) nothing
     * is played.
     */
    private void dataInited(){
        wbData.setEnable(isPlayDataType());
        roomData.setEnable(isPlayDataType());
        roomQuestionData.setEnable(isPlayVideoType());
        if(isPlayDataType()){
            playBackLineManager = playDataPlayBackLineManager;
        }else{
            playBackLineManager = playVideoPlayBackLineManager;
        }
        if(playBackLineManager == null){
            return;
        }

        videoBeans = playBackLineManager.getCurVideBean();

        controller.initPlayLintListView(playBackLineManager.getLineBeanList());
        initVideoBean();

        mVideoIndex = -1;
        startPlay();
    }
    /**
     * Sums segment durations; a null list gives 0. Example: durations 60000 and 30000 give 90000.
     */
    private int getPlayTotalTime(List<VideoBean> list){
        long time = 0;
        if(list == null){
            return (int) time;
        }
        for(int i=0;i<list.size();i++){
            VideoBean bean = list.get(i);
            time += bean.getDuration();
        }
        return (int) time;
    }
    /**
     * Handles the controller's user actions (full screen, speed, volume, source, back, seek) by
     * forwarding them to mVideoPlayer or to the activity's seek and start logic.
     */
    public OnVideoPlayerControllerListener onVideoPlayerControllerListener = new OnVideoPlayerControllerListener() {
        @Override
        public void enterFullScreen() {
            mVideoPlayer.onOrientationLandscape();
            mVideoPlayer.enterFullScreen();
        }

        @Override
        public boolean exitFullScreen() {
            return mVideoPlayer.exitFullScreen();

        }


        @Override
        public boolean isCanFullScreen() {
            return mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow();
        }


        @Override
        public boolean isFullScreen() {
            return mVideoPlayer.isFullScreen();
        }

        // Unplugging headphones pauses a playing video; plugging them back resumes only a paused
        // one.
        @Override
        public void onHeadsetPlug(boolean isPlug) {
            if(!isPlug && mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if(isPlug && mVideoPlayer.isPaused()){
                mVideoPlayer.restart();
            }
        }

        @Override
        public void onNetworkCutting() {

        }

        @Override
        public void onLocked(boolean isLocked) {
            // A locked screen turns off orientation following so the player does not rotate while
            // locked.
            mVideoPlayer.setOpenOrientation(!isLocked);

        }

        @Override
        public void onAlarmAlert() {
            if(mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }

        @Override
        public void setSpeed(float speed) {
            mVideoPlayer.setSpeed(speed);
        }

        @Override
        public void onShare() {

        }

        @Override
        public void setVolume(int value) {
            mVideoPlayer.setVolume(value);
        }

        @Override
        public void setScouce(SourceBean sourceBean, int position) {
            Log.i("main", "url:" + sourceBean.getLine());
            mVideoPlayer.setSource(sourceBean.getLine());
            mVideoPlayer.switchSource();
        }

        @Override
        public void checkoutClarity(VideoClarity videoClarity) {

        }

        // Back in full screen only returns to portrait; otherwise, or when forced landscape, it
        // asks whether to exit.
        @Override
        public void onBack() {
            if(isForceHor){
                exitConfirm();
                return;
            }
            if(mVideoPlayer.isFullScreen()){
                mVideoPlayer.switchPortraintScreen();
            }else{
                exitConfirm();
            }
        }


        @Override
        public void onRetry() {
            startOrPause();
        }

        @Override
        public void onUpdateNetSpeedProgress() {
            // getTcpSpeed is divided by 1024 for display, e.g. 204800 becomes "网速200kb"; zero or
            // negative readings leave the previous text.
            long speed = mVideoPlayer.getTcpSpeed();
            VideoLogUtil.i("获取网络加载速度++++++++" + speed);
            if (speed > 0) {
                int kspeed = (int) (speed / 1024);
                controller.updateNetSpeedProgress("网速" + kspeed + "kb");
            }
        }

        @Override
        public void onSwitchFull() {
            mVideoPlayer.updateSwichFull();
        }

        // Before the first start (index -1) the center button begins the whole start sequence; an
        // idle player is started; any other state toggles play and pause.
        @Override
        public void onCenterStart() {
            if (mVideoIndex == -1){
                startPlay();
            }else if (mVideoPlayer.isIdle()) {
                mVideoPlayer.start();
            } else {
                startOrPause();
            }
        }

        @Override
        public void onRestartOrPause() {
            startOrPause();

        }

        @Override
        public void onBtnSetSpeed() {
            if(mVideoPlayer.isFullScreen()){
                speedViewScreen.show();
            }else {
                speedDialog.show();
            }

        }

        // The progress bar works in thousandths of the whole timeline and a paused player is
        // resumed first. Example: mDurationSum 600000 and progress 250 give position 150000.
        @Override
        public void seekToForAll(int progress) {
            if(mVideoPlayer.isBufferingPaused() || mVideoPlayer.isPaused()) {
                mVideoPlayer.restart();
            }
            long position = mDurationSum * progress / 1000;
            seekToForAll(position);
        }

        @Override
        public void seekToForAll(long position) {
            startSeek(position);
        }

        // Jumps to the start of segment position directly, updating audio/video mode, controller
        // index and layout; it does not touch the data models.
        @Override
        public void switchPlaySource(View view, int position) {

            mVideoIndex = position;
            VideoBean videoBean = videoBeans.get(position);
            updateVideoMode(videoBean.getMediaType());
            mVideoPlayer.switchPlaySource(videoBean.getUrl());
            controller.setVideosIndex(position);
            updateMediaTypeView(videoBean.getMediaType(),videoBean.getWidth(),videoBean.getHeight());
        }
    };

	/**
	 * Supplies the controller with player state on the concatenated timeline rather than per
	 * segment.
	 */
	OnMediaPlayerListener onMediaPlayerListener = new OnMediaPlayerListener() {

        @Override
        public int getMaxVolume() {
            return mVideoPlayer.getMaxVolume();
        }

        @Override
        public int getVolume() {
            return mVideoPlayer.getVolume();
        }

        @Override
        public int getBufferPercentage() {
            return mVideoPlayer.getBufferPercentage();
        }

        @Override
        public int getBufferPercentageOfAll() {
            // Buffered position = buffered share of the current segment plus durations of all
            // earlier segments; 94% or more is treated as fully buffered. Example: segments 60000
            // and 30000, index 1, 50% of 30000 gives 15000 + 60000 = 75000.
            long positions = 0;
            if (videoBeans != null && videoBeans.size() > 0) {
                //播放时进行累加与记录, 转化进度
                int percent = mVideoPlayer.getBufferPercentage();
                if(percent >= 94){
                    percent = 100;
                }
                positions = (int) (percent / 100.0 * mVideoPlayer.getDuration());
                for (int i = 0; i < videoBeans.size(); i++) {
                    if (i < mVideoIndex) {
                        positions += videoBeans.get(i).getDuration();
                    }
                }
                Log.i("main", "positions:" + positions);
            }
            return (int)positions;
        }

        @Override
        public int getPlayStatus() {
            return mVideoPlayer.getPlayStatus();
        }

        @Override
        public long getCurrentPositionOfAll() {
            // Before any segment is loaded this reports Constant.NO_READY instead of a position.
            if (mVideoIndex == -1){
                return Constant.NO_READY;
            }
            long currentPosition = 0;
            // Same sum as the buffer case: current segment position plus every earlier segment's
            // duration.
            if (videoBeans != null && videoBeans.size() > 0) {
                //播放时进行累加与记录, 转化进度
                currentPosition += mVideoPlayer.getCurrentPosition();
                for (int i = 0; i < videoBeans.size(); i++) {
                    if (i < mVideoIndex) {
                        currentPosition += videoBeans.get(i).getDuration();
                    }
                }
            }
            if(currentPosition == 0){
                KLog.d("position "+currentPosition);
            }
            return currentPosition;
        }

        @Override
        public long getDurationSum() {
            return mDurationSum;
        }

        @Override
        public boolean isPlaying() {
            // Counts paused and buffering states as playing, so the controller treats any opened
            // media as active.
            return mVideoPlayer.isPlaying() || mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPlaying() ||mVideoPlayer.isBufferingPaused();
        }

        @Override
        public boolean isCanTouch() {
            // Touch is allowed only in states where no media is running yet or it has failed.
            return mVideoPlayer.isIdle() || mVideoPlayer.isError() || mVideoPlayer.isPrepared() || mVideoPlayer.isPreparing();
        }
    };
    /**
     * Starts from the saved position, reading cached progress when none is known. A position
     * within 3 of the total length restarts from 0; e.g. 599998 against 600000 becomes 0, so a
     * finished class does not reopen at its very end.
     */
    public void startPlay(){

        long status = lastStartTs;
        if(status == -1 || status == 0){
            String statusStr = PlayProgressCacheUtils.getPlayProgress(classId);
            if(!TextUtils.isEmpty(statusStr)){
                lastStartTs = Long.parseLong(statusStr);
            }
        }

        if(Math.abs(lastStartTs - mDurationSum) < 3){
            lastStartTs = 0;
        }

        controller.cleanData();
        startSeek(lastStartTs);
        isReadFirstPlay = true;
    }
	/**
	 * Seeks on the concatenated timeline. VideoPlayerUtils.getSeekedVideoIndex picks the segment;
	 * a skipped segment jumps to the next playable one or ends playback; the same segment only
	 * seeks inside it; another segment is reloaded at its local offset. Example: durations 60000
	 * and 30000, position 75000 on segment 1 gives local offset 15000.
	 */
	public void startSeek(long position) {
        if(videoBeans == null){
            return;
        }

        try{
            if(position < 0 || position > mDurationSum){
                VideoLogUtil.d("设置开始跳转播放位置不能小于0");
            }
            // Progress is cached before seeking, so a seek survives the activity being closed.
            PlayProgressCacheUtils.setPlayProgress(classId,position);
            int videoIndex = VideoPlayerUtils.getSeekedVideoIndex(videoBeans, position);
            //视频是否跳过了
            boolean isSkip = videoBeans.get(videoIndex).isSkip();
            if (isSkip) {
                int index = VideoPlayerUtils.getNotSkipPosition(videoBeans, videoIndex);
                // getNotSkipPosition returning an index at or before the skipped one means nothing
                // playable follows, so state 7 marks playback completed and the screen may sleep.
                if(index > videoIndex){
                    //播放后面第一个不跳过的视频
                    mVideoIndex = index;
                    updateVideoMode(videoBeans.get(index).getMediaType());
                    mVideoPlayer.setUp(videoBeans.get(index).getUrl(), null);
                    mVideoPlayer.switchSource(videoBeans.get(index).getUrl());
                }else{
                    controller.onPlayStateChanged(7);
                    VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                    controller.setKeepScreenOn(false);
                }
            } else {
                if(videoIndex == mVideoIndex){
                    for (int i = 0; i < mVideoIndex; i++) {
                        position -= videoBeans.get(i).getDuration();
                    }
                    mVideoPlayer.seekTo(position);

                }else{
                    //需要重新加载URL

                    VideoBean bean =  videoBeans.get(videoIndex);
                    mVideoIndex = videoIndex;
                    long videoPosition = position;
                    for (int i = 0; i < mVideoIndex; i++) {
                        videoPosition -= videoBeans.get(i).getDuration();
                    }
                    updateVideoMode(bean.getMediaType());
                    mVideoPlayer.switchPlaySource(bean.getUrl(),videoPosition);
                    updateMediaTypeView(bean.getMediaType(),bean.getWidth(),bean.getHeight());
                }
            }
            // wbSeek only logs its argument; the data models are repositioned from getAllBeginTs,
            // i.e. the player's position after the seek call.
            wbSeek((int) (position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replays every data model to the recording timestamp with the non-playing flag (false), as
     * for a jump; time updates use the same calls with true.
     */
    private void wbSeek(int time) {
        int beginTime = getAllBeginTs();

        KLog.d("runSeekTime wbSeek: time" + time + " beginTime=" + beginTime + " diff = " + (beginTime - time));
        if(wbData != null){
            wbData.runSeek(beginTime,false);
        }

        if(roomData != null){
            roomData.runSeek(beginTime,false);
        }

        if(chatData != null){
            chatData.queryChatList(beginTime,false);
        }

        if(roomQuestionData != null){
            roomQuestionData.runSeek(beginTime,false);
        }

        if(examData != null){
            examData.runSeek(beginTime,false);
        }
    }
    /**
     * Converts the player position to recording time: beginTs of the current segment plus the
     * position inside it. Example: beginTs 3600000 and position 5000 give 3605000. With no list or
     * an out-of-range index it returns 0.
     */
    private int getAllBeginTs(){
        int position = 0;
        if(videoBeans == null){
            return position;
        }
        if(mVideoIndex < videoBeans.size() && mVideoIndex >= 0){
            position = (int)(videoBeans.get(mVideoIndex).getBeginTs() + mVideoPlayer.getCurrentPosition());
        }
        return position;
    }


    /**
     * Segment completion: the last segment ends the replay and notifies the host; any other
     * segment moves on to the next playable one, or replays the current one when no later segment
     * is playable.
     */
    public VideoPlayer.OnVideoPlayerListener onVideoPlayerListener = new VideoPlayer.OnVideoPlayerListener(){

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (videoBeans == null) {
                return;
            }

            if (mVideoIndex == videoBeans.size() - 1) {
                Log.d("是否开启循环",controller.getPlaySwitch()+"");
                    // Clearing isDialog makes the next start from startOrPause or the loop
                    // callback replay from segment 0 instead of resuming.
                    isDialog = false;
                    VideoLogUtil.d("onCompletion ——> STATE_COMPLETED");
                    controller.setKeepScreenOn(false);
                    if(backgroundMonitor!= null){
                        backgroundMonitor.setActivity(false);
                    }
                    notifyLiveEnd();

            } else {
                //跳过，查找下一个需要播放视频的索引，对播放器进行循环赋值
                int index = VideoPlayerUtils.getNotSkipPosition(videoBeans, mVideoIndex);
                if(index > mVideoIndex){
                    //播放线路下一个视频
                    mVideoIndex = index;
                    updateVideoMode(videoBeans.get(mVideoIndex).getMediaType());
                    final VideoBean videoBean = videoBeans.get(mVideoIndex);
                    mVideoPlayer.switchSource(videoBean.getUrl());
                    // The layout change is posted to the main thread because this completion
                    // callback is not guaranteed to run there.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateMediaTypeView(videoBean.getMediaType(),videoBean.getWidth(),videoBean.getHeight());
                        }
                    });

                }else{
                    //本视频需要播放
                    VideoBean bean =  videoBeans.get(mVideoIndex);
                    updateVideoMode(bean.getMediaType());
                    mVideoPlayer.switchSource(bean.getUrl());
                    updateMediaTypeView(bean.getMediaType(),bean.getWidth(),bean.getHeight());
                }

            }
        }
        @Override
        public void onSeekComplete() {
        }
        @Override
        public void onError(int what, int position) {

        }
        @Override
        public void onMediaInfo(IMediaPlayer mp, int what, int extra) {

        }
    };
    /**
     * True while a pause can be resumed in place; false after the last segment finishes, when
     * starting again reloads segment 0 from position 0.
     */
    boolean isDialog = true;

    private void showToast(String msg){
        Toast toast = Toast.makeText(this,msg,Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * Toggles playback. Online playback that is not playing refuses to start without a network; a
     * playing or buffering player pauses with the side media; a paused, finished or failed one
     * resumes or, after the end, restarts from the first segment.
     */
    private void startOrPause() {
        if (!VideoPlayerUtils.isConnected(mContext) && (playType != 0 && (!mVideoPlayer.isPlaying()))) {
            Toast toast = Toast.makeText(mContext, "请检测是否有网络", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
            isDialog = true;
            mVideoPlayer.pause();
            mediaPlayManager.pause();
        } else if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused() ||mVideoPlayer.isComplete() || mVideoPlayer.isError()) {
            if (isDialog){
                reStart();
            }else {
                mVideoIndex = 0;
                mVideoPlayer.switchPlaySource(videoBeans.get(0).getUrl(),0);
            }
        }
    }

    /**
     * Invoked by the controller for looped playback; applies the same resume-or-restart rule as
     * startOrPause without the network check.
     */
    @Override
    public void someLoopPlaybackActivity() {
        if (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused() ||mVideoPlayer.isComplete() || mVideoPlayer.isError()) {
            if (isDialog){
                reStart();
            }else {
                mVideoIndex = 0;
                mVideoPlayer.switchPlaySource(videoBeans.get(0).getUrl(),0);
            }
        }
    }

    /**
     * Within the last second of the total (1000 below getTotalProgress) it seeks to 0 instead of
     * resuming, so restarting at the end replays the class.
     */
    private void reStart(){

        if(controller.getCurProgress()>=controller.getTotalProgress() - 1000){
            mVideoIndex = 0;
            startSeek(0);
        }else {
            mVideoPlayer.restart();
            mediaPlayManager.reSume();
        }
    }


    /**
     * 切换播放类型，互动 OR 影院
     */
    private void switchPlayType(){
        //停止当前播放
        mVideoPlayer.pause();
        // External media is stopped rather than paused because beginStartPlay rebuilds everything
        // for the new mode.
        mediaPlayManager.stopMedia();
        questionView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionView, View.GONE);
        // Flips between data mode (1) and video mode (0); the toast and controller button then
        // follow the new mode.
        if(playMode == 0){
            playMode = 1;
        }else{
            playMode = 0;
        }
        String txt = "";
        if(isPlayVideoType()){
            txt = "已为您切换到影院回放模式";
        }else {
            txt = "已为您切换到互动回放模式";
        }
        showToast(txt);
        controller.updatePlayModeBtn(playMode);

        //重新开始
        beginStartPlay();


    }

    /**
     * Only finishes the activity; releasing resources happens in onDestroy.
     */
    private void exit(){
        finish();

    }

    /**
     * Back goes through the exit confirmation; returning false for every key leaves other keys to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitConfirm();
            return false;
        }else{
            return false;
        }
    }


    /**
     * Swaps which view fills the top area, then recomputes sizes before positions, since
     * updateLayoutPos reads the height set by updateLayoutSize.
     */
    private void toggleLayoutSwitchTopType(){
        if(layoutSwitchTopType == 0){
            layoutSwitchTopType = 1;
        }else{
            layoutSwitchTopType = 0;
        }

        updateLayoutSwitchTopView();
        updateLayoutSize();
        updateLayoutPos();
    }

    private void toVideoTopLayout(){
        layoutSwitchTopType = 1;
        updateLayoutSwitchTopView();
        updateLayoutSize();
        updateLayoutPos();
    }

    private void toWbTopLayout(){
        layoutSwitchTopType = 0;
        updateLayoutSwitchTopView();
        updateLayoutSize();
        updateLayoutPos();
    }

    /**
     * Moves the whiteboard and player between the top container and the floating window; both
     * containers are emptied first because a view can have only one parent. With the video on top
     * the controller is forced visible, cloud-note tools are hidden and the thumbnail strip
     * closes.
     */
    private void updateLayoutSwitchTopView(){
        topContent.removeAllViews();
        dragViewGroup.removeAllViews();
        if(layoutSwitchTopType == 0){
            topContent.addView(qxcWhiteboardView);
            dragViewGroup.addView(mVideoPlayer);
            setShowCloudNoteTools(controller.isTopBottomShow());
            qxcWhiteboardView.isMiniWindow(false);

            // When cloud-note editing is active the controller is hidden so it does not cover the
            // editable whiteboard.
            if(cloutNoteToolsView != null && cloutNoteToolsView.isOpenEnable()){
                controller.setShow(false);
            }
        }else{
            topContent.addView(mVideoPlayer);
            dragViewGroup.addView(qxcWhiteboardView);
            setShowCloudNoteTools(false);
            qxcWhiteboardView.isMiniWindow(true);
            controller.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(controller, View.VISIBLE);
            hidenThumbNail();
        }
    }

    /**
     * Places the floating window and the audio view. Outside full screen the window sits
     * right-aligned just below the top area (its top margin equals the top height); in full screen
     * it sits 50dp from the top-left corner.
     */
    private void updateLayoutPos(){
        ViewGroup.LayoutParams linearParams = topLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) dragViewGroup.getLayoutParams();
        int width = DensityUtil.getScreenWidth(PlayBackActivity.this);
        int height = DensityUtil.getScreenHeight(PlayBackActivity.this);
        if(mVideoPlayer.isFullScreen()) {
            relativeParams.topMargin = DimenUtil.dip2px(PlayBackActivity.this, 50);
            relativeParams.leftMargin = DimenUtil.dip2px(PlayBackActivity.this, 50);

        }else{
            relativeParams.topMargin = linearParams.height;
            relativeParams.leftMargin = width - relativeParams.width;
        }
        dragViewGroup.setLayoutParams(relativeParams);

        RelativeLayout.LayoutParams audioLiveParams = (RelativeLayout.LayoutParams) audioLiveView.getLayoutParams();
        if(!mVideoPlayer.isFullScreen()) {
            audioLiveParams.leftMargin = (width - DimenUtil.dip2px(PlayBackActivity.this, 120));
            audioLiveParams.topMargin = linearParams.height;
        }else{
            audioLiveParams.leftMargin = (width - DensityUtil.dp2px(getContext(),110) - DimenUtil.dip2px(PlayBackActivity.this, 80));
            audioLiveParams.topMargin = (height - audioLiveView.getHeight() - DimenUtil.dip2px(PlayBackActivity.this, 185));
        }
        audioLiveView.setLayoutParams(audioLiveParams);
    }

    /**
     * Registers the network listener only once; local playback ignores network changes.
     */
    private void initNetWork(){
        if(netWorkUtils != null){
            return;
        }
        netWorkUtils = new NetWorkUtils2(this);
        netWorkUtils.setOnNetWorkUtilsListener(new NetWorkUtils2.OnNetWorkUtilsListener() {
            @Override
            public void onNetChange(int netMobile) {
                if(playType == 0){
                    return;
                }
                netChangeEvent(netMobile);
            }
        });
    }

    /**
     * Sizes the top area from the screen width and the ratio of whatever is on top, then the
     * floating window and the bottom panels. Example: width 1080 with the 16/9 whiteboard on top
     * gives height 607; the window is 1080 * 0.3 = 324 wide and 324 / (16/9) = 182 high.
     */
    private void updateLayoutSize(){
        ViewGroup.LayoutParams linearParams = topLayout.getLayoutParams();
        int width = DensityUtil.getScreenWidth(PlayBackActivity.this);
        int height = DensityUtil.getScreenHeight(PlayBackActivity.this);
        int topHeight = 0;
        int bottomHeight = 0;
        if(mVideoPlayer.isFullScreen()) {
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            linearParams.height = (int)(width / (layoutSwitchTopType == 0? topWbScale : topVideoScale));
        }

        topHeight = linearParams.height;
        topLayout.setLayoutParams(linearParams);

        ViewGroup.LayoutParams relativeParams = dragViewGroup.getLayoutParams();
        if(mVideoPlayer.isFullScreen()) {
            relativeParams.width = (int)(height * dragScale);
        }else{
            relativeParams.width = (int)(width * dragScale);
        }

        relativeParams.height = (int)(relativeParams.width / (layoutSwitchTopType == 0?topVideoScale:topWbScale));
        dragViewGroup.setLayoutParams(relativeParams);

        RelativeLayout.LayoutParams publishListParams = (RelativeLayout.LayoutParams) publishListView.getLayoutParams();
        // The announcement list, chat popup and exam view share the space below the top area,
        // minus fixed bars of 39dp and 40dp.
        bottomHeight = height - topHeight;
        publishListParams.height = bottomHeight - DensityUtil.dp2px(getContext(),39);
        //弹窗聊天布局
        if(mVideoPlayer.isFullScreen()){
            if(chatListDialog != null){
                chatListDialog.updateWH(width/2,topHeight,false);
                chatListDialog.setLeftPop();
            }

            if(examView != null){
                ViewGroup.LayoutParams examParams = examView.getLayoutParams();
                examParams.height = height;
                examParams.width = width/2;
                examView.setLayoutParams(examParams);
                examView.setFullScreen(true);
            }
        }else {
            bottomHeight = bottomHeight - DensityUtil.dp2px(getContext(),40);
            if(chatListDialog != null){
                chatListDialog.updateWH(-1,bottomHeight,true);
                chatListDialog.setBottomPop();
            }
            if(examView != null){
                ViewGroup.LayoutParams examParams = examView.getLayoutParams();
                examParams.height = bottomHeight + DensityUtil.dp2px(getContext(),40);
                examView.setLayoutParams(examParams);
                examView.setFullScreen(false);
            }
        }
    }

    /**
     * Audio segments put the player in mode 2 and all other types in mode 1.
     */
    private void updateVideoMode(int mediaType){
        mVideoPlayer.setMode(mediaType == Constant.MEDIA_TYPE_AUDIO ? 2 : 1);
    }

    /**
     * Reorganises the layout when the segment media type changes: plain video keeps the whiteboard
     * on top with the video floating, audio shows the audio view instead of the floating window,
     * and big-camera or screen-share video takes the top area. Example: 1280x720 sets
     * topVideoScale to about 1.78.
     */
    private void updateMediaTypeView(int mediaType,int vw,int vh){

        if(this.mediaType ==  mediaType){
            return;
        }
        this.mediaType = mediaType;
        this.topVideoScale = vw*1.0f/ (vh*1.0f);
        if( mediaType == Constant.MEDIA_TYPE_NONE ||  mediaType == Constant.MEDIA_TYPE_VIDEO){
            toWbTopLayout();
            dragViewGroup.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dragViewGroup, View.VISIBLE);
            updateLayoutSwitchTopView();
            audioLiveView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.GONE);
        }else if(mediaType == Constant.MEDIA_TYPE_AUDIO){
            dragViewGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dragViewGroup, View.GONE);
            audioLiveView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.VISIBLE);
            toWbTopLayout();
            updateLayoutSwitchTopView();
        }else if(mediaType == Constant.MEDIA_TYPE_BIGCAMERA || mediaType == Constant.MEDIA_TYPE_SHAREDESK){
            toVideoTopLayout();
            dragViewGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dragViewGroup, View.GONE);
            audioLiveView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.GONE);
        }
        updateLayoutSize();
        updateLayoutPos();
    }
    /**
     * 退出回放的确认框
     */
    private void exitConfirm() {
        ConfirmBuilder builder = new ConfirmBuilder();
        builder.setConfirmTitle("是否退出回放");
        builder.setLeftViewText("取消");
        builder.setRightViewText("确定");
        final ConfirmDialog confirmDialog = new ConfirmDialog(this,builder);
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
        VdsAgent.showDialog(confirmDialog);
    }

    /**
     * Local launcher that derives the class id from the token; the path should end with a
     * separator because getFilePath appends the id directly.
     */
    public static void playLocal(Context context, String token, String path, String watermarkValue) {
        String classId = TokenParse.getLiveId(token);
        Log.d(TAG, "playLocal classId = " + classId + " path=" + path);
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(CLASSID, classId);
        intent.putExtra(PATH, path);
        intent.putExtra(WATERMARKVAL, watermarkValue);
        intent.putExtra(PLAY_TYPE, PLAY_TYPE_LOCAL);
        context.startActivity(intent);
    }

    /**
     * Like playLocal, but the token argument is stored as the class id without parsing.
     */
    public static void playLocalById(Context context, String token, String path, String watermarkValue) {
        Log.d(TAG, "playLocal classId = " + token + " path=" + path);
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(CLASSID, token);
        intent.putExtra(PATH, path);
        intent.putExtra(WATERMARKVAL, watermarkValue);
        intent.putExtra(PLAY_TYPE, PLAY_TYPE_LOCAL);
        context.startActivity(intent);
    }

    /**
     * Online launcher; initDate parses the class id from this token.
     */
    public static void playOnLine(Context context, String token, String name) {
        Log.d(TAG, "playOnLine");
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(TOKEN, token);
        intent.putExtra(NAME, name);
        intent.putExtra(PLAY_TYPE, PLAY_TYPE_ONLINE);
        context.startActivity(intent);
    }


    /**
     * Setup order matters: initPlayer creates the controller that initView adds to the layout and
     * initDate configures, and getRealToken needs the classId that initDate sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play_back);
        backgroundMonitor = new BackgroundMonitor(this);
        initPlayer();
        initView();
        initDate();
        String t = getRealToken();
        userVodReport = new UserVodReport(this,t);

        backgroundMonitor.setOnBackgroundMonitorCallback(new BackgroundMonitor.OnBackgroundMonitorCallback() {
            @Override
            public void onExit() {
                exit();
            }
        });

        userVodReport.setOnUserVodReportListener(new UserVodReport.OnUserVodReportListener() {
            @Override
            public long getTs() {
                return controller.getCurProgress();
            }

            // Reports watched fraction as current / total progress, or -1 when the controller is
            // missing or the total is 0; e.g. 30000 of 120000 gives 0.25.
            @Override
            public float getVodPro() {
                if(controller == null){
                    return -1f;
                }
                long all = controller.getTotalProgress();
                long cur = controller.getCurProgress();
                if(all == 0){
                    return -1f;
                }
                return cur * 1.0f / all;
            }
        });
        userVodReport.start();
        initFloatWidget();

        publishListView.setOnPublishListViewListener(new PublishListView.OnPublishListViewListener() {

            @Override
            public void onUrlClick(String url) {
                LiveCallbackData callbackData = new LiveCallbackData();
                callbackData.setUrl(url);
                LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_URL_CLICK, callbackData);
            }

            @Override
            public void onCountChange(int count) {
                if(xyViewTab != null){
                    xyViewTab.setPublishCount(count);
                }
            }
        });

        initEvent();
        updateLayoutSize();
        updateLayoutPos();
        questionView.setVertical(!mVideoPlayer.isFullScreen());

        // Local playback points the whiteboard at the downloaded folder and gives the controller
        // the offline token, or the class id when there is none.
        if(playType == PLAY_TYPE_LOCAL){
            qxcWhiteboardView.setFilePath(getFilePath());
            if(offLineToken!=null){
                controller.setToken(offLineToken);
            }else{
                controller.setToken(classId);
            }
        }else{
            controller.setToken(getRealToken());
        }

        reqRoomTitle();
        initGroupConfig();
        initShare();
        if(offLineToken != null){
            daToken = offLineToken;
        }
        else {
            daToken = token;
        }
        // Fetches the dot-mark server address and passes it to Api only when ApiDataCache says the
        // note server request has been loaded.
        com.tortavo.xyandroidplayskd.api.ApiUtils.dotPlayBackMarksveUrl(daToken, new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                ToastUtils.showCenter(PlayBackActivity.this,describe);
            }

            @Override
            public void onSuccess(Object object) {
                if (com.tortavo.classcommonlib.api.ApiDataCache.getInstance().isHasLoadNoteSvrRqs()) {
                    try {
                        String addr = (String) object;
                        com.tortavo.classcommonlib.api.ApiDataCache.getInstance().setBotSvrRqs(addr);
                        Log.d("获取打点服务器测试数据1111", addr);
                        Api.updateStuBigUrl(addr);
                    }catch (Exception e) {
                        Log.d("获取打点服务器", e.getMessage());
                    }
                }
            }
        });
    }
    /**
     * Copies launch options from QXCPlayParams; a missing path falls back to the default download
     * folder so local lookups still have a base.
     */
    private void initParams(){
        qxcPlayParams = (QXCPlayParams) getIntent().getSerializableExtra(QXCPARAMS);
        token = qxcPlayParams.getToken();
        offLineToken = qxcPlayParams.getOfflineToken();
        title = qxcPlayParams.getTitle();
        name = qxcPlayParams.getName();
        shareTitle = qxcPlayParams.getCourseTitle();
        headUrl = qxcPlayParams.getImageUrl();
        isShowWaterFloat = qxcPlayParams.isShowWaterMark();
        waterMarkValue = qxcPlayParams.getWaterMarkValue();
        path = qxcPlayParams.getPath();
        if(path == null){
            path = ToolUtils.getDownPlayPath(this);
        }
        classId = qxcPlayParams.getPlayId();
        waterMarkColor = qxcPlayParams.getWaterMarkColor();
        isToastNetStatusInfo = qxcPlayParams.isToastNetStatusInfo();
        isAllowMobileNetPlay = qxcPlayParams.isAllowMobileNetPlay();
        isBackgrounPlay = qxcPlayParams.isBackgrounPlay();
        Log.d("QXCStuLive"," version=3.5.3");
        isSetSupportCloudNote = qxcPlayParams.isOpenCloudNotes();
    }

    /**
     * Reads the launch mode and parameters, builds the tab panel, the data models and their
     * listeners, the Connection and the local HTTP helper, and applies the decryption key.
     * Connecting is deferred until the HTTP helper reports success or failure.
     */
    private void initDate(){

        // Both ApiDataCache classes are cleared so values from an earlier class do not leak into
        // this one.
        ApiDataCache.clean();
        com.tortavo.classcommonlib.api.ApiDataCache.clean();
        mContext = getApplicationContext();
        Intent intent = getIntent();
        playType = intent.getIntExtra(PLAY_TYPE, PLAY_TYPE_ONLINE);


        if(playType == PLAY_TYPE_LOCAL){
            controller.setLocalPlay(true);
            if(!getIntent().hasExtra(QXCPARAMS)) {
                classId = getIntent().getStringExtra(CLASSID);
                path = getIntent().getStringExtra(PATH);
                path = FileUtil.addLastSeparator(path);
                waterMarkValue = getIntent().getStringExtra(WATERMARKVAL);
            }else{
                initParams();
                if(token!= null) {
                    classId = TokenParse.getLiveId(token);
                }
            }
            controller.setTitle(title);
        }else{
            controller.setLocalPlay(false);


            if(!getIntent().hasExtra(QXCPARAMS)) {
                token = getIntent().getStringExtra(TOKEN);
                name = getIntent().getStringExtra(NAME);
                classId = TokenParse.getLiveId(token);
            }else{
                initParams();
                classId = TokenParse.getLiveId(token);
            }


        }
       // Without a token only chat and course tabs are built; with a token the ranking tab is
       // added only when the ranking server reports it enabled, and every failure or empty reply
       // falls back to the two-tab panel.
       chatFragment = ChatPlayBackFragmant.create();
       productsFragment = SCListProductsFragment.create(token);
       //在线排行榜
       if(token == null){
           xyViewTab.addView("在线互动",chatFragment)
                   .addView("推荐课程",productsFragment)
                   .isShowHot(true)
                   .build();
       } else {
           rankingListFragment = LiveRankingListFragment.create(token,"PlayBack",name,headUrl,shareTitle);
           ApiUtils.getQueryRankingFwAddress(token, new ApiUtils.ApiUtilsListener() {
               @Override
               public void onSuccess(final Object result) {
                   RankingAddressBean rankingAddressBean =(RankingAddressBean)result;
                   if(rankingAddressBean == null||rankingAddressBean.getServerlist().isEmpty()){
                       return;
                   }
                   Api.updateNoteUrl(rankingAddressBean.getServerlist().get(0).getAddr());
                   ApiUtils.getRankingSwitch(token, rankingAddressBean.getServerlist().get(0).getAddr(), new ApiUtils.ApiUtilsListener() {

                       @Override
                       public void onError(int code, String describe) {
                           xyViewTab.addView("在线互动",chatFragment)
                                   .addView("推荐课程",productsFragment)
                                   .isShowHot(true)
                                   .build();
                       }

                       @Override
                       public void onSuccess(Object result) {
                           String rankingJson =(String)result;
                           if(rankingJson==null){
                               xyViewTab.addView("在线互动",chatFragment)
                                       .addView("推荐课程",productsFragment)
                                       .isShowHot(true)
                                       .build();
                               return;

                           }
                           // The ranking switch reply is read as content.enable; true adds the
                           // ranking tab and turns off the hot mark.
                           boolean enable = JSON.parseObject(rankingJson).getJSONObject("content").getBoolean("enable");
                           if(enable){
                               xyViewTab.addView("在线互动",chatFragment)
                                       .addView("推荐课程",productsFragment)
                                       .addView("排行榜",rankingListFragment)
                                       .isShowHot(false)
                                       .build();
                           }else {
                               xyViewTab.addView("在线互动",chatFragment)
                                       .addView("推荐课程",productsFragment)
                                       .isShowHot(true)
                                       .build();
                           }
                       }
                   });
               }

               @Override
               public void onError(int code, String describe) {
                   xyViewTab.addView("在线互动",chatFragment)
                           .addView("推荐课程",productsFragment)
                           .isShowHot(true)
                           .build();
               }
           });

       }



        xyViewTab.setOnCommonViewTabListener(new CommomViewTab.OnCommonViewTabListener() {
            @Override
            public void onPublishClick() {
                if(publishListView.getPublishSize() == 0){
                    ToastUtils.showCenter(PlayBackActivity.this,"暂无公告");
                    return;
                }
                publishListView.setVisibility(View.VISIBLE);
            }
        });

        // Room data drives questions and external media; its callbacks post UI work to the main
        // thread.
        roomData = new RoomData();
        roomData.setOnRoomDataListener(new RoomData.OnRoomDataListener() {
            @Override
            public void onRunSeekResult(final List<RoomBean> beans, final boolean isPlaying) {

            }

            @Override
            public void onQuestionSeekRequestion(RoomBean bean) {
                invokeQuestion(bean);
            }

            @Override
            public void onMediaSeekResult(final MediaBean mediaBean) {
                if(mediaPlayManager != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // In local playback an http media URL is replaced by a downloaded
                            // file, first through the media maps and otherwise by the file name
                            // inside the class folder.
                            if(playType == PLAY_TYPE_LOCAL){
                                if(mediaBean != null && mediaBean.getUrl() != null && mediaBean.getUrl().startsWith("http")){
                                    String filePath = getPathFromMediaMap(mediaBean.getUrl());
                                    if(StringUtils.isEmpty(filePath)){
                                        filePath = getFilePath() + "/" + UrlUtils.getNameByUrl(mediaBean.getUrl());
                                    }
                                    mediaBean.setUrl(filePath);
                                }
                            }
                            mediaPlayManager.invokeMediaPlay(mediaBean);
                        }
                    });
                }
            }

            @Override
            public void onMediaUrlRq(String src) {
                if(connection != null){
                    connection.mediaUrlRq(src);
                }
            }
        });

        // Whiteboard model callbacks: shape results render a page, and seek results either clear
        // all shapes (isNeedClean) or flush before replaying the returned operations.
        wbData = new WbData();
        wbData.setOnWbDataListener(new WbData.OnWbDataListener() {
            @Override
            public void onRequestShapeResult(final String docId, final String pageId, final List<WbInvokeBean> wbInvokeBeans) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        qxcWhiteboardView.renderShapeList(docId,pageId,wbInvokeBeans);
                    }
                });
            }

            @Override
            public void onRunSeekResult(final List<WbInvokeBean> wbInvokeBeans, final boolean isNeedClean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(isNeedClean){
                            qxcWhiteboardView.cleanAllShape();
                        }else{
                            qxcWhiteboardView.flushShape();
                        }
                        qxcWhiteboardView.runWbData(wbInvokeBeans);
                    }
                });
            }

            @Override
            public double getSpeed() {
                return controller.getSpeedVal();
            }
        });

        roomQuestionData = new RoomQuestionData();
        roomQuestionData.setOnRoomDataListener(new RoomQuestionData.OnRoomDataListener() {
            @Override
            public void onQuestionSeekRequestion(RoomBean roomBean) {
                invokeQuestion(roomBean);
            }
        });

        chatData = new ChatData();

        // Broadcast chat gets no token for local playback.
        chatBroadMsg = new ChatBroadMsg(isCachePlay() ?null: token);
        chatData.setChatBroadMsg(chatBroadMsg);

        // Local chat is read from path + classId; online chat uses the token and the class is
        // recorded in the cache list.
        if(playType == PLAY_TYPE_LOCAL){
            chatData.setPath(path + classId );
        }else{
            chatData.setToken(token);
            QXCCacheUtils.addCachePlayId(classId);
        }
        chatData.setOnChatDataListener(new ChatData.OnChatDataListener() {
            @Override
            public void onChatResult(final List<ChatShowBean> chatBeanList) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for(ChatShowBean chatBean : chatBeanList){
                            chatFragment.addChat(chatBean);
                        }
                    }
                });

            }

        });

        if(chatBroadMsg != null){
            chatBroadMsg.setOnChatBroadMsgListener(new ChatBroadMsg.OnChatBroadMsgListener() {

                // When a clearing batch starts with the same UUID as the last shown message only
                // the data is cleared, otherwise the list is cleared without animation; deleted
                // entries are removed by id and every entry updates the remembered UUID.
                @Override
                public void onChatList(final List<ChatShowBean> chatShowBeanList, final boolean isClearBefore) {
                    //刷新数据
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(isClearBefore){
                                if(chatShowBeanList == null || chatShowBeanList.size() == 0){
                                    chatListDialog.clearNoAnim();
                                }else{
                                    ChatShowBean chatBean = chatShowBeanList.get(0);
                                    if(chatBean.getUuid() != null && chatBean.getUuid().equals(chatListDialog.getPreUUID())){
                                        chatListDialog.onlyClearData();
                                    }else{
                                        chatListDialog.clearNoAnim();
                                    }
                                }
                            }
                            if(chatShowBeanList == null){
                                return;
                            }
                            for(int i=0;i<chatShowBeanList.size();i++){
                                ChatShowBean chatBean = chatShowBeanList.get(i);

                                if(chatBean.isDel()){
                                    chatListDialog.delChat(chatBean.getId());
                                }else{
                                    chatListDialog.addChat(chatShowBeanList.get(i));
                                }
                                chatListDialog.setPreUUID(chatBean.getUuid());
                            }
                            chatListDialog.updateData(!isClearBefore);
                        }
                    });
                }
            });
        }


        // The whiteboard asks for time and page shapes through this listener. The first request
        // for a page marks it loaded and asks the connection (answered in wbPageDataRs); later
        // requests are served from wbData at the current timestamp.
        qxcWhiteboardView.setOnQXCWhiteboardViewListener(new QXCWhiteboardView.OnQXCWhiteboardViewListener() {
            @Override
            public synchronized int getTime() {
                return getAllBeginTs();

            }

            @Override
            public void onClick() {
                controller.setShow(true);
            }

            @Override
            public void requestShape(String docId, String pageId) {
                if(connection == null){
                    return;
                }
                KLog.d("requestShapeCall_page_ " +docId+pageId);
                if(!wbData.hasLoadShapeByPage(docId,pageId)){
                    KLog.d("requestShapeCall_page " +docId+pageId);

                    wbData.setLoadedShapeByPage(docId,pageId);
                    connection.wbPageDataRq(docId,pageId);
                }else{
                    wbData.requestShape(docId,pageId, getAllBeginTs());
                }
            }
        });

        // The server status is in seconds and is converted to milliseconds, but locally cached
        // progress overrides it in both branches.
        if(token != null){
            com.tortavo.xyandroidplayskd.api.ApiUtils.statusQuery(token, new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
                @Override
                public void onError(int code, String describe) {
                    String statusStr = PlayProgressCacheUtils.getPlayProgress(classId);
                    if(statusStr != null && !"".equals(statusStr) && !TextUtils.isEmpty(statusStr)){
                        lastStartTs = Long.parseLong(statusStr);
                    }

                }

                @Override
                public void onSuccess(Object object) {
                    long status = (long)object;
                    lastStartTs = status * 1000;
                    String statusStr = PlayProgressCacheUtils.getPlayProgress(classId);
                    if(!TextUtils.isEmpty(statusStr)){
                        lastStartTs = Long.parseLong(statusStr);
                    }
                }
            });
        }

        if(token != null){
            publishListView.reqData(token);
        }

        // The "qxc" fallback name is used only for the Connection; the exam view and whiteboard
        // receive the field as it is.
        String realToken = getRealToken();
        String name = this.name;
        if(StringUtils.isEmpty(name)){
            name = "qxc";
        }
        examView.setData(realToken,this.name);
        KLog.d(TAG + "connect");
        connection = new Connection(name,realToken, playType == PLAY_TYPE_LOCAL,getFilePath());
        connection.setOnConnectionListener(new Connection.OnConnectionListener() {

            @Override
            public void inited() {
                connectInited();
            }

            // A result of 0 means login succeeded and starts loading; any other code shows the
            // reason and closes the screen.
            @Override
            public void connectResult(long result, long sessionId, final String describe) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0){
                            loginRs();
                        }else {
                            ToastUtils.showCenter(getContext(), describe + " #" + result);
                            exit();
                        }
                    }
                });

            }


            @Override
            public void loginRepeat() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast =  Toast.makeText(PlayBackActivity.this,"您已登录另外一台设备",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        exit();
                    }
                });

            }

            @Override
            public void onMediaUrlRs(String src, String url) {
                roomData.mediaUrlRs(src,url);
            }

        });

        // connect is called only after the local HTTP server outcome is known. On success
        // CacheManager is created first and download playback is enabled when it reports ready; on
        // failure the connection starts without it.
        httpServerHepler = HttpServerHepler.create(getFilePath(), new HttpServerHepler.OnHttpServerHeplerListener() {
            @Override
            public void onRunSuccess() {
                cacheManager = new CacheManager(getContext(), token, new CacheManager.OnCacheManagerCallback() {
                    @Override
                    public void onResult() {
                        isSupportDownPlay = isOpenDownplay;
                        connection.connect();
                    }
                });
            }

            @Override
            public void onRunError() {
                isSupportDownPlay = false;
                connection.connect();
            }
        });
        httpServerHepler.setLocalPlay(isCachePlay());
        // Lets other modules ask through MyEvent whether this replay runs from local files.
        MyEvent.registEvent("IS_CACHE_PLAYVODE_EVENT", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object o) {
                return isCachePlay() ;
            }
        });
        // Local classes read the key from their config file; online classes derive it from the
        // class id.
        if(playType == PLAY_TYPE_LOCAL){
            initEncryKey(path);
        }else{
            encryKey = EncryptUtils.getEncrpyKeyById(classId);
        }

        if(mVideoPlayer != null) {
            mVideoPlayer.setEncyrKey(encryKey);
        }
        if(playMediaView != null) {
            playMediaView.setEncyrKey(encryKey);
        }
        if(httpServerHepler !=null) {
            httpServerHepler.setEncyrKey(encryKey);
        }
        qxcWhiteboardView.setParams(realToken,this.name);

        thumbNailView.setToken(realToken);
        // The thumbnail strip gets its page data from wbData; a thumbnail click seeks there and
        // closes the strip.
        thumbNailView.setOnThumbNailViewListener(new ThumbNailView.OnThumbNailViewListener() {
            @Override
            public List<ThumbNailItem> formatThumbNailList(List<ThumbNailItem> list) {
                return wbData.formatThumbNailList(list);
            }

            @Override
            public ThumbNailItem getThumbNailItem(String docId, String pageId) {
                return wbData.getThumbNailInfo(docId,pageId);
            }

            @Override
            public PageBean onReqPageTsAndUrl(String docId, String pageId) {
                return wbData.getFirstPageBeanByDocPage(docId,pageId);
            }

            @Override
            public void onSeekClick(long position) {
                startSeek(position);
                thumbNailView.setShow(false);
                cloutNoteToolsView.setOpenThumbNail(false);
            }
        });


    }




    /**
     * Cloud-note tools are shown only when the group config enables notes and the launch options
     * allow them; a failed request hides them.
     */
    private void initGroupConfig(){
        ApiUtils.reqStuGroupConfig(TokenParse.getGroupId(getRealToken()), new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                stuGroupConfig = new StuGroupConfig();
                setShowCloudNoteTools(false);
            }

            @Override
            public void onSuccess(Object object) {
                stuGroupConfig = (StuGroupConfig)object;
                setShowCloudNoteTools(stuGroupConfig.isOpenNode() && isSetSupportCloudNote);
                if(qxcWhiteboardView != null){
                    qxcWhiteboardView.setSupportCloudNote(stuGroupConfig.isOpenNode() && isSetSupportCloudNote);
                    thumbNailView.setCloudNote(qxcWhiteboardView.getCloudNote());
                }
            }
        });
    }

    /**
     * The share button starts hidden and is shown only when the launch parameters request it;
     * closing it reports to the host and hides it for the session.
     */
    private void initShare() {
        shareBtn = findViewById(R.id.share_view_btn);
        isShowShare = qxcPlayParams != null && qxcPlayParams.isShowShare();
        shareBtn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
        if (isShowShare){
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
            shareBtn.setOnShareBtnListener(new ShareBtn.OnShareBtnListener() {
                @Override
                public void shareClick() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcPlayParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLICK, data);
                }

                @Override
                public void shareClose() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcPlayParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLOSE, data);
                    shareBtn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
                    isShowShare = false;
                }
            });
        }
    }

    /**
     * Wires listeners for views created in initView, so it must run after initView.
     */
    private void initEvent(){


        playNextLoading.setOnPlayNextInterface(new PlayNextLoading.OnPlayNextInterface() {
            @Override
            public void onRePlayClick() {
                // Replay starts again from segment 0 at position 0.
                mVideoIndex = 0;
                VideoBean videoBean = videoBeans.get(mVideoIndex);
                mVideoPlayer.switchPlaySource(videoBean.getUrl(),0);
            }

            @Override
            public void onPlayNext() {
                // 通知面板
                playNextNotify();
            }
        });

        chatListDialog.setOnChatShowListener(new ChatListShow.OnChatShowListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });

        chatFragment.setOnChatFragmentListener(new ChatPlayBackFragmant.OnChatFragmentListener() {

            @Override
            public void onEmojClick() {
            }

            @Override
            public void onChatFragmentClick() {

            }

            @Override
            public void onChatInited() {



            }

            @Override
            public void onEditClick() {

            }

            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });

        cloutNoteToolsView.setOnCloutNoteToolsListener(new CloutNoteToolsView.OnCloutNoteToolsListener() {
            @Override
            public void openThumbNail(boolean isOpen) {

                // Without notes there are no thumbnails, so the toggle is reset; the first
                // successful opening shows a one-time hint stored in XYPreference.
                if(!thumbNailView.hasThumbNail()){
                    ToastUtils.showCenter(getContext(),"还未记笔记，无缩略图");
                    cloutNoteToolsView.setOpenCloudNoteThumbNail(false);
                    return;
                }
                if(!XYPreference.getAppFlag("cloudnote_openthumbnail")){
                    ToastUtils.showCenter(getContext(),"已打开云笔记缩略图");
                }
                XYPreference.setAppFlag("cloudnote_openthumbnail",true);
                thumbNailView.setShow(isOpen);
            }

            @Override
            public void openShow(boolean isOpen) {
                qxcWhiteboardView.showCloudNote(isOpen);
            }

            // Editing notes hides the controller and its top and bottom bars so touches reach the
            // whiteboard.
            @Override
            public void openEnable(boolean isOpen) {
                controller.setShow(!isOpen);
                qxcWhiteboardView.setWbEnable(isOpen);
                if(isOpen){
                    controller.setTopBottomVisible(false);
                }
            }
        });



        questionView.setOnQuestionViewListener(new QuestionPlayDataView.OnQuestionViewListener() {
            @Override
            public void onSubmit(long questionId, int questionType, List<Long> userChooses) {
                // The answer result is built from the current question's recorded result, so
                // nothing is shown when no question is active.
                if(curQuestion != null){
                    questionView.questionResultSync(questionType,curQuestion.getQuestionResult().createResultItemList(userChooses)
                            ,curQuestion.getQuestionResult().getRightPercent(),curQuestion.getQuestionResult().getTotalResult(),curQuestion.getQuestionResult().getShowUserNum());

                }
            }
        });


        // Tapping the floating window swaps it with the top view.
        dragViewGroup.setDragFrameListener(new OnDragViewListener() {
            @Override
            public void onClick() {
                toggleLayoutSwitchTopType();
            }

            @Override
            public void onDown() {

            }

            @Override
            public void dragMoving() {

            }

            @Override
            public void dragMoveEnd() {

            }
        });




    }

    /**
     * The whiteboard is created in code rather than taken from the layout so it can move between
     * the top area and the floating window; the controller must already exist because it is added
     * to the top tool container.
     */
    private void initView(){
        qxcWhiteboardView = new QXCWhiteboardView(this);
        qxcWhiteboardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        topLayout = (ViewGroup)findViewById(R.id.top_layout);
        topContent = (ViewGroup)findViewById(R.id.top_content);
        topToolView = (ViewGroup)findViewById(R.id.top_tool_view);
        playMediaView = (PlayMediaForVodView)findViewById(R.id.playMediaView);
        topMediaPlay = (ViewGroup)findViewById(R.id.top_media_play);
        dragViewGroup = (DragRelativeLayout) findViewById(R.id.drag_layout);
        topToolView.addView(controller);
        questionView = (QuestionPlayDataView) findViewById(R.id.selectchoose_view);
        audioLiveView = (AudioLiveView) findViewById(R.id.audio_liveview);
        updateLayoutSwitchTopView();
        mediaPlayManager = new MediaPlayManager(this,playMediaView);

        xyViewTab = (CommomViewTab) findViewById(R.id.xyviewTab);
        publishListView = (PublishListView) findViewById(R.id.publishlist_view);


        thumbNailView = controller.getThumbNailView();
        cloutNoteToolsView = controller.getCloutNoteToolsView();
        chatListDialog = (ChatListDialog) findViewById(R.id.chatlist_view);
        showChatListBtn = findViewById(R.id.show_chatlist_btn);
        showVerChatListBtn = findViewById(R.id.show_ver_chatlist_btn);
        chatListDialog.setShowChatListBtn(showChatListBtn,showVerChatListBtn);
        examView = (ExamView) findViewById(R.id.exam_view);
        examBtn = (AppCompatImageView) findViewById(R.id.exam_btn);

        speedViewScreen = (SpeedSetViewScreen) findViewById(R.id.speedSetScreen);
        speedDialog = new SpeedSetDialog(PlayBackActivity.this);
        speedDialog.setLtSpeedes(getSpeedList());
        // The portrait dialog and the full-screen speed panel update each other so both show the
        // same speed.
        speedDialog.setOnSpeedSetListener(new SpeedSetDialog.OnSpeedSetListener() {
            @Override
            public void onSpeedChange(float speed) {
                controller.setSpeedForVal(speed);
                speedViewScreen.setSpeedVal(speed);
            }
        });

        speedViewScreen.setLtSpeedes(getSpeedList());
        speedViewScreen.setOnSpeedSetListener(new SpeedSetDialog.OnSpeedSetListener() {
            @Override
            public void onSpeedChange(float speed) {
                controller.setSpeedForVal(speed);
                speedDialog.setSpeedVal(speed);

            }
        });
        speedDialog.setSpeedVal(1.0f);
        speedViewScreen.setSpeedVal(1.0f);

        playNextLoading = (PlayNextLoading) findViewById(R.id.playnext_loading_view);

    }

    /**
     * A received title replaces the controller title and the next-play panel title.
     */
    private void reqRoomTitle(){
        com.tortavo.xyandroidplayskd.api.ApiUtils.queryRoomTitle(getRealToken(),new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                showToast(describe);
            }

            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    title = (String)object;
                    controller.setTitle(title);
                    playNextLoading.setData(qxcPlayParams != null ? qxcPlayParams.getImageUrl() : null,title);
                }
            }
        });
    }


    /**
     * Runs after a successful login: media maps first (they are needed when segment URLs are
     * rewritten), then the mode query, whose callback starts playback.
     */
    private void loginRs(){
        initMediaMap();
        queryPlayBackMode(new CommonCallBack() {
            @Override
            public void onCall(Object data) {
                beginStartPlay();
            }
        });

    }
    /**
     * Local playback only: loads the maps from remote media URL to downloaded file name for video
     * segments and for data-mode media.
     */
    private void initMediaMap(){


        if(isCachePlay()){
            mediaUrlMap = (Map<String,String>)JSON.parse(QXCCacheUtils.getMediamap(classId));
            playDataMediaUrlMap = (Map<String,String>)JSON.parse(QXCCacheUtils.getPlayDataMediaNames(classId));
        }
    }


    private Context getContext(){
        return this;
    }

    /**
     * Saves the controller progress for next time, then releases the player, connection, monitors,
     * reporter, HTTP helper and pending handler work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayProgressCacheUtils.setPlayProgress(classId,controller.getCurProgress());
        VideoPlayerManager.instance().releaseVideoPlayer();

        if(connection!=null){
            connection.close();
        }
        if(backgroundMonitor!=null){
            backgroundMonitor.destory();
        }
        if(userVodReport!=null){
            userVodReport.stop();
        }

        if(netWorkUtils!=null){
            netWorkUtils.unregisterReceiver();
        }
        if(controller!=null) {
            controller.destroy();
        }
        if(mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if(mediaPlayManager != null) {
            mediaPlayManager.stopMedia();
        }
        if(qxcWhiteboardView != null){
            qxcWhiteboardView.release();
        }

        if(httpServerHepler != null){
            httpServerHepler.release();
        }
        Api.release();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Tells the background monitor whether video was playing when the screen left the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(backgroundMonitor != null){
            if (mVideoPlayer!=null) {
                backgroundMonitor.setBackAndActivity(true,mVideoPlayer.isPlaying());
            }

        }
        //如果不允许后台播放
        if(!isBackgrounPlay){
            if(mVideoPlayer.isPlaying()){
                mVideoPlayer.pause();
                isResumePlay = true;
                if(mediaPlayManager != null) {
                    mediaPlayManager.pause();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(backgroundMonitor!=null && mVideoPlayer!=null){
            backgroundMonitor.setBackAndActivity(false,true);
        }
        // Only video paused by onPause is restarted, while external media is always resumed.
        if(isResumePlay){
            mVideoPlayer.start();
        }
        if(mediaPlayManager != null) {
            mediaPlayManager.reSume();
        }
        isResumePlay = false;
    }
	 /**
	  * The watermark shows the configured value or else the user id from the token; with neither,
	  * no watermark is created.
	  */
	 private void initFloatWidget() {
        if(!isShowWaterFloat) {
            return;
        }
        String showValueVal = waterMarkValue;
        if(showValueVal == null){
            showValueVal = TokenParse.getUserId(token);
        }
        if(showValueVal == null){
            return;
        }
        floatingWidget = new FloatingWidget(this, controller, "", showValueVal, waterMarkColor);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(examView!=null){
            examView.onActivityResult(requestCode,resultCode,data);
        }

    }

    /**
     * Recomputes the total length from the current segments and sets it as the controller length
     * and maximum; with no list the total is 0.
     */
    private void initVideoBean() {
        mDurationSum = 0;
        if(videoBeans != null){
            for (int i = 0; i < videoBeans.size(); i++) {
                mDurationSum += videoBeans.get(i).getDuration();
            }

            getSeekBarBean();

        }

        controller.setLength(mDurationSum);
        controller.setMax(mDurationSum);
    }

    /**
     * Builds coloured ranges for marked segments in thousandths of the total length. Example:
     * total 200000, a marked segment starting at 50000 lasting 20000 gives 250 to 350.
     */
    public void getSeekBarBean(){
        seekBarBeans=new ArrayList<>();
        long start = 0;//起始位置
        for (int i = 0; i < videoBeans.size(); i++) {
            VideoBean videoBean = videoBeans.get(i);
            long length = videoBean.getDuration();
            if(videoBean.isMark()){
                long color = start *1000 / mDurationSum;//色块起始
                long end= length * 1000/ mDurationSum + color;
                SeekBarBean seekBarBean =
                        new SeekBarBean(getResources().getColor(R.color.red1),(int)color,(int)end);
                seekBarBeans.add(seekBarBean);

            }
            start = start + length;
        }
        if(controller!=null){
            controller.setSeekBarBeans(seekBarBeans);
        }
    }
    /**
     * Creates the controller and the player and registers every controller callback; it runs first
     * in onCreate because later setup uses the controller.
     */
    private void initPlayer(){
        controller = new PlayBackController(this);
        controller.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.setLoadingType(1);
        controller.setLoopPlayCallback(this);
        if(seekBarBeans!=null) {
            controller.setSeekBarBeans(seekBarBeans);
        }
        controller.setSpeedes(getSpeedList(), 1);
        controller.setOnVideoPlayerControllerListener(onVideoPlayerControllerListener);
        controller.setOnMediaPlayerListener(onMediaPlayerListener);
        controller.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoPlayer.setPlayerType(111);
        mVideoPlayer.setController(controller);
        mVideoPlayer.setOnVideoPlayerListener(onVideoPlayerListener);
        controller.setShowSwitchFull(!isForceHor);
        mVideoPlayer.setOpenOrientation(true);

        // A chosen line is saved in preferences and playback restarts on it from the current
        // progress.
        controller.setOnSwitchLineListener(new OnSwitchLineListener() {
            @Override
            public void lineSelectedClick(PlayBackLineBean bean) {
                if(bean == null){
                    return;
                }
                XYPreference.savePlayBackLine(bean.getKey());
                mVideoIndex = -1;
                lastStartTs = controller.getCurProgress();
                beginSwitchLine();

            }

            // After a playback error it waits one second, moves to the next line and resumes from
            // the current progress; when switchToNext returns null no other line is tried.
            @Override
            public void onPlayErrorToSwitch() {
                //播放失败
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playBackLineManager != null) {
                            PlayBackLineBean bean = playBackLineManager.switchToNext();
                            if (bean == null) {
                                return;
                            }
                            mVideoIndex = -1;
                            lastStartTs = controller.getCurProgress();
                            beginSwitchLine();
                        }
                    }
                },1000);

            }
        });
        // The first onPlaying after startPlay starts network monitoring.
        this.controller.setOnPlayStatusListener(new OnPlayStatusListener() {
            @Override
            public void onPlaying() {
                if(isReadFirstPlay){
                    initNetWork();
                }
                isReadFirstPlay = false;
            }
        });
        // Each time tick replays every data model to the recording timestamp with the playing
        // flag; the exam update runs on the main thread, broadcast chat receives seconds, and
        // lastStartTs keeps the tick for line switches.
        this.controller.setOnPlayTimeListener(new OnPlayTimeListener() {
            @Override
            public void onTimeUpdate(final int time) {
                final int beginTime = getAllBeginTs();
                KLog.d("runSeekTime onTimeUpdate: time" + time + " beginTime=" + beginTime + " diff = " + (beginTime - time));
                if(wbData != null){
                    wbData.runSeek(beginTime,true);
                }

                if(roomData != null){
                    roomData.runSeek(beginTime,true);
                }

                if(roomQuestionData != null){
                    roomQuestionData.runSeek(beginTime,true);
                }

                if(examData != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            examData.runSeek(beginTime,true);
                        }
                    });
                }

                if(chatData != null){
                    chatData.queryChatList(beginTime,true);
                }
                if(chatBroadMsg != null){
                    chatBroadMsg.seekTime(time / 1000);
                }
                lastStartTs = time;
            }
        });

        this.controller.setOnPlayTypeSwitchListener(new OnPlayTypeSwitchListener() {
            @Override
            public void onPlayTypeClick() {
                switchPlayType();
            }
        });

        // Dot-mark clicks from the mark view arrive in seconds and are converted to milliseconds;
        // dot-play callbacks below are passed to startSeek unchanged.
        this.controller.setOnDotMarkTsClickListener(new DotMarkShowView.OnDotMarkTsClickListener() {
            @Override
            public void onTsClick(int ts) {
                startSeek(ts * 1000);
            }
        });

        this.controller.setOnDotMarkPlayTsClickListener(new PlayBackController.OnDotMarkPlayTsClickListener() {
            @Override
            public void onDotTs(int ts) {
                // 打点播放
                Log.d("时间打点",ts+"==="+ VideoPlayerUtils.formatTime(ts));
                startSeek(ts);
            }
        });

        // The controller is reported as needed only while the video occupies the top area; hiding
        // it also hides cloud-note tools and closes the thumbnail strip.
        controller.setOnControllerVisableListener(new OnControllerVisableListener() {
            @Override
            public boolean isNeedVisable() {
                return layoutSwitchTopType == 1;
            }

            @Override
            public void onVisable(boolean isVisable) {
                setShowCloudNoteTools(isVisable);
                if(!isVisable){
                    hidenThumbNail();
                }
            }
        });

    }

    /**
     * Tells the host app through LiveCallbackGlobal that the last segment finished.
     */
    private void notifyLiveEnd(){
        LiveCallbackData callbackData = new LiveCallbackData();
        callbackData.setContext(getContext());
        callbackData.setExParams(qxcPlayParams != null ? qxcPlayParams.getExParam() : null);
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PLAYER_END, callbackData);
    }

    /**
     * Closes the connection and the screen, then asks the host to play the next item.
     */
    private void playNextNotify(){
        if(connection !=null){
            connection.close();
        }
        finish();
        LiveCallbackData callbackData = new LiveCallbackData();
        callbackData.setContext(getContext());
        callbackData.setExParams(qxcPlayParams != null ? qxcPlayParams.getExParam() : null);
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PLAYER_NEXT, callbackData);
    }

    public static void playOnLine(Context context, QXCPlayParams qxcPlayParams) {
        Log.d(TAG, "playOnLine");
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(QXCPARAMS, qxcPlayParams);
        intent.putExtra(PLAY_TYPE, PLAY_TYPE_ONLINE);
        context.startActivity(intent);
    }

    public static void playLocal(Context context, QXCPlayParams qxcPlayParams) {
        Log.d(TAG, "playLocal");
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(QXCPARAMS, qxcPlayParams);
        intent.putExtra(PLAY_TYPE, PLAY_TYPE_LOCAL);
        context.startActivity(intent);
    }

    /**
     * Folder of the current class: base path immediately followed by class id.
     */
    private String getFilePath(){
        return path + classId;
    }

    /**
     * Local playback recovers the token from the class id; online playback uses the launch token.
     */
    private String getRealToken(){
        return playType == PLAY_TYPE_LOCAL ? FileUtil.getTokenByClassId(classId) : token;
    }

    /**
     * Rewrites video-mode segment URLs: local playback uses the media map only, online playback
     * may be redirected to the local cache server.
     */
    private void initVideoPlayVideoList(List<VideoBean> beans){
        for(int i=0;i<beans.size();i++){
            VideoBean video = beans.get(i);
            if(playType == PLAY_TYPE_LOCAL){
                String filePath = getPathFromMediaMap(video.getUrl());
                video.setUrl(filePath);
            }else{
                String url = getDownPlayPath(video.getUrl());
                video.setUrl(url);
            }
        }
    }
    /**
     * Same as the video-mode version, except a local URL missing from the maps falls back to a
     * file with the URL's name inside the class folder.
     */
    private void initDataPlayVideoList(List<VideoBean> beans){
        for(int i=0;i<beans.size();i++){
            VideoBean video = beans.get(i);
            if(playType == PLAY_TYPE_LOCAL){
                String filePath = getPathFromMediaMap(video.getUrl());
                if(StringUtils.isEmpty(filePath)){
                    filePath = getFilePath() + "/" + UrlUtils.getNameByUrl(video.getUrl());
                }
                video.setUrl(filePath);
            }else{
                String url = getDownPlayPath(video.getUrl());
                video.setUrl(url);
            }
        }
    }

    /**
     * Reads the serialized map in path + classId/.qxcconfig; a missing file, missing entry or bad
     * value leaves encryKey unchanged.
     */
    private void initEncryKey(String path){
        Object object = FileUtil.readObjectFromFile(path + classId + File.separator + ".qxcconfig");
        if(object == null){
            return;
        }
        try{
            Map<String,String> configMap = (Map<String,String>)object;
            if(configMap.containsKey(encryMapKey)){
                encryKey = Integer.parseInt(configMap.get(encryMapKey));
            }
        }catch (Exception e){

        }

    }

    /**
     * Finds the downloaded name in the video map, then the data-mode map; an empty result means no
     * local copy. m3u8 sources are served by the local HTTP server as name/name, e.g. name "a1"
     * becomes server URL + "a1/a1"; other files are plain paths in the class folder.
     */
    private String getPathFromMediaMap(String src){
        String url = getFileNameFromMediaMap(mediaUrlMap,src);
        if(StringUtils.isEmpty(url)){
            url = getFileNameFromMediaMap(playDataMediaUrlMap,src);
        }
        if(StringUtils.isEmpty(url)){
            return "";
        }
        String path = "";
        if(ToolUtils.isM3u8(src)){
            path = url + "/" + url;
            path = httpServerHepler.getHttpUrl() + path;
        }else{
            path = getFilePath()+ "/" + url;
        }
        return path;
    }
    private String getFileNameFromMediaMap(Map<String,String> map , String src){
        if(map == null){
            return null;
        }
        if(!map.containsKey(src)){
            return null;
        }
        return map.get(src);
    }

    /**
     * m3u8 URLs are redirected to the local server only when download playback is on and the cache
     * is ready; the original URL is stored under its sort key so the server can fetch it.
     */
    private String getDownPlayPath(String url){
        if(isSupportDownPlay && cacheManager != null && cacheManager.isCache() && url.endsWith(".m3u8")){
            String filName = FileUtils.getFileName(url);
            String sortKey = ToolUtils.getSortKeyByUrl(url);
            String downPlayUrl = httpServerHepler.getHttpUrl() + sortKey+"/"+filName;
            QXCCacheUtils.saveUrlBase64(sortKey,url);
            return downPlayUrl;
        }else{
           return url;
        }
    }

    private boolean isCachePlay(){
        return playType == PLAY_TYPE_LOCAL;
    }
    /**
     * 0 means mobile data, 1 WiFi and -1 no network. Returning to WiFi while the mobile-data
     * prompt is open closes it and resumes playback.
     */
    private void netChangeEvent(int netMobile){
        if(netMobile == 0){
            if(isToastNetStatusInfo && !isFirstRecNet){
                Toast toast = Toast.makeText(mContext,"当前是移动网络",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            netToMobile();
        }else if(netMobile == 1){
            if(isToastNetStatusInfo && !isFirstRecNet){
                Toast toast =Toast.makeText(mContext,"当前是WiFi网络",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }


            if(confirmNetPlayDialog!=null && confirmNetPlayDialog.isShowing()){
                confirmNetPlayDialog.dismiss();
                reStart();
            }

        }else if(netMobile == -1){
            if(isToastNetStatusInfo && !isFirstRecNet){
                Toast toast = Toast.makeText(mContext,"当前无网络",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }



        isFirstRecNet = false;
    }
    /**
     * When mobile playback is not allowed the player pauses and a prompt offers to continue or
     * exit; the dialog is created once and reused.
     */
    private void netToMobile(){
        if(!isAllowMobileNetPlay){
            if(mVideoPlayer.isPreparing() || mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying()) {
                mVideoPlayer.pause();
            }
            if(confirmNetPlayDialog == null){
                ConfirmBuilder builder = new ConfirmBuilder();
                builder.setConfirmTitle("是否允许移动网络播放");
                builder.setLeftViewText("允许");
                builder.setRightViewText("退出");
                confirmNetPlayDialog = new ConfirmDialog(this,builder);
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
     * Speed choices shared by the controller and both speed pickers; initPlayer selects index 1,
     * which is 1.0.
     */
    public List<Float> getSpeedList() {
        List<Float> list = new ArrayList<>();
        list.add(0.8f);
        list.add(1f);
        list.add(1.25f);
        list.add(1.5f);
        list.add(1.8f);
        list.add(2f);
        list.add(3.0f);
        return list;
    }

    /**
     * Tools show only when asked, allowed by launch options, the whiteboard is on top and the
     * group config enables notes.
     */
    public void setShowCloudNoteTools(boolean isShow){
        if(cloutNoteToolsView == null){
            return;
        }
        int visibility = (isShow && isSetSupportCloudNote && layoutSwitchTopType == 0 && stuGroupConfig.isOpenNode()) ? View.VISIBLE : View.GONE;
        cloutNoteToolsView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(cloutNoteToolsView, visibility);
    }

    /**
     * Closes any open whiteboard edit dialog, then relayouts on a later main-loop turn: screen
     * size, drag bounds, question orientation, status bar, share button, and dismisses both speed
     * pickers.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(PublicData.editDialog!=null){
            PublicData.editDialog.cancel();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(dragViewGroup == null){
                    return;
                }
                int screenW =DensityUtil.getScreenWidth(PlayBackActivity.this.getContext());
                int screenH=DensityUtil.getScreenHeight(PlayBackActivity.this.getContext());
                dragViewGroup.setUserDraded(false);
                dragViewGroup.updateCanDranPos(screenW,screenH);
                updateLayoutSize();
                updateLayoutPos();
                if(questionView != null && mVideoPlayer != null){
                    questionView.setVertical(!mVideoPlayer.isFullScreen());
                }
                if(audioLiveView != null) {
                    audioLiveView.updateCanDranPos(screenW, screenH);
                }
                if(thumbNailView != null) {
                    thumbNailView.updateW();
                }
                StatusBarUtil.setFullScreen(PlayBackActivity.this.getContext(),mVideoPlayer.isFullScreen());
                updateShareVisable();
                if(speedDialog!=null){
                    speedDialog.dismiss();
                }
                if(speedViewScreen!=null){
                    speedViewScreen.dismiss();
                }
            }
        },1);



    }

    /**
     * The share button appears only outside full screen and while sharing has not been closed.
     */
    private void updateShareVisable(){
        if(shareBtn == null){
            return ;
        }
        if(!mVideoPlayer.isFullScreen() && isShowShare){
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
        }else{
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
        }

    }

    /**
     * With a host callback registered the link goes to the host; otherwise one in-app web view is
     * created on first use and reused.
     */
    public void showUrkDialog(String url){
        if(StringUtils.isEmpty(url)){
            showToast("链接未空，无法显示");
            return;
        }
        if( LiveCallbackGlobal.getInstance().getLiveCallback() != null){
            LiveCallbackData callbackData = new LiveCallbackData();
            callbackData.setUrl(url);
            LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_URL_CLICK, callbackData);
            return;
        }
        if(qxyWebView == null){
            qxyWebView = new QXYWebView(getContext());
            qxyWebView.setOnQXYWebViewListener(new QXYWebView.OnQXYWebViewListener() {
                @Override
                public void onBack() {

                }
            });
        }
        qxyWebView.show(url);
    }

    /**
     * Closes the thumbnail strip only when it is open, keeping the toggle in step.
     */
    private void hidenThumbNail(){
        if(cloutNoteToolsView.isOpenThumbNail()){
            cloutNoteToolsView.setOpenThumbNail(false);
            thumbNailView.setShow(false);
        }
    }

    /**
     * Local playback queries by class id, online by token. Error code -100 only shows a toast and
     * does not call back, so playback does not start; other errors fall back to video mode and
     * continue.
     */
    private void queryPlayBackMode(final CommonCallBack callBack){
        String id = token;
        id =  isCachePlay() ? classId : token;
        com.tortavo.xyandroidplayskd.api.ApiUtils.queryPlayBackMode(id, isCachePlay(), new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                if (code != -100) {
                    setDefaultPlayMode();
                    if(callBack != null){
                        callBack.onCall(null);
                    }
                }else {
                    showToast(describe);
                }
            }

            @Override
            public void onSuccess(Object object) {
                final String json = (String)object;
                PlayModeUtils.parse(json, new OnPlayModeListener() {
                    @Override
                    public void onResult(int playMode, boolean isSupportVideoPlay, boolean isSuportDataPlay) {
                        PlayBackActivity.this.playMode = playMode;
                        PlayBackActivity.this.isSupportPlayData = isSuportDataPlay;
                        PlayBackActivity.this.isSupportPlayVideo = isSupportVideoPlay;
                        // The mode switch button is offered only when both video and data playback
                        // are supported.
                        PlayBackActivity.this.controller.isShowPlayModeSwitchBtn(isSupportPlayData && isSupportPlayVideo);
                        if(callBack != null){
                            callBack.onCall(null);
                        }
                        controller.updatePlayModeBtn(PlayBackActivity.this.playMode);
                    }
                });
            }
        });

    }
    /**
     * Fallback when the mode query fails: video playback only.
     */
    private void setDefaultPlayMode(){
        isSupportPlayVideo = true;
        isSupportPlayData = false;
        playMode = 0;
        controller.updatePlayModeBtn(playMode);
    }

    private boolean isPlayDataType(){
        return playMode == 1;
    }
    private boolean isPlayVideoType(){
        return playMode == 0;
    }


    /**
     * Builds the data-mode line manager; an error or empty reply shows a toast without calling
     * back, so data playback stops there.
     */
    private void queryPlayDataLine(final CommonCallBack callBack){
        com.tortavo.xyandroidplayskd.api.ApiUtils.queryPlayDataLines(token, isCachePlay(), new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                showToast("获取数据回放线路失败,"+describe);
            }

            @Override
            public void onSuccess(Object object) {
                if(object == null){
                    showToast("获取播放线路是空");
                    return;
                }
                playDataPlayBackLineManager = new PlayBackLineManager();
                playDataPlayBackLineManager.setLineBeanList((List<PlayBackLineBean>)object);
                controller.setTitle(title);
                if(callBack != null){
                    callBack.onCall(null);
                }
            }
        });
    }

    /**
     * When both modes exist the interactive room data is requested as well so questions appear
     * during video playback. The VOD reply holds the line list and one segment list per line,
     * whose URLs are rewritten before the manager is built.
     */
    private void queryPlayVideoLine(final CommonCallBack callBack){
        if(isSupportPlayData && isSupportPlayVideo){
            connection.roomInitDataRqForPlayVideo("interactive");
        }
        com.tortavo.xyandroidplayskd.api.ApiUtils.vodQuery(playType == 0 ? false : true, token, classId, new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String describe) {
                showToast("播放视频失败,"+describe);
            }

            @Override
            public void onSuccess(Object object) {
                Map<String,Object> map = (Map<String,Object>)object;
                List<PlayBackLineBean> lines = (List<PlayBackLineBean>)map.get("playLines");
                List<List<VideoBean>> list = (List<List<VideoBean>>)map.get("videoBeans");
                for(List<VideoBean> videoList:list){
                    initVideoPlayVideoList(videoList);
                }
                if(title == null){
                    title = VideoBeanUtils.title;
                }
                controller.setTitle(title);
                playVideoPlayBackLineManager = new PlayBackLineManager();
                playVideoPlayBackLineManager.setLineBeanList(lines);
                playVideoPlayBackLineManager.setVideBeanDataList(list);
                if(callBack != null){
                    callBack.onCall(null);
                }
            }
        });
    }


    /**
     * Runs on the main thread: null clears the question, a notify shows it unless that question id
     * is already visible, and a stop hides it.
     */
    private void invokeQuestion(final RoomBean roomBean){
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(roomBean == null){
                    curQuestion = null;
                    questionView.release();
                    questionView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(questionView, View.GONE);
                    return;
                }
                if(roomBean.isQuestionNotify()){
                    if(questionView.getVisibility() == View.VISIBLE && questionView.getQuestionId() != -1 && questionView.getQuestionId() == roomBean.getQuestionId()){
                        return;
                    }
                    curQuestion = roomBean;
                    questionView.reSetData();
                    questionView.questionNotify(roomBean.getQuestionId(),roomBean.getMsgType(),roomBean.getItemNum(),roomBean.getMultiple());
                    questionView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(questionView, View.VISIBLE);
                    questionView.showChooseView();
                }else if(roomBean.isQuestionStop()){
                    questionView.release();
                    questionView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(questionView, View.GONE);
                    curQuestion = null;
                }
            }
        });
    }

    /**
     * Requests room data for the line currently selected in the data-mode manager; the reply
     * arrives in roomInitDataRs.
     */
    private void reqRoomData(){
        if(playDataPlayBackLineManager == null){
            return;
        }
        String lineKey = playDataPlayBackLineManager.getPlayBackLineKey();
        if(connection!=null){
            connection.roomInitDataRq(lineKey);
        }
    }






}
