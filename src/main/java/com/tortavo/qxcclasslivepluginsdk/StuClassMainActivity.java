/*
 * Runs a student's live-class screen from the token passed in the launching intent. It asks for
 * camera, microphone and storage permissions, fetches room server lines, opens a ClassProtoConnect
 * signalling connection and turns its callbacks (users, media subscriptions, quizzes, lotteries,
 * products, countdowns, whiteboard rights) into view changes posted to the main thread. Every
 * video tile is an RtcVideoPlayer child of mainRootView keyed by uid, and each add, move or
 * removal ends in updateVideoView. connectResult stores the local proxy id and creates the
 * VideoEngine, and joinMediaChannel is reached only from userAudioVideoNotify, so media calls
 * depend on that order. The whiteboard and chat connect separately from initData.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classchatsdk.OnTransMessageListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.chooseoption.ResultItemBean;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.net.UploadUtils;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.Floating.FloatingWidget;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.anim.BangBangTangAnim;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.countdown.TimeCountView;
import com.tortavo.classcommonlib.ui.product.ProductBean;
import com.tortavo.classcommonlib.ui.product.ProductCard;
import com.tortavo.classcommonlib.ui.redbad.RedBadView;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.speed.NedBadEvent;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.classmedialib.RtcVideoPlayer;
import com.tortavo.classmedialib.VideoEngineFactory;
import com.tortavo.classmedialib.event.SaveCameraEvent;
import com.tortavo.classmedialib.inter.VideoEngine;
import com.tortavo.classmedialib.inter.VideoHandler;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.ClassProtoConnectBuilder;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.classroomproto.inter.OnCountDownListener;
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnProductListener;
import com.tortavo.classroomproto.inter.OnQuestionListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.classroomproto.inter.OnUserUpMediaListener;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserManager;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.view.HandleUpView;
import com.tortavo.qxcclasslivepluginsdk.view.MiniQXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import proto.ClassroomProtos;

/**
 * Implements EasyPermissions.PermissionCallbacks so the permission request made in initData
 * reports back through onPermissionsGranted and onPermissionsDenied. onRequestPermissionsResult
 * forwards the system result to EasyPermissions, which then picks one of those two callbacks.
 */
