/*
 * Runs a teacher's live class screen. It reads the class token from the launch Intent, asks for
 * camera, microphone and storage permissions, fetches a room server list and opens a
 * ClassProtoConnect session whose callbacks drive most of the screen's state. Video tiles
 * (RtcVideoPlayer) are the children of mainRootView and sit either in a centered strip near the
 * top or over the whiteboard box held in wbSize; their order and normalized positions go back to
 * the room server after each change. Teacher actions in ManagerView, UserSetView and
 * MiniUserListView become room requests, while incoming broadcasts update UserManager and the
 * views on the main thread. Chat, whiteboard, barrage, media playback, lottery results, pinned
 * tips, screen recording and a network delay probe are wired in alongside.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classchatsdk.OnTransMessageListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.net.UploadUtils;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.docmanager.DocManagerView;
import com.tortavo.classcommonlib.ui.redbad.LotteryUserBean;
import com.tortavo.classcommonlib.ui.redbad.RedBadResult;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.TranslateAnimationUtil;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.speed.NedBadEvent;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.speed.SpeedEvent;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.classmedialib.RtcVideoPlayer;
import com.tortavo.classmedialib.Utils;
import com.tortavo.classmedialib.VideoEngineFactory;
import com.tortavo.classmedialib.drag.DragFrameListener;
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
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.classroomproto.inter.OnUserUpMediaListener;
import com.tortavo.qxcclasslivepluginsdk.constant.MediaConstant;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserManager;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.sort.VideoPosComparable;
import com.tortavo.qxcclasslivepluginsdk.view.ManagerView;
import com.tortavo.qxcclasslivepluginsdk.view.MiniQXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.RecordButton;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.UserSetView;
import com.tortavo.qxcclasslivepluginsdk.view.userlist.MiniUserListView;
import com.tortavo.qxcclasslivepluginsdk.view.userlist.UserData;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import screen.record.core.manager.RecorderManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import proto.ClassroomProtos;

/**
 * 老师端可以操作主控和白板，可接流录制屏幕
 */
