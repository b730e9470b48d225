/*
 * Runs the teacher side of a large live class on Android: it connects to a classroom message
 * server, pushes the teacher's camera and microphone as a stream, and plays another teacher's
 * stream when one is announced. It also wires up the whiteboard, chat, barrage, user list,
 * lottery, media playback and room recording views. onCreate posts startup, which runs initView,
 * initData, initEvent and initCameraHelpe in that order. initData fetches the media line list,
 * then the room server list, and only then checks permissions and calls initRoom, which registers
 * every ClassProtoConnect listener before connect(). Most server callbacks are re-posted to
 * mainHandler before they touch views. Push state is shared through mediaType, isOpenMic,
 * isOpenCamera and camareStreamName, and most changes go through updateMediaPushStream, which
 * tears the push down and restarts it 500 ms later.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talrebex.jmedia.laifeng.ui.CameraLivingView;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classchatsdk.RecordChatClient;
import com.tortavo.classchatsdk.view.BigChatView;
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
import com.tortavo.classcommonlib.net.UploadUtils;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.docmanager.DocManagerView;
import com.tortavo.classcommonlib.ui.redbad.LotteryUserBean;
import com.tortavo.classcommonlib.ui.redbad.RedBadResult;
import com.tortavo.classcommonlib.utils.DragUtils;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.OSUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.speed.NedBadEvent;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classcommonlib.utils.statusbar.StatusBarUtil;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.classmedialib.event.SaveCameraEvent;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.ClassProtoConnectBuilder;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.classroomproto.inter.OnGraffitiListener;
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnSystemMsgNotifyListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.qxcclasslivepluginsdk.inter.OnCallback;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.utils.ClassType;
import com.tortavo.qxcclasslivepluginsdk.utils.RecordMoniter;
import com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils;
import com.tortavo.qxcclasslivepluginsdk.view.AudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.LiveBottomView;
import com.tortavo.qxcclasslivepluginsdk.view.ManagerView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.RecordButton;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.TopTipMediaView;
import com.tortavo.qxcclasslivepluginsdk.view.chat.PopChatView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;
import com.tortavo.qxcclasslivepluginsdk.view.shuangshi.ClassControlToolView;
import com.tortavo.qxcclasslivepluginsdk.view.userlist.BigUserListView;
import com.tortavo.qxcclasslivepluginsdk.view.userlist.UserData;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import proto.ClassroomProtos;
import lib.live.push.core.LiveHelper;
import lib.live.push.core.config.CameraConfig;
import lib.live.push.core.stream.sender.net.NetSender;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import screen.record.core.manager.RecorderManager;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the camera, microphone and storage
 * request started in connectRoom comes back to onPermissionsGranted or onPermissionsDenied.
 */