public class StuClassMainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private final static String LOG_TAG = StuClassMainActivity.class.getSimpleName();
    /**
     * Empty until connectResult stores the proxy id sent by the server. From then on it is the id
     * of the local user in userManager, in the local video tile and in media status reports.
     * userId, parsed from the token, is a separate value.
     */
    private String userProxyId = "";

    /**
     * The raw token from the launch parameters. It is reused as the whiteboard and chat parameter,
     * the report token, the media-list query value and the "token" field of camera uploads.
     */
    private String params;
    /**
     * Parsed from the token in initData. Until then it is 0, so isInteractionRoom answers for type
     * 0.
     */
    private int livetype = 0;

    //监听硬件模块
    private HeadSetListener headSetListener;

    /**
     * Request code given to EasyPermissions. onPermissionsGranted only connects when the callback
     * carries this code.
     */
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Uses the fully qualified name because the class imports a different ToolUtils from the
     * common library under the same simple name.
     */
    public boolean isInteractionRoom() {
        return com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils.isInteractionRoom(livetype);
    }
    private String userId;
    private String roomId;
    private String mediaAddress;

    /**
     * Chooses the VideoEngine implementation and how updateUserMedia treats subscribers.
     * connectResult sets it to 3 when the result is 666 and to 0 otherwise. initData reads it
     * before any connectResult, while it still holds 0.
     */
    private int mediaType = 0;

    /**
     * Null until the first accepted connectResult runs initMedia. Each later accepted
     * connectResult destroys the engine in reSetData and builds a new one. Tile creation, channel
     * joins and camera watching all go through it.
     */
    private VideoEngine videoEngine;
    private MiniQXCWhiteBoardView whiteBoardView;
    private FloatingWidget floatingWidget;
    public ClassProtoConnect classProtoConnect;
    private TopBarView topBarView;
    private LinearLayout videoListLayout;//小视频列表
    private AppCompatButton chatBtn;//聊天按钮
    private BarrageView barrageView;//弹幕
    private PlayMediaView playMediaView;//媒体播放
    private RedBadView redBadView;//红包入口
    private BangBangTangAnim bangBangTangAnim;//棒棒糖动画
    private HandleUpView handlerUp;//上台按钮
    private TopTipView topTipView;//顶部提示
    private QuestionView questionView;//答题
    private ProductCard productCard;//打赏
    private AppCompatImageView courseIV;//打赏
    private QXYWebView qxyWebView;
    private TimeCountView timeCountView;
    private String userName;
    private RelativeLayout mainRootView;

    private InputEditDialog inputEditDialog;
    private ChatController chatController;

    private int screenWidth;
    private int screenHeight;
    /**
     * Bound to the main looper, so the Runnables posted by the protocol and media callbacks touch
     * views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest subscription list from mediaSubUserNotify. updateUserMedia replays it whenever the
     * media connection comes up or local media changes, so users listed before the engine was
     * ready still get their tiles.
     */
    private List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> needMediaList;

    /**
     * Created in initData. It keeps one UserBean per user id with name, role and video/audio
     * flags, and the tile helpers read names and media status from it.
     */
    private UserManager userManager;
    private RtcVideoPlayer localRtcVideoPlayer;
    private String channelId;

    /**
     * Built from the room server list in connectRoom. initRoom uses its current line and
     * onGetNewAddress steps to the next one when the connection asks for another address.
     */
    private LinesManager linesManager;
    private LinesManager mgLinesManager;

    /**
     * Last delay from SpeedManager, truncated to an int. It is reported and sent as "netspeed" in
     * the device info.
     */
    private int delay;

    private boolean isOpenDanMu = true;

    private AudioManager audioManager = null;
    private int localCamera = 1;
    public int localMic = 1;

    private int wbH = 900;
    private int wbW = 1600;
    /**
     * Pixel box of the whiteboard area on screen. onCreate overwrites the starting 1200x812 box
     * with values from the screen size. Whiteboard video positions arrive as fractions and are
     * scaled by this box.
     */
    private WBSize wbSize = new WBSize(0, 0, 1200, 812);
    /**
     * Null until the first topUserVideosIndex. While it is null, updateVideoViewTop places top
     * tiles in child order; once set, listed users come first in index order.
     */
    private List<TopUserVideoIndex> topUserVideoIndexList = null;
    private List<WbUserVideoPos> wbUserVideoPosIndexList = null;

    /**
     * Chat is usable only when this per-user switch and isOpenAllChat are both true. Otherwise
     * chatBtn is marked selected, which the click listener treats as blocked.
     */
    private boolean isOpenChat = false;//是否允许聊天
    private boolean isOpenAllChat = true;

    private boolean cameraPerims = false;
    private boolean micPerims = false;

    /**
     * Set by teacherHandUpOp. openLocalMedia reads it to decide whether to show the hand-up button
     * again after local media closes.
     */
    private boolean isOpenHandleUp = false;

    /**
     * Posts to the UI thread, so it may be called from any thread. Unlike showToast it uses the
     * application context and a long duration.
     */
    public final void showLongToast(final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Counts tiles flagged as top. Every child of mainRootView is cast to RtcVideoPlayer, so the
     * layout must hold only video tiles. updateVideoViewTop uses the count to centre the row.
     */
    private int getTopVideoSize() {
        int size = 0;
        int count = mainRootView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (rtcVideoPlayer.isTop()) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Mirror of getTopVideoSize that counts the tiles placed on the whiteboard, that is, those not
     * flagged as top.
     */
    private int getWBVideoSize() {
        int size = 0;
        int count = mainRootView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (!rtcVideoPlayer.isTop()) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Creates one QXYWebView on first use and reuses it for every later product-detail or tip
     * link.
     */
    public void showUrkDialog(String url) {
        if (qxyWebView == null) {
            qxyWebView = new QXYWebView(this);
        }
        qxyWebView.show(url);
    }

    /**
     * Linear search of the tiles. It returns the first tile whose uid matches, or null when the
     * user has no tile yet, and the layout callbacks skip that user.
     */
    private RtcVideoPlayer getRtcVideoPlayer(String userId) {
        int count = mainRootView.getChildCount();
        for (int i = 0; i < count; i++) {
            RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (rtcVideoPlayer.getUid().equals(userId)) {
                return rtcVideoPlayer;
            }
        }
        return null;
    }

    /**
     * Returns false for a missing or empty index list. updateVideoViewTop uses it to find top
     * tiles the teacher's ordering does not mention.
     */
    private boolean isInTopUserList(String userId) {
        if (topUserVideoIndexList == null || topUserVideoIndexList.size() == 0) {
            return false;
        }
        for (TopUserVideoIndex videoIndex : topUserVideoIndexList) {
            if (videoIndex.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early when a tile already exists; checkUserExistVideo then refreshes its name and
     * status as a side effect. A new tile starts in the top row, cannot be dragged and gets a
     * renderer surface that the engine binds to this user's remote stream. videoEngine must
     * already exist.
     */
    private void addRemoteVideo(String userId, String userName) {
        if (checkUserExistVideo(userId)) {
            return;
        }
        RtcVideoPlayer rtcVideoPlayer = new RtcVideoPlayer(getBaseContext());
        mainRootView.addView(rtcVideoPlayer);
        rtcVideoPlayer.setEnableDrag(false);
        rtcVideoPlayer.setUid(userId);
        rtcVideoPlayer.setIsTop(true);
        SurfaceView surfaceView = videoEngine.createRendererView(getBaseContext());
        rtcVideoPlayer.addSurfaceView(surfaceView);
        videoEngine.setRemoteSurface(surfaceView, userId);
        surfaceView.setTag(userId);
        rtcVideoPlayer.setName(userName);
        // Relayout runs after each insertion so the new tile joins the centred row at once.
        updateVideoView();
    }

    /**
     * Besides answering whether a tile exists, it copies the user's current name and video/audio
     * flags onto that tile when userManager knows the user. A user without a UserBean still counts
     * as existing.
     */
    private boolean checkUserExistVideo(String userId) {
        int count = mainRootView.getChildCount();
        UserBean userBean = userManager.getUserBean(userId);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (rtcVideoPlayer.getUid().equals(userId)) {
                    if (userBean != null) {
                        rtcVideoPlayer.setName(userBean.getUsername());
                        rtcVideoPlayer.updateMediaStatus(userBean.getVideo(), userBean.getAudio());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only refreshes the displayed name. userListNotify calls it because tiles can be created
     * before the user list supplies a name.
     */
    private void updateRtcVideoView(String userId) {
        int count = mainRootView.getChildCount();
        UserBean userBean = userManager.getUserBean(userId);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (rtcVideoPlayer.getUid().equals(userId)) {
                    if (userBean != null) {
                        rtcVideoPlayer.setName(userBean.getUsername());
                    }
                    return;
                }
            }
        }
    }

    /**
     * Removes only the first tile with this uid and relayouts even when none matched. Comparing
     * from userId keeps a tile with a null uid from throwing here.
     */
    private void delRemoteVideo(String userId) {
        final int count = mainRootView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (userId.equals(rtcVideoPlayer.getUid())) {
                    mainRootView.removeView(rtcVideoPlayer);
                    break;
                }
            }
        }
        updateVideoView();
    }

    /**
     * The parameters are ordered audio, video, but UserManager.updateMediaStatus takes video
     * before audio, so the arguments are swapped on purpose. When the user is unknown the manager
     * returns null and no tile is refreshed.
     */
    private void updateUserBeanStatus(String userId, int audio, int video) {
        UserBean bean = userManager.updateMediaStatus(userId, video, audio);
        if (bean != null) {
            updateUserViewStatus(userId);
        }

        if (audio != 1 && video != 1) {
            userId.equals(userProxyId);
        }
    }

    /**
     * Stops at the first matching tile and leaves it unchanged if the user has no UserBean.
     */
    private void updateUserViewStatus(String userId) {
        int count = mainRootView.getChildCount();
        for (int i = 0; i < count; i++) {
            RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (rtcVideoPlayer.getUid().equals(userId)) {
                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                rtcVideoPlayer.updateMediaStatus(userBean.getVideo(), userBean.getAudio());
                break;
            }
        }
    }

    // 根据订阅列表更新远端用户的媒体状态
    private void updateUserMedia() {
        if (needMediaList == null) {
            return;
        }
        // Each entry becomes a string id, and that string is how users and tiles are keyed
        // elsewhere.
        for (ClassroomProtos.MediaSubUserNotify.MediaSubInfo mediaSubUser : needMediaList) {
            String userId = String.valueOf(mediaSubUser.getUserId());
            // Java binds && tighter than ||, so this reads: skip myself, or skip a user unknown to
            // userManager while in an interaction room. An unknown user in an ordinary room goes
            // on and is created from the subscription's flags.
            if (userId.equals(userProxyId) || userManager.getUserBean(userId) == null && isInteractionRoom()) {
                continue;
            }
            if (userManager.getUserBean(userId) == null) {
                userManager.addUser(String.valueOf(mediaSubUser.getUserId()), (int) mediaSubUser.getVideo(), (int) mediaSubUser.getAudio());
            }
            UserBean bean = userManager.updateMediaStatus(String.valueOf(mediaSubUser.getUserId()), (int) mediaSubUser.getVideo(), (int) mediaSubUser.getAudio());
            // With mediaType 0 every remaining subscriber gets a tile and a camera watch. Both
            // branches call watchUserCamera, so audio and video off does not stop the watch. Other
            // media types only sync status onto existing tiles.
            if (mediaType == 0) {
                addRemoteVideo(String.valueOf(mediaSubUser.getUserId()), bean.getUsername());
                if (bean.getAudio() != 1 && bean.getVideo() != 1) {
                    videoEngine.watchUserCamera(bean.getUserid());
                    continue;
                }
                videoEngine.watchUserCamera(bean.getUserid());
                continue;
            }
            updateUserBeanStatus(bean.getUserid(), bean.getAudio(), bean.getVideo());
        }
    }

    /**
     * Must run after initView, since every listener here uses a view it found. The EventBus
     * registration is paired with the unregister in onDestroy.
     */
    private void initEvent() {
        EventBus.getDefault().register(this);
        // Tapping the product icon opens the card and hides the icon; the card's close callback
        // shows the icon again, so only one of the two is visible.
        courseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productCard.show();
                courseIV.setVisibility(View.GONE);
            }
        });
        productCard.setOnProductCardListener(new ProductCard.OnProductCardListener() {
            @Override
            public void closeClick() {
                courseIV.setVisibility(View.VISIBLE);
            }

            @Override
            public void detailClick(ProductBean productBean) {
                showUrkDialog(productBean.getProductDetailUrl());
            }
        });
        redBadView.setOnRedBadViewListener(new RedBadView.OnRedBadViewListener() {
            @Override
            public void onRedBadOpenClick(long lotteryId) {
                // The lottery id comes from the red packet view, and the second argument is always
                // 0 from this screen.
                classProtoConnect.lotteryResultRq(lotteryId, 0);
            }
        });
        topTipView.setOnTopTipViewListener(new TopTipView.OnTopTipViewListener() {
            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }

            @Override
            public void closeClick() {

            }
        });
        questionView.setOnQuestionViewListener(new QuestionView.OnQuestionViewListener() {
            @Override
            public void onSubmit(long questionId, int questionType, List<Long> answerId) {
                // Sends the answer first, then stores the flag "q_id" plus the question id
                // (question 42 gives "q_id42"). questionNotify and questionResultSync read that
                // flag to know this user has already answered.
                classProtoConnect.questionResult(questionId, questionType, answerId);
                XYPreference.setAppFlag("q_id" + questionId, true);//标记题目已答
                // Answer ids are joined with a comma separator before they go to the HTTP report.
                String answerStr = ToolUtils.array2String(answerId, ",");
                CommonApiUtils.resportQuestion(params, questionId + "", answerStr, questionType + "");
            }
        });
        handlerUp.setOnHandleUpViewListener(new HandleUpView.OnHandleUpViewListener() {
            @Override
            public void onHandleDown() {
                // Hand down sends 0 and hand up sends 1.
                classProtoConnect.userHandUpRq(0L);
            }

            @Override
            public void onHandleUp() {
                classProtoConnect.userHandUpRq(1L);
            }
        });
        playMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public void onVisibilityChange(int visibility) {

            }

            @Override
            public void onStart(String s, String s1, long l, long l1, String s2, String s3) {

            }

            @Override
            public void onStop(String s, long l) {

            }

            @Override
            public void onPause(String s, String s1, long l, long l1, String s2) {

            }

            @Override
            public long delayTime() {
                return 1L;
            }
        });
        whiteBoardView.setOnQXCWhiteBoardViewListener(new MiniQXCWhiteBoardView.OnQXCWhiteBoardViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public void onDrawing() {
                // A drawing stroke hides the top bar straight away, while a tap on the board
                // toggles it.
                topBarView.directHiden();
            }
        });
        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {
            @Override
            public void lineSwitchClick() {
            }

            @Override
            public void onBackClick() {
                exit();
            }

            @Override
            public void onManagerClick() {

            }

            @Override
            public void onDanmuClick(boolean opendanmu) {
                // Clears the barrage on either toggle. The stored flag is what onChatMsg checks
                // before adding new items.
                barrageView.clearBarrage();
                isOpenDanMu = opendanmu;
            }

            @Override
            public void topTipClick() {
                topTipView.setVisibility(View.VISIBLE);
            }
        });
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means chat is disabled by chatMgr or userChatMgr, so the tap is
                // ignored.
                if (chatBtn.isSelected()) {
                    return;
                }
                inputEditDialog.show();
            }
        });
    }

    /**
     * 初始化
     */
    private void initData() {
        // Expects a QXCClassParams stored under the "qxcclass" extra. Room id, user id and live
        // type are all parsed out of its token.
        KLog.d("testenterclass.... initData start");
        userManager = new UserManager();
        QXCClassParams qxcClassParams = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qxcClassParams = (QXCClassParams) bundle.getSerializable("qxcclass");
        }
        roomId = TokenParse.getLiveId(qxcClassParams.getToken());
        userId = TokenParse.getUserId(qxcClassParams.getToken());
        userName = qxcClassParams.getName();
        livetype = TokenParse.getLiveType(qxcClassParams.getToken());
        QXCClassBoardParams paramsWB = new QXCClassBoardParams();
        paramsWB.params = qxcClassParams.getToken();
        paramsWB.name = qxcClassParams.getName();
        paramsWB.proxy = Api.TEA_WB_SER_LIST_URL;
        params = qxcClassParams.getToken();
        // Runs before any connectResult, so mediaType is still 0 and the channel id comes from the
        // token.
        if (mediaType == 0) {
            channelId = TokenParse.getChannel(qxcClassParams.getToken());
        } else {
            channelId = qxcClassParams.getToken();
        }
        // With the permissions already held it connects at once. Otherwise both
        // onPermissionsGranted and onPermissionsDenied call connectRoom, so the room is entered
        // either way, possibly without camera or microphone.
        if (EasyPermissions.hasPermissions(this, REQUESTED_PERMISSIONS)) {
            connectRoom();
        } else {
            EasyPermissions.requestPermissions(this, "点击确定申请摄像头和麦克风权限",
                    PERMISSION_REQ_ID,
                    REQUESTED_PERMISSIONS);
        }
        // The whiteboard, chat, headset receiver and speed test start here whether or not the room
        // connection has been made yet.
        initWB();
        initChat();
        KLog.d("testenterclass.... initData end");
        headSetListener = new HeadSetListener();
        headSetListener.registerHeadsetPlugReceiver(this, null);
        startSpeedTest();// 开始网络检测
    }

    private void connectRoom() {
        // Guards against a second fetch, since the permission callbacks and initData can each
        // reach this method. The flag is set before the request and stays set when the request
        // fails, so a failed fetch is not retried here.
        if (isInitRoom) {
            return;
        }
        isInitRoom = true;
        CommonApiUtils.reqRoomServerList(Api.STU_ROOM_SER_LIST_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String info) {
                showToast("获取房间地址失败 #" + code);
            }

            @Override
            public void onSuccess(Object data) {
                linesManager = new LinesManager();
                // The listener delivers an untyped Object, which is cast to the list of room
                // server lines before the protocol connection is built.
                linesManager.setLineList((List<Line>) data);
                initRoom();
            }
        });
    }

    private void startSpeedTest() {
        // Each reported delay is stored for the device info and sent to ReportData as text. Level
        // reports are only logged.
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double netDelay) {
                KLog.d("onDelay:" + netDelay);
                delay = (int) netDelay;
                ReportData.getInstance().reportSpeed(delay + "");
            }

            @Override
            public void onLevel(int level) {
                KLog.d("onLevel:" + level);

            }
        }).start();
    }

    private void cleanSpeedTest() {
        SpeedManager.getInstance().clean();
    }

    private void initWB() {
        // The false flag is passed through unchanged; the same token and user name also feed the
        // chat connection.
        whiteBoardView.init(params, userName, false);
    }

    private void initChat() {
        chatController = new ChatController(getContext());
        chatController.setOnChatControllerListener(new ChatController.OnChatControllerListener() {
            @Override
            public void onHistoryChat(List<ChatShowBean> chatHerstroyList) {

            }

            @Override
            public void onChatMsg(ChatShowBean chatShowBean) {
                // Chat messages become barrage items only while danmu is switched on and the
                // barrage view is visible. Items arriving otherwise are not queued.
                if (isOpenDanMu && barrageView.getVisibility() == View.VISIBLE) {
                    final String chatContent = ChatJson.getChatContent(chatShowBean.getJsonMsg());
                    //如果弹幕开着并且没有隐藏，则加入弹幕
                    barrageView.addBarrage(new ChatMessageModle(chatShowBean.getName(), chatContent), Constant.NORMAL_SHOW);
                }
            }

            @Override
            public void onDelChat(String s) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        chatController.getChatClient().setOnTransMessageListener(new OnTransMessageListener() {
            @Override
            public void onTransMessageRq(String roomId, String userId, int type, String msg) {
                // Only type 1000 requests get an answer, and the reply carries the device info
                // JSON back to the requesting user with the same type.
                if (type == 1000) {
                    String info = getUserDevInfo();
                    chatController.getChatClient().sendTransMessageRs(userId, roomId, 1000, info);
                }
            }

            @Override
            public void onTransMessageRs(String roomId, String userId, int type, String msg) {

            }
        });
        chatController.connect(params, userName, false);
    }

    private void initRoom() {
        // Starts on the current server line of the list fetched in connectRoom. The builder passes
        // user id 0; the id this client then uses comes back as proxyId in connectResult.
        Line line = linesManager.getSerLine();
        classProtoConnect = ClassProtoConnectBuilder.newBuilder().
                ip(line.getIp()).
                port(line.getPort()).
                devType("android|" + VersionUtils.getPackageName(this)).
                name(userName).
                params(params).
                slave(true).
                srcType(0).
                type(0).
                userId(0L).
                build();
        classProtoConnect.
                setOnClassProtoMsgListener(new OnClassProtoMsgListener() {
                    @Override
                    public void KickoutUserRq(long roomId, long userId) {
                        // Kick handling is posted to the main thread because it shows a toast and
                        // finishes the activity.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.kick_limit));
                                exit();
                            }
                        });
                    }

                    @Override
                    public void chatMgr(final boolean enable) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Room-wide chat switch. The button is enabled only when this
                                // switch and the per-user switch are both on.
                                isOpenAllChat = enable;
                                if (isOpenAllChat && isOpenChat) {
                                    chatBtn.setSelected(false);
                                } else {
                                    chatBtn.setSelected(true);
                                }
                            }
                        });
                    }

                    @Override
                    public void userChatMgr(long roomId, long userId, final long chatStatus) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 1 turns this user's chat on, but the button only unlocks
                                // if room chat is also on. Any other status locks it and closes an
                                // open input dialog.
                                if (chatStatus == 1L) {
                                    isOpenChat = true;
                                    if (isOpenChat && isOpenAllChat) {
                                        chatBtn.setSelected(false);
                                    }
                                } else {
                                    isOpenChat = false;
                                    chatBtn.setSelected(true);
                                    inputEditDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void mediaPlayPause(final String type, final String url, final long playTs, final long totalTs, String extra) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the URL with its total length, then pauses at the
                                // teacher's timestamp so the student's player matches the
                                // teacher's position.
                                playMediaView.setPlayUrl(url, type, totalTs);
                                playMediaView.pause(playTs);
                            }
                        });
                    }

                    @Override
                    public void mediaPlayStart(final String type, final String url, final long playTs, final long totalTs, String extra, final String videoid) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                playMediaView.setPlayUrl(url, type, totalTs, videoid);
                                playMediaView.start(playTs);
                            }
                        });
                    }

                    @Override
                    public void mediaPlayStop(String url, final long playTs) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                playMediaView.stop(playTs);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        KLog.d("classProtoConnect onError");
                    }

                    @Override
                    public IPPort onGetNewAddress() {
                        // Called when the connection wants another address; it moves to the next
                        // line of the room server list.
                        Line line = linesManager.getNextLine();
                        return new IPPort(line.getIp(), line.getPort());
                    }

                    @Override
                    public void masterTeacherEnterSyncRq(String name) {

                    }

                    @Override
                    public void masterTeacherEnterSyncRs(int type) {

                    }

                    @Override
                    public void masterTeacherLeaveSyncRq(String name) {

                    }

                    @Override
                    public void masterTeacherLeaveSyncRs(int type) {

                    }

                    @Override
                    public void masterTokenRs(int code, String token, String msg) {

                    }

                    @Override
                    public void slaveCountRs(long cameraSlaveCount) {
                        KLog.d("classProtoConnect slaveCountRs");
                    }

                    @Override
                    public void duplicateLoginKickout() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.duplicate_login_kickout));
                                exit();
                            }
                        });
                    }

                    @Override
                    public void kickoutUserRs(long kickRoomId, long kickUserId, long errCode) {

                    }

                    @Override
                    public void soureOpRs(long soureType) {
                        KLog.d("classProtoConnect soureOpRs");
                    }

                    // Room timeout shows the server message and leaves the class on the UI thread.
                    @Override
                    public void roomTimeOutNotify(String title, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(msg);
                                exit();
                            }
                        });
                    }

                    @Override
                    public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> userDetailInfoList) {
                        KLog.d("classProtoConnect userListNotify " + userDetailInfoList.size());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Adds each listed user with type, name and device, then refreshes
                                // the name on any tile that was created before the name was known.
                                for (ClassroomProtos.UserListNotify.UserInfo bean : userDetailInfoList) {
                                    String userId = String.valueOf(bean.getUserId());
                                    userManager.addUser(userId, bean.getUserType(), bean.getUserName(), bean.getDevType());
                                    updateRtcVideoView(userId);
                                }
                            }
                        });
                    }

                    @Override
                    public void userNumberBC(long roomId, long number) {

                    }

                    @Override
                    public void roomInfo(String title, String logo, String roomLogo) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                topBarView.setTitle(title);
                            }
                        });
                    }

                    @Override
                    public void userAudioVideoNotify(final int audio, final int video) {
                        KLog.d("classProtoConnect userAudioVideoNotify video=" + video + " audio= " + audio);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Registers the local user under the proxy id with role 0 and then
                                // applies the flags the server gave. openLocalMedia and
                                // onConnectSuccess later expect this UserBean to exist.
                                userManager.addUser(userProxyId, 0, userName, "android");
                                userManager.updateMediaStatus(userProxyId, video, audio);
                                // In interaction rooms the local tile is only created when audio
                                // or video is on; other rooms always create it. The media channel
                                // is joined in both cases.
                                if (isInteractionRoom()) {
                                    // 互动直播间，只有打开音频或视频，才打开相机
                                    if (audio == 1 || video == 1) {
                                        setupLocalVideo();
                                    }
                                } else {
                                    // 默认开启
                                    setupLocalVideo();
                                }
                                joinMediaChannel();
                            }
                        });
                    }

                    @Override
                    public void getUserLikeInfoRq(long roomId, final long likeCount) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast("当前棒棒糖个数!" + likeCount);
                            }
                        });
                    }

                    @Override
                    public void sendLikesBC(long userId) {
                        // Likes for other users are ignored; the animation plays only when the
                        // like targets this client's proxy id.
                        if (!String.valueOf(userId).equals(userProxyId)) {
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                bangBangTangAnim.startAnim();
                            }
                        });
                    }

                    @Override
                    public void topUserVideosIndex(final List<TopUserVideoIndex> topUserVideoIndexList_) {
                        // Sorts ascending by index, so indices 2, 0, 1 become 0, 1, 2.
                        // updateVideoViewTop walks this list in order, and the sorted list is kept
                        // for later relayouts.
                        Collections.sort(topUserVideoIndexList_, new Comparator() {
                            public int compare(Object o1, Object o2) {
                                return ((TopUserVideoIndex) o1).getIndex() - ((TopUserVideoIndex) o2).getIndex();
                            }
                        });
                        topUserVideoIndexList = topUserVideoIndexList_;
                        if (wbSize == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Users without a tile yet are skipped; later relayouts still
                                // place them in index order once addRemoteVideo creates their
                                // tile.
                                for (TopUserVideoIndex topUserVideoIndex : topUserVideoIndexList_) {
                                    RtcVideoPlayer rtcVideoPlayer = getRtcVideoPlayer(topUserVideoIndex.getUserId());
                                    if (rtcVideoPlayer == null) {
                                        continue;
                                    }
                                    rtcVideoPlayer.setIsTop(true);
                                    rtcVideoPlayer.setLayer(topUserVideoIndex.getIndex());
                                }
                                updateVideoView();
                            }
                        });

                    }

                    @Override
                    public void wbUserVideoPosAll(List<WbUserVideoPos> wbUserVideoPosList_) {
                        // Stores the full position list so single-position broadcasts can update
                        // it in place.
                        wbUserVideoPosIndexList = wbUserVideoPosList_;
                        if (wbSize == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (WbUserVideoPos userVideoPos : wbUserVideoPosList_) {
                                    RtcVideoPlayer rtcVideoPlayer = getRtcVideoPlayer(userVideoPos.getUserId());
                                    if (rtcVideoPlayer == null) {
                                        continue;
                                    }

                                    rtcVideoPlayer.setIsTop(false);
                                    // Positions arrive as fractions of the whiteboard. With wbSize
                                    // x=100, y=200, w=1600, h=900 and a position of x 0.5, y 0.25,
                                    // w 0.2, h 0.2, the tile lands at left 900, top 425 with size
                                    // 320x180.
                                    rtcVideoPlayer.setPos(
                                            wbSize.getX() + ((int) (userVideoPos.getX() * wbSize.getW())),
                                            wbSize.getY() + ((int) (userVideoPos.getY() * wbSize.getH())),
                                            (int) (userVideoPos.getW() * wbSize.getW()),
                                            (int) (userVideoPos.getH() * wbSize.getH())
                                    );
                                }
                                updateVideoView();
                            }
                        });

                    }

                    @Override
                    public void wbUserVideoPosBC(final WbUserVideoPos userVideoPos) {
                        // The stored list is only maintained after a full list has arrived. A
                        // matching entry gets only its new x and y, while an unknown user is
                        // appended whole.
                        boolean isFind = false;
                        if (wbUserVideoPosIndexList != null) {
                            for (WbUserVideoPos userVideoPos_ : wbUserVideoPosIndexList) {
                                if (userVideoPos_.getUserId().equals(userVideoPos.getUserId())) {
                                    userVideoPos_.setX(userVideoPos.getX());
                                    userVideoPos_.setY(userVideoPos.getY());
                                    isFind = true;
                                    break;
                                }
                            }
                            if (!isFind) {
                                wbUserVideoPosIndexList.add(userVideoPos);
                            }
                        }
                        if (wbSize == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RtcVideoPlayer rtcVideoPlayer = getRtcVideoPlayer(userVideoPos.getUserId());
                                if (rtcVideoPlayer == null) {
                                    return;
                                }
                                // The tile itself is placed with the full incoming position, width
                                // and height included, using the same fraction-to-pixel mapping as
                                // the full list.
                                rtcVideoPlayer.setIsTop(false);
                                rtcVideoPlayer.setPos(
                                        wbSize.getX() + ((int) (userVideoPos.getX() * wbSize.getW())),
                                        wbSize.getY() + ((int) (userVideoPos.getY() * wbSize.getH())),
                                        (int) (userVideoPos.getW() * wbSize.getW()),
                                        (int) (userVideoPos.getH() * wbSize.getH())
                                );
                                updateVideoView();
                            }
                        });
                    }

                    @Override
                    public void userInNotify(long userId, int role, String name) {
                        KLog.d("classProtoConnect " + userId + " " + name);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The user is added to userManager before the tile is created, so
                                // updateUserMedia in interaction rooms, which skips unknown users,
                                // will accept later subscriptions for them.
                                userManager.addUser(String.valueOf(userId), role, name, "android");
                                addRemoteVideo(String.valueOf(userId), name);
                            }
                        });
                        // The like-info request runs on the callback's own thread, without waiting
                        // for the posted tile work.
                        classProtoConnect.userLikeInfoRq(String.valueOf(userId));
                    }

                    @Override
                    public void userOutNotify(final long userId) {
                        KLog.d("classProtoConnect userOutNotify " + userId);
                        // The user leaves userManager at once. The engine stream, the tile and the
                        // camera watch are removed on the UI thread.
                        userManager.delUser(String.valueOf(userId));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                videoEngine.delRemoteVideo(String.valueOf(userId));
                                delRemoteVideo(String.valueOf(userId));
                                videoEngine.unWatchUserCamera(userId + "");
                            }
                        });
                    }

                    @Override
                    public void wbNotifyUserInteractiveRs(long roomId, long userId, long status) {

                    }

                    @Override
                    public void disableChatUserList(List<Long> users) {

                    }


                    @Override
                    public void userMediaOpBC(final long userId, final int audio, final int video) {
                        KLog.d("classProtoConnect userMediaOpBC userId" + userId + " audio=" + audio + " video=" + video);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Applies any user's broadcast audio/video change through
                                // updateUserBeanStatus, which refreshes that user's tile when the
                                // user is known.
                                updateUserBeanStatus(userId + "", audio, video);
                            }
                        });
                    }

                    @Override
                    public void userMediaOpRq(long roomId, long userId, final int audio, final int video) {
                        KLog.d("classProtoConnect userMediaOpRq ");
                        String _userId = userId + "";
                        // Only requests aimed at this client's proxy id are acted on. Local media
                        // is opened with the requested flags and the change is confirmed to the
                        // server with video before audio.
                        if (userProxyId.equals(_userId)) {
                            videoEngine.openLocalMedia(video == 1, audio == 1);
                            classProtoConnect.roomUserMediaMgrRs(userId + "", video, audio);
                        }
                    }

                    @Override
                    public void roomUserMediaMgrRs(long roomId, long audio, long video) {

                    }

                    @Override
                    public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> mediaSubUserList) {
                        KLog.d("classProtoConnect mediaSubUserNotify " + mediaSubUserList.size());
                        // The list is stored first so later replays (onConnectSuccess,
                        // openLocalMedia) see the newest subscriptions; the posted update applies
                        // it now.
                        needMediaList = mediaSubUserList;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateUserMedia();
                            }
                        });
                    }

                    @Override
                    public void wbNotifyUserClickRs(long roomId, long userId, long status) {

                    }

                    @Override
                    public void WbNotifyUserClickRq(long roomId, long userId, final int status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 1 enables clicks on the courseware and shows a notice;
                                // any other status disables clicks silently.
                                // WbNotifyUserInteractiveRq below does the same for drawing
                                // rights.
                                if (status == 1) {
                                    showToast(getString(R.string.openWBClickPPT));
                                }
                                whiteBoardView.setEnableClick(status == 1);
                            }
                        });

                    }

                    @Override
                    public void WbNotifyUserInteractiveRq(long roomId, long userId, final int status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status == 1) {
                                    showToast(getString(R.string.openWBInteraction));
                                }
                                whiteBoardView.setWbEnable(status == 1);
                            }
                        });

                    }

                    @Override
                    public void stopAuthorize(long roomId) {

                    }

                    @Override
                    public void userAuthorizeRs(long roomId, int status) {

                    }

                    @Override
                    public void userListRs(long roomId, List<ClassroomProtos.UserListRs.UserItem> userList) {

                    }

                    @Override
                    public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> userStatusList) {

                    }

                    @Override
                    public void mgrTopPosMediaUserIndexRs(long roomId) {

                    }

                    @Override
                    public void connectResult(long result, final long proxyId, final String describe) {
                        KLog.d("protoconnect->room connectResult= " + result + " proxyId=" + proxyId + " describe=" + describe);
                        // Stored before the result is checked, so the proxy id is set even when
                        // the result leads to leaving the room.
                        userProxyId = String.valueOf(proxyId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Results 701, 900 and 403 each show their own message and leave.
                                // Any other result counts as accepted: old media state is cleared,
                                // and 666 selects media type 3 while everything else selects 0
                                // before the engine is created.
                                if (result == 701) { //已经在线上了
                                    showToast(getString(R.string.login_limit));
                                    exit();
                                } else if (result == 900) { // 超出人数上限
                                    showToast(getString(R.string.more_than_people));
                                    exit();
                                } else if (result == 403) {
                                    showToast(getString(R.string.no_power_enter));
                                    exit();
                                } else {
                                    // Destroys any previous engine and clears all tiles and users,
                                    // so a repeated connectResult starts from an empty screen
                                    // instead of leaving stale tiles.
                                    reSetData();
                                    mediaType = result == 666 ? 3 : 0;
                                    initMedia();
                                }
                            }
                        });

                    }

                    @Override
                    public void classTypeAndUpMediaNotify(int types, int handupnum) {

                    }

                    @Override
                    public void masterTeacherInOut(int inout, String name, long UserId) {

                    }

                    @Override
                    public void teacherUpMediaBC(long roomID, String userid, int sessionId, int localUid, String username) {

                    }

                    @Override
                    public void teacherDownMediaBC(String userId) {

                    }

                    @Override
                    public void liveClassUserInNotify(long roomID, String user_account, int userType, int userRole) {

                    }

                    @Override
                    public void liveClassUserOutNotify(long roomID) {

                    }

                    @Override
                    public void userLogOut(int userRole, long userId) {
                        KLog.d("classProtoConnect userLogOut " + userId);
                        // Unlike userOutNotify this removes the user and tile without calling
                        // unWatchUserCamera.
                        userManager.delUser(String.valueOf(userId));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                videoEngine.delRemoteVideo(String.valueOf(userId));
                                delRemoteVideo(String.valueOf(userId));
                            }
                        });
                    }

                    @Override
                    public void onRoomDisableLiveBc(int endTime) {

                    }

                    @Override
                    public void onResultRs(long endTime) {

                    }

                    @Override
                    public void onXueLiStart() {

                    }

                    @Override
                    public void onXueLiStop() {

                    }

                    @Override
                    public void onRoomCustomeMessageBc(String msg) {

                    }

                    @Override
                    public void roomTransMessageRq(long roomId, long userId, int type, String url) {
                        // Every room request is answered with type 1000 and the device info,
                        // whatever type was asked. The reply is addressed with the requester's
                        // user id first and the room id second.
                        String info = getUserDevInfo();
                        classProtoConnect.roomTransMessageRs(userId, roomId, 1000, info);
                    }
                }
                );

        classProtoConnect.setOnUserUpMediaListener(new OnUserUpMediaListener() {
            @Override
            public void notifyUserOpenMedia(final int isOpen) {
                KLog.d("setOnUserUpMediaListener: notifyUserOpenMedia " + isOpen);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Approval 1 creates the local tile, opens camera and microphone together
                        // and relayouts. Any other value only reports that going on stage failed.
                        if (isOpen == 1) {
                            setupLocalVideo();
                            //通知开启本地媒体
                            openLocalMedia(1, 1);
                            updateVideoView();
                        } else {
                            showToast(getString(R.string.shangtai_error));
                        }
                    }
                });
            }

            @Override
            public void userStopMediaBC(final long userId) {
                KLog.d("setOnUserUpMediaListener: userStopMediaBC " + userId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String id = userId + "";
                        // A stop aimed at this client removes only the local tile. A stop for
                        // another user also drops that user, stops watching the camera and removes
                        // the engine stream.
                        if (id.equals(userProxyId)) {
                            deleLocalVideo();
                            updateVideoView();
                        } else {
                            userManager.delUser(String.valueOf(userId));
                            //取消观看和显示
                            videoEngine.unWatchUserCamera(id);
                            videoEngine.delRemoteVideo(String.valueOf(userId));
                            delRemoteVideo(id);
                        }
                    }
                });
            }

            @Override
            public void teacherInviteUserRq(long srcUserId, long dstUserId, int dotype) {
                KLog.d("setOnUserUpMediaListener: teacherInviteUserRq " + dotype);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 asks the student with a dialog; the reply swaps source and
                        // destination so it goes back to the inviter, with 1 for accept and 0 for
                        // refuse. Any other type closes local media and removes the local tile
                        // without asking.
                        if (dotype == 1) {
                            ConfirmBuilder confirmBuilder = new ConfirmBuilder();
                            confirmBuilder.setConfirmTitle(getString(R.string.open_handup));
                            confirmBuilder.setLeftViewText("拒绝");
                            confirmBuilder.setRightViewText("同意");
                            final ConfirmDialog confirmDialog = new ConfirmDialog(StuClassMainActivity.this, confirmBuilder);
                            confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    confirmDialog.dismiss();
                                    classProtoConnect.teacherInviteUserRs(dstUserId, srcUserId, 0L);
                                }

                                @Override
                                public void onRightClick() {
                                    confirmDialog.dismiss();
                                    classProtoConnect.teacherInviteUserRs(dstUserId, srcUserId, 1L);
                                }
                            });
                            confirmDialog.show();
                        } else {
                            openLocalMedia(0, 0);
                            deleLocalVideo();
                            updateVideoView();
                        }
                    }
                });
            }

            @Override
            public void teacherInviteUserRs(long roomID, long userId, int openMedia) {
                KLog.d("setOnUserUpMediaListener: teacherInviteUserRs " + openMedia);
            }

            @Override
            public void teacherHandUpOp(int openMedia) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the hand-up button only when the teacher allows hand raising, and
                        // records that so openLocalMedia can show the button again after media
                        // closes.
                        handlerUp.setVisibility(openMedia == 1 ? View.VISIBLE : View.GONE);
                        isOpenHandleUp = openMedia == 1;
                    }
                });
            }

            @Override
            public void userHandUpBC(long roomID, int openMedia) {

            }

            @Override
            public void userHandUpRq(int openMedia) {
                KLog.d("setOnUserUpMediaListener: userHandUpRq " + openMedia);
            }

            @Override
            public void userInviteLimitNotify(final int limit) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("请求互动失败，已达到最大人数" + limit + "限制");
                    }
                });
            }
        });
        classProtoConnect.setOnQuestionListener(new OnQuestionListener() {
            @Override
            public void questionNotify(final long questionId, final int questionType, final int limitseconds, final int answerCount, int SC) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the previous question before showing the new one. The choice view
                        // opens only when the "q_id" flag for this question is not set, so an
                        // answered question shows just its frame.
                        questionView.reSetData();
                        questionView.questionNotify(questionId, questionType, limitseconds, answerCount);
                        questionView.setVisibility(View.VISIBLE);
                        String qid = "q_id" + questionId;
                        if (!XYPreference.getAppFlag(qid)) {
                            questionView.showChooseView();
                        }
                    }
                });
            }

            @Override
            public void questionResultSync(final long questionId, final int questionType, final List<ClassroomProtos.QuestionAnswer.AnswerOption> answerCountList, final String answerResult, final int isReSult, final int Quota) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<ResultItemBean> list = new ArrayList<ResultItemBean>();
                        for (ClassroomProtos.QuestionAnswer.AnswerOption answerCount : answerCountList) {
                            ResultItemBean itemBean = new ResultItemBean();
                            itemBean.setIsResult((int) answerCount.getIsResult());
                            itemBean.setQuestionCount((int) answerCount.getQuestionCount());
                            itemBean.setQuestionIndex((int) answerCount.getQuestionIndex());
                            // The percent text loses its "%" and is parsed and printed again as a
                            // float, so "37.5%" becomes "37.5" and "40%" becomes "40.0". Text
                            // without a number makes parseFloat throw NumberFormatException.
                            itemBean.setSelectPercent("" + Float.parseFloat(answerCount.getSelectPercent().replace("%", "")));
                            list.add(itemBean);
                        }
                        // 收到题目结果变化，展示答题结果图表
                        questionView.questionResultSync(questionType, list, answerResult, isReSult, Quota);
                        questionView.setVisibility(View.VISIBLE);
                        String questionId_ = "q_id" + questionId;
                        // The result chart opens only for users whose answer flag is set, that is,
                        // who submitted through onSubmit.
                        boolean challResultAppFlag = XYPreference.getAppFlag(questionId_);
                        if (challResultAppFlag) {
                            questionView.showResultView();
                        }
                    }
                });
            }

            @Override
            public void teacherQuestionStop(int questionType) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        questionView.setVisibility(View.GONE);
                    }
                });
            }
        });
        classProtoConnect.setOnTopTipMsgListener(new OnTopTipMsgListener() {
            @Override
            public void TopTipMsgBC(final long tipId, final String msgContent, final String extra) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A new tip replaces the shown one and marks the top bar so its tip button
                        // can reopen it after closing. A delete hides both.
                        topTipView.setJsonData(tipId, msgContent);
                        topTipView.setVisibility(View.VISIBLE);
                        topBarView.isShowTopTip(true);
                    }
                });
            }

            @Override
            public void TopTipMsgDel(long tipId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        topTipView.setVisibility(View.GONE);
                        topBarView.isShowTopTip(false);
                    }
                });
            }
        });
        classProtoConnect.setOnLotteryListener(new OnLotteryListener() {
            @Override
            public void lotteryNotifyBC(long lotteryId, int quota) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The lottery id is kept by the red packet view and returned by
                        // onRedBadOpenClick when the student opens it.
                        redBadView.start(lotteryId);
                    }
                });
            }

            @Override
            public void lotteryStop(final long lotteryId, int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadView.stop(lotteryId);
                    }
                });
            }

            @Override
            public void lotteryResultRs(final int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadView.result(status);
                    }
                });
            }

            @Override
            public void lotteryMessageNotify(long lotteryId, int status, List<ClassroomProtos.LotteryMessageNotify.LotteryResult> list) {

            }


        });
        classProtoConnect.setOnProductListener(new OnProductListener() {
            @Override
            public void onProductUpBC(final String productId, final String productName, final String productDesc, final String productImgUrl, final String productPrice, final String productCount, final String productDetailUrl) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ProductBean productBean = new ProductBean(productId, productName, productDesc, productImgUrl, productPrice, productCount, productDetailUrl);
                        // A new product replaces the card content and opens the card. Taking the
                        // product down releases the card and also hides the icon, so nothing stays
                        // on screen.
                        productCard.setProduct(productBean);
                        productCard.show();
                        courseIV.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onProductDownBC(String prodcutid) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        productCard.release();
                        courseIV.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onUpProductListBC(List<ClassroomProtos.UpProductListBC.UpProductInfo> infobeans) {

            }

            @Override
            public void onProductList(List<ClassroomProtos.ProductListRs.ProductInfo> infobeans) {

            }

        });
        classProtoConnect.setOnCountDownListener(new OnCountDownListener() {
            // 倒数操作
            @Override
            public void countDown(final long seconds, final int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 with a positive count shows the timer; status 1 with 0 seconds
                        // is ignored. Any other status hides the timer and shows the stop notice.
                        if (status == 1) {
                            // 初始化倒数时间及展示
                            if (seconds == 0) {
                                return;
                            }
                            timeCountView.setCountTime((int) seconds);
                            timeCountView.setVisibility(View.VISIBLE);
                        } else {
                            timeCountView.setVisibility(View.GONE);
                            showToast(getString(R.string.timecount_stop));
                        }
                    }
                });
            }
        });
        // Connects only after every listener is set, so no early message arrives before its
        // handler exists.
        classProtoConnect.connect();
    }

    // 操作本地媒体
    private void openLocalMedia(int isCameraOpen, int isSpeek) {
        UserBean bean = userManager.getUserBean(userProxyId);
        bean.setVideo(isCameraOpen);
        bean.setAudio(isSpeek);
        videoEngine.openLocalMediaForCloseConnect(isCameraOpen == 1, isSpeek == 1);
        updateUserMedia();
        // While camera or microphone is on the student is on stage, so the hand-up button is
        // hidden. With both off it comes back only if hand raising was granted.
        if (isCameraOpen == 1 || isSpeek == 1) {
            //本地相机有打开，上麦
            handlerUp.setVisibility(View.GONE);
        }else{
            //本地相机都关闭
            if(isOpenHandleUp){
                //如果授权了，则显示上麦按钮
                handlerUp.setVisibility(View.VISIBLE);
            }
        }
    }

    // 移除本地播放列表中的视频
    private void deleLocalVideo() {
        // The local tile is keyed by the proxy id like remote tiles, so the remote removal helper
        // deletes it and relayouts.
        delRemoteVideo(userProxyId);
    }


    private void joinMediaChannel() {
        // Tells the engine whether it may close its connection when no media is open; interaction
        // rooms pass true.
        videoEngine.isCloseConnectForNoMedia(isInteractionRoom());
        if (mediaAddress != null) {
            videoEngine.joinChannel(mediaAddress, channelId, userId);
        } else {
            // Without a known media address the media server list is fetched using the token. The
            // join uses the first line and the proxy id, and an empty list stops with a message.
            CommonApiUtils.getServerList(Api.MG_TOKEN_URL + "?token=" + params, new CommonApiUtils.ApiUtilsListener() {

                @Override
                public void onError(int i, String errorStr) {
                    showToast("获取mg列表失败");
                }

                @Override
                public void onSuccess(Object object) {
                    KLog.d(object + "");
                    mgLinesManager = new LinesManager();
                    List<Line> lineList = CommonApiUtils.formatMediaServer(object.toString());
                    if (lineList == null || lineList.size() == 0) {
                        showToast("获取mg列表为空");
                        return;
                    }
                    mgLinesManager.setLineList(lineList);
                    videoEngine.joinChannel(mgLinesManager.getSerLine().getIp(), channelId, userProxyId);
                }
            });
        }

    }

    private void initMedia() {
        // The factory picks the engine by mediaType. A failure in create or setMirror is only
        // printed, and the engine reference stays set.
        videoEngine = VideoEngineFactory.createVideoEngin(mediaType);
        try {
            videoEngine.create(this, videoHandler);
            videoEngine.setMirror(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reSetData() {
        if (videoEngine != null) {
            videoEngine.destory();
        }
        mainRootView.removeAllViews();
        userManager.clean();
    }

    private void setupLocalVideo() {
        // Reuses an existing local tile; checkUserExistVideo refreshes its name and status.
        if (checkUserExistVideo(userProxyId)) {
            return;
        }
        localRtcVideoPlayer = new RtcVideoPlayer(getBaseContext());
        localRtcVideoPlayer.setEnableDrag(false);
        mainRootView.addView(localRtcVideoPlayer);
        final SurfaceView surfaceView = videoEngine.createRendererView(getBaseContext());
        // Marks the local preview as a media overlay so its surface is drawn above the remote
        // video surfaces.
        surfaceView.setZOrderMediaOverlay(true);
        localRtcVideoPlayer.addSurfaceView(surfaceView);
        localRtcVideoPlayer.setName(userName);
        localRtcVideoPlayer.setUid(userProxyId);
        // Binds the camera preview to the proxy id; the true argument is passed to the engine
        // unchanged.
        videoEngine.setLocalSurface(surfaceView, userProxyId, true);
        updateVideoView();
    }

    private final VideoHandler videoHandler = new VideoHandler() {
        @Override
        public void onConnectSuccess() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UserBean bean = userManager.getUserBean(userProxyId);
                    if (bean == null) {
                        return;
                    }
                    videoEngine.openLocalMedia(bean.getVideo() == 1, bean.getAudio() == 1);
                    updateUserMedia();
                }
            });
        }

        @Override
        public void onMediaSuccess(final String uid) {
            // When the local stream comes up, its video/audio flags are reported to the server
            // before any tile refresh.
            if (uid.equals(userProxyId)) {
                UserBean bean = userManager.getUserBean(uid);
                if (bean != null) {
                    Log.d("com.tortavo.classmedialib.jrtc.JWebRtcClient", "onIceConnectionChange: userMediaStatusSet " + uid);
                    classProtoConnect.userMediaStatusSet(uid, bean.getVideo(), bean.getAudio());
                }
            }
            // The matching tile, local or remote, gets the current flags from userManager on the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int count = mainRootView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                        if (rtcVideoPlayer.getUid().equals(uid)) {
                            UserBean bean = userManager.getUserBean(uid);
                            if (bean != null) {
                                rtcVideoPlayer.updateMediaStatus(bean.getVideo(), bean.getAudio());
                            }
                            break;
                        }
                    }
                }
            });
        }

        @Override
        public void onMediaFailure(String uid) {
            if (uid.equals(userProxyId)) {
                userManager.getUserBean(uid);
            }
        }

        @Override
        public void onConnectError(int err, String msg) {
        }

        @Override
        public void onUserOnLine(String uid) {

        }

        @Override
        public void onUserOffline(String uid, int reason) {

        }

    };

    private void exit() {
        // Releases the signalling connection before finishing. onDestroy then frees the engine,
        // whiteboard, chat and audio settings.
        releaseRoom();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Treats the argument as dp and returns pixels for this activity's display density.
     */
    private int dp2px(int dp) {
        return DimenUtil.dip2px(this, dp);
    }


    private void releaseRoom() {
        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
    }

    private void initFloatWidget() {
        findViewById(R.id.live_root_view);
    }

    /**
     * Precondition: chatController must already exist. A linesManager that connectRoom has not
     * made yet and missing server lines are sent as empty strings, and "ip" is always the
     * loopback text.
     */
    private String getUserDevInfo() {
        JSONObject devInfo = new JSONObject();
        devInfo.put("netspeed", delay);
        devInfo.put("mainproxy", linesManager == null || linesManager.getSerLine() == null ? "" : linesManager.getSerLine().getAddress());
        devInfo.put("chatproxy", chatController.getLine() == null ? "" : chatController.getLine().getAddress());
        devInfo.put("wbproxy", whiteBoardView.getAddress());
        devInfo.put("version", VersionUtils.getVersionCode(getContext()));
        devInfo.put("devinfo", EquipmentUtil.getBaseInfo());
        devInfo.put("rtmpPlay", "");
        devInfo.put("ip", "127.0.0.1");
        return devInfo.toJSONString();
    }

    private Context getContext() {
        return this;
    }

    private void showAndHidenTool() {
        // Toggles the top bar based on its current visibility; both the whiteboard and the media
        // player call this on tap.
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
        } else {
            topBarView.show();
        }
    }

    /**
     * Uses Toast.makeText, so callers should be on a thread with a Looper. The protocol callbacks
     * post to the UI thread before calling it.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(StuClassMainActivity.this, msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // Android only accepts window features before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kooclassmain);
        // Setup is posted, so it runs after onCreate returns and the layout is attached. The order
        // matters: initView finds views, initEvent wires them, and initData uses both.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initView();
                initEvent();
                initData();
                initAudioManager();
                // These locals shadow the fields. The board height is the screen height minus a
                // 76dp top strip, and the width is that height times 16/9, centred. On a 1920x1080
                // screen at density 2: 76dp is 152px, h is 928, w is 1649, x is 135 and y is 152.
                int screenWidth = DimenUtil.getScreenWidth(StuClassMainActivity.this);
                int screenHeight = DimenUtil.getScreenHeight(StuClassMainActivity.this) - DimenUtil.dip2px(StuClassMainActivity.this, 76);
                int w = (int) (screenHeight * (16.0 / 9.0));
                int x = (screenWidth - w) / 2;
                int y = DimenUtil.dip2px(StuClassMainActivity.this, 76);
                wbSize.setX(x);
                wbSize.setY(y);
                wbSize.setH(screenHeight);
                wbSize.setW(w);

                initFloatWidget();
                initReportData();
                // Reports entry (1) once reporting is initialised; onDestroy reports 0.
                ReportData.getInstance().reportInOut(1);
            }
        });

    }

    /**
     * Parses room id, user id and live type again from the same token and passes 0 as the role to
     * ReportData.
     */
    private void initReportData() {
        String liveToken = params;
        String roomId = TokenParse.getLiveId(liveToken);
        String userId = TokenParse.getUserId(liveToken);
        String devInfo = EquipmentUtil.getBaseInfo();
        String version = VersionUtils.getVersionCode(getContext()) + "";
        int liveType = TokenParse.getLiveType(liveToken);
        ReportData.getInstance().init(liveToken, roomId, userId, userName, 0, devInfo, version, liveType);
    }

    private void initAudioManager() {
        // Switches to communication mode with the speakerphone on for live audio. onDestroy turns
        // the speaker off and restores normal mode.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        audioManager.setSpeakerphoneOn(true);
    }

    @Override
    protected void onDestroy() {
        // Each resource is null-checked because the activity can close before the room connects or
        // the engine exists.
        super.onDestroy();
        if (videoEngine != null) {
            videoEngine.destory();
        }
        if (whiteBoardView != null) {
            whiteBoardView.release();
        }
        if (chatController != null) {
            chatController.onDestroy();
        }

        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
        if (headSetListener != null) {
            headSetListener.unRegister(this);
        }
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Unregisters the subscriber that initEvent registered, then stops the speed test and
        // reports leaving.
        EventBus.getDefault().unregister(this);
        cleanSpeedTest();
        ReportData.getInstance().reportInOut(0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoEngine != null) {
            // Media follows the activity lifecycle: the engine pauses here and resumes in
            // onResume, and both are skipped before the engine exists.
            videoEngine.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("testenterclass onResume");
        if (videoEngine != null) {
            videoEngine.resume();
        }
    }

    /**
     * 对RtcVideoPlayer大小和位置调整
     */
    private void updateVideoView() {
        //调整讲台上视频的大小和位置
        updateVideoViewTop();
        //调整讲台下视频的大小和位置
        updateVideoViewWB();
    }

    /**
     * Whiteboard tiles already hold their pixel box from setPos, so each one recomputes its own
     * size and position.
     */
    private void updateVideoViewWB() {
        int count = mainRootView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (!rtcVideoPlayer.isTop()) {
                    rtcVideoPlayer.updateVideoViewSizeAndPos();
                }
            }
        }
    }

    /**
     * Places top tiles in a horizontally centred row 6dp from the top. The left margin is tile
     * width times position, plus half the screen, minus half the width of all top tiles, plus 10px
     * per position. With screen width 1920 and 240px tiles for three tiles, margins are 600, 850
     * and 1100.
     */
    private void updateVideoViewTop() {
        if (topUserVideoIndexList == null) {
            int count = mainRootView.getChildCount();
            if (count > 0) {
                int viewSize = getTopVideoSize();
                int viewNum = 0;
                for (int i = 0; i < count; i++) {
                    final RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
                    if (rtcVideoPlayer == null) {
                        continue;

                    }
                    if (rtcVideoPlayer.isTop()) {
                        Point wh = rtcVideoPlayer.getWH();
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rtcVideoPlayer.getLayoutParams();
                        rl.topMargin = dp2px(6);
                        rl.leftMargin = dp2px(wh.x) * viewNum + 0 + screenWidth / 2 - (dp2px(wh.x) * viewSize) / 2 + viewNum * 10;
                        rtcVideoPlayer.setLayoutParams(rl);
                        rtcVideoPlayer.setViewSizeNormal();
                        viewNum++;
                    }
                }
            }
            return;
        }
        // With a teacher ordering, listed users with tiles take the first positions in index
        // order, and viewSize still counts every top tile so the row stays centred.
        int viewSize = getTopVideoSize();
        int viewNum = 0;
        for (TopUserVideoIndex topUserVideoIndex : topUserVideoIndexList) {
            final RtcVideoPlayer rtcVideoPlayer = getRtcVideoPlayer(topUserVideoIndex.getUserId());
            if (rtcVideoPlayer == null) {
                continue;

            }
            if (rtcVideoPlayer.isTop()) {
                Point wh = rtcVideoPlayer.getWH();
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rtcVideoPlayer.getLayoutParams();
                rl.topMargin = dp2px(6);
                rl.leftMargin = dp2px(wh.x) * viewNum + 0 + screenWidth / 2 - (dp2px(wh.x) * viewSize) / 2 + viewNum * 10;
                rtcVideoPlayer.setLayoutParams(rl);
                rtcVideoPlayer.setViewSizeNormal();
                viewNum++;
            }
        }

        int count = mainRootView.getChildCount();
        for (int i = 0; i < count; i++) {
            final RtcVideoPlayer rtcVideoPlayer = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (rtcVideoPlayer == null) {
                continue;

            }
            if (!rtcVideoPlayer.isTop()) {
                continue;
            }
            // Top tiles missing from the teacher's list are appended after the listed ones, in
            // child order.
            if (isInTopUserList(rtcVideoPlayer.getUid())) {
                continue;
            }
            Point wh = rtcVideoPlayer.getWH();
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rtcVideoPlayer.getLayoutParams();
            rl.topMargin = dp2px(6);
            rl.leftMargin = dp2px(wh.x) * viewNum + 0 + screenWidth / 2 - (dp2px(wh.x) * viewSize) / 2 + viewNum * 10;
            rtcVideoPlayer.setLayoutParams(rl);
            rtcVideoPlayer.setViewSizeNormal();
            viewNum++;
        }
    }

    private void initView() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The screen width stored here is the field used by updateVideoViewTop.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        whiteBoardView = findViewById(R.id.qxclassBoardSDKView);
        videoListLayout = findViewById(R.id.video_list_layout);
        mainRootView = (RelativeLayout) findViewById(R.id.main_root_view);
        topBarView = (TopBarView) findViewById(R.id.topbarView);
        chatBtn = (AppCompatButton) findViewById(R.id.chat_btn);
        chatBtn.setSelected(false);
        barrageView = findViewById(R.id.barrageView);
        playMediaView = findViewById(R.id.main_play_media);
        playMediaView.setShowView(false);
        bangBangTangAnim = (BangBangTangAnim) findViewById(R.id.bangbangtang_anim);
        handlerUp = (HandleUpView) findViewById(R.id.handleUp);
        questionView = (QuestionView) findViewById(R.id.selectchoose_view);
        topTipView = (TopTipView) findViewById(R.id.topTipView);
        redBadView = (RedBadView) findViewById(R.id.redbad_view);
        productCard = (ProductCard) findViewById(R.id.product_card);
        courseIV = (AppCompatImageView) findViewById(R.id.course_iv);
        timeCountView = (TimeCountView) findViewById(R.id.time_count_view);
        inputEditDialog = new InputEditDialog(getContext());
        inputEditDialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onSendMessage(int type, String content) {
                // Sending closes the dialog and hands type and text to the chat controller, which
                // initData creates later in the same setup pass.
                inputEditDialog.dismiss();
                chatController.sendMsg(type, content);
            }

            @Override
            public void inited() {

            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the request made with PERMISSION_REQ_ID leads to entering the room.
        if (requestCode == PERMISSION_REQ_ID) {
            connectRoom();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a refusal the user is told that camera or microphone may not work, yet the room is
        // still entered.
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage("权限已被拒绝,可能无法开启您的摄像头或麦克风，请重新进入点击允许或则前往权限设置打开")
                .setPositiveButton("我知道了", null)
                .show();
        connectRoom();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Set once connectRoom starts the server list request, and it is never reset here.
     */
    private boolean isInitRoom;

    /**
     * Runs on the main thread because of the subscription mode and shows a top toast warning about
     * high latency.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NedBadEvent(NedBadEvent event) {
        ToastUtils.showTop(this, "网络延迟过高，可能引起卡顿，请检查网络~");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveCameraEvent(final SaveCameraEvent event) {
        KLog.d(event.getPath());
        File file = new File(event.getPath());
        Map<String, Object> map = new HashMap<>();
        map.put("token", params);
        // Uploads the saved camera image with the token as a form field. The saved path is deleted
        // after an error, a failure or a response alike.
        UploadUtils.upLoadFile(Api.UPLOAD_CAMERA_IMG, map, file, new UploadUtils.OnUploadUtilsListener() {
            @Override
            public void onError(String error) {
                KLog.e(error);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onFailure(String s) {
                KLog.e(s);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onResponse(String s) {
                KLog.d(s);
                FileUtil.deleteDir(event.getPath());
            }
        });
    }
}