public class TeaClassMainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Tag for the android.util.Log calls made by the drag listener in addVideMoveListener.
     */
    private static final String LOG_TAG = TeaClassMainActivity.class.getSimpleName();

    /**
     * Request code handed to EasyPermissions.requestPermissions in initData; the answer comes back
     * through onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Checked together in initData. The room connection is started whether these are granted or
     * denied.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Each child of this layout is cast to RtcVideoPlayer by the loops below, so only
     * RtcVideoPlayer tiles may be added to it.
     */
    private RelativeLayout mainRootView;//显示主视频画面区域
    private TopBarView topBarView;//显示当前教室标题，退出等按钮
    private ManagerView managerView;//老师端相关操作
    private UserSetView userSetView;//主控区视频设置
    private RecordButton recordBtn;//录制屏幕
    private RedBadResult redBadResult;//抢红包列表和结果


    private MiniQXCWhiteBoardView classBoardSDKView;//白板操作
    private DocManagerView docListSelectorView;//文档管理列表选择


    private PlayMediaView mPlayMediaView;//播放音视频
    private MiniUserListView userListView;//用户管理列表界面
    private TopTipView topTipView;//置顶消息显示


    private AppCompatImageView chatBtn;//弹出发送聊天按钮
    private BarrageView barrageView;//弹幕
    private ConfirmDialog confirmDialog;//录制屏幕对话框
    private InputEditDialog inputEditDialog;//输入框


    private UserManager userManager;//用户管理器
    private VideoEngine videoEngine;//底层的视频SDK封装接口
    private ChatController chatController;//聊天控制器
    private RecorderManager recorderManager;//录制器管理

    /**
     * Room protocol session. It stays null until connectRoom's server list request succeeds and
     * initRoom builds it, and the click handlers that call it without a null check need the room
     * to be set up first.
     */
    public ClassProtoConnect classProtoConnect;

    /**
     * Bound to the main looper. Protocol and media callbacks post through it, or through
     * runOnUiThread, before they touch views.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The class token from QXCClassParams. It is also given to the whiteboard, chat, document
     * list, uploads and the media server lookup.
     */
    private String params;
    /**
     * Media channel id. When mediaType is 0 it comes from the token's channel; otherwise it is the
     * whole token.
     */
    private String channelId;
    /**
     * Starting RTMP base given to RecorderManager in onCreate. generateStreamName later overwrites
     * it with a generated stream name.
     */
    private String rtmpPush = "rtmp://live.example/mediaserver/";
    /**
     * Full push address built by generateStreamName and reported to the room in onRecordStart.
     */
    private String streamName;

    /**
     * Id the room server assigns in connectResult. It is empty until then, and it is compared with
     * user ids to pick out the teacher's own tile and messages.
     */
    private String userProxyId = "";
    private String userId;
    private String userName;
    private String roomId;
    private String groupId;


    /**
     * Display size in pixels, read in initView. screenWidth is the width the top strip is centered
     * in.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Last delay reported by the speed probe, truncated to int. getUserDevInfo sends it as
     * netspeed.
     */
    private int delay = 0;
    private int livetype = 0;//互动直播间还是单向直播间
    /**
     * Stays 0 until connectResult. It becomes 3 when the result code is 666, which makes the whole
     * token the channel id and changes how updateUserMedia treats subscribed users.
     */
    private int mediaType = 0;

    /**
     * 是否打开弹幕
     */
    private boolean isOpenDanMu = true;

    private boolean isOpenChat = false;

    /**
     * Gates setupLocalVideo and joinMediaChannel in userAudioVideoNotify.
     */
    private boolean isOpenMedia = true;

    /**
     * Lets topUserVideosIndex apply only the first strip order it receives; it is cleared on that
     * first call.
     */
    private boolean isFirstTopIndex = true;

    /**
     * Set in onRecordStart together with the record button's selected state.
     */
    private boolean isRecording = false;

    /**
     * Guard so that connectRoom starts at most one server list request, although initData and both
     * permission callbacks can call it.
     */
    private boolean isInitRoom = false;

    /**
     * When set, joinMediaChannel joins this address directly instead of fetching a media server
     * list.
     */
    private String mediaAddress;

    /**
     * Strip order. It is null until the first topUserVideosIndex or sortTopVideoPos. While it is
     * null, updateVideoViewTop lays tiles out in child order; after that it follows this list.
     */
    private List<TopUserVideoIndex> topUserVideoIndexList = null;
    /**
     * Last full whiteboard position list received in wbUserVideoPosAll.
     */
    private List<WbUserVideoPos> wbUserVideoPosIndexList = null;
    private HeadSetListener headSetListener;
    private List<ClassroomProtos.UserStatusList.UserStatus> curUserStatusList;//当前用户状态列表
    private List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> needMediaList;//当前媒体流列表

    /**
     * Room server lines from connectRoom. initRoom takes the current line and onGetNewAddress
     * moves to the next one.
     */
    private LinesManager linesManager;
    /**
     * Media server lines fetched in joinMediaChannel, rebuilt on each successful fetch.
     */
    private LinesManager mgLinesManager;
    /**
     * Web view for pinned tip links. showUrkDialog creates it on first use and reuses it
     * afterwards.
     */
    private QXYWebView qxyWebView;

    /**
     * 白板区域的宽高及位置
     */
    WBSize wbSize = new WBSize(0, 0, 1200, 812);

    /**
     * Set in initAudioManager. onDestroy turns the speaker off and puts the mode back to normal.
     */
    private AudioManager audioManager = null;

    /**
     * Callbacks from the engine created in initMedia. onMediaSuccess sends its protocol call from
     * the callback thread and reaches views through runOnUiThread; onConnectSuccess posts to
     * mainHandler.
     */
    private final VideoHandler videoHandler = new VideoHandler() {

        @Override
        public void onConnectSuccess() {
            // Runs on the main thread because updateUserMedia can add tiles. needMediaList may
            // already hold subscriptions that arrived before the engine connected, and they are
            // applied here.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UserBean userBean = userManager.getUserBean(userProxyId);
                    // With no bean for the teacher yet, neither the local media flags nor the
                    // pending subscriptions are applied.
                    if (userBean == null) {
                        return;
                    }
                    // The flags come from the teacher's UserBean, where 1 means on and any other
                    // value means off. Video is passed first, then audio.
                    videoEngine.openLocalMedia(userBean.getVideo() == 1, userBean.getAudio() == 1);
                    updateUserMedia();
                }
            });

        }

        @Override
        public void onMediaSuccess(final String uid) {

            // Only the teacher's own media result is reported to the room, using the bean's
            // current video and audio values.
            if (uid.equals(userProxyId)) {
                UserBean userBean = userManager.getUserBean(uid);
                if (userBean != null) {
                    classProtoConnect.userMediaStatusSet(uid, userBean.getVideo(), userBean.getAudio());
                }
            }

            TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Finds the tile for uid and redraws its camera and mic icons.
                    // updateAllMicStatus then recomputes the all-mic toggle even when no tile
                    // matched.
                    int count = mainRootView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        RtcVideoPlayer surfaceVideo = (RtcVideoPlayer) mainRootView.getChildAt(i);
                        if (surfaceVideo.getUid().equals(uid)) {
                            UserBean userBean = userManager.getUserBean(uid);
                            if (userBean == null) {
                                break;
                            }
                            surfaceVideo.updateMediaStatus(userBean.getVideo(), userBean.getAudio());
                            break;
                        }
                    }
                    updateAllMicStatus();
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
        public void onUserOffline(final String uid, int i) {
            TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onConnectError(int i, String resaon) {

        }

        @Override
        public void onUserOnLine(final String userId) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags have to be set before super.onCreate and setContentView. The
        // result is a full-screen, title-less window that keeps the screen on.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaclassmain);
        // Built before the posted setup so that initEvent can attach its record listener. rtmpPush
        // still holds its starting base at this point.
        recorderManager = new RecorderManager.Builder().setContext(this).setRtmpUrl(rtmpPush).build();

        // The setup runs after onCreate returns. initEvent needs the views from initView and the
        // userManager created in initData, so these three calls must keep this order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initView();
                initData();
                initEvent();

                KLog.d("Version 2.0.0");
                //强制更改语音模式
                initAudioManager();


                // The whiteboard box is a 16:9 area below a 76dp top band, centered horizontally.
                // On a 2400x1080 px screen where 76dp is 209 px: h = 871, the width is
                // (int)(16/9*871) = 1548, and x = (2400-1548)/2 = 426.
                int w = DimenUtil.getScreenWidth(TeaClassMainActivity.this);
                int h = DimenUtil.getScreenHeight(TeaClassMainActivity.this) - DimenUtil.dip2px(TeaClassMainActivity.this, 76);
                double whScale = 16.0 / 9;//宽高比例

                int dererw = (int) (whScale * h);
                int x = (w - dererw) / 2;
                int y = DimenUtil.dip2px(TeaClassMainActivity.this, 76);


                wbSize.setX(x);
                wbSize.setY(y);
                wbSize.setH(h);
                wbSize.setW(dererw);

                // paddingX is read through the class, so this offset is shared by every
                // RtcVideoPlayer.
                RtcVideoPlayer.paddingX = x;
                // The media player gets the same box size as the whiteboard.
                mPlayMediaView.setWH(dererw, h);
            }
        });


    }


    /**
     * Routes audio as a voice call through the loudspeaker. API 11 and later use communication
     * mode; older releases use in-call mode.
     */
    private void initAudioManager() {
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        audioManager.setSpeakerphoneOn(true);
    }


    /**
     * Looks up the views and sets their starting visibility and selection. The display width read
     * here is used later to center the top strip.
     */
    private void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        classBoardSDKView = (MiniQXCWhiteBoardView) findViewById(R.id.classBoardSDKView);
        mainRootView = (RelativeLayout) findViewById(R.id.main_root_view);
        topBarView = (TopBarView) findViewById(R.id.topbarView);
        chatBtn = (AppCompatImageView) findViewById(R.id.chat_btn);
        chatBtn.setSelected(false);
        chatBtn.setVisibility(View.VISIBLE);
        barrageView = (BarrageView) findViewById(R.id.barrageView);
        docListSelectorView = (DocManagerView) findViewById(R.id.doclistselector_view);
        userSetView = (UserSetView) findViewById(R.id.userset_view);
        userSetView.setVisibility(View.GONE);
        managerView = (ManagerView) findViewById(R.id.manager_view);
        managerView.setVisibility(View.GONE);
        recordBtn = (RecordButton) findViewById(R.id.record_btn);
        recordBtn.setSelected(false);
        topBarView.isShowManagerBtn();

        mPlayMediaView = (PlayMediaView) findViewById(R.id.main_play_media);

        userListView = (MiniUserListView) findViewById(R.id.userlist_view);

        topTipView = (TopTipView) findViewById(R.id.topTipView);

        redBadResult = (RedBadResult) findViewById(R.id.redbad_result_view);

        // The dialog closes first, then the message type and text go to chatController, which
        // initChat creates later in the same setup run.
        inputEditDialog = new InputEditDialog(getContext());
        inputEditDialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void inited() {

            }

            @Override
            public void onSendMessage(int type, String msg) {
                inputEditDialog.dismiss();
                chatController.sendMsg(type, msg);
            }
        });

    }


    /**
     * Needs params and userName, so it runs after initData has read them from the token.
     */
    private void initWB() {

        classBoardSDKView.init(params, userName, true);

    }


    /**
     * Called from connectResult once mediaType has been chosen. A failure in create is only
     * printed.
     */
    private void initMedia() {
        videoEngine = VideoEngineFactory.createVideoEngin(mediaType);
        try {
            videoEngine.create(this, videoHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 建立音频通道
     */
    private void joinMediaChannel() {

        // A preset address skips the lookup and joins with userId.
        if (mediaAddress != null) {
            videoEngine.joinChannel(mediaAddress, channelId, userId);
            return;
        }

        // Otherwise it fetches the media server list with the token in the query string and joins
        // on the current line's ip with userProxyId. An error or an empty list only shows a toast,
        // and the channel is not joined.
        CommonApiUtils.getServerList(Api.MG_TOKEN_URL + "?token=" + params,
                new CommonApiUtils.ApiUtilsListener() {
                    @Override
                    public void onError(int code, String error) {
                        showToast("获取mg列表失败");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        KLog.d("" + o);
                        mgLinesManager = new LinesManager();
                        List<Line> list = CommonApiUtils.formatMediaServer(o.toString());
                        if (list == null || list.size() == 0) {
                            showToast("获取mg列表为空");
                            return;
                        }
                        mgLinesManager.setLineList(list);

                        videoEngine.joinChannel(mgLinesManager.getSerLine().getIp(), TeaClassMainActivity.this.channelId, userProxyId);


                    }
                });
    }


    private void initData() {
        // UserManager must exist before initEvent registers its listener and before any room
        // callback adds users.
        userManager = new UserManager();

        // The launch Intent has to carry a serialized QXCClassParams under the key "qxcclass". Its
        // token supplies the room, user, group and live type read below.
        QXCClassParams classParams = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            classParams = (QXCClassParams) bundle.getSerializable("qxcclass");
        }


        this.docListSelectorView.isPaas = classParams.isPaas;
        roomId = TokenParse.getLiveId(classParams.getToken());
        this.userId = TokenParse.getUserId(classParams.getToken());
        this.userName = classParams.getName();
        this.groupId = TokenParse.getGroupId(classParams.getToken());

        livetype = TokenParse.getLiveType(classParams.getToken());


        QXCClassBoardParams qxcParams = new QXCClassBoardParams();
        qxcParams.params = classParams.getToken();
        qxcParams.name = classParams.getName();
        qxcParams.proxy = Api.TEA_WB_SER_LIST_URL;


        params = classParams.getToken();
        KLog.d("enter token = " + params);



        //设置老师ID，用于查找老师文档
        docListSelectorView.setGroupId(groupId);
        docListSelectorView.setToken(params);
        docListSelectorView.setTeacherId(userId);
        docListSelectorView.setVisibility(View.GONE);


        // Interaction rooms get the small user manager entry and the on-stage button in the
        // per-user panel.
        if (isInteractionRoom()) {//互动直播间
            managerView.showUserManagerMini();
            userSetView.isShowOnStage(true);
        }


        //加入语音通道
        if (mediaType == 0) {
            // mediaType is still its initial 0 here, so channelId comes from the token.
            // connectResult recomputes both once the server answers.
            channelId = TokenParse.getChannel(params);
        } else {
            channelId = params;
        }

        // If every permission is already held, the room connects now. Otherwise the outcome of the
        // request reaches onPermissionsGranted or onPermissionsDenied, and both of them call
        // connectRoom.
        String[] perminssList = REQUESTED_PERMISSIONS;
        if (EasyPermissions.hasPermissions(this, perminssList)) {
            connectRoom();
        } else {
            EasyPermissions.requestPermissions(this, "点击确定申请摄像头和麦克风权限", PERMISSION_REQ_ID, perminssList);
        }


        // The whiteboard and chat start without waiting for the room connection, which completes
        // asynchronously.
        initWB();

        initChat();

        // Registered here and unregistered in onDestroy.
        headSetListener = new HeadSetListener();
        headSetListener.registerHeadsetPlugReceiver(this, null);

        // Starts the delay probe that fills delay; cleanSpeedTest cleans it up in onDestroy.
        startSpeedTest();


    }

    private void initChat() {
        chatController = new ChatController(getContext());
        chatController.setOnChatControllerListener(new ChatController.OnChatControllerListener() {
            @Override
            public void onChatMsg(ChatShowBean chatShowBean) {
                // A chat message becomes barrage text only while barrage is on and the barrage
                // view is visible; otherwise it is not shown here.
                if (isOpenDanMu && barrageView.getVisibility() == View.VISIBLE) {
                    String chat = ChatJson.getChatContent(chatShowBean.getJsonMsg());
                    barrageView.addBarrage(new ChatMessageModle(chatShowBean.getName(), chat), Constant.NORMAL_SHOW);

                }
            }

            @Override
            public void onHistoryChat(List<ChatShowBean> list) {

            }

            @Override
            public void onDelChat(String msgId) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        chatController.getChatClient().setOnTransMessageListener(new OnTransMessageListener() {
            @Override
            public void onTransMessageRq(String srcId, String targetId, int code, String msg) {
                // A request with code 1000 is answered with getUserDevInfo's JSON. The reply is
                // addressed back to the requester by swapping the source and target ids.
                if (code == 1000) {
                    String info = getUserDevInfo();
                    chatController.getChatClient().sendTransMessageRs(targetId, srcId, 1000, info);
                }
            }

            @Override
            public void onTransMessageRs(String srcId, String targetId, int code, String msg) {
            }
        });

        // Connects only after both listeners are set.
        chatController.connect(params, userName, true);
    }

    private void initEvent() {
        // Registers the @Subscribe handlers at the end of the class; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        redBadResult.setOnRedBadResultListener(new RedBadResult.OnRedBadResultListener() {
            @Override
            public void stopClick(long lotteryId) {
                // Stopping a red packet needs a live room session; before initRoom has run, the
                // click does nothing.
                if (classProtoConnect != null) {
                    classProtoConnect.lotteryStop(lotteryId, 0);
                }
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

        // User list actions become room requests sent as the teacher (userProxyId), and each one
        // closes the list.
        userListView.setOnBigUserListViewListener(new MiniUserListView.OnBigUserListViewListener() {
            @Override
            public void onKickOutClick(String userId) {
                classProtoConnect.kickoutUserRq(userProxyId, userId);
            }

            @Override
            public void onChatClick(String userId, boolean isOpenChat) {
                // Local status is updated before the request is sent, so the panels show the new
                // state without waiting for a reply.
                userManager.updateChatStatus(userId, isOpenChat);
                classProtoConnect.userChatMgr(userProxyId, userId, isOpenChat);

                UserData userData = userListView.getUser(userId);
                userListView.setVisibility(View.GONE);

                if (userData == null) {
                    return;
                }
                String chatStr = isOpenChat ? "您开启了" : "您关闭了";
                showToast(chatStr + userData.getNick() + "的聊天");
            }

            @Override
            public void onUserClickRqClick(UserData userData, boolean isOpenUserClick) {

                // Click and drawing permission are kept apart. Granting click first revokes
                // drawing if this user has it, telling UserManager, the server, the panel and the
                // list. Revoking click leaves drawing as it is.
                if (isOpenUserClick && userData.isOpenInteractive()) {
                    userManager.updateInteractiveStatus(userData.getId(), false);
                    classProtoConnect.wbNotifyUserInteractiveRq(userProxyId, userData.getId(), false);
                    userSetView.setOpenInteractive(false);
                    userListView.updateUserWbInteractiveView(userData.getId(), false);
                }

                userManager.updateUserClickStatus(userData.getId(), isOpenUserClick);
                userListView.updateUserWbClickView(userData.getId(), isOpenUserClick);
                classProtoConnect.wbNotifyUserClickRq(userProxyId, userData.getId(), isOpenUserClick);
                userListView.setVisibility(View.GONE);
                String t = isOpenUserClick ? "您授权了" : "您取消授权";
                showToast(t + userData.getNick() + "的点击权限");
            }

            @Override
            public void onUserInteractiveRqClick(UserData userData, boolean isOpenInteractiveRq) {

                // Mirror of the click rule: granting drawing first revokes click if this user has
                // it.
                if (isOpenInteractiveRq && userData.isOpenUserClick()) {
                    userManager.updateUserClickStatus(userData.getId(), false);
                    classProtoConnect.wbNotifyUserClickRq(userProxyId, userData.getId(), false);
                    userSetView.setOpenUserClick(false);
                    userListView.updateUserWbClickView(userData.getId(), false);
                }

                userManager.updateInteractiveStatus(userData.getId(), isOpenInteractiveRq);
                userListView.updateUserWbInteractiveView(userData.getId(), isOpenInteractiveRq);
                classProtoConnect.wbNotifyUserInteractiveRq(userProxyId, userData.getId(), isOpenInteractiveRq);
                userListView.setVisibility(View.GONE);
                String t = isOpenInteractiveRq ? "您授权了" : "您取消授权";
                showToast(t + userData.getNick() + "的画笔权限");
            }

            @Override
            public void onUserStageClick(String userId, boolean isAllow) {

                // isAllow is sent as 1 or 0 in the invite request.
                classProtoConnect.teacherInviteUserRq(userProxyId, userId, isAllow ? 1 : 0);
                userListView.setVisibility(View.GONE);

            }
        });


        mPlayMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {
            @Override
            public void onStart(final String type, final String url, final long ts, final long totalTs, String screenLabel, String userId) {
                // Forwards the local player's start to the room with its type, url, position,
                // total length and screen label.
                classProtoConnect.mediaPlayStart(type, url, ts, totalTs, screenLabel);
            }


            @Override
            public void onPause(final String type, final String url, final long ts, final long totalTs, String screenLabel) {
                classProtoConnect.mediaPlayPause(type, ts, url, totalTs, screenLabel);
            }

            @Override
            public void onStop(String screenLabel, final long ts) {
                classProtoConnect.mediaPlayStop(screenLabel, ts);
                // After the stop is sent, the view is hidden and stopped at its current position
                // on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayMediaView.setVisibility(View.GONE);
                        mPlayMediaView.stop(mPlayMediaView.getCurPostion());
                    }
                });
            }

            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public long delayTime() {
                // No delay offset is applied to playback positions.
                return 0L;
            }

            @Override
            public void onVisibilityChange(int visibility) {

            }
        });

        docListSelectorView.setOnDocManagerViewListener(new DocManagerView.OnDocManagerViewListener() {
            @Override
            public void onImageSelect(String fileName, final String url, final String srcUrl) {
                // Each "xxxx" in the url is replaced with "0001" before loading, and the replaced
                // url is the one placed on the whiteboard.
                final String replace = url.replace("xxxx", "0001");
                // Glide decodes the image only to learn its pixel width and height, which
                // addImageShape needs along with the url.
                Glide.with(TeaClassMainActivity.this)
                        .asBitmap()
                        .load(replace)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                KLog.d("width:" + w + " height:" + h);
                                classBoardSDKView.addImageShape(replace, w, h);
                            }
                        });

            }

            @Override
            public void onMediaSelect(final String fileName, String url, final int ts, final boolean video) {

                // Resolves the document url to a playable url. Errors are ignored, so nothing
                // plays when the lookup fails.
                ApiUtils.reqMediaUrl(url, new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object o) {
                        //路径在startPlayMedia中decode
                        String play = (String) o;
                        // The video flag chooses the "video" or "audio" type; ts is passed on and
                        // scaled in startPlayMedia.
                        if (video == true) {
                            startPlayMedia(fileName, play, "video", ts);
                        } else {
                            startPlayMedia(fileName, play, "audio", ts);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
            }

            @Override
            public void onOkBtnClick(final String pid, final String fileId, final String cloudType) {

                // A null pid means no file was chosen, so nothing is selected.
                if (pid == null) {
                    return;
                }

                selectYunPanFile(pid, fileId, cloudType);

            }
        });

        recorderManager.setRecordListener(new RecorderManager.RecordListener() {
            @Override
            public void onRecordStart() {
                // Marks recording as started, selects the record button and tells the room the
                // stream name that was generated before the start.
                isRecording = true;
                recordBtn.setSelected(isRecording);
                if (isRecording) {
                    showToast("已开始录制屏幕");
                }
                //推流
                classProtoConnect.startRecord(streamName);
            }

            @Override
            public void onRecordStop() {

            }

            @Override
            public void onStreamError() {
                // On a stream error the recorder is stopped, then restarted 100 ms later under a
                // freshly generated stream name.
                recorderManager.stopRecord();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        generateStreamName();
                        recorderManager.startRecord();
                    }
                }, 100);
            }
        });

        // Refreshes the per-user panel only when it already holds a user id; updates that arrive
        // with an empty panel are ignored. The refresh is posted to the main thread.
        userManager.setOnUserManagerListener(new UserManager.OnUserManagerListener() {
            @Override
            public void onUserUpdate(final String uid) {
                if (userSetView.getUserId() == null || userSetView.getUserId().equals("")) {

                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateUserSetView(uid);
                        }
                    });
                }
            }
        });

        // Each panel action sends a request as the teacher and hides the panel. For camera and
        // mic, a missing UserBean returns before the hide, so the panel stays open without a
        // toast.
        userSetView.setOnUserSetViewListener(new UserSetView.OnUserSetViewListener() {
            @Override
            public void onSwitchCameraButtonClick(String userId, boolean isOpen) {
                // A camera toggle keeps the mic state shown in the panel, and a mic toggle keeps
                // the camera state.
                classProtoConnect.RoomUserMediaMgrRq(userProxyId, userId, userSetView.isOpenMic(), isOpen);


                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                String stat = isOpen ? "您开启了" : "您关闭了";
                showToast(stat + userBean.getUsername() + "摄像头");

                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchMicButtonClick(String userId, boolean isOpen) {
                classProtoConnect.RoomUserMediaMgrRq(userProxyId, userId, isOpen, userSetView.isOpenCamera());


                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                String stat = isOpen ? "您开启了" : "您关闭了";
                showToast(stat + userBean.getUsername() + "麦克风");

                userSetView.setVisibility(View.GONE);
            }


            @Override
            public void onUserKick(final String uid) {
                classProtoConnect.kickoutUserRq(userProxyId, uid);
                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onSendLikeClick(String userId) {
                classProtoConnect.sendLikeToUserRq(userId);

                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onStageClick(String userId) {
                // The panel's stage button always sends invite flag 0.
                classProtoConnect.teacherInviteUserRq(userProxyId, userId, 0);

                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchChat(String userId, boolean isOpenChat) {
                userManager.updateChatStatus(userId, isOpenChat);
                classProtoConnect.userChatMgr(userProxyId, userId, isOpenChat);

                userSetView.setVisibility(View.GONE);
                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                String stat = isOpenChat ? "您开启了" : "您关闭了";
                showToast(stat + userBean.getUsername() + "的聊天");

            }

            @Override
            public void onUserClickRqClick(String userId, boolean isOpenUserClick) {
                // Here the exclusion follows the panel's own flags: when the panel shows drawing
                // on, drawing is revoked, whether click is being granted or revoked.
                if (userSetView.isOpenInteractive()) {
                    userManager.updateInteractiveStatus(userId, false);
                    classProtoConnect.wbNotifyUserInteractiveRq(userProxyId, userId, false);
                    userSetView.setOpenInteractive(false);
                    userListView.updateUserWbInteractiveView(userId, false);
                }

                userManager.updateUserClickStatus(userId, isOpenUserClick);
                userListView.updateUserWbClickView(userId, isOpenUserClick);
                classProtoConnect.wbNotifyUserClickRq(userProxyId, userId, isOpenUserClick);
                userSetView.setVisibility(View.GONE);


                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                String t = isOpenUserClick ? "您授权了" : "您取消授权";
                showToast(t + userBean.getUsername() + "的点击权限");

            }

            @Override
            public void onUserInteractiveRqClick(String userId, boolean isOpenUserInteractive) {
                // The same for drawing: when the panel shows click on, click is revoked first.
                if (userSetView.isOpenUserClick()) {
                    userManager.updateUserClickStatus(userId, false);
                    classProtoConnect.wbNotifyUserClickRq(userProxyId, userId, false);
                    userSetView.setOpenUserClick(false);
                    userListView.updateUserWbClickView(userId, false);
                }

                userManager.updateInteractiveStatus(userId, isOpenUserInteractive);
                userListView.updateUserWbInteractiveView(userId, isOpenUserInteractive);
                classProtoConnect.wbNotifyUserInteractiveRq(userProxyId, userId, isOpenUserInteractive);
                userSetView.setVisibility(View.GONE);


                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }
                String t = isOpenUserInteractive ? "您授权了" : "您取消授权";
                showToast(t + userBean.getUsername() + "的画笔权限");
            }
        });

        managerView.setOnManagerViewListener(new ManagerView.OnManagerViewListener() {
            @Override
            public void onSwitchMicButtonClick(boolean open) {
                managerView.setVisibility(View.GONE);
                // The teacher targets their own id. The request carries the new mic state and the
                // current camera toggle, and the camera handler below does the reverse.
                classProtoConnect.RoomUserMediaMgrRq(userProxyId, userProxyId, open, managerView.isOpenCamera());
            }

            @Override
            public void onSwitchCameraButtonClick(boolean open) {
                managerView.setVisibility(View.GONE);
                classProtoConnect.RoomUserMediaMgrRq(userProxyId, userProxyId, managerView.isOpenMic(), open);
            }

            @Override
            public void onGraffitti(boolean open) {

            }

            @Override
            public void onResetVideoButtonClick() {
                managerView.setVisibility(View.GONE);
                resetVideoPos();
            }

            @Override
            public void onDocManagerButtonClick() {
                managerView.setVisibility(View.GONE);
                docListSelectorView.setVisibility(View.VISIBLE);
                docListSelectorView.loadData();
            }

            @Override
            public void onSwitchToWbButtonClick() {
                managerView.setVisibility(View.GONE);
                classBoardSDKView.switchToWB();
            }


            // Asks the room to set every other user's mic to isAllOpen while keeping each tile's
            // camera state. The teacher's own tile and tiles already in the target state are
            // skipped, so no request is sent for them.
            @Override
            public void onSwitchAllMicClick(boolean isAllOpen) {
                int count = mainRootView.getChildCount();

                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);


                        if (userProxyId == null || userProxyId.equals(view.getUid())) {
                            continue;//如果是老师自己，则不打开关闭mic
                        }

                        if (isAllOpen == view.isOpenMic()) {
                            continue;//状态一致，不更新状态
                        }
                        classProtoConnect.RoomUserMediaMgrRq(userProxyId, view.getUid(), isAllOpen, view.isOpenCamera());

                    }
                }
            }

            @Override
            public void onSwitchDanmuClick(boolean open) {
                // Barrage text on screen is cleared whichever way the switch goes.
                barrageView.clearBarrage();
                isOpenDanMu = open;
                managerView.setVisibility(View.GONE);
            }

            @Override
            public void onHandUpBtnClick(boolean handUp) {
                // handUp is sent as 1 or 0; the panel is hidden on the main thread.
                classProtoConnect.teacherHandUpOp(handUp ? 1L : 0L);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        managerView.setVisibility(View.GONE);
                    }
                });
            }


            @Override
            public void onSwitchChatClick(boolean isOpenChat) {

                // Room-wide chat switch. The panel's chat toggle is updated by the server's
                // chatMgr callback.
                classProtoConnect.chatAllMgr(isOpenChat);

                managerView.setVisibility(View.GONE);
            }

            @Override
            public void onLineSwitchClick() {

            }
        });

        // Opening the user list reloads its data before showing it.
        managerView.setOnUserManageViewListener(new ManagerView.OnUserManageViewListener() {
            @Override
            public void onUserManagerButtonClick() {
                managerView.setVisibility(View.GONE);
                userListView.resumeData();
                userListView.setVisibility(View.VISIBLE);
            }
        });


        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // A tap on the whiteboard toggles the top bar; starting to draw hides it at once.
        classBoardSDKView.setOnQXCWhiteBoardViewListener(new MiniQXCWhiteBoardView.OnQXCWhiteBoardViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
            }


            @Override
            public void onDrawing() {
                topBarView.directHiden();
            }


        });

        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {
            @Override
            public void onBackClick() {
                // Leaving through the back button releases the room session and finishes the
                // activity.
                exit();
            }

            @Override
            public void onManagerClick() {
                managerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDanmuClick(boolean isOpen) {
                barrageView.clearBarrage();
                isOpenDanMu = isOpen;
            }

            @Override
            public void topTipClick() {
                topTipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void lineSwitchClick() {
            }
        });


        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the chat button is selected, the input dialog is not opened.
                if (chatBtn.isSelected()) {
                    return;
                }
                inputEditDialog.show();
            }
        });

        // A plain tap on the whiteboard view also closes the input dialog.
        classBoardSDKView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAndHidenTool();
                inputEditDialog.dismiss();
            }
        });
    }

    /**
     * Only the first call builds and shows the dialog. confirmDialog is kept afterwards, so later
     * calls return at once. Confirming generates a new stream name before starting, and the
     * recorder listener reports that name once recording begins.
     */
    private void showRecorDialog() {
        if (this.confirmDialog != null) {
            return;
        }
        ConfirmBuilder builder = new ConfirmBuilder()
                .setConfirmTitle(getString(R.string.confirm_record_content))
                .setLeftViewText(getString(R.string.no_record))
                .setRightViewText(getString(R.string.record));
        this.confirmDialog = new ConfirmDialog(getContext(), builder);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                generateStreamName();
                startRecord();
            }
        });
        confirmDialog.show();
    }


    /**
     * Starts the recorder with the url set most recently by generateStreamName.
     */
    private void startRecord() {
        recorderManager.startRecord();
    }


    /**
     * Turns on the whiteboard's drawing cache, builds it and loads the snapshot into the wbImage
     * view through Glide. The cache stays enabled afterwards.
     */
    public void getWBImage() {

        ImageView wbImageView = (ImageView) findViewById(R.id.wbImage);
        classBoardSDKView.setDrawingCacheEnabled(true);
        classBoardSDKView.buildDrawingCache();

        Bitmap bitmap = classBoardSDKView.getDrawingCache();//获取截图
        Glide.with(this).load(bitmap).into(wbImageView);
    }

    /**
     * A pid already selected on the whiteboard is shown again instead of being requested a second
     * time. Otherwise the server selects it using the token, group, cloud type and isPaas flag,
     * and a success marks the board as having a selected document.
     */
    private void selectYunPanFile(final String pid, String fileId, String cloudType) {

        //判断此状态下是否选择过文件，若有则直接选中，避免多次的选中
        if (classBoardSDKView.isHasSelectDoc(pid)) {
            classBoardSDKView.showDocView(pid, true);
            return;
        }

        ApiUtils.selectYunPanFile(pid, params, groupId, cloudType, docListSelectorView.isPaas, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object o) {
                classBoardSDKView.setIsSelectDoc(true);
                showToast("已选择云盘文件显示");

            }

            @Override
            public void onError(int code, String error) {
                showToast(error + " " + code);
            }
        });
    }


    /**
     * The generated name replaces rtmpPush, and streamName adds the
     * MediaConstant.SCREEN_RECODE_ADDRESS prefix to it. The recorder must receive the url before
     * startRecord, and onRecordStart reports streamName to the room.
     */
    private void generateStreamName() {
        rtmpPush = ToolUtils.generateScreenStreamName(groupId, roomId, userProxyId);
        streamName = MediaConstant.SCREEN_RECODE_ADDRESS + rtmpPush;
        recorderManager.setStreamUrl(streamName);
        KLog.d(streamName);
    }


    /**
     * The probe delay arrives as a double and is truncated into delay, so 87.9 becomes 87. The
     * level callback is only logged.
     */
    private void startSpeedTest() {
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double delay) {
                KLog.d("onDelay:" + delay);
                TeaClassMainActivity.this.delay = (int) delay;

            }

            @Override
            public void onLevel(int levle) {
                KLog.d("onLevel:" + levle);
            }
        }).start();
    }

    private void cleanSpeedTest() {
        SpeedManager.getInstance().clean();
    }

    /**
     * Moves every tile into the top strip: each child is marked top, the strip is laid out, and
     * the ids are sent in child order. The layout follows updateVideoViewTop's rules, while the
     * server gets the plain child order. With no children, an empty list is still sent.
     */
    private void resetVideoPos() {
        final int childCount = mainRootView.getChildCount();
        List<String> topIndexList = new ArrayList<>();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (view != null) {
                    view.setIsTop(true);
                    topIndexList.add(view.getUid());
                }
            }
            updateVideoViewTop();
        }
        classProtoConnect.MgrTopPosMediaUserIndexRq(topIndexList);

    }

    /**
     * Turns the all-mic toggle on if any other user's tile has its mic on, and off if none does;
     * the teacher's own tile is not counted. With no tiles the toggle is left unchanged. For
     * example, the teacher with mic on plus one student with mic off gives false.
     */
    private void updateAllMicStatus() {
        int count = mainRootView.getChildCount();

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer videoView = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (userProxyId == null || userProxyId.equals(videoView.getUid())) {
                    continue;
                }

                if (videoView.isOpenMic()) {
                    managerView.setallMicAllow(true);
                    return;
                }

            }
            managerView.setallMicAllow(false);
        }
    }

    /**
     * Rebuilds the strip order from local positions and sends the ids in that order.
     * sortTopVideoPos always leaves a non-null list for the loop.
     */
    private void updateTopVideoToServer() {

        //更新位置后将更新的位置通知服务器
        this.sortTopVideoPos();

        List<String> topIndexList = new ArrayList<>();


        for (TopUserVideoIndex index : topUserVideoIndexList) {
            topIndexList.add(index.getUserId());
        }
        classProtoConnect.MgrTopPosMediaUserIndexRq(topIndexList);

    }

    /**
     * Releases the room session before finishing; onDestroy tears down everything else.
     */
    private void exit() {

        releaseRoom();
        finish();
    }

    /**
     * Toggles the top bar; it is also hidden directly while drawing.
     */
    private void showAndHidenTool() {
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
        } else {
            topBarView.show();
        }
    }


    /**
     * 从底层获取到的topUserVideoIndexList来排序，按置顶视频的layer层计算按顺序依次往下排列
     */
    private void updateVideoViewTop() {
        // With no order yet, strip tiles take child order. Slot k's left edge is w*k +
        // screenWidth/2 - w*n/2 + 10*k, where w = dp2px(getWH().x) and n is the number of strip
        // tiles. With w = 200, n = 3 and screenWidth = 1920, the edges are 660, 870 and 1080. Each
        // tile sits 6dp from the top and animates there over 500 ms from its stored position.
        if (topUserVideoIndexList == null) {
            final int childCount = mainRootView.getChildCount();
            if (childCount > 0) {
                int allVideoSize = getTopVideoSize();
                int topCount = 0;
                for (int i = 0; i < childCount; i++) {
                    final RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
                    if (view != null && view.isTop()) {//只对置顶的区域相做用
                        Point p = view.getWH();
                        RelativeLayout.LayoutParams layoutParams
                                = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        int startX = view.getPosX();
                        int startY = view.getPosY();
                        int endX = dp2px(p.x) * topCount + 0
                                + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                                + topCount * 10;
                        int endY = dp2px(6);

                        TranslateAnimationUtil.AnimationBuilder builder = new TranslateAnimationUtil.AnimationBuilder();
                        builder.startX(startX).startY(startY).endX(endX).endY(endY).durationMillis(500).view(view).build();

                        layoutParams.topMargin = dp2px(6);

                        layoutParams.leftMargin = dp2px(p.x) * topCount + 0
                                + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                                + topCount * 10;

                        // posX is stored so that the next animation starts from this slot.
                        view.setPosX(layoutParams.leftMargin);

                        view.setLayoutParams(layoutParams);

                        view.setViewSizeNormal();
                        topCount++;
                    }
                }
            }
            return;
        }


        // With a list, tiles are placed in its order first. Listed ids that have no tile, or whose
        // tile is not in the strip, do not take a slot.
        int allVideoSize = getTopVideoSize();


        int topCount = 0;

        for (TopUserVideoIndex index : topUserVideoIndexList) {
            RtcVideoPlayer view = getRtcVideoPlayer(index.getUserId());

            if (view == null) {
                continue;
            }
            if (view.isTop()) {
                Point p = view.getWH();
                int startX = view.getPosX();
                int startY = view.getPosY();
                int endX = dp2px(p.x) * topCount + 0
                        + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                        + topCount * 10;
                int endY = dp2px(6);

                TranslateAnimationUtil.AnimationBuilder builder = new TranslateAnimationUtil.AnimationBuilder();
                builder.startX(startX).startY(startY).endX(endX).endY(endY).durationMillis(500).view(view).build();

                RelativeLayout.LayoutParams layoutParams
                        = (RelativeLayout.LayoutParams) view.getLayoutParams();


                layoutParams.topMargin = dp2px(6);
                layoutParams.leftMargin = dp2px(p.x) * topCount + 0
                        + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                        + topCount * 10;

                view.setPosX(layoutParams.leftMargin);

                view.setLayoutParams(layoutParams);
                view.setViewSizeNormal();
                topCount++;
            }
        }


        // Strip tiles that are not in the list take the remaining slots, in child order, after the
        // listed ones.
        final int childCount = mainRootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (view == null) {
                continue;
            }
            if (view.isTop()) {
                if (isInTopUserList(view.getUid())) {
                    continue;
                }

                Point p = view.getWH();
                int startX = view.getPosX();
                int startY = view.getPosY();
                int endX = dp2px(p.x) * topCount + 0
                        + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                        + topCount * 10;
                int endY = dp2px(6);

                TranslateAnimationUtil.AnimationBuilder builder = new TranslateAnimationUtil.AnimationBuilder();
                builder.startX(startX).startY(startY).endX(endX).endY(endY).durationMillis(500).view(view).build();

                RelativeLayout.LayoutParams layoutParams
                        = (RelativeLayout.LayoutParams) view.getLayoutParams();


                layoutParams.topMargin = dp2px(6);
                layoutParams.leftMargin = dp2px(p.x) * topCount + 0
                        + (screenWidth / 2) - dp2px(p.x) * allVideoSize / 2
                        + topCount * 10;

                view.setPosX(layoutParams.leftMargin);

                view.setLayoutParams(layoutParams);
                view.setViewSizeNormal();
                topCount++;
                continue;
            }

        }


    }

    /**
     * Linear scan of the strip order; false for a null or empty list.
     */
    private boolean isInTopUserList(String uid) {

        if (topUserVideoIndexList == null || topUserVideoIndexList.size() == 0) {
            return false;
        }

        for (TopUserVideoIndex view : topUserVideoIndexList) {

            if (view.getUserId().equals(uid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts all strip tiles, which matches the tiles placed by both passes of updateVideoViewTop,
     * so the centering term n covers the whole row.
     */
    private int getTopVideoSize() {
        int childCount = mainRootView.getChildCount();
        int size = 0;
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (view.isTop()) {
                    size++;
                }
            }
        }
        return size;
    }

    private int getWBVideoSize() {
        int childCount = mainRootView.getChildCount();
        int size = 0;
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);

                if (!view.isTop()) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * 按本地置顶视频的位置重新排序
     */
    private void sortTopVideoPos() {

        // The old list is replaced, so any server order is dropped from here on. With no children
        // the list stays empty rather than null.
        this.topUserVideoIndexList = new ArrayList<>();
        List<RtcVideoPlayer> sortVideoPos = new ArrayList<>();


        int childCount = mainRootView.getChildCount();
        int topCount = 0;
        List<RtcVideoPlayer> list = new ArrayList<>();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (view == null) {
                    continue;
                }
                if (view.isTop()) {
                    sortVideoPos.add(view);
                }
            }
            // VideoPosComparable decides the order, and the slots get indexes 0, 1, 2 and so on in
            // that order.
            Collections.sort(sortVideoPos, new VideoPosComparable());


            for (RtcVideoPlayer view : sortVideoPos) {

                TopUserVideoIndex videoIndex = new TopUserVideoIndex(view.getUid(), topCount);
                topUserVideoIndexList.add(videoIndex);
                topCount++;
            }
        }

    }


    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the room server list once. On success it stores the list and builds the session in
     * initRoom; on failure it shows the code and leaves the class.
     */
    private void connectRoom() {
        if (isInitRoom) {
            return;
        }
        this.isInitRoom = true;
        CommonApiUtils.reqRoomServerList(Api.TEA_ROOM_SER_LIST_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object o) {
                linesManager = new LinesManager();
                // The success payload is cast directly to a list of Line.
                linesManager.setLineList((List<Line>) o);
                initRoom();
            }

            @Override
            public void onError(int code, String e) {
                showToast("获取房间地址失败 #" + code);
                exit();
            }
        });


    }

    private void initRoom() {
        // Starts on the current line; onGetNewAddress moves through the others when the connection
        // asks for a new address.
        Line line = linesManager.getSerLine();
        // Identifies itself as an Android client with this app's package name; the other builder
        // values are passed as they stand.
        classProtoConnect = ClassProtoConnectBuilder.newBuilder()
                .ip(line.getIp())
                .port(line.getPort())
                .devType("android|" + VersionUtils.getPackageName(TeaClassMainActivity.this))
                .name(userName)
                .params(params)
                .slave(true)
                .srcType(0)
                .type(1)
                .userId(0L)
                .build();
        // All four listeners are attached before connect is called at the end of this method.
        classProtoConnect.setOnClassProtoMsgListener(new OnClassProtoMsgListener() {
            @Override
            public void connectResult(final long result, long proxyId, String desc) {
                KLog.d("protoconnect->room connectResult= " + result + " proxyId=" + proxyId + " describe=" + desc);
                // userProxyId is set on the callback thread before the UI step, so later callbacks
                // already see it.
                userProxyId = String.valueOf(proxyId);
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (result == 701) {//超过上限
                            showToast(getString(R.string.login_limit));
                            exit();
                            return;
                        }

                        if (result == 900) {//已经达到最大上限
                            showToast(getString(R.string.more_than_people));
                            exit();
                            return;
                        }


                        if (result == 403) {//没有权限
                            showToast(getString(R.string.no_power_enter));
                            exit();
                            return;
                        }

                        // A repeated connectResult starts from an empty stage. The old engine is
                        // destroyed and all tiles and users are cleared before the new engine is
                        // created.
                        reSetData();

                        // Result 666 selects media type 3, which uses the whole token as the
                        // channel id. Every other result that reaches this point uses type 0 and
                        // the token's channel.
                        mediaType = (result == 666) ? 3 : 0;
                        channelId = (mediaType == 0) ? TokenParse.getChannel(params) : params;

                        initMedia();
                        // The teacher is registered as user type 0 under the id the server gave.
                        userManager.addUser(userProxyId, 0, userName, "android");
                    }
                });

            }

            @Override
            public void onError(Exception e) {
                KLog.d("classProtoConnect onError");
            }

            @Override
            public IPPort onGetNewAddress() {
                //轮询下一个地址
                Line line = linesManager.getNextLine();
                return new IPPort(line.getIp(), line.getPort());
            }

            @Override
            public void userInNotify(final long uid, final int usertype, final String name) {
                KLog.d("classProtoConnect " + uid + " " + name);
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A joining user gets a bean and a strip tile on the UI thread; the like
                        // count request is sent straight from the callback thread.
                        userManager.addUser(String.valueOf(uid), usertype, name, "android");

                        addRemoteVideo(String.valueOf(uid), name);
                    }
                });
                classProtoConnect.userLikeInfoRq(String.valueOf(uid));
            }

            @Override
            public void userListNotify(final List<ClassroomProtos.UserListNotify.UserInfo> userDetailInfoList) {
                KLog.d("classProtoConnect userListNotify");
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adds each listed user, renames any tile that already shows them, and
                        // requests their like count.
                        for (ClassroomProtos.UserListNotify.UserInfo detailInfo : userDetailInfoList) {
                            String uid = String.valueOf(detailInfo.getUserId());
                            userManager.addUser(uid, detailInfo.getUserType(), detailInfo.getUserName(), detailInfo.getDevType());
                            updateRtcVideoView(uid);
                            classProtoConnect.userLikeInfoRq(String.valueOf(detailInfo.getUserId()));
                        }

                        if (curUserStatusList == null) {
                            return;
                        }

                        //用户列表到达后再补上之前收到的状态
                        for (ClassroomProtos.UserStatusList.UserStatus statusInfo : curUserStatusList) {
                            userManager.updateAllStatus("" + statusInfo.getUserId(), statusInfo.getVideo(),
                                    statusInfo.getAudio(),
                                    statusInfo.getChatStatus(),
                                    statusInfo.getClickStatus(),
                                    statusInfo.getInteractiveStatus());
                        }
                    }
                });
            }

            @Override
            public void chatMgr(final boolean isopen) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        managerView.setChatEnable(isopen);
                    }
                });

            }


            @Override
            public void getUserLikeInfoRq(long userId, long likeNum) {
                // Stores the like count reported for this user.
                userManager.updateUserLikeNum(String.valueOf(userId), likeNum);
            }

            // Media state the server sets for the teacher. The bean is added again and both
            // manager toggles follow it; then the local tile is created and the media channel
            // joined.
            @Override
            public void userAudioVideoNotify(final int audio, final int video) {
                KLog.d("classProtoConnect userAudioVideoNotify");
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userManager.addUser(userProxyId, 0, userName, "android");
                        userManager.updateMediaStatus(userProxyId, video, audio);
                        managerView.setIsOpenCamera(video == 1);
                        managerView.setIsOpenMic(audio == 1);

                        if (isOpenMedia) {
                            userManager.updateMediaStatus(userProxyId, video, audio);
                            setupLocalVideo();
                            joinMediaChannel();
                        }
                    }
                });

            }

            @Override
            public void onRoomCustomeMessageBc(String data) {

            }

            // Playback commands from the room are mirrored in the local player on the main thread.
            // Start and pause both make the view visible and reload the url before starting or
            // pausing at ts.
            @Override
            public void mediaPlayStart(final String type, final String url, final long ts, final long totalTs, final String label, final String videoId) {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayMediaView.setVisibility(View.VISIBLE);
                        mPlayMediaView.setShowView(true);
                        mPlayMediaView.setPlayUrl(url, type, totalTs, videoId);
                        mPlayMediaView.start(ts);
                    }
                });
            }

            @Override
            public void mediaPlayPause(final String type, final String url, final long ts, final long totalTs, final String label) {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayMediaView.setVisibility(View.VISIBLE);
                        mPlayMediaView.setShowView(true);
                        mPlayMediaView.setPlayUrl(url, type, totalTs);
                        mPlayMediaView.pause(ts);
                    }
                });
            }

            @Override
            public void mediaPlayStop(String url, final long ts) {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayMediaView.setVisibility(View.GONE);
                        mPlayMediaView.setShowView(true);
                        mPlayMediaView.stop(ts);
                    }
                });
            }

            // The list is stored first so that onConnectSuccess can apply it if the engine
            // connects later; the posted updateUserMedia applies it now.
            @Override
            public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> list) {
                KLog.d("classProtoConnect mediaSubUserNotify");
                needMediaList = list;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateUserMedia();
                    }
                });
            }

            @Override
            public void classTypeAndUpMediaNotify(int classType, int upMediaType) {

            }

            @Override
            public void teacherUpMediaBC(final long uid, String name, final int audio, final int video, String describe) {

            }

            @Override
            public void slaveCountRs(long code) {
                KLog.d("classProtoConnect slaveCountRs");
            }

            // Rebuilds the user list view from scratch, leaving out the teacher. Where UserManager
            // has a bean, the user's drawing and click permissions are copied into the list.
            @Override
            public void userListRs(long code, final List<ClassroomProtos.UserListRs.UserItem> dataList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userListView.cleanUser();

                        for (ClassroomProtos.UserListRs.UserItem view : dataList) {

                            KLog.d("fortest userListRs:" + view.getUserId()
                                    + " " + view.getUserName() + " chat=" + view.getChatStatus());

                            boolean isMe = userProxyId.equals(String.valueOf(view.getUserId()));
                            boolean isOpenChat = view.getChatStatus() == 1;

                            if (userProxyId.equals(String.valueOf(view.getUserId()))) {
                                continue;//如果userId是自己，则不显示在用户列表中
                            }

                            userListView.addUser(new UserData("" + view.getUserId()
                                    , view.getUserName()
                                    , isMe
                                    , isOpenChat
                                    , view.getUserType()));


                            UserBean userBean = userManager.getUserBean("" + view.getUserId());
                            if (userBean != null) {
                                userListView.updateUserWbAllView("" + view.getUserId(), userBean.isOpenInteractive(), userBean.isOpenUserClick());
                            }


                        }
                    }
                });
            }

            @Override
            public void disableChatUserList(List<Long> userIdList) {
                KLog.d("disableChatUserList");
            }

            // Removes the user's bean, tile and camera subscription; if there is no engine yet,
            // the tile is left. Interaction rooms also drop the user from the list view.
            @Override
            public void userOutNotify(final long uid) {
                KLog.d("classProtoConnect userOutNotify");
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userManager.delUser(String.valueOf(uid));
                        if (videoEngine != null) {
                            videoEngine.delRemoteVideo(String.valueOf(uid));
                            delRemoteVideo(String.valueOf(uid));
                            videoEngine.unWatchUserCamera(String.valueOf(uid));
                        }


                        if (isInteractionRoom()) {//互动直播间
                            UserData userData = new UserData("" + uid, userName, false, 0);
                            userListView.delUser(String.valueOf(uid));

                        }

                    }
                });
            }

            @Override
            public void soureOpRs(long code) {
                KLog.d("classProtoConnect soureOpRs");
            }

            @Override
            public void userNumberBC(long roomid, final long number) {
                // The count arrives as a long and is narrowed to int for the list header.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userListView.setUserNum((int) number);
                    }
                });
            }

            // The bean is removed on the callback thread; the engine view and the tile are removed
            // on the UI thread.
            @Override
            public void userLogOut(final int msgId, final long userId) {
                KLog.d("classProtoConnect userOutNotify");
                userManager.delUser(String.valueOf(userId));
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoEngine.delRemoteVideo(String.valueOf(userId));
                        delRemoteVideo(String.valueOf(userId));
                    }
                });
            }

            // The teacher has been removed from the room: show a toast and leave.
            @Override
            public void KickoutUserRq(long serverId, long kickoutId) {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("您被请出教室");
                        exit();
                    }
                });
            }

            @Override
            public void kickoutUserRs(long serverId, long kickoutId, long result) {
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("踢出用户成功");
                    }
                });
            }

            @Override
            public void liveClassUserInNotify(final long userId, final String name, int status, final int type) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userListView.addUser(new UserData("" + userId, name, false, type));
                    }
                });
            }

            @Override
            public void liveClassUserOutNotify(final long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userListView.delUser("" + userId);
                    }
                });
            }

            // Applies a click permission change to the user's bean and to this whiteboard's click
            // enablement; enable 1 means on.
            @Override
            public void WbNotifyUserClickRq(long teacherId, final long studentId, final int enable) {
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userManager.updateUserClickStatus("" + studentId, enable == 1);
                        classBoardSDKView.setEnableClick(enable == 1);
                    }
                });
            }

            // The same for drawing permission: the bean and the board's drawing enablement follow
            // enable == 1.
            @Override
            public void WbNotifyUserInteractiveRq(long teacherId, final long studentId, final int enable) {
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userManager.updateInteractiveStatus("" + studentId, enable == 1);
                        classBoardSDKView.setWbEnable(enable == 1);
                    }
                });
            }

            @Override
            public void wbNotifyUserClickRs(long serverCode, long userId, long enable) {
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void wbNotifyUserInteractiveRs(long serverCode, long userId, long enable) {
                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            // Replies with code 1000 and the device info, addressed back by swapping the two ids.
            @Override
            public void roomTransMessageRq(long fromId, long toId, int afParams, String info) {
                String desc = getUserDevInfo();
                classProtoConnect.roomTransMessageRs(toId, fromId, 1000, desc);
            }

            // Applies another user's media change to their bean and tile on the UI thread.
            @Override
            public void userMediaOpBC(final long userId, final int audio, final int video) {
                KLog.d("userMediaOpBC userId" + userId + " audio=" + audio + " video=" + video);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUserBeanStatus("" + userId, audio, video);
                    }
                });
            }

            // Acts only on changes aimed at the teacher. Local camera and mic are switched on the
            // callback thread, the new state is confirmed to the server, and the manager toggles
            // follow on the UI thread.
            @Override
            public void userMediaOpRq(long userId, long changeUserId, final int audio, final int video) {

                String changeUid = "" + changeUserId;
                if (userProxyId.equals(changeUid)) {
                    videoEngine.openLocalMedia(video == 1, audio == 1);
                    classProtoConnect.roomUserMediaMgrRs("" + changeUserId, video, audio);
                    TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            managerView.setIsOpenCamera(video == 1);
                            managerView.setIsOpenMic(audio == 1);
                        }
                    });


                }
            }

            // Kept in curUserStatusList so that userListNotify can replay it once the users exist.
            // It is applied now to the beans and to the permission marks in the list view.
            @Override
            public void userStatusList(final List<ClassroomProtos.UserStatusList.UserStatus> userStatusList) {

                KLog.d("userStatusList");
                curUserStatusList = userStatusList;

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ClassroomProtos.UserStatusList.UserStatus statusInfo : userStatusList) {

                            userManager.updateAllStatus("" + statusInfo.getUserId(), statusInfo.getVideo(),
                                    statusInfo.getAudio(),
                                    statusInfo.getChatStatus(),
                                    statusInfo.getClickStatus(),
                                    statusInfo.getInteractiveStatus());


                            userListView.updateUserWbInteractiveView("" + statusInfo.getUserId(), statusInfo.getInteractiveStatus() == 1);
                            userListView.updateUserWbClickView("" + statusInfo.getUserId(), statusInfo.getClickStatus() == 1);
                        }
                    }
                });
            }

            // Only the first strip order is used; later calls return at once.
            @Override
            public void topUserVideosIndex(final List<TopUserVideoIndex> topUserVideosIndexList) {

                if (!isFirstTopIndex) {
                    return;
                }
                isFirstTopIndex = false;

                // Sorted by index in ascending order, so indexes 2, 0, 1 become 0, 1, 2.
                Collections.sort(topUserVideosIndexList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((TopUserVideoIndex) o1).getIndex() - ((TopUserVideoIndex) o2).getIndex();
                    }
                });
                TeaClassMainActivity.this.topUserVideoIndexList = topUserVideosIndexList;

                if (wbSize == null) {
                    return;
                }

                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (TopUserVideoIndex index : topUserVideosIndexList) {
                            RtcVideoPlayer view = getRtcVideoPlayer(index.getUserId());
                            if (view == null) {
                                continue;

                            }

                            // Each listed tile is marked as a strip tile and given its index as
                            // its layer.
                            view.setIsTop(true);
                            view.setLayer(index.getIndex());
                        }
                        updateVideoView();
                    }
                });


            }

            @Override
            public void teacherDownMediaBC(String userName) {

            }

            @Override
            public void onXueLiStart() {

            }

            @Override
            public void onXueLiStop() {

            }

            @Override
            public void onRoomDisableLiveBc(int type) {

            }

            @Override
            public void roomUserMediaMgrRs(long userId, long changeUserId, long serverCode) {

            }

            @Override
            public void userChatMgr(long userId, long changeUserId, long chat) {

            }

            @Override
            public void mgrTopPosMediaUserIndexRs(long serverCode) {

            }

            @Override
            public void sendLikesBC(final long uid) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The like count is incremented locally, and the panel is updated for that
                        // user.
                        int like = userManager.addUserLikeNum(String.valueOf(uid));

                        userSetView.setRewardNum(String.valueOf(uid), like);
                    }
                });
            }

            @Override
            public void roomInfo(final String domail, String d1, String d2) {
                KLog.d("roomInfo");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        topBarView.setTitle(domail);
                    }
                });
            }

            // Positions arrive as fractions of the whiteboard box and are turned into pixels. With
            // wbSize x = 100, y = 200, w = 1600, h = 900, a value of 0.25 on every axis gives x =
            // 500, y = 425, w = 400, h = 225. Users without a tile are skipped.
            @Override
            public void wbUserVideoPosAll(final List<WbUserVideoPos> allPosList) {
                TeaClassMainActivity.this.wbUserVideoPosIndexList = allPosList;

                if (wbSize == null) {
                    return;
                }


                TeaClassMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (WbUserVideoPos view : allPosList) {

                            RtcVideoPlayer rtcView = getRtcVideoPlayer(view.getUserId());
                            if (rtcView == null) {
                                continue;
                            }


                            rtcView.setIsTop(false);
                            rtcView.setPos(wbSize.getX() + (int) (view.getX() * wbSize.getW()),
                                    wbSize.getY() + (int) (view.getY() * wbSize.getH()),
                                    (int) (view.getW() * wbSize.getW()),
                                    (int) (view.getH() * wbSize.getH()));
                            // Each placed tile is sent back in normalized form. After the loop,
                            // the strip order is rebuilt and sent, and the layout is refreshed.
                            updateWBVideoToServer(rtcView);

                        }

                        updateTopVideoToServer();
                        updateVideoView();
                    }
                });

            }

            @Override
            public void wbUserVideoPosBC(WbUserVideoPos wbUserVideoPos) {

            }

            @Override
            public void masterTokenRs(int resultCode, String errmsg, String token) {

            }

            @Override
            public void onResultRs(long serevrcode) {

            }

            @Override
            public void userAuthorizeRs(long serverCode, int uid) {

            }

            @Override
            public void stopAuthorize(long uid) {

            }

            // The room timed out: show the server's text and leave.
            @Override
            public void roomTimeOutNotify(String errcode, final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(content);
                        exit();
                    }
                });
            }

            @Override
            public void masterTeacherEnterSyncRq(String userName) {

            }

            @Override
            public void masterTeacherEnterSyncRs(int resultCode) {

            }

            @Override
            public void masterTeacherLeaveSyncRq(String userName) {

            }

            @Override
            public void masterTeacherLeaveSyncRs(int resultCode) {

            }

            @Override
            public void masterTeacherInOut(int inout, String username, long uid) {

            }

            // Another login with the same account removed this one: show a toast and leave.
            @Override
            public void duplicateLoginKickout() {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getString(R.string.duplicate_login_kickout));
                        exit();
                    }
                });
            }
        });
        classProtoConnect.setOnUserUpMediaListener(new OnUserUpMediaListener() {
            @Override
            public void teacherInviteUserRq(final long teacherId, final long uid, final int allow) {

            }

            // Tells the teacher whether the invited user accepted (result 1) or refused. Users
            // missing from the list view produce no toast.
            @Override
            public void teacherInviteUserRs(final long srcUserId, long targetUserId, final int result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        UserData userData = userListView.getUser(String.valueOf(srcUserId));
                        if (userData == null) {
                            return;
                        }

                        String resultInfo = result == 1 ? "同意" : "拒绝";

                        showToast(userData.getNick() + resultInfo + "了您的互动邀请");
                    }
                });

            }

            // Mirrors the room's hand-up switch (1 means on) in the manager panel.
            @Override
            public void teacherHandUpOp(final int allow) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        managerView.setIsHandUp(allow == 1);
                    }
                });
            }

            @Override
            public void userHandUpRq(int allow) {

            }

            // Marks or clears a student's raised hand in the list.
            @Override
            public void userHandUpBC(final long uid, final int result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userListView.updateUserHandUp(String.valueOf(uid), result == 1);
                    }
                });
            }

            // A user leaving the stage loses their camera subscription and tile, and their hand-up
            // and on-stage marks are cleared in the list.
            @Override
            public void userStopMediaBC(final long userId) {
                TeaClassMainActivity.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoEngine.unWatchUserCamera(String.valueOf(userId));


                        delRemoteVideo(String.valueOf(userId));
                        videoEngine.delRemoteVideo(String.valueOf(userId));

                        userListView.updateUserHandUp(String.valueOf(userId), false);
                        userListView.updateUserOnStage(String.valueOf(userId), false);
                    }
                });
            }

            @Override
            public void notifyUserOpenMedia(int error) {

            }

            // Shows the invite limit reported by the server.
            @Override
            public void userInviteLimitNotify(final int limitNum) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("请求互动失败，已达到最大人数" + limitNum + "限制");
                    }
                });
            }
        });

        classProtoConnect.setOnTopTipMsgListener(new OnTopTipMsgListener() {
            // A pinned tip is shown from its JSON, and the top bar gets its tip marker; deleting
            // the tip hides both.
            @Override
            public void TopTipMsgBC(final long msgId, final String jsonDescribe, String content) {
                //设置置顶消息
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        topTipView.setJsonData(msgId, jsonDescribe);
                        topTipView.setVisibility(View.VISIBLE);
                        topBarView.isShowTopTip(true);

                    }
                });
            }

            @Override
            public void TopTipMsgDel(long msgId) {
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
            // The room's stop notice ends the red packet view's running state.
            @Override
            public void lotteryStop(long lotteryId, int resultCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadResult.stop();
                    }
                });
            }

            @Override
            public void lotteryResultRs(int resultCode) {
            }

            @Override
            public void lotteryNotifyBC(long lotteryId, int result) {
            }

            // Converts each winner to a LotteryUserBean and passes the winner count, taken as the
            // list size, next to lotteryCount.
            @Override
            public void lotteryMessageNotify(final long lotteryId, final int lotteryCount, final List<ClassroomProtos.LotteryMessageNotify.LotteryResult> userList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<LotteryUserBean> lotteryList = new ArrayList<>();
                        for (ClassroomProtos.LotteryMessageNotify.LotteryResult lotteryUser : userList) {
                            lotteryList.add(new LotteryUserBean(lotteryUser.getUserId(), lotteryUser.getUserName()));
                        }
                        redBadResult.setData(lotteryId, lotteryCount, lotteryList.size(), lotteryList);
                        redBadResult.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        //发起连接
        classProtoConnect.connect();
    }


    /**
     * 添加一个 SurfaceView 到视图中
     */
    private void setupLocalVideo() {

        // Builds the teacher's own tile. The tile is added to mainRootView first, then gets the
        // engine's renderer surface, set as a media overlay so it draws above other surfaces. The
        // icons start from ManagerView's toggles, and layout and drag handling are set up as for
        // remote tiles.
        RtcVideoPlayer capturerAView = new RtcVideoPlayer(getBaseContext());
        mainRootView.addView(capturerAView);
        SurfaceView capturerView = videoEngine.createRendererView(getBaseContext());
        capturerView.setZOrderMediaOverlay(true);//置顶

        capturerAView.addSurfaceView(capturerView);
        capturerAView.setName(userName);

        capturerAView.setUid(userProxyId);
        capturerAView.updateMediaStatus(managerView.isOpenCamera() ? 1 : 0, managerView.isOpenMic() ? 1 : 0);
        videoEngine.setLocalSurface(capturerView, userProxyId, true);
        updateVideoView();
        addVideMoveListener(capturerAView);

        capturerView.setVisibility(View.VISIBLE);
    }


    /**
     * Linear search by uid that returns the first match or null. getUid is called on every tile,
     * so each tile needs a uid set.
     */
    final RtcVideoPlayer getRtcVideoPlayer(String userId) {
        int count = mainRootView.getChildCount();
        for (int i = 0; i < count; i++) {
            RtcVideoPlayer windowVideo = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (windowVideo.getUid().equals(userId)) {
                return windowVideo;
            }
        }
        return null;
    }


    /**
     * 添加一个 SurfaceView 到视图中
     */
    private void addRemoteVideo(String uid, String name) {
        // An existing tile is refreshed by checkUserExistVideo, and no second tile is created.
        if (checkUserExistVideo(uid)) {
            return;
        }
        RtcVideoPlayer capturerB = new RtcVideoPlayer(getBaseContext());
        mainRootView.addView(capturerB);
        capturerB.setUid(uid);
        capturerB.setIsTop(true);
        capturerB.setPosX(100000);//默认状态为0，需要设制放在初始位置不显示
        SurfaceView remoteB = videoEngine.createRendererView(getBaseContext());
        capturerB.addSurfaceView(remoteB);
        videoEngine.setRemoteSurface(remoteB, uid);
        remoteB.setTag(uid);
        addVideMoveListener(capturerB);
        capturerB.setName(name);
        // sortTopVideoPos runs before the layout so that the new tile has a slot in the list
        // order.
        sortTopVideoPos();
        updateVideoView();
    }

    /**
     * Removes the first tile for uid and lays the stage out again; an unknown uid only triggers
     * the layout.
     */
    private void delRemoteVideo(String uid) {
        int count = mainRootView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer windowVideo = (RtcVideoPlayer) mainRootView.getChildAt(i);

                if (uid.equals(windowVideo.getUid())) {
                    mainRootView.removeView(windowVideo);
                    break;
                }
            }
        }
        updateVideoView();
    }

    /**
     * Besides answering, a found tile has its name and icons refreshed from the bean when one
     * exists.
     */
    private boolean checkUserExistVideo(String uid) {
        int count = mainRootView.getChildCount();
        UserBean userBean = userManager.getUserBean(uid);


        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RtcVideoPlayer windowVideo = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (windowVideo.getUid().equals(uid)) {

                    if (userBean != null) {
                        windowVideo.setName(userBean.getUsername());
                        windowVideo.updateMediaStatus(userBean.getVideo(), userBean.getAudio());

                    }

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a whiteboard tile's position to the server as fractions of wbSize, so other screens
     * can scale it to their own box.
     */
    private void updateWBVideoToServer(RtcVideoPlayer windowVideo) {
        //更新位置后将更新的位置通知服务器
        int x = windowVideo.getPosX();
        int y = windowVideo.getPosY();
        int w = windowVideo.getPosW();
        int h = windowVideo.getPosH();

        // With wbSize x = 100, y = 200, w = 1600, h = 900, a tile at x = 500, y = 425 sized 400 by
        // 225 is sent as 0.25 for all four values. A box with zero width or height gives Infinity
        // or NaN in these double divisions.
        double aXPosion = (double) (x - wbSize.getX()) * 1.0 / wbSize.getW();
        double aYPosion = (double) (y - wbSize.getY()) * 1.0 / wbSize.getH();
        double aHght = (double) h * 1.0 / wbSize.getH();
        double aWidth = (double) w * 1.0 / wbSize.getW();

        classProtoConnect.WbPosMediaUserRq(userProxyId, windowVideo.getUid(), aXPosion, aYPosion, aWidth, aHght);
        KLog.d("updateWBVideoToServer x=" + aXPosion + " y=" + aYPosion + " w=" + aWidth + " h=" + aHght);
    }

    private void addVideMoveListener(final RtcVideoPlayer windowVideo) {

        windowVideo.setDragFrameListener(new DragFrameListener() {
            @Override
            public void dragMoving(int y) {

                Log.d(LOG_TAG, "dragMoving top:" + y + "---" + Utils.px2dip(getBaseContext(), y));
                // The 76dp line matches the top band kept above the whiteboard in onCreate. Above
                // it the tile becomes a normal-size strip tile; below it, a big whiteboard tile.
                // For example, y = 150 px at density 2.75 is about 54dp, so that tile stays in the
                // strip.
                if (Utils.px2dip(getBaseContext(), y) < 76) {
                    windowVideo.setViewSizeNormal();
                    windowVideo.setIsTop(true);

                } else {

                    windowVideo.setViewSizeBig();
                    windowVideo.setIsTop(false);

                }
                // The strip order is rebuilt and sent on every move event, and a whiteboard tile
                // also reports its normalized position.
                sortTopVideoPos();
                List<String> topIndexList = new ArrayList<>();
                for (TopUserVideoIndex index : topUserVideoIndexList) {
                    topIndexList.add(index.getUserId());
                }
                classProtoConnect.MgrTopPosMediaUserIndexRq(topIndexList);
                if (windowVideo.isTop() == true) {
                    return;
                }

                updateWBVideoToServer(windowVideo);
            }

            @Override
            public void dragDown() {
            }

            @Override
            public void dragMoveEnd(int y) {
                Log.d(LOG_TAG, "dragMoveEnd top:" + y + "---" + Utils.px2dip(getBaseContext(), y));
                // On release the same threshold decides again. A whiteboard tile reports its final
                // position, then the order is rebuilt, the layout refreshed and the order sent.
                if (Utils.px2dip(getBaseContext(), y) < 76) {
                    windowVideo.setIsTop(true);
                } else {
                    windowVideo.setIsTop(false);
                    updateWBVideoToServer(windowVideo);
                }

                sortTopVideoPos();
                updateVideoView();

                List<String> topIndexList = new ArrayList<>();
                for (TopUserVideoIndex index : topUserVideoIndexList) {
                    topIndexList.add(index.getUserId());
                }
                classProtoConnect.MgrTopPosMediaUserIndexRq(topIndexList);
            }

            @Override
            public void onClick(String userId) {

                // Tapping the teacher's own tile opens the manager panel. Other tiles toggle the
                // per-user panel, filled from UserManager; users with no bean get a toast instead.
                if (userId.equals(userProxyId)) {
                    managerView.setVisibility(View.VISIBLE);
                    return;
                }

                if (userSetView.getVisibility() == View.VISIBLE) {
                    userSetView.setVisibility(View.GONE);
                } else {

                    UserBean userBean = userManager.getUserBean(userId);
                    if (userBean == null) {
                        showToast("该用户信息不存在");
                        return;
                    }

                    updateUserSetView(userId);
                    userSetView.setVisibility(View.VISIBLE);
                }


            }
        });
    }


    private Context getContext() {
        return this;
    }


    private int dp2px(int dp) {
        return DimenUtil.dip2px(this, dp);
    }

    /**
     * Whiteboard tiles lay themselves out from their own stored position and size.
     */
    private void updateVideoViewWB() {
        final int childCount = mainRootView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final RtcVideoPlayer view = (RtcVideoPlayer) mainRootView.getChildAt(i);
                if (!view.isTop()) {
                    view.updateVideoViewSizeAndPos();
                }
            }
        }
    }


    /**
     * Refreshes both areas. It is called after tiles are added, removed, reordered or moved
     * between the strip and the whiteboard.
     */
    final void updateVideoView() {
        updateVideoViewTop();//更新默认区
        updateVideoViewWB();//更新白板默认区
    }


    /**
     * Stores the new media state in UserManager and, when that returns a bean, redraws the user's
     * tile and the all-mic toggle.
     */
    private void updateUserBeanStatus(String userId, int audio, int video) {
        if (audio != 1 && video != 1) {
            if (userId.equals(userProxyId)) {
            }
        }

        UserBean userBean = userManager.updateMediaStatus(userId, video, audio);

        if (userBean != null) {
            updateUserViewStatus(userId);
        }
    }

    /**
     * Redraws the first tile that matches userId. A missing bean returns before the all-mic toggle
     * is recomputed; when no tile matches, the toggle is still recomputed.
     */
    private void updateUserViewStatus(String userId) {
        int count = mainRootView.getChildCount();
        for (int i = 0; i < count; i++) {
            RtcVideoPlayer videoView = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (!videoView.getUid().equals(userId)) {
                continue;
            }

            UserBean userBean = userManager.getUserBean(userId);
            if (userBean == null) {
                return;
            }
            videoView.updateMediaStatus(userBean.getVideo(), userBean.getAudio());
            break;
        }
        updateAllMicStatus();
    }

    /**
     * Does nothing until needMediaList has been set by mediaSubUserNotify. The teacher's own entry is
     * skipped, and users not yet known are added before their status is applied.
     */
    private void updateUserMedia() {
        if (needMediaList == null) {
            return;
        }
        for (ClassroomProtos.MediaSubUserNotify.MediaSubInfo view : needMediaList) {
            final String uid = String.valueOf(view.getUserId());
            if (uid.equals(userProxyId)) {
                continue;
            }

            if (userManager.getUserBean(uid) == null) {
                userManager.addUser(String.valueOf(view.getUserId()), (int) view.getVideo(), (int) view.getAudio());
            }

            UserBean userBean = userManager.updateMediaStatus(String.valueOf(view.getUserId()), (int) view.getVideo(), (int) view.getAudio());

            // Type 0 gives every subscribed user a tile and a camera subscription; the on-stage
            // mark is set when audio or video is 1, so audio 0 with video 1 counts as on stage.
            // Other media types only update the bean and the tile icons.
            if (mediaType == 0) {

                addRemoteVideo(String.valueOf(view.getUserId()), userBean.getUsername());

                if (userBean.getAudio() == 1 || userBean.getVideo() == 1) {
                    videoEngine.watchUserCamera(userBean.getUserid());
                    userListView.updateUserOnStage(userBean.getUserid(), true);
                } else {
                    videoEngine.watchUserCamera(userBean.getUserid());
                    userListView.updateUserOnStage(userBean.getUserid(), false);
                }
            } else {
                updateUserBeanStatus(userBean.getUserid(), userBean.getAudio(), userBean.getVideo());
            }
        }
    }

    /**
     * Fills the panel from the bean: identity, like count, camera and mic (1 means on), and the
     * chat, drawing and click flags, then redraws it. An unknown user leaves the panel as it was.
     */
    private void updateUserSetView(String userId) {
        UserBean userBean = userManager.getUserBean(userId);
        if (userBean == null) {
            return;
        }
        userSetView.setUserInfo(userBean.getUserid(),
                userBean.getUsername(),
                userBean.getHeadImg(),
                userBean.getLikeNum());


        userSetView.setOpenCamera(userBean.getVideo() == 1);
        userSetView.setOpenMic(userBean.getAudio() == 1);
        userSetView.setOpenChat(userBean.isOpenChat());
        userSetView.setOpenInteractive(userBean.isOpenInteractive());
        userSetView.setOpenUserClick(userBean.isOpenUserClick());
        userSetView.updateView();
    }

    /**
     * 更新视频窗口上显示的用户名
     *
     * @param userId
     */
    private void updateRtcVideoView(String userId) {


        // Renames the first tile for userId from its bean. Nothing changes when there are no
        // tiles, no tile matches or the bean is missing.
        int count = mainRootView.getChildCount();
        UserBean userBean = userManager.getUserBean(userId);
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            RtcVideoPlayer videoView = (RtcVideoPlayer) mainRootView.getChildAt(i);
            if (!videoView.getUid().equals(userId)) {
                continue;
            }

            if (userBean == null) {
                break;
            }

            videoView.setName(userBean.getUsername());

            break;
        }
    }

    /**
     * The url is URL-decoded as UTF-8, and ts is multiplied by 1000, so 90 becomes 90000. Video is
     * loaded paused at 0 under its title, while audio only gets the title. A decoding failure
     * shows its message in a toast.
     */
    private void startPlayMedia(String name, final String url, final String type, long ts) {
        mPlayMediaView.setVisibility(View.VISIBLE);
        mPlayMediaView.setMarginTop(70);
        mPlayMediaView.setShowView(true);
        try {
            String realUrl = URLDecoder.decode(url, "UTF-8");
            mPlayMediaView.setPlayUrl(realUrl, type, ts * 1000);

            if (type.equals("video")) {
                mPlayMediaView.setTitle(name);
                mPlayMediaView.pause(0);
            } else {
                mPlayMediaView.setTitle(name);
            }
        } catch (Exception e) {
            showToast("播放失败:" + e.getMessage());
        }
    }

    /**
     * Releases the room session if one was built.
     */
    private void releaseRoom() {

        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
    }

    /**
     * The engine is destroyed but the field is kept; connectResult replaces it through initMedia
     * right after.
     */
    private void reSetData() {

        if (videoEngine != null) {
            videoEngine.destory();
        }
        mainRootView.removeAllViews();


        userManager.clean();
    }


    /**
     * EventBus delivers this on the main thread; it warns about high network delay with a top
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NedBadEvent(NedBadEvent event) {
        ToastUtils.showTop(this, "网络延迟过高，可能引起卡顿，请检查网络~");
    }

    /**
     * Logs each delay sample on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SpeedEvent(SpeedEvent event) {
        KLog.d("SpeedEvent:" + event.getDelay());
    }

    /**
     * The live type read from the token decides whether this is an interaction room.
     */
    public boolean isInteractionRoom() {

        return ToolUtils.isInteractionRoom(livetype);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each activity result is also passed to RecorderManager after the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        recorderManager.handleActivityResult(requestCode, resultCode, data);

    }

    /**
     * Resumes the engine if connectResult has created one; onPause pauses it the same way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoEngine != null) {
            videoEngine.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoEngine != null) {
            videoEngine.pause();
        }
    }

    /**
     * The web view is created once and reused to show each tip link.
     */
    public void showUrkDialog(String url) {
        if (qxyWebView == null) {
            qxyWebView = new QXYWebView(this);
        }
        qxyWebView.show(url);
    }

    /**
     * Uploads the saved camera image with the class token. The local map named params hides the
     * field, which is why the token is read as this.params. FileUtil.deleteDir removes the path on
     * failure, on response and on error alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveCameraEvent(final SaveCameraEvent event) {

        KLog.d(event.getPath());

        File file = new File(event.getPath());

        Map<String, Object> params = new HashMap<>();
        params.put("token", this.params);

        UploadUtils.upLoadFile(Api.UPLOAD_CAMERA_IMG, params, file, new UploadUtils.OnUploadUtilsListener() {
            @Override
            public void onFailure(String error) {
                KLog.e(error);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onResponse(String json) {
                KLog.d(json);

                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onError(String json) {
                KLog.e(json);
                FileUtil.deleteDir(event.getPath());
            }
        });
    }

    /**
     * Tears down the engine, whiteboard, chat, room session, users, headset receiver, audio
     * routing, media player, EventBus registration and speed probe. The audio mode goes back to
     * normal with the speaker off, undoing initAudioManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoEngine != null) {
            videoEngine.destory();
        }
        if (classBoardSDKView != null) {
            classBoardSDKView.release();
        }

        if (chatController != null) {
            chatController.onDestroy();
        }
        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
        userManager.clean();
        if (headSetListener != null) {
            headSetListener.unRegister(this);
        }
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        if (mPlayMediaView != null) {
            mPlayMediaView.stop(0);
        }

        EventBus.getDefault().unregister(this);
        cleanSpeedTest();
    }

    /**
     * Builds the JSON sent in reply to code-1000 requests on both the chat and room channels.
     * chatController and classBoardSDKView must already exist; before connectRoom has made
     * linesManager, mainproxy is empty. rtmpPlay is always empty and ip is always the loopback
     * address.
     */
    private String getUserDevInfo() {

        JSONObject devInfo = new JSONObject();
        // netspeed is the last truncated delay, which is 0 before the first probe result.
        devInfo.put("netspeed", delay);
        devInfo.put("mainproxy", linesManager == null || linesManager.getSerLine() == null ? "" : linesManager.getSerLine().getAddress());
        devInfo.put("chatproxy", chatController.getLine() == null ? "" : chatController.getLine().getAddress());
        devInfo.put("wbproxy", classBoardSDKView.getAddress());
        devInfo.put("version", VersionUtils.getVersionCode(getContext()));
        devInfo.put("devinfo", EquipmentUtil.getBaseInfo());
        devInfo.put("rtmpPlay", "");
        devInfo.put("ip", "127.0.0.1");

        return devInfo.toJSONString();
    }

    /**
     * EasyPermissions reads the results and calls onPermissionsGranted or onPermissionsDenied
     * below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        connectRoom();
    }

    /**
     * A denial is explained in a dialog, but the room still connects; isInitRoom keeps this from
     * starting a second connection.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage("权限已被拒绝,可能无法开启您的摄像头或麦克风，请重新进入点击允许或则前往权限设置打开")
                .setPositiveButton("我知道了", null).show();
        connectRoom();
    }

}