public class TeaBigLiveMainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Plays the stream named by playStreamName; it stays hidden until playback reports success or
     * updatePlayMedia shows it.
     */
    private LivePlayerView videoPlayer;
    /**
     * Camera preview that LiveHelper pushes from; the orientation switches move it between
     * layouts, and it is hidden whenever the push is closed.
     */
    private CameraLivingView cameraLivingView;
    private TopBarView topBarView;
    private AppCompatImageView chatBtn;
    private BigChatView bigChatView;
    private BigUserListView bigUserListView;
    private DocManagerView docListSelectorView;
    private ManagerView managerView;
    private RecordButton recordBtn;
    private QXCWhiteBoardView classBoardSDKView;
    private ClassControlToolView classControlToolView;
    private DragUtils cameraDragUtils;
    private PlayMediaView playMediaView;
    private SwitchLineView switchLineView;
    private TopTipView topTipView;
    private RedBadResult redBadResult;
    private RecorderManager recorderManager;
    private RelativeLayout cameraContainer;
    private PopChatView popChatView;
    private LiveBottomView liveBottomView;
    private InputEditDialog inputEditDialog;
    private TopTipMediaView topTipMediaView;
    private BarrageView barrageView;
    private AudioLiveView audioLiveView;


    /**
     * Room signaling connection; null until initRoom runs, which happens only after both server
     * line lists have loaded.
     */
    public ClassProtoConnect classProtoConnect;
    /**
     * Camera and microphone pusher, created in initCameraHelpe after initData and reconfigured by
     * initCameraForHor and initCameraForVer.
     */
    private LiveHelper liveHelper;

    /**
     * roomId, userId and groupId are parsed from the launch token in initData.
     */
    private String roomId;
    private String userId;
    private String userName;
    private String groupId;
    /**
     * Live type parsed from the token; a value of 5 makes a successful connect also request the
     * master token.
     */
    private int livetype = 0;
    /**
     * Proxy id returned in connectResult, kept as a string; it is part of the push stream name, it
     * filters the teacher out of the user list, and it is sent as the actor in chat and kick-out
     * requests.
     */
    private String userProxyId = "";
    /**
     * Set by masterTokenRs; when the master teacher enters, master chat is connected only if this
     * is non-null.
     */
    private String masterToken;

    /**
     * Whiteboard rectangle; onCreate replaces the 1200x812 default with a 16:9 box centered
     * horizontally.
     */
    private WBSize wbSize = new WBSize(0, 0, 1200, 812);

    /**
     * Name of the stream being pushed; non-null from startCameraLiveStream until
     * closeCameraLiveStream, which does nothing while it is null.
     */
    private String camareStreamName = null;

    /**
     * Passed to classProtoConnect.startRecord when screen capture reports that it has started.
     */
    private String deskStreamName;

    //直播连接
    private String rtmptAddress;

    /**
     * Barrage toggle; when false, incoming chat still reaches popChatView but not barrageView.
     */
    private boolean isOpenDanMu = true;

    private boolean isRecording = false;

    /**
     * Holds one of the MEDIA_TYPE_ codes. It is announced with each push, and after
     * teacherUpMediaBC it holds the remote teacher's type, which decides whether the player
     * expects video.
     */
    private int mediaType = MEDIA_TYPE_VIDEO;

    /**
     * Mic state that LiveHelper applies at the next push; the manager toggle, the mic tip,
     * userAudioVideoNotify and the portrait switch all set it.
     */
    public boolean isOpenMic = true;

    /**
     * Camera state for the next push; when true updateMediaView shows the camera preview,
     * otherwise the audio view or nothing.
     */
    public boolean isOpenCamera = true;

    /**
     * Room server lines filled with setLineList; getSerLine gives the first connect address and
     * getNextLine gives the address for each reconnect.
     */
    private LinesManager linesManager;
    /**
     * Media lines kept in server order, with the cached choice selected; they build both the push
     * and the pull URLs.
     */
    private LinesManager mediaLinesManager;

    /**
     * UI-thread handler for all posted and delayed work in this activity.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Media type codes sent in teacherUpMediaBC: NONE is chosen when both mic and camera are off,
     * ONLYVIDEO when only the camera is on, and VERSCREENLIVE is sent by the portrait switch.
     */
    public static int MEDIA_TYPE_NONE = -1;
    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_VIDEO = 2;
    public static int MEDIA_TYPE_SHAREDESK = 3;
    public static int MEDIA_TYPE_BIGCAMERA = 4;
    public static int MEDIA_TYPE_ONLYVIDEO = 5;
    public static int MEDIA_TYPE_VERSCREENLIVE = 6;

    /**
     * Remote stream announced by teacherUpMediaBC; when it is non-empty updatePlayMedia plays it,
     * and when it is empty playback stops.
     */
    private String playStreamName = null;

    /**
     * The raw launch token, reused as the credential for whiteboard, chat, doc, upload and
     * room-info calls.
     */
    private String params;

    /**
     * Created once after the first successful connect; it starts and stops together with room
     * recording.
     */
    private RecordChatClient recordChatClient;

    /**
     * Room role from classTypeAndUpMediaNotify, tested with ClassType.isMaster and
     * ClassType.isSlave.
     */
    private int classType = 2;

    /**
     * Copied from the launch params; passed to the doc selector and to selectYunPanFile.
     */
    private boolean isPaas = true;

    private boolean isMasterIn = false;

    /**
     * Created on the first link click from the top tip and reused afterwards.
     */
    private QXYWebView qxyWebView;

    /**
     * Used only by showRecorDialog; once assigned it stays set, so that dialog is built at most
     * once.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Makes initRoom build the connection only once, even when both permission callbacks call it.
     */
    private boolean isInitRoom = false;

    /**
     * Set when the push connection drops while the app is in the background.
     */
    private boolean isNeedRePublish = false;

    /**
     * Latest speed-test delay, truncated to int and reported as netspeed in roomTransMessageRq.
     */
    private int delay = 0;

    /**
     * False until the first successful connect, and false again while a record start or stop waits
     * out the 500 ms push restart, so a second tap in that window is ignored.
     */
    private boolean isRecordBtnEnable = false;

    /**
     * Runs while the room is not recording and shows each status text it reports as a toast.
     */
    private RecordMoniter recordMoniter;

    /**
     * Set once the record prompt has been shown; after that the automatic prompt on connect is
     * skipped.
     */
    private boolean isShowRecord = false;

    /**
     * Binds the views from the layout and sets their starting state; it must run before initData
     * and initEvent, which use these fields.
     */
    private void initView() {
        videoPlayer = (LivePlayerView) findViewById(R.id.liveplayerView);
        videoPlayer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(videoPlayer, View.GONE);

        topTipMediaView = findViewById(R.id.toptipmedia_view);

        cameraLivingView = findViewById(R.id.cameraliveing_view);
        cameraLivingView.setVisibility(View.GONE);
        cameraLivingView.setShowName(false);
        audioLiveView = findViewById(R.id.audiolive_view);

        topBarView = (TopBarView) findViewById(R.id.topbarView);
        topBarView.isShowManagerBtn();
        topBarView.showUserNum();
        chatBtn = findViewById(R.id.chat_btn);
        chatBtn.setSelected(false);
        chatBtn.setVisibility(View.VISIBLE);

        bigChatView = findViewById(R.id.bigchatView);
        bigChatView.setVisibility(View.GONE);
        barrageView = findViewById(R.id.barrageView);
        docListSelectorView = (DocManagerView) findViewById(R.id.doclistselector_view);
        managerView = (ManagerView) findViewById(R.id.manager_view);
        managerView.setVisibility(View.GONE);
        managerView.setBigLive();
        managerView.isShowVerScreenLiveshu(false);
        recordBtn = (RecordButton) findViewById(R.id.record_btn);
        recordBtn.setSelected(false);
        // The camera preview can be dragged but not pinch-scaled; a tap toggles the top bar.
        cameraDragUtils = new DragUtils(cameraLivingView);
        cameraDragUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showAndHidenTool();
            }
        });
        cameraDragUtils.setScaleEnable(false);
        DragUtils audioDragUtils = new DragUtils(audioLiveView);
        audioDragUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        bigUserListView = (BigUserListView) findViewById(R.id.biguserlist_view);
        classBoardSDKView = (QXCWhiteBoardView) findViewById(R.id.biglive_classBoardSDKView);
        classBoardSDKView.setPenboxPos(1);
        classBoardSDKView.showClearBtn(true);
        classControlToolView = (ClassControlToolView) findViewById(R.id.class_controltool_view);
        classControlToolView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(classControlToolView, View.GONE);
        playMediaView = (PlayMediaView) findViewById(R.id.main_play_media);
        switchLineView = (SwitchLineView) findViewById(R.id.switchline_view);
        playMediaView.setMarginTop(0);
        playMediaView.setShowView(true);
        topTipView = (TopTipView) findViewById(R.id.topTipView);
        redBadResult = (RedBadResult) findViewById(R.id.redbad_result_view);
        cameraContainer = (RelativeLayout) findViewById(R.id.camera_container);
        popChatView = (PopChatView) findViewById(R.id.popChatView);
        liveBottomView = (LiveBottomView) findViewById(R.id.livebottomview);

        // Shared chat input; sending dismisses it and passes the reward count and text to
        // bigChatView, which sends the message.
        inputEditDialog = new InputEditDialog(getContext());
        inputEditDialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onSendMessage(int rewardNum, String chatContent) {
                inputEditDialog.dismiss();
                bigChatView.sendMsg(rewardNum, chatContent);
            }

            @Override
            public void inited() {

            }
        });


    }

    private void initCameraLive() {
    }

    /**
     * Builds the pusher on the camera view with preview on and beauty matching the manager toggle.
     * It reads managerView, so initView must already have run. Sender events are only logged,
     * except a disconnect while the app is in the background, which sets isNeedRePublish.
     */
    private void initCameraHelpe() {
        liveHelper = new LiveHelper.Builder()
                .context(this)
                .cameraView(cameraLivingView)
                .build();
        liveHelper.setPreviewEnabled(true);
        liveHelper.setBeautyEnabled(managerView.isOpenBeauty());
        liveHelper.setOnSenderListener(new NetSender.OnSenderListener() {
            @Override
            public void onConnected() {
                KLog.d("test liveConnect onConnected");
            }

            @Override
            public void onConnecting() {
                KLog.d("test liveConnect onConnecting");
            }

            @Override
            public void onDisConnected() {
                KLog.d("test liveConnect onDisConnected");
                // 在后台断开时，回到前台需要重新推流
                if (OSUtils.isAppInBackground(TeaBigLiveMainActivity.this)) {
                    isNeedRePublish = true;
                }
            }

            @Override
            public void onNetBad() {
                KLog.d("test liveConnect onNetBad");
            }

            @Override
            public void onNetGood() {
                KLog.d("test liveConnect onNetGood");
            }

            @Override
            public void onPublishFail() {
                KLog.d("test liveConnect onPublishFail");
            }
        });
    }

    /**
     * Reconfigures the existing liveHelper for landscape using a fresh builder on the same camera
     * view, then sets preview and beauty again.
     */
    private void initCameraForHor() {
        LiveHelper.Builder builder = new LiveHelper.Builder();
        builder.context(this).cameraView(cameraLivingView);
        liveHelper.reconfigure(builder, 128, 256, CameraConfig.Orientation.LANDSCAPE);
        liveHelper.setPreviewEnabled(true);
        liveHelper.setBeautyEnabled(managerView.isOpenBeauty());
    }

    /**
     * Portrait variant with a 960x540 preview and video size; switchToVerScreenLive calls it
     * before starting the push.
     */
    private void initCameraForVer() {
        LiveHelper.Builder builder = new LiveHelper.Builder();
        builder.context(this).cameraView(cameraLivingView).previewSize(960, 540).videoSize(960, 540);
        liveHelper.reconfigure(builder, 512, 1024, CameraConfig.Orientation.PORTRAIT);
        liveHelper.setPreviewEnabled(true);
        liveHelper.setBeautyEnabled(managerView.isOpenBeauty());
    }


    /**
     * Uses the record button's selected state as the recording flag; startRecordClick and
     * stopRecordClick set that state.
     */
    private boolean isRoomRecord() {
        return recordBtn.isSelected();
    }

    /**
     * Toggles the top bar; used as the tap action of the camera view, the media view, the player
     * and the whiteboard.
     */
    private void showAndHidenTool() {
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
        } else {
            topBarView.show();
        }
    }

    /**
     * Registers this activity on EventBus and attaches every view and recorder listener.
     * recorderManager must already exist, so this runs after initData; onDestroy unregisters from
     * EventBus.
     */
    private void initEvent() {
        //使能GEvenbus
        EventBus.getDefault().register(this);
        //底部聊天
        liveBottomView.setOnLiveBottomViewListener(new LiveBottomView.OnLiveBottomViewListener() {
            @Override
            public void onChatClick() {
                inputEditDialog.show();
            }
        });
        //红包结果监听
        redBadResult.setOnRedBadResultListener(new RedBadResult.OnRedBadResultListener() {
            @Override
            public void stopClick(long lotteryId) {
                // No lottery stop is sent before the room connection exists; the second argument
                // is always 0.
                if (classProtoConnect != null) {
                    classProtoConnect.lotteryStop(lotteryId, 0);
                }
            }
        });
        //顶部提示信息
        topTipView.setOnTopTipViewListener(new TopTipView.OnTopTipViewListener() {
            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }

            @Override
            public void closeClick() {
            }
        });
        //线路监听
        switchLineView.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(Line selectLine, Line oldLine) {
                switchLineView.setVisibility(View.GONE);
                // Your own push takes priority: if this teacher is pushing, the push URL is
                // rebuilt, otherwise a playing remote stream is reopened. Both rebuild their URLs
                // from mediaLinesManager.
                if (!StringUtils.isEmpty(camareStreamName)) {
                    updateMediaPushStream();    //重新推流
                } else if (!StringUtils.isEmpty(playStreamName)) {
                    updatePlayMedia();      //重新播放流
                }
            }
        });
        //媒体显示界面监听
        playMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {

            @Override
            public void onVisibilityChange(int visibility) {

            }

            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public void onPause(String playUrl, String mediaName, long oldPlaySec, long allPlaySec, String videoId) {
                // Local playback actions are relayed to the room so other clients follow the same
                // media and position.
                classProtoConnect.mediaPlayPause(playUrl, oldPlaySec, mediaName, allPlaySec, videoId);
            }

            @Override
            public void onStart(String playUrl, String mediaName, long playSec, long allPlaySec, String videoId, String rangKey) {
                classProtoConnect.mediaPlayStart(playUrl, mediaName, playSec, allPlaySec, videoId, rangKey);
            }

            @Override
            public void onStop(String playUrl, long playSec) {
                classProtoConnect.mediaPlayStop(playUrl, playSec);
                // After the stop is sent, the view is hidden and stopped at its current position
                // on the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playMediaView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(playMediaView, View.GONE);
                        playMediaView.stop(playMediaView.getCurPostion());
                    }
                });
            }

            @Override
            public long delayTime() {
                return 0;
            }
        });
        //课堂工具的监听
        classControlToolView.setOnClassControlToolListener(new ClassControlToolView.OnClassControlToolListener() {
            @Override
            public void onButtonClick() {
                //如果是主教室 发送进入主教室
                if (ClassType.isMaster(classType)) {
                    classProtoConnect.masterTeacherEnterSyncRs(1);
                } else {
                    //如果是分教室 发送主教室老师离开
                    classProtoConnect.masterTeacherLeaveSyncRs(1);
                }
            }

        });
        //拉流组件
        videoPlayer.setOnLivePlayerViewListener(new LivePlayerView.OnLivePlayerViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
                inputEditDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                // The player only becomes visible once playback succeeds.
                isShowVideoPlayer(true);
            }

            @Override
            public void onError(int errType, int errCode) {

            }

            @Override
            public void onHasVideo(boolean hasVideo) {

            }
        });

        topTipMediaView.setOnTopTipMediaViewListener(new TopTipMediaView.OnTopTipMediaViewListener() {
            @Override
            public void onOpenMic() {
                // Turning the mic on from the tip restarts the push so LiveHelper picks up the new
                // mic state.
                isOpenMic = true;
                updateMediaPushStream();
                showToast("麦克风已打开");
            }
        });

        //学生列表的点击事件
        bigUserListView.setOnBigUserListViewListener(new BigUserListView.OnBigUserListViewListener() {
            @Override
            public void onChatClick(String userId, boolean isEnableChat) {
                // Chat and kick-out requests send this teacher's proxy id as the actor and the
                // selected user as the target.
                classProtoConnect.userChatMgr(userProxyId, userId, isEnableChat);
            }

            @Override
            public void onKickOutClick(String userId) {
                classProtoConnect.kickoutUserRq(userProxyId, userId);
            }
        });
        //录制按钮的状态监听
        recorderManager.setListener(new RecorderManager.Listener() {
            @Override
            public void onRecordStart() {
                // When screen capture starts, the button is marked selected and the room is told,
                // with deskStreamName, that recording began.
                isRecording = true;
                recordBtn.setSelected(isRecording);
                if (isRecording) {
                    showToast("已开始录制屏幕");
                }
                //直播录制开始
                classProtoConnect.startRecord(deskStreamName);
            }

            @Override
            public void onRecordStop() {

            }

            @Override
            public void onStreamError() {
                // On a stream error, capture is stopped and restarted 100 ms later.
                recorderManager.stopCapture();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recorderManager.startCapture();
                    }
                }, 100);

            }
        });
        //录制按钮的事件
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A selected button means recording is on, so a tap stops it; otherwise the
                // confirm prompt is always shown, because isForce is true.
                if (recordBtn.isSelected()) {
                    stopRecordClick();
                } else {
                    showOpenRecordDialog(true);
                }
            }
        });

        bigChatView.setOnHistoryMsgListener(new BigChatView.OnHistoryMsgListener() {
            @Override
            public void onHistoryMsg(List<ChatShowBean> chatShowBeanList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        popChatView.addHistoryChat(chatShowBeanList);
                    }
                });
            }
        });


        //聊天回调
        bigChatView.setOnBigChatViewListener(new BigChatView.OnBigChatViewListener() {

            @Override
            public void onChatMsg(ChatShowBean chatShowBean) {
                // The barrage item is built before posting: ChatJson takes the text from the
                // message JSON, and the name comes from the bean.
                ChatMessageModle msg = new ChatMessageModle();
                String chatContent = ChatJson.getChatContent(chatShowBean.getJsonMsg());
                msg.setMsgStr(chatContent);
                msg.setName(chatShowBean.getName());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The barrage gets the message only when danmu is on and the barrage view
                        // is visible, and the portrait layout hides that view; popChatView always
                        // gets the message.
                        if (isOpenDanMu) {
                            if (barrageView.getVisibility() == View.VISIBLE) {
                                barrageView.addBarrage(msg, Constant.NORMAL_SHOW);
                            }
                        }
                        popChatView.addChat(chatShowBean);

                    }
                });
            }


            @Override
            public void onEmojClick() {
                inputEditDialog.showEmojView();
            }

            @Override
            public void onSendChatClick() {
                inputEditDialog.show();
            }
        });
        //横竖屏切换监听
        managerView.setOnVerScreenLiveListener(new ManagerView.OnVerScreenLiveListener() {
            @Override
            public void onOpen(boolean isOpen) {
                // The manager closes first; true switches to portrait live and false goes back to
                // landscape.
                managerView.setVisibility(View.GONE);
                if (isOpen) {
                    switchToVerScreenLive();
                } else {
                    switchToHorScreenLive();
                }
            }
        });
        //美颜
        managerView.setOnBeautyListener(new ManagerView.OnBeautyListener() {
            @Override
            public void onOpen(boolean isOpen) {
                liveHelper.setBeautyEnabled(isOpen);
            }
        });
        //学生管理界面监听事件
        managerView.setOnUserManageViewListener(new ManagerView.OnUserManageViewListener() {

            @Override
            public void onUserManagerButtonClick() {
                managerView.setVisibility(View.GONE);
                bigUserListView.resumeData();
                bigUserListView.setVisibility(View.VISIBLE);
            }
        });
        //老师管理事件
        managerView.setOnManagerViewListener(new ManagerView.OnManagerViewListener() {

            @Override
            public void onDocManagerButtonClick() {
                managerView.setVisibility(View.GONE);
                docListSelectorView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(docListSelectorView, View.VISIBLE);
                docListSelectorView.loadData();
            }

            @Override
            public void onSwitchAllMicClick(boolean isEnable) {

            }


            @Override
            public void onSwitchCameraButtonClick(boolean isOpen) {
                // Derives mediaType from the new camera state and the mic toggle. Camera off gives
                // AUDIO with the mic on or NONE with the mic off; camera on gives VIDEO either
                // way. The push then restarts so the new type is announced.
                if (!isOpen) {
                    if (managerView.isOpenMic()) {
                        mediaType = MEDIA_TYPE_AUDIO;
                    } else {
                        mediaType = MEDIA_TYPE_NONE;
                    }
                } else {
                    if (managerView.isOpenMic()) {
                        mediaType = MEDIA_TYPE_VIDEO;
                    } else {
                        mediaType = MEDIA_TYPE_VIDEO;
                    }
                }
                isOpenCamera = isOpen;
                updateMediaPushStream();
            }

            @Override
            public void onSwitchMicButtonClick(boolean isOpen) {
                // The same derivation for the mic. Mic off gives ONLYVIDEO when the camera is on,
                // else NONE; mic on gives VIDEO with the camera, else AUDIO. For example, with the
                // camera on, switching the mic off yields 5.
                if (!isOpen) {
                    if (managerView.isOpenCamera()) {
                        mediaType = MEDIA_TYPE_ONLYVIDEO;
                    } else {
                        mediaType = MEDIA_TYPE_NONE;
                    }
                } else {
                    if (managerView.isOpenCamera()) {
                        mediaType = MEDIA_TYPE_VIDEO;
                    } else {
                        mediaType = MEDIA_TYPE_AUDIO;
                    }
                }
                isOpenMic = isOpen;
                updateMediaPushStream();
            }

            @Override
            public void onResetVideoButtonClick() {
            }

            @Override
            public void onSwitchChatClick(boolean isOpen) {
                classProtoConnect.chatAllMgr(isOpen);
            }

            @Override
            public void onSwitchDanmuClick(boolean isOpen) {
                // Existing barrage items are cleared on either toggle, before the flag changes.
                barrageView.clearBarrage();
                isOpenDanMu = isOpen;
            }

            @Override
            public void onSwitchToWbButtonClick() {
                managerView.setVisibility(View.GONE);
                classBoardSDKView.switchToWB();
            }

            @Override
            public void onHandUpBtnClick(boolean isEnable) {

            }

            @Override
            public void onGraffitti(boolean isOpen) {
                // Opening asks the room for student graffiti and closing stops it; graffitiBC and
                // graffitiStop also update the manager's toggle.
                if (isOpen) {
                    classProtoConnect.graffitiRq();
                } else {
                    classProtoConnect.graffitiStop();
                }
                showToast(isOpen ? "您打开了学生的涂鸦板" : "您关闭了学生的涂鸦板");
            }

            @Override
            public void onLineSwitchClick() {
                managerView.setVisibility(View.GONE);
                switchLineView.switchShowAndHiden();
            }
        });

        //打开聊天窗口
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                bigChatView.setVisibility(View.VISIBLE);
            }
        });

        //topbar的事件
        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {

            @Override
            public void onManagerClick() {
                managerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void topTipClick() {
                topTipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(topTipView, View.VISIBLE);
            }

            @Override
            public void onBackClick() {
                exitRoom();
            }

            @Override
            public void lineSwitchClick() {

            }

            @Override
            public void onDanmuClick(boolean isOpen) {

            }
        });

        classBoardSDKView.setOnQXCWhiteBoardViewListener(new QXCWhiteBoardView.OnQXCWhiteBoardViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
                inputEditDialog.dismiss();
            }

            @Override
            public void onDrawing() {
                topBarView.directHiden();
            }
        });

        docListSelectorView.setOnDocManagerViewListener(new DocManagerView.OnDocManagerViewListener() {
            @Override
            public void onImageSelect(String docName, String docUrl, String docId) {
                // Every "xxxx" in the doc URL is replaced with "0001" before loading; the bitmap
                // is loaded only to read its pixel size, which the whiteboard needs for the image
                // shape.
                final String imageUrl = docUrl.replace("xxxx", "0001");
                Glide.with(TeaBigLiveMainActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                KLog.d("width:" + width + " height:" + height);
                                classBoardSDKView.addImageShape(imageUrl, width, height);
                            }
                        });
            }

            @Override
            public void onMediaSelect(String mediaName, String mediaId, int videoTime, boolean isVideo) {
                ApiUtils.reqMediaUrl(mediaId, new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // Slave rooms are refused media playback with a toast; other rooms play
                        // the returned URL as video or audio, according to the selection.
                        if (ClassType.isSlave(classType)) {
                            showToast(getString(R.string.cannotplaymedia));
                        } else {
                            String mediaUrl = (String) object;
                            startPlayMedia(mediaName, mediaUrl, isVideo ? "video" : "audio", videoTime, mediaId);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }

            @Override
            public void onOkBtnClick(String fuzzyName, String selectName, String selectId) {
                // A null name means nothing was chosen, so nothing is loaded.
                if (fuzzyName == null) {
                    return;
                }
                selectYunPanFile(fuzzyName, selectName, selectId);
            }
        });


    }


    /**
     * Shows a doc that is already loaded. Otherwise it asks the server to select the doc with the
     * token and group, and on success marks the whiteboard as having a selected doc. Errors are
     * shown as the message followed by the code.
     */
    private void selectYunPanFile(String fuzzyName, String selectName, String selectId) {
        if (classBoardSDKView.isHasSelectDoc(fuzzyName)) {
            classBoardSDKView.showDocView(fuzzyName, true);
        } else {
            ApiUtils.selectYunPanFile(fuzzyName, params, groupId, selectId, isPaas, new ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object object) {
                    classBoardSDKView.setIsSelectDoc(true);
                }

                @Override
                public void onError(int code, String msg) {
                    showToast(msg + " " + code);
                }
            });
        }
    }

    /**
     * Shows the media view and loads the URL-decoded address, paused at 0. videoTime is in seconds
     * and is passed as milliseconds, so 90 becomes 90000. Playback then starts from the view,
     * whose onStart is relayed to the room.
     */
    private void startPlayMedia(String mediaName, String mediaUrl, String mediaType, long videoTime, String videoId) {
        playMediaView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(playMediaView, View.VISIBLE);
        try {
            mediaUrl = URLDecoder.decode(mediaUrl, "UTF-8");
            playMediaView.setPlayUrl(mediaUrl, mediaType, videoTime * 1000, videoId);
            if (mediaType.equals("video")) {
                playMediaView.setTitle(mediaName);
                playMediaView.pause(0);
            } else {
                playMediaView.setTitle(mediaName);
                playMediaView.pause(0);
            }
        } catch (Exception e) {
            showToast("播放失败:" + e.getMessage());
        }
    }

    /**
     * Stops remote playback and the teacher's own push; it runs on every connectResult, so a
     * reconnect starts from no media.
     */
    public void reSetData() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        closeCameraLiveStream();
    }

    /**
     * Reads the launch params, derives the ids from the token and starts the network chain: media
     * lines, then room lines, then connectRoom. Whiteboard, chat, speed test and record monitor
     * start right away without waiting for that chain. The bundle must carry a QXCClassParams
     * under "qxcclass".
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        QXCClassParams qxcClassParams = null;
        if (bundle != null) {
            qxcClassParams = (QXCClassParams) bundle.getSerializable("qxcclass");
        }
        isPaas = qxcClassParams.isPaas;
        docListSelectorView.isPaas = isPaas;

        roomId = TokenParse.getLiveId(qxcClassParams.getToken());
        userId = TokenParse.getUserId(qxcClassParams.getToken());
        userName = qxcClassParams.getName();
        groupId = TokenParse.getGroupId(qxcClassParams.getToken());
        livetype = TokenParse.getLiveType(qxcClassParams.getToken());
        QXCClassBoardParams qxcClassBoardParams = new QXCClassBoardParams();
        qxcClassBoardParams.params = qxcClassParams.getToken();
        qxcClassBoardParams.name = qxcClassParams.getName();
        qxcClassBoardParams.proxy = Api.TEA_WB_SER_LIST_URL;
        this.params = qxcClassParams.getToken();

        // Built here, before initEvent attaches its listener.
        recorderManager = new RecorderManager.Builder()
                .setActivity(this)
                .build();

        docListSelectorView.setGroupId(groupId);
        docListSelectorView.setToken(params);
        docListSelectorView.setTeacherId(userId);
        docListSelectorView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(docListSelectorView, View.GONE);
        popChatView.init(qxcClassParams.getToken(), userName, true);
        ApiUtils.getBigRoomInfo(this.params, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                // Only the room title is taken from the reply, from data.title; errors are
                // ignored.
                String title = JSON.parseObject((String) object).getJSONObject("data").getString("title");
                topBarView.setTitle(title);

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Room lines are requested only after the media lines load, so initRoom finds both
        // managers set; either failure stops the chain with a toast showing the code.
        CommonApiUtils.reqTeaMediaLineServerList(Api.TEA_MEDIALINES_CONFIG_URL, new CommonApiUtils.ApiUtilsListener() {

            @Override
            public void onSuccess(Object object) {
                mediaLinesManager = new LinesManager();
                mediaLinesManager.setLineListNoShuffle((List<Line>) object);
                mediaLinesManager.setCacheSelected();
                initLineData();
                CommonApiUtils.reqRoomServerList(Api.TEA_ROOM_SER_LIST_URL, new CommonApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object object) {
                        linesManager = new LinesManager();
                        linesManager.setLineList((List<Line>) object);
                        connectRoom();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast("获取房间地址失败 #" + code);
                    }
                });

            }

            @Override
            public void onError(int code, String msg) {
                showToast("获取媒体地址失败 #" + code);
            }
        });

        initWB();
        bigChatView.initChat(userId, userName, params, true);

        startSpeedTest();
        initRecordMoniter();
    }


    private void initLineData() {
        // Fills the line picker from the media line list.
        switchLineView.initData(mediaLinesManager.lineList);
    }

    private void initRecordMoniter() {
        // The monitor posts through mainHandler and starts at once; startRecord stops it and
        // stopRecord starts it again.
        recordMoniter = new RecordMoniter(mainHandler);
        recordMoniter.setOnRecordMoniter(new RecordMoniter.OnRecordMoniter() {
            @Override
            public void onCallback(String status) {
                showToast(status);
            }
        });
        recordMoniter.start();
    }

    /**
     * Enters the room directly when all three permissions are held. Otherwise it requests them,
     * and the EasyPermissions callbacks call initRoom whether the permissions are granted or
     * denied.
     */
    private void connectRoom() {
        String[] perms = REQUESTED_PERMISSIONS;
        if (EasyPermissions.hasPermissions(this, perms)) {
            initRoom();
        } else {
            EasyPermissions.requestPermissions(this, "点击确定申请摄像头和麦克风权限",
                    PERMISSION_REQ_ID, perms);
        }
    }


    public final static int LIVEMODE_TYPE_NORMAL = 0;
    public final static int LIVEMODE_TYPE_VERSCREEN_LIVE = 1;


    /**
     * Builds the room connection to the line chosen by linesManager, registers every listener and
     * calls connect last. The flag makes any later call return at once.
     */
    private void initRoom() {
        if (isInitRoom) {
            return;
        }
        isInitRoom = true;
        Line chatServerLine = linesManager.getSerLine();
        classProtoConnect = ClassProtoConnectBuilder.newBuilder()
                .ip(chatServerLine.getIp())
                .port(chatServerLine.getPort())
                .devType("android|" + VersionUtils.getPackageName(this))
                .name(userName)
                .params(params)
                .slave(true)
                .srcType(1)
                .type(1)
                .userId(0)
                .build();
        classProtoConnect.setOnClassProtoMsgListener(new OnClassProtoMsgListener() {

            @Override
            public void connectResult(long stateFlag, long userid, String result) {
                KLog.d("protoconnect->room connectResult= " + stateFlag + " proxyId=" + userid + " describe=" + result);
                // Stored on the calling thread before the post, so it is already set when the
                // posted work reads it.
                userProxyId = String.valueOf(userid);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears any playback or push left from a previous session before the
                        // result is handled.
                        reSetData();
                        // 701 ends with the login_limit toast and finish; 403 shows
                        // no_power_enter, releases the connection and finishes; 0 is success;
                        // anything else shows the server's text and finishes.
                        if (stateFlag == 701L) {
                            showToast(getString(R.string.login_limit));
                            finish();
                        } else if (stateFlag == 403L) {
                            showToast(getString(R.string.no_power_enter));
                            exit();
                        } else if (stateFlag == 0L) {
                            // On success: request user list page 0, request the master token when
                            // the live type is 5, enable the record button, show the slave
                            // whiteboard, resume room recording if the button is selected, open
                            // record chat once, and show the automatic record prompt once.
                            KLog.d("fortest connectResult: ");
                            classProtoConnect.userListRq(0);
                            if (livetype == 5) {
                                classProtoConnect.masterTokenRq(userid);
                            }
                            isRecordBtnEnable = true;
                            showSlaveView();
                            isNeedRecord();
                            startConnectRecordChat();
                            showOpenRecordDialog(false);
                        } else {
                            showToast("进入教室失败:" + result);
                            finish();
                        }
                    }
                });

            }

            @Override
            public void classTypeAndUpMediaNotify(int type, int up) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Master rooms and other roles always restart the push; a slave room hides
                        // the local media view and pushes only when up is non-zero.
                        classType = type;
                        if (ClassType.isMaster(classType)) {
                            classControlToolView.setIsMaster(true);
                            updateMediaPushStream();
                        } else if (ClassType.isSlave(classType)) {
                            playMediaView.setShowView(false);
                            classControlToolView.setIsMaster(false);
                            if (up != 0) {
                                updateMediaPushStream();
                            }
                        } else {
                            updateMediaPushStream();
                        }
                    }
                });
            }

            @Override
            public void onResultRs(long stateFlag) {

            }


            @Override
            public void onXueLiStop() {
            }

            @Override
            public void onXueLiStart() {
            }


            @Override
            public void onRoomDisableLiveBc(int roomDisableType) {
            }

            @Override
            public void userOutNotify(long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bigUserListView.delUser("" + userId);
                    }
                });
            }

            @Override
            public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> userStatusList) {
                KLog.d("fortest userStatusList:" + userStatusList.size());
            }

            @Override
            public void userListRs(long pageIndex, List<ClassroomProtos.UserListRs.UserItem> userItemInfo) {
                KLog.d("fortest userListRs:userProxyId=" + userProxyId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is rebuilt from scratch, and the entry matching userProxyId is
                        // skipped, so the teacher is never listed and isMy is false for every row
                        // that is added.
                        bigUserListView.cleanUser();
                        for (ClassroomProtos.UserListRs.UserItem info : userItemInfo) {
                            KLog.d("fortest userListRs:" + info.getUserId() + " " + info.getUserName() + " chat=" + info.getChatStatus());
                            boolean isMy = userProxyId.equals("" + info.getUserId());
                            boolean enableChat = info.getChatStatus() == 1;
                            if (isMy) {
                                continue;
                            }
                            bigUserListView.addUser(new UserData("" + info.getUserId(), info.getUserName(), isMy, enableChat, (int) info.getUserLevel()));
                        }
                    }
                });
            }

            @Override
            public void userInNotify(long userid, int type, String userName) {
            }

            @Override
            public void liveClassUserInNotify(long userId, String userName, int enableChat, int userLevel) {
                KLog.d("fortest liveClassUserInNotify:" + userId + " " + userName + " enable " + enableChat);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bigUserListView.addUser(new UserData("" + userId, userName, false, enableChat == 1, userLevel));
                    }
                });
            }

            @Override
            public void liveClassUserOutNotify(long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bigUserListView.delUser("" + userId);
                    }
                });
            }

            @Override
            public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> userListItems) {
            }

            @Override
            public void userNumberBC(long total, long student) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // total goes to the top bar and student goes to the list header; both
                        // longs are narrowed to int.
                        topBarView.setUserNum((int) total);
                        bigUserListView.setUserNum((int) student);
                    }
                });
            }

            @Override
            public void roomTimeOutNotify(String endtime, String starttime) {

            }

            @Override
            public void disableChatUserList(List<Long> disableUserList) {
                KLog.d("fortest disableChatUserList:" + disableUserList.size());
            }

            @Override
            public void roomUserMediaMgrRs(long roomid, long userid, long mediatype) {

            }

            @Override
            public void roomInfo(String roomdescription, String adminTeacherId, String passWord) {
            }

            @Override
            public void KickoutUserRq(long totalusernum, long studentusernum) {
            }

            @Override
            public void kickoutUserRs(long userid, long destuserid, long stateFlag) {

            }

            @Override
            public void userChatMgr(long userid, long chatarea, long disablechat) {
            }

            @Override
            public void chatMgr(boolean isOpen) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 为true是打开
                        managerView.setChatEnable(isOpen);
                    }
                });
            }

            @Override
            public void slaveCountRs(long slaveClassUserCount) {
            }

            @Override
            public void sendLikesBC(long userCount) {

            }

            @Override
            public void stopAuthorize(long userid) {
            }

            @Override
            public void userAuthorizeRs(long userid, int chatauthorize) {
            }

            @Override
            public void getUserLikeInfoRq(long destUserId, long wbNum) {
            }

            @Override
            public void soureOpRs(long flag) {

            }


            @Override
            public void userLogOut(int retCode, long newRoomid) {
            }

            @Override
            public void userMediaOpRq(long userid, long roomid, int device, int operate) {
            }

            @Override
            public void userMediaOpBC(long userid, int device, int operate) {

            }

            @Override
            public void mgrTopPosMediaUserIndexRs(long _WaitTimeId) {
            }

            @Override
            public void topUserVideosIndex(List<TopUserVideoIndex> _WbVideoPoses) {
            }

            @Override
            public void WbNotifyUserInteractiveRq(long textHot, long audioHot, int interactiveMode) {
            }

            @Override
            public void wbNotifyUserInteractiveRs(long userId, long classRoomId, long stateFlag) {
            }

            @Override
            public void WbNotifyUserClickRq(long textHot, long audioHot, int interactiveMode) {
            }

            @Override
            public void wbNotifyUserClickRs(long userId, long classRoomId, long stateFlag) {
            }

            @Override
            public void userAudioVideoNotify(int audio, int video) {
                KLog.d("fortest roomUserMediaMgrRs " + audio + " " + video);
                // Only the flags change here, on the calling thread; the new states take effect at
                // the next push restart.
                isOpenCamera = video == 1;
                isOpenMic = audio == 1;
            }

            @Override
            public void masterTokenRs(int classType, String classId, String masterToken) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty classId is ignored. Otherwise the token is kept, the
                        // master whiteboard connects, and master chat connects too if the
                        // whiteboard already shows the master view.
                        if (classId == null || classId.equals("")) {
                            return;
                        }
                        TeaBigLiveMainActivity.this.masterToken = masterToken;
                        connectMasterWB(masterToken);
                        if (classBoardSDKView.isMasterShow()) {
                            connectMasterChat();
                        }
                    }
                });

            }

            @Override
            public void masterTeacherEnterSyncRq(String serviceIp) {
                KLog.d("name:" + serviceIp);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Enter and leave sync requests both open the class control dialog on the
                        // UI thread.
                        classControlToolView.showDialog(); //弹出老师的对话框
                    }
                });

            }

            @Override
            public void masterTeacherLeaveSyncRq(String userName) {

                KLog.d("name:" + userName);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        classControlToolView.showDialog(); //弹出老师的对话框
                    }
                });
            }

            @Override
            public void masterTeacherEnterSyncRs(int state) {

            }


            @Override
            public void masterTeacherLeaveSyncRs(int state) {

            }

            @Override
            public void masterTeacherInOut(int type, String userName, long userid) { //主教室通知变化

                if (type == 1) {
                    isMasterIn = true;
                } else if(type==0){
                    isMasterIn = false;
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On leave: drop the remote stream, stop the player, restart the own push,
                        // return the whiteboard to the slave view and call disConnectMasterChat.
                        // On entry: connect master chat when a master token is known, and show the
                        // master view.
                        if (type == 0) {//退出教室
                            isMasterIn = false;
                            showToast("主教室老师" + userName + "退出教室");
                            mediaType = MEDIA_TYPE_NONE;
                            playStreamName = null;
                            updatePlayMedia();

                            updateMediaPushStream(); //更新推流
                            showSlaveView();
                            disConnectMasterChat();
                        } else if (type == 1) {
                            isMasterIn = false;
                            showToast("主教室老师" + userName + "进入教室");
                            if (masterToken != null) {
                                connectMasterChat();
                            }
                            showMasterView();
                        }
                    }
                });
            }

            @Override
            public void mediaPlayPause(String type, String url, long playTs, long totalTs, String name) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors a remote pause by loading the URL with its total length and
                        // calling pauseDelayInvoke at the remote position.
                        playMediaView.setTitle(name);
                        playMediaView.setPlayUrl(url, type, totalTs);
                        playMediaView.pauseDelayInvoke(playTs);
                    }
                });
            }

            @Override
            public void mediaPlayStart(String type, String url, long playTs, long totalTs, String name, String videoid) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors a remote start at playTs, with the video id passed along.
                        playMediaView.setTitle(name);
                        playMediaView.setPlayUrl(url, type, totalTs, videoid);
                        playMediaView.start(playTs);
                    }
                });
            }

            @Override
            public void mediaPlayStop(String url, long playTs) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playMediaView.stop(playTs);
                    }
                });
            }

            @Override
            public void wbUserVideoPosAll(List<WbUserVideoPos> _WbVideoPoses) {
            }

            @Override
            public void wbUserVideoPosBC(WbUserVideoPos _WbVideoPos) {

            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void roomTransMessageRq(long srcproxyid, long srcuserid, int type, String msg) {
                // Answers a diagnostic request with a JSON reply of type 1000 addressed back to
                // the requester. The reply reports the last delay, the room, chat and whiteboard
                // addresses, version 260, the current push URL (null when not pushing) and device
                // info.
                JSONObject json = new JSONObject();
                json.put("netspeed", delay);
                json.put("mainproxy", linesManager.getSerLine().getAddress());
                json.put("chatproxy", bigChatView.getMasterLine().getAddress());
                json.put("wbproxy", classBoardSDKView.getAddress());
                json.put("version", 260);
                json.put("rtmpPush", rtmptAddress);
                json.put("devinfo", EquipmentUtil.getBaseInfo());
                json.put("ip", "127.0.0.1");
                classProtoConnect.roomTransMessageRs(srcuserid, srcproxyid, 1000, json.toJSONString());
            }

            @Override
            public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> MediaSubUserList) {
            }

            @Override
            public IPPort onGetNewAddress() {
                // Each time the connection asks for a new address, it gets the next line from
                // linesManager.
                Line nextLine = linesManager.getNextLine();
                return new IPPort(nextLine.getIp(), nextLine.getPort());
            }

            @Override
            public void onRoomCustomeMessageBc(String msg) {
            }

            @Override
            public void duplicateLoginKickout() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getString(R.string.duplicate_login_kickout));
                        finish();
                    }
                });
            }

            @Override
            public void teacherUpMediaBC(long type, String mediaName, int width, int height, String downMediaId) {
                // Type and stream are recorded on the calling thread. On the UI thread the own
                // push is closed, the player is set up with the announced size, and
                // updatePlayMedia starts playback after its 100 ms delay.
                mediaType = (int) type;
                playStreamName = mediaName;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeCameraLiveStream();
                        videoPlayer.setName(downMediaId);
                        videoPlayer.setLivePlayerInfo(mediaType, width, height);
                        updatePlayMedia();
                    }
                });
            }

            @Override
            public void teacherDownMediaBC(String mediaName) {
                // The remote stream has ended: the player is hidden and stopped, and the camera
                // view is shown again.
                mediaType = MEDIA_TYPE_NONE;
                playStreamName = null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isShowVideoPlayer(false);
                        cameraLivingView.setVisibility(View.VISIBLE);
                        updatePlayMedia();
                    }
                });
            }
        });

        // Graffiti start and stop from the room only update the manager toggle.
        classProtoConnect.setOnGraffitiListener(new OnGraffitiListener() {
            @Override
            public void graffitiBC(long stuProxyId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        managerView.isOpenGraffitti(true);
                    }
                });
            }

            @Override
            public void graffitiStop(long stuProxyId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        managerView.isOpenGraffitti(false);
                    }
                });
            }
        });

        // A top tip message replaces the tip content and shows it; a delete hides it, and the top
        // bar's tip indicator follows both.
        classProtoConnect.setOnTopTipMsgListener(new OnTopTipMsgListener() {
            @Override
            public void TopTipMsgBC(long msgId, String msg, String iconUrl) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        topTipView.setJsonData(msgId, msg);
                        topTipView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(topTipView, View.VISIBLE);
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
                        VdsAgent.onSetViewVisibility(topTipView, View.GONE);
                        topBarView.isShowTopTip(false);
                    }
                });

            }
        });

        classProtoConnect.setOnLotteryListener(new OnLotteryListener() {
            @Override
            public void lotteryMessageNotify(long lotteryId, int lotteryCoinCount, List<ClassroomProtos.LotteryMessageNotify.LotteryResult> luckUsers) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Proto results are converted to beans; the winner count passed on is the
                        // size of that list.
                        List<LotteryUserBean> lotteryUserBeanList = new ArrayList<>();
                        for (ClassroomProtos.LotteryMessageNotify.LotteryResult lotteryUser : luckUsers) {
                            lotteryUserBeanList.add(new LotteryUserBean(lotteryUser.getUserId(), lotteryUser.getUserName()));
                        }
                        redBadResult.setData(lotteryId, lotteryCoinCount, lotteryUserBeanList.size(), lotteryUserBeanList);
                        redBadResult.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(redBadResult, View.VISIBLE);
                    }
                });
            }

            @Override
            public void lotteryStop(long lotteryId, int lotteryExpireFlag) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadResult.stop();
                    }
                });

            }

            @Override
            public void lotteryNotifyBC(long lotteryId, int lotteryCoinCount) {

            }

            @Override
            public void lotteryResultRs(int stageFlag) {

            }
        });
        //系统消息回调
        classProtoConnect.setOnSystemMsgNotifyListener(new OnSystemMsgNotifyListener() {
            // System messages are added to the chat list on the UI thread.
            @Override
            public void onSystenMsg(int msgId, String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bigChatView.addSysMsg(msgId, msg);
                    }
                });

            }
        });
        // Connect comes last so every listener above is already in place.
        classProtoConnect.connect();
    }

    /**
     * Visibility toggle for the player that does nothing while the player is unset.
     */
    private void isShowVideoPlayer(boolean isShow) {
        if (videoPlayer != null) {
            int visibility = isShow ? View.VISIBLE : View.GONE;
            videoPlayer.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(videoPlayer, visibility);
        }
    }

    private void disConnectMasterChat() {
    }

    /**
     * Stops the teacher's push and hides the camera and audio views. It returns at once while no
     * stream name is set, so repeated calls do nothing extra. The down broadcast is sent only when
     * LiveHelper was pushing or connecting. Clearing the name and push URL marks the push as
     * closed.
     */
    private void closeCameraLiveStream() {
        if (camareStreamName == null) {
            return;
        }
        audioLiveView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(audioLiveView, View.GONE);
        cameraLivingView.setVisibility(View.GONE);
        if (liveHelper.isPushing() || liveHelper.isConnecting()) {
            liveHelper.setMicEnabled(false);
            liveHelper.setCameraEnabled(false);
            liveHelper.stopPush();
            if (!StringUtils.isEmpty(camareStreamName))
                classProtoConnect.teacherDownMediaBC(camareStreamName);
        }
        camareStreamName = null;
        rtmptAddress = null;
    }

    /**
     * The slave view sets the whiteboard's global draw mode to 1, and the master view sets it to
     * 2.
     */
    private void showSlaveView() {
        classBoardSDKView.showSlaveView();
        PublicData.FORCE_DRAW_TYPE = 1;
    }

    private void showMasterView() {
        classBoardSDKView.showMasterView();
        PublicData.FORCE_DRAW_TYPE = 2;
    }


    private Context getContext() {
        return this;
    }


    private void initWB() {

        classBoardSDKView.init(params, userName, true);

    }

    private void connectMasterChat() {
        bigChatView.connectMasterChat(userId, userName, masterToken, true);

    }

    /**
     * Connects the master whiteboard using this room's token held in params.
     */
    private void connectMasterWB(String token) {
        classBoardSDKView.initMaster(params);
    }

    /**
     * Releases the room connection, then finishes the activity.
     */
    private void exit() {
        releaseRoom();
        finish();
    }

    private void releaseRoom() {
        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
    }

    /**
     * After each successful connect, resumes room recording if the button still shows recording.
     */
    private void isNeedRecord() {
        if (isRoomRecord()) {
            startRecord();
        }
    }

    /**
     * Asks for confirmation; only the right button leaves, through exit.
     */
    private void exitRoom() {
        ConfirmBuilder confirmBuilder = new ConfirmBuilder()
                .setConfirmTitle(getString(R.string.exitroom_tip))
                .setLeftViewText("取消")
                .setRightViewText("确定");

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), confirmBuilder);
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
     * Audio, camera and storage; connectRoom asks for all three together, with request code 24.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_REQ_ID = 24;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        // Passes the results to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // initRoom runs on grant and also on denial, so a partial grant can call it twice;
        // isInitRoom stops the second call from building another connection.
        initRoom();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The room is still entered after this notice, even without camera or mic permission.
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage("权限已被拒绝,可能无法开启您的摄像头或麦克风，请重新进入点击允许或则前往权限设置打开")
                .setPositiveButton("我知道了", null)
                .show();
        initRoom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to recorderManager after the default handling.
        recorderManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation; every key returns false without calling
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRoom();
        }
        return false;
    }

    /**
     * Links from the top tip open in a single web view that is reused.
     */
    public void showUrkDialog(String url) {
        if (qxyWebView == null) {
            qxyWebView = new QXYWebView(TeaBigLiveMainActivity.this);
        }
        qxyWebView.show(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Confirm dialog whose right button starts screen capture; the early return keeps a single
     * instance.
     */
    private void showRecorDialog() {
        if (confirmDialog != null) {
            return;
        }
        ConfirmBuilder confirmBuilder = new ConfirmBuilder()
                .setConfirmTitle(getString(R.string.confirm_record_content))
                .setLeftViewText(getString(R.string.no_record))
                .setRightViewText(getString(R.string.record));
        confirmDialog = new ConfirmDialog(this, confirmBuilder);

        this.confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {

                recorderManager.startCapture();
            }
        });
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
    }

    /**
     * Prompts to start room recording; without isForce it shows only once per activity. The right
     * button goes through startRecordClick, which ignores it while the button is disabled; the
     * left button only closes the dialog.
     */
    private void showOpenRecordDialog(boolean isForce) {
        if (!isForce && isShowRecord) {
            return;
        }
        isShowRecord = true;
        ConfirmBuilder confirmBuilder = new ConfirmBuilder()
                .setConfirmTitle(getString(R.string.recrod_tip))
                .setLeftViewText(getString(R.string.recrod_cancel))
                .setRightViewText(getString(R.string.recrod_ok));
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), confirmBuilder);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onRightClick() {
                startRecordClick();
            }

            @Override
            public void onLeftClick() {
            }
        });
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature must come before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tea_big_live_main);
        // Initialization is posted instead of run inline, which is why resumeMediaStream checks
        // managerView for null.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                initView();

                // The whiteboard height is the screen height minus 40 dp, and its width is 16:9 of
                // that, centered horizontally at y 0. For a 2340x1080 screen at density 2.75: sh =
                // 1080 - 110 = 970, w = (int)(970 * 16 / 9) = 1724, and sx = (2340 - 1724) / 2 =
                // 308.
                int sw = DimenUtil.getScreenWidth(TeaBigLiveMainActivity.this);
                int sh = DimenUtil.getScreenHeight(TeaBigLiveMainActivity.this);
                sh = sh - DimenUtil.dip2px(TeaBigLiveMainActivity.this, 40);
                int w = (int) (sh * (16.0d / 9.0d));
                int sy;
                int sx = (sw - w) / 2;
                sy = DimenUtil.dip2px(TeaBigLiveMainActivity.this, 0);


                wbSize.setX(sx);
                wbSize.setY(sy);
                wbSize.setH(sh);
                wbSize.setW(w);


                // Order matters: initData creates the recorderManager that initEvent uses, and
                // initCameraHelpe reads managerView's beauty state.
                initData();
                initEvent();
                initCameraHelpe();
                playMediaView.setWH(w, sh);
            }

        });

    }


    @Override
    protected void onDestroy() {
        // Stops capture and releases each component that was created, most of them guarded by a
        // null check, then unregisters from EventBus and cleans up SpeedManager.
        super.onDestroy();
        if (recorderManager != null) {
            recorderManager.stopCapture();
        }
        if (classBoardSDKView != null)
            classBoardSDKView.release();
        if (classProtoConnect != null)
            classProtoConnect.release();
        if (recordChatClient != null) {
            recordChatClient.destory();
        }
        if (liveHelper != null) {
            liveHelper.release();
        }
        if (bigChatView != null)
            bigChatView.release();
        if (cameraLivingView != null) {
            cameraLivingView.stop();
            cameraLivingView.release();
        }

        if (playMediaView != null) {
            playMediaView.stop(0);
        }
        if (recordMoniter != null) {
            recordMoniter.stop();
        }
        EventBus.getDefault().unregister(this);
        cleanSpeedTest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push is closed whenever the activity pauses, and rebuilt on resume.
        interruptMediaStream();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMediaStream();
    }

    private void interruptMediaStream() {
        closeCameraLiveStream();
    }

    private void resumeMediaStream() {
        // managerView is assigned only in the posted initView, so this guard covers an onResume
        // that runs before that post.
        if (managerView == null) {
            return;
        }
        updateMediaPushStream();
    }

    /**
     * After 100 ms, plays playStreamName through a pull URL from mediaLinesManager, with video on
     * unless mediaType is AUDIO; an empty name stops the player at once.
     */
    private void updatePlayMedia() {
        if (!StringUtils.isEmpty(playStreamName)) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String playStream = mediaLinesManager.getPullStreamBySreamName(playStreamName);
                    isShowVideoPlayer(true);
                    videoPlayer.play(playStream, mediaType != MEDIA_TYPE_AUDIO);
                }
            }, 100);
        } else {
            videoPlayer.stop();
        }

    }


    /**
     * Does nothing until both the media lines and the room connection exist. The stream name is
     * built from group, room and proxy id, the push URL comes from mediaLinesManager, and the room
     * is told about the new stream with the current mediaType.
     */
    private void startCameraLiveStream() { // 开始老师的直播流
        if (mediaLinesManager == null || classProtoConnect == null) {
            return;
        }
        liveHelper.setCameraEnabled(isOpenCamera);
        liveHelper.setMicEnabled(isOpenMic);
        camareStreamName = ToolUtils.generateTeaStreamName(groupId, roomId, userProxyId);
        mediaLinesManager.getPushStream(camareStreamName);
        rtmptAddress = mediaLinesManager.getPushStream(camareStreamName);
        liveHelper.setPushUrl(rtmptAddress);
        liveHelper.startPush();
        KLog.d("startCameraLiveStream " + rtmptAddress);
        classProtoConnect.teacherUpMediaBC(mediaType, camareStreamName, userName);
    }


    /**
     * Syncs the manager toggles and the views with isOpenCamera and isOpenMic. Camera on shows the
     * preview, mic only shows the audio view, and neither hides both; the player is hidden in the
     * first two cases. The mic tip appears only when the camera is on and the mic is off.
     */
    public void updateMediaView() {
        managerView.isOpenCamera(isOpenCamera);
        managerView.isOpenAudio(isOpenMic);
        if (isOpenCamera) {
            audioLiveView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.GONE);
            cameraLivingView.setVisibility(View.VISIBLE);
            isShowVideoPlayer(false);
        } else {
            if (isOpenMic) {
                cameraLivingView.setVisibility(View.GONE);
                audioLiveView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(audioLiveView, View.VISIBLE);
                isShowVideoPlayer(false);
            } else {
                cameraLivingView.setVisibility(View.GONE);
                audioLiveView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(audioLiveView, View.GONE);
            }
        }
        if (isOpenCamera && !isOpenMic) {
            topTipMediaView.isShowMicTipView(true);
        } else {
            topTipMediaView.isShowMicTipView(false);
        }

    }


    public void updateMediaPushStream() {
        updateMediaPushStream(null);
    }


    /**
     * Tears down the push and updates the views. After 500 ms it runs the callback and then starts
     * a new push, so callback work such as RoomRecordBegin is sent before the new
     * teacherUpMediaBC.
     */
    public void updateMediaPushStream(final OnCallback onCallback) {
        closeCameraLiveStream();
        updateMediaView();
        // With both mic and camera off, nothing is posted, so no stream starts and onCallback is
        // called at once.
        if (isOpenMic || isOpenCamera) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onCallback != null) {
                        onCallback.callback();
                    }
                    startCameraLiveStream();

                }
            }, 500);
        } else if (onCallback != null) {
            onCallback.callback();
        }
    }


    /**
     * Portrait live: chat moves to popChatView and the bottom bar, the barrage is hidden, and the
     * camera fills the container. After 200 ms the view is re-added, mic and camera are forced on,
     * LiveHelper is reconfigured for portrait and the push starts. A second teacherUpMediaBC then
     * follows, with type VERSCREENLIVE and size 540x960.
     */
    public void switchToVerScreenLive() {
        inputEditDialog.dismiss();
        barrageView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(barrageView, View.GONE);
        switchToVertical();
        closeCameraLiveStream();
        cameraDragUtils.setEnable(false);
        // Emptied so that cameraLivingView can be added back after the delay.
        cameraContainer.removeAllViews();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraContainer.addView(cameraLivingView);
                cameraContainer.setClickable(false);
                updateCameraView(true);
                isOpenMic = true;
                isOpenCamera = true;
                initCameraForVer();
                startCameraLiveStream();
                updateMediaView();
                classProtoConnect.teacherUpMediaBC(MEDIA_TYPE_VERSCREENLIVE, camareStreamName, userName, 540, 960);
            }
        }, 200);
        popChatView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(popChatView, View.VISIBLE);
        liveBottomView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(liveBottomView, View.VISIBLE);

    }

    /**
     * Landscape live reverses the portrait switch: the barrage returns, dragging is re-enabled and
     * the down message is sent. After 200 ms the camera view is re-added as a small right-aligned
     * box and pushed with the landscape config; mic and camera keep their current flags.
     */
    public void switchToHorScreenLive() {
        inputEditDialog.dismiss();

        barrageView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(barrageView, View.VISIBLE);
        switchToHorionzal();
        cameraDragUtils.setEnable(true);
        classProtoConnect.teacherDownMediaBC(camareStreamName);
        closeCameraLiveStream();
        cameraContainer.removeAllViews();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraContainer.addView(cameraLivingView);
                cameraContainer.setClickable(false);
                updateCameraView(false);
                initCameraForHor();
                startCameraLiveStream();
                updateMediaView();
            }
        }, 200);
        popChatView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(popChatView, View.GONE);
        liveBottomView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(liveBottomView, View.GONE);
    }

    /**
     * true fills the container; false gives a 120x90 dp box aligned right, 60 dp from the top and
     * 80 dp from the right edge.
     */
    public void updateCameraView(boolean isVersion) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraLivingView.getLayoutParams();
        if (isVersion) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.width = DimenUtil.dip2px(getContext(), 120);
            layoutParams.height = DimenUtil.dip2px(getContext(), 90);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = DimenUtil.dip2px(getContext(), 60);
            layoutParams.rightMargin = DimenUtil.dip2px(getContext(), 80);
        }
        cameraLivingView.setLayoutParams(layoutParams);
    }


    /**
     * Shows a toast at the top warning of high network delay whenever a NedBadEvent arrives on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NedBadEvent(NedBadEvent event) {
        ToastUtils.showTop(this, "网络延迟过高，可能引起卡顿，请检查网络~");
    }


    /**
     * Uploads the saved camera image with the room token, and deletes the path on failure, error
     * and success alike. The local map named params shadows the field, hence this.params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveCameraEvent(final SaveCameraEvent event) {
        KLog.d(event.getPath());
        File file = new File(event.getPath());
        Map<String, Object> params = new HashMap<>();
        params.put("token", this.params);
        UploadUtils.upLoadFile(Api.UPLOAD_CAMERA_IMG, params, file, new UploadUtils.OnUploadUtilsListener() {
            @Override
            public void onFailure(String result) {
                KLog.e(result);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onError(String error) {
                KLog.e(error);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onResponse(String response) {
                KLog.d(response);
                FileUtil.deleteDir(event.getPath());
            }
        });
    }

    /**
     * Restarts the push, then in the callback begins room recording, starts record chat if it
     * exists, selects the button and re-enables it. Until the callback runs, the flag blocks
     * further taps.
     */
    private void startRecordClick() {
        if (!isRecordBtnEnable) {
            return;
        }
        isRecordBtnEnable = false;
        updateMediaPushStream(new OnCallback() {
            @Override
            public void callback() {
                startRecord();
                if (recordChatClient != null) {
                    recordChatClient.startRecord();
                }
                recordBtn.setSelected(true);
                showToast("已开始录制");
                isRecordBtnEnable = true;
            }
        });
    }

    /**
     * Works like startRecordClick but ends recording and deselects the button.
     */
    private void stopRecordClick() {
        if (!isRecordBtnEnable) {
            return;
        }
        isRecordBtnEnable = false;
        updateMediaPushStream(new OnCallback() {
            @Override
            public void callback() {
                stopRecord();
                if (recordChatClient != null) {
                    recordChatClient.stopRecord();
                }
                recordBtn.setSelected(false);
                showToast("已停止录制");
                isRecordBtnEnable = true;
            }
        });
    }


    /**
     * Tells the room to begin recording and stops the record monitor while recording runs.
     */
    private void startRecord() {
        KLog.d("testrecord room start");
        classProtoConnect.RoomRecordBegin("");

        if (recordMoniter != null) {
            recordMoniter.stop();
        }
    }

    /**
     * Tells the room to end recording and starts the record monitor again.
     */
    private void stopRecord() {
        KLog.d("testrecord room stop");
        classProtoConnect.RoomRecordEnd("");
        if (recordMoniter != null) {
            recordMoniter.start();
        }
    }


    /**
     * Requests user portrait orientation and leaves full screen; the landscape variant below
     * enters full screen.
     */
    private void switchToVertical() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        StatusBarUtil.setFullScreen(getContext(), false);
    }

    private void switchToHorionzal() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        StatusBarUtil.setFullScreen(getContext(), true);
    }

    /**
     * Connects record chat once; later calls keep the existing client.
     */
    private void startConnectRecordChat() {
        if (recordChatClient == null) {
            recordChatClient = new RecordChatClient();
            recordChatClient.connect(userName, params, Api.recortChatUrl);
        }
    }


    private void showToast(String info) {
        Toast toast = Toast.makeText(this, info, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    private void cleanSpeedTest() {
        SpeedManager.getInstance().clean();
    }

    /**
     * Stores each reported delay truncated to int, so 87.9 becomes 87; levels are only logged.
     */
    private void startSpeedTest() {
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double delay) {
                KLog.d("onDelay:" + delay);
                TeaBigLiveMainActivity.this.delay = (int) delay;
            }

            @Override
            public void onLevel(int level) {
                KLog.d("onLevel:" + level);
            }
        }).start();
    }



}
