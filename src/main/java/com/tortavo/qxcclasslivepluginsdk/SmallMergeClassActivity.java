/*
 * Runs the merged small-class live room screen. It reads the class parameters and builds the
 * whiteboard, video tiles, chat barrage and control panels. It then connects the classroom, RTC
 * media and chat services and keeps the UI in step with their callbacks. onCreate fixes the order:
 * the RTC controller and user list exist before the views, the views before the listeners, and the
 * listeners before initData starts the connection, because connectRoom hands over the room
 * listener that initEvent assigns. Server events update the shared UserManager and move
 * RTCVideoPlayerView tiles between the left main pane and the scrolling right list. Teacher and
 * student share one code path that branches on isTea.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.utils.Utils;
import com.tortavo.classboardsdk.view.ScrollToolsView;
import com.tortavo.classchatsdk.OnTransMessageListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.net.UploadUtils;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.anim.BangBangTangAnim;
import com.tortavo.classcommonlib.ui.docmanager.DocManagerView;
import com.tortavo.classcommonlib.ui.redbad.LotteryUserBean;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.SoftHideKeyBoardUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classcommonlib.utils.speed.NedBadEvent;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.speed.SpeedEvent;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classmedialib.event.SaveCameraEvent;
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.OnRTCMediaControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserManager;
import com.tortavo.qxcclasslivepluginsdk.user.UserMedia;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.view.ManagerView;
import com.tortavo.qxcclasslivepluginsdk.view.StuManagerView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.UserSetView;
import com.tortavo.qxcclasslivepluginsdk.view.smallmerge.RTCVideoPlayerView;
import com.tortavo.qxcclasslivepluginsdk.view.smallmerge.RelativeLayoutLeft;
import com.tortavo.qxcclasslivepluginsdk.view.smallmerge.ScrollVideoLayout;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSONObject;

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

import proto.ClassroomProtos;

/**
 * 小班合堂
 */
public class SmallMergeClassActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * User type values compared with the userType extra and with each tile's type; type 1 sends a
     * tile to the left pane and stands for teacher-only control.
     */
    public static int USER_TYPE_TEA = 1;//用户类型:老师
    public static int USER_TYPE_STU = 2;//用户类型:学生


    /**
     * Request code passed to EasyPermissions; the outcome returns through
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * All three must already be held for checkPermission to connect at once; otherwise they are
     * requested together in one prompt.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    //SDK相关
    private QXCClassParams qxcClassParams; //上课参数

    /**
     * Created in onCreate before initView, because the local video tile is built with it; its
     * video engine exists only after initMedia runs on a successful room connect.
     */
    private RTCMediaController rtcMediaController;//RTC引擎的控制管理类
    /**
     * Stays null until connectRoom; that null check keeps the room from being connected twice when
     * both the direct path and a permission callback reach connectRoom.
     */
    private ClassRoomController classRoomController;//教室连接的控制类
    /**
     * Created in initChat; the input dialog's send callback uses it, so sending works only after
     * initData has run.
     */
    private ChatController chatController;//聊天的控制类



    //UI相关
    private boolean isBigWb = true;//当前是否是白板大屏显示


    /**
     * Right-hand column whose width updateRootViewSize sets from rightWScale.
     */
    private ViewGroup layoutRight;
    /**
     * Derived once in initData from userType; most handlers branch on it to split teacher and
     * student behaviour.
     */
    private boolean isTea = false;//当前用户是否是老师
    private int userType; //当前用户的类型 1是老师 2是学生

    /**
     * Shown when the left pane reports it has no child, and hidden when a tile or the whiteboard
     * is added there.
     */
    private ViewGroup layoutliveIcon;//左侧直播ICON


    private ScrollToolsView wbToolsView;//滚动的白板工具栏
    /**
     * Fraction of the screen width given to the right column; at 0.2 a 1920-pixel-wide screen
     * gives 384 pixels.
     */
    private float rightWScale = 0.2f; //右侧布局的比例
    /**
     * Left main pane; it holds the teacher tile, a swapped-in tile or the whiteboard, and reports
     * add and empty events through its listener.
     */
    private RelativeLayoutLeft layoutLeft; //布局的左侧

    /**
     * Scrolling right list of video tiles and the whiteboard; switchLeftAndRightView chooses
     * insert positions in it by index.
     */
    private ScrollVideoLayout scrollVideoLayout;//展示老师和白板的
    private TopBarView topBarView;//上面的导航条
    private String token;
    private String name;
    /**
     * Null until connectResult succeeds; it then holds the server user id as text, used as the
     * sender id in per-user control requests and to spot messages aimed at this user.
     */
    private String userProxyId;//当前用户的id
    private ManagerView managerView;//老师的控制栏
    private StuManagerView stuManagerView;//学生的控制页面 主要是美书 设置等
    private UserSetView userSetView;//用户的设置界面




    /**
     * 0 until userAudioVideoNotify stores the server's value; the RTC listener hands these out
     * when asked and reports them back after local media succeeds.
     */
    private int localVideoStatus = 0;//当前本地视频的开关状态
    private int localAudioStatus = 0;//当前本地音频的开关状态

    //视频框相关的
    private RTCVideoPlayerView localRTCVideoPlayer;//本地视频播放器


    /**
     * Cloud drive document picker; it gets the paas flag and token in initData before any load.
     */
    private DocManagerView docListSelectorView;//文档选择类 云盘文档管理类




    private BarrageView barrageView;
    /**
     * Its selected state means chat is blocked: the click handler ignores taps while it is
     * selected.
     */
    private AppCompatImageView chatBtn;//点击展示输入框弹窗的Icon

    /**
     * Created in initView; dismissed when the bars are toggled or when this user's chat is
     * switched off.
     */
    private InputEditDialog inputEditDialog;//点击底部弹出聊天框



    /**
     * Shared user list fed by server notifications and read by the user setting panel and the
     * mute-all loop.
     */
    private UserManager userManager;//用户列表的管理类




    //白板
    private CommonClassBoardSDKView classBoardSDKView;

    /**
     * Local play events are forwarded to the room, and remote play events from the room drive this
     * view.
     */
    private PlayMediaView playMediaView;
    private BangBangTangAnim bangBangTangAnim;

    /**
     * Created in initOther, which runs before audioToCall reads its wired-headset state.
     */
    private HeadSetListener headSetListener;//耳麦监听


    /**
     * Main-looper handler used to move work from callbacks onto the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());//主线程的handler


    /**
     * Whether the whiteboard toolbar may show when the board lands in the left pane; teachers
     * start true, students get it from a click or brush grant.
     */
    private boolean isNeedShowWBTool = false;



    /**
     * Set from the top bar or manager panel; while false, incoming chat is not added to the
     * barrage.
     */
    private boolean isOpenDanMu = true;//当前弹幕是否是打开的
    /**
     * Latest speed-test delay truncated to int; it is reported and sent as netspeed in device
     * info.
     */
    private int delay = 0; //当前的延时

    /**
     * Student chat is allowed only while both this per-user flag and the room-wide flag below are
     * true.
     */
    private boolean isOpenChat = true;//老师是否允许聊天
    private boolean isOpenAllChat = true;//老师是否允许所有人聊天

    /**
     * Copied from the class parameters; passed to the document picker and to the cloud file
     * selection request.
     */
    private boolean isPaas = true; //是否是paas方案的

    /**
     * Assigned in initEvent and handed to ClassRoomController in connectRoom, so initEvent must
     * run first.
     */
    private OnClassRoomControllerListener onClassRoomControllerListener;

    private OnRTCMediaControllerListener onRTCMediaControllerListener;



    /**
     * Reads the launch extras and sets teacher or student defaults. It then starts the whiteboard,
     * chat, the permission check (which connects the room) and the speed test. It must run after
     * initView and initEvent, since it touches the views and its permission path uses the room
     * listener.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qxcClassParams = (QXCClassParams) bundle.getSerializable("qxcclass");
        }
        // The extras must carry a QXCClassParams under the qxcclass key; the token and name read
        // here feed the whiteboard, chat, room and report setup.
        token = qxcClassParams.getToken();
        name = qxcClassParams.getName();

        TokenParse.getUserId(token);
        //根据用户类型做一些默认的设置
        userType = bundle.getInt("userType");

        // userType 1 is teacher and 2 is student; isTea is derived once here.
        isTea = (userType == USER_TYPE_TEA);

        isPaas = qxcClassParams.isPaas;
        // Set before setData so the picker knows its mode when it later loads.
        docListSelectorView.isPaas = isPaas;

        docListSelectorView.setData(token);

        // Reads isTea, so it runs only after the role is known.
        initWBTools();

        // Teachers may work the board and get the manager button but no barrage switch; their left
        // pane is cleared so their own tile, added later by addRTCPlayerView, finds it empty and
        // lands there.
        if (isTea) {
            //老师是可以操作的
            isNeedShowWBTool = true;
            //老师移除掉左侧的视图
            layoutLeft.removeAllViews();

            classBoardSDKView.setShowPageControl(true);

            //管理布局按钮是需要显示的
            topBarView.showManagerBtn(true);

            topBarView.showDanmuBtn(false);//老师不需要弹幕开关按钮


        } else {
            //学生默认不能点击 等点击打开的时候再打开
            classBoardSDKView.WbNotifyUserClickRq(false);
            // Students start with neither click nor brush rights on the board; the room's WbNotify
            // callbacks grant them later.
            classBoardSDKView.WbNotifyUserInteractiveRq(false);

            classBoardSDKView.setShowPageControl(false);


            classBoardSDKView.setCanPageToServer(false);


            wbToolsView.showStuModel();//切换为学生的模式
            // The student toolbar stays hidden until a click or brush grant arrives.
            wbToolsView.setVisibility(View.GONE);

            topBarView.showManagerBtn(true); //学生也需要显示管理按钮

            topBarView.showDanmuBtn(true);//学生需要显示弹幕开关按钮
        }

        // The board goes in at index 0 of the right list, ahead of any tile; the insert indexes in
        // switchLeftAndRightView count the board as the first entry.
        scrollVideoLayout.addChildView(classBoardSDKView, 0);

        // The local tile takes the same role value that chose the branch above.
        localRTCVideoPlayer.setUserType(userType);

        // Whiteboard setup comes before chat; the permission check after them connects the room.
        initWB();

        initChat();

        //需要申请权限 第一个权限是通话的权限 第二个权限是相机的权限
        checkPermission();

        //开始测速
        startSpeedTest();
    }

    /**
     * Finds the layout views and builds the ones made in code: the local video tile, the
     * whiteboard view and the chat input dialog. It needs rtcMediaController already made, since
     * the local tile takes it in its constructor.
     */
    private void initView() {

        layoutRight = findViewById(R.id.layout_right);
        layoutLeft = findViewById(R.id.layout_left);

        scrollVideoLayout = findViewById(R.id.scrollview_video_layout);


        topBarView = findViewById(R.id.topbarView);

        //老师管理区域
        managerView = findViewById(R.id.manager_view);
        managerView.isShowMeishu(true);


        stuManagerView = findViewById(R.id.stu_manager_view);


        layoutliveIcon = findViewById(R.id.left_liveicon_rl);

        //本地的RTC视频窗口 窗口是否显示自己需要控制
        localRTCVideoPlayer = new RTCVideoPlayerView(this, rtcMediaController, true);


        wbToolsView = findViewById(R.id.scrollToolsView);


        userSetView = findViewById(R.id.userset_view);
        docListSelectorView = findViewById(R.id.doclistselector_view);

        chatBtn = findViewById(R.id.chat_btn);
        // Starts unselected, so chat is open until a chat control message says otherwise.
        chatBtn.setSelected(false);
        chatBtn.setVisibility(View.VISIBLE);

        barrageView = findViewById(R.id.barrageView);


        //播放器
        playMediaView = findViewById(R.id.main_play_media);
        playMediaView.setMarginTop(0);


        bangBangTangAnim = findViewById(R.id.bangbangtang_anim);

        //白板视图
        classBoardSDKView = new CommonClassBoardSDKView(getContext());
        // Full-size, centred params let the board fill whichever pane hosts it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        classBoardSDKView.setLayoutParams(layoutParams);


        // Relies on layoutRight having been found above.
        updateRootViewSize();


        inputEditDialog = new InputEditDialog(getContext());
        inputEditDialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onSendMessage(int type, String message) {
                // The dialog closes before the message goes out through chatController.
                inputEditDialog.dismiss();
                chatController.sendMsg(type, message);
            }

            @Override
            public void inited() {

            }
        });

    }

    /**
     * Starts listening for headset plug changes; this must run before audioToCall reads the
     * headset state.
     */
    private void initOther() {

        headSetListener = new HeadSetListener();
        headSetListener.registerHeadsetPlugReceiver(this, null);
    }

    /**
     * Wires every view listener and builds the room and RTC callbacks. Local actions mostly become
     * room protocol requests, and server callbacks update the user list, tiles and panels.
     */
    private void initEvent() {
        //调用播放接口开始播放

        playMediaView.setOnPlayMediaViewListener(
                new PlayMediaView.OnPlayMediaViewListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {

                    }

                    @Override
                    public void onStart(String mediaId, String title, long position, long duration, String url, String extra) {
                        // Local player actions are forwarded to the room so other clients follow
                        // the same media.
                        classRoomController.getClassProtoConnect().mediaPlayStart(mediaId, title, position, duration, url, extra);
                    }

                    @Override
                    public void onPause(String mediaId, String title, long position, long duration, String extra) {
                        classRoomController.getClassProtoConnect().mediaPlayPause(mediaId, position, title, duration, extra);
                    }

                    @Override
                    public void onStop(String mediaId, long position) {
                        classRoomController.getClassProtoConnect().mediaPlayStop(mediaId, position);
                        // Hiding and stopping the view is posted to the main-looper handler so the
                        // view work runs on the UI thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playMediaView.setVisibility(View.GONE);
                                playMediaView.stop(playMediaView.getCurPostion());


                            }
                        });
                    }

                    @Override
                    public void onClick() {
                        showAndHidenTool();
                    }

                    @Override
                    public long delayTime() {
                        return 0;
                    }
                });

        //点击显示键盘按钮的事件
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means chat is blocked, so the tap does nothing.
                if (chatBtn.isSelected()) {
                    //当前是不能点击的状态
                    return;
                }
                inputEditDialog.show();
            }
        });

        userSetView.setOnUserSetViewListener(new UserSetView.OnUserSetViewListener() {
            @Override
            public void onSendLikeClick(String userId) {
                //老师给该用户点赞
                classRoomController.getClassProtoConnect().sendLikeToUserRq(userId);
                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onStageClick(String userId) {
                //邀请该用户上台
                classRoomController.getClassProtoConnect().teacherInviteUserRq(userProxyId, userId, 0);
                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchCameraButtonClick(String userId, boolean isOpen) {
                //老师控制摄像头和话筒
                classRoomController.getClassProtoConnect().RoomUserMediaMgrRq(userProxyId, userId,
                        userSetView.isOpenMic(), isOpen);

                // The request goes out before this lookup, so it is sent even for a user missing
                // from the list; in that case only the toast and closing the panel are skipped.
                UserBean userBean = userManager.getUserBean(userId);

                if (userBean == null) {
                    return;
                }
                String camera = isOpen ? "您开启了" : "您关闭了";
                showToast(camera + userBean.getUsername() + "摄像头");
                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchChat(String userId, boolean isOpen) {
                // The local list is updated before the request is sent.
                userManager.updateChatStatus(userId, isOpen);
                //关闭或者打开该用户的聊天
                classRoomController.getClassProtoConnect().userChatMgr(userProxyId, userId, isOpen);
                userSetView.setVisibility(View.GONE);

                UserBean userBean = userManager.getUserBean(userId);

                if (userBean == null) {
                    return;
                }

                String camera = isOpen ? "您开启了" : "您关闭了";
                showToast(camera + userBean.getUsername() + "的聊天");


            }

            @Override
            public void onSwitchMicButtonClick(String userId, boolean isOpen) {

                //老师控制摄像头和话筒
                classRoomController.getClassProtoConnect().RoomUserMediaMgrRq(userProxyId, userId,
                        isOpen, userSetView.isOpenCamera());
                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }


                String camera = isOpen ? "您开启了" : "您关闭了";
                showToast(camera + userBean.getUsername() + "麦克风");

                userSetView.setVisibility(View.GONE);
            }

            @Override
            public void onUserClickRqClick(String userId, boolean isOpen) {
                //老师同意委托点击的时候  先取消委托画笔
                if (userSetView.isOpenInteractive()) {
                    //关闭委托画笔
                    userManager.updateInteractiveStatus(userId, false);
                    // Click and brush rights are kept apart: while the panel shows brush rights
                    // on, they are revoked first, both in the list and by a request, and the
                    // panel's brush toggle is cleared.
                    classRoomController.getClassProtoConnect().wbNotifyUserInteractiveRq(userProxyId, userId, false);
                    userSetView.setOpenInteractive(false);
                }
                userManager.updateUserClickStatus(userId, isOpen);
                classRoomController.getClassProtoConnect().wbNotifyUserClickRq(userProxyId, userId, isOpen);


                userSetView.setVisibility(View.GONE);

                UserBean userBean = userManager.getUserBean(userId);

                if (userBean == null) {
                    return;
                }
                String camera = isOpen ? "您授权了" : "您取消授权";
                showToast(camera + userBean.getUsername() + "的点击权限");
            }

            @Override
            public void onUserInteractiveRqClick(String userId, boolean isOpen) {
                //老师同意委托画笔的时候 先取消委托点击
                if (userSetView.isOpenUserClick()) {
                    // Mirror of the click case: an open click grant is revoked, locally and by
                    // request, before the brush change is sent.
                    userManager.updateUserClickStatus(userId, false);
                    classRoomController.getClassProtoConnect().wbNotifyUserClickRq(userProxyId, userId, false);
                    userSetView.setOpenUserClick(false);
                }


                //发送老师委托学生画笔信令
                userManager.updateInteractiveStatus(userId, isOpen);
                classRoomController.getClassProtoConnect().wbNotifyUserInteractiveRq(userProxyId, userId, isOpen);

                userSetView.setVisibility(View.GONE);
                UserBean userBean = userManager.getUserBean(userId);
                if (userBean == null) {
                    return;
                }

                String camera = isOpen ? "您授权了" : "您取消授权";
                showToast(camera + userBean.getUsername() + "的画笔权限");
            }

            @Override
            public void onUserKick(String userId) {
                // The panel closes without waiting for kickoutUserRs.
                classRoomController.getClassProtoConnect().kickoutUserRq(userProxyId, userId);
                userSetView.setVisibility(View.GONE);

            }
        });

        docListSelectorView.setOnDocManagerViewListener(new DocManagerView.OnDocManagerViewListener() {

            @Override
            public void onOkBtnClick(String fileId, String fileName, String docUrl) {
                // A null file id means nothing was picked.
                if (fileId == null) {
                    return;
                }
                selectYunPanFile(fileId, fileName, docUrl);
            }

            @Override
            public void onImageSelect(String imageName, String url, String docUrl) {
                // The literal placeholder text in the URL is replaced before loading; the board's
                // image shape uses this rewritten URL.
                final String domainUrl = url.replace("xxxx", "0001");
                // Glide loads the bitmap only to learn its pixel size; the board then adds an
                // image shape with the URL and that width and height.
                Glide.with(getContext()).asBitmap().load(domainUrl).into(new SimpleTarget<Bitmap>() {
                                                                             @Override
                                                                             public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                                                 int width = bitmap.getWidth();
                                                                                 int height = bitmap.getHeight();
                                                                                 KLog.d("width:" + width + " height:" + height);
                                                                                 classBoardSDKView.addImageShape(domainUrl, width, height);


                                                                             }
                                                                         }
                );


            }

            @Override
            public void onMediaSelect(String id, String mediaDocId, int during, boolean isVideo) {

                // The media document is first resolved to a playable URL; on error nothing is
                // played.
                ApiUtils.reqMediaUrl(mediaDocId, new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object object) {
                        String url = (String) object;

                        String mediaTy = isVideo ? "video" : "audio";
                        // The duration is passed on as given; startPlayMedia multiplies it by
                        // 1000.
                        startPlayMedia(id, url, mediaTy, during);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        }
        );

        //左侧布局添加或移除子视图的回调
        layoutLeft.setOnRelativeLayoutLeftListener(new RelativeLayoutLeft.OnRelativeLayoutLeftListener() {
            @Override
            public void onAddVideo(int type, View view) {
                // A video tile in the left pane hides the board toolbar and the empty-pane icon;
                // tapping that tile toggles the bars and, for teachers, opens that user's panel.
                wbToolsView.setVisibility(View.GONE);
                layoutliveIcon.setVisibility(View.GONE);
                if (view instanceof RTCVideoPlayerView) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAndHidenTool();
                            rtcPlayerViewClick(((RTCVideoPlayerView) v).getUserId());
                        }
                    });
                }
            }

            @Override
            public void onAddWB(View view) {
                // The toolbar shows only while this user may work the board; the board's own click
                // listener is cleared while it sits in the left pane.
                if (isNeedShowWBTool) {
                    wbToolsView.setVisibility(View.VISIBLE);
                    layoutliveIcon.setVisibility(View.GONE);
                    if (view instanceof CommonClassBoardSDKView) {
                        ((CommonClassBoardSDKView) view).setOnClassBoradClickListener(null);
                    }
                }
            }

            @Override
            public void onNoChild() {
                // Left pane emptied, so its placeholder icon comes back.
                layoutliveIcon.setVisibility(View.VISIBLE);
            }
        });

        /**
         * 控制滚动工具类的相关按钮功能关联
         */
        wbToolsView.setMenuListener(new ScrollToolsView.MenuListener() {
            // Each toolbar action is passed straight to the board view with its argument.
            @Override
            public void onColorBtnClick(boolean isShow) {
                classBoardSDKView.onColorBtnClick(isShow);
            }

            @Override
            public void onDeleBtnClick() {
                classBoardSDKView.onDeleBtnClick();
            }

            @Override
            public void onColorChoose(int resId) {
                classBoardSDKView.onColorChoose(resId);
            }

            @Override
            public void onDragBtnCilck(boolean isSelected) {
                classBoardSDKView.onDragBtnCilck(isSelected);
            }

            @Override
            public void onPPTClick() {
                classBoardSDKView.onPPTClick();
            }

            @Override
            public void onTextBtnClick() {
                classBoardSDKView.onTextBtnClick();
            }

            @Override
            public void onBrushColorChoose(int color) {
                classBoardSDKView.onBrushColorChoose(color);
            }

            @Override
            public void onBrushThickness(int type) {
                classBoardSDKView.onBrushThickness(type);
            }

            @Override
            public void onBrushBtnClick(boolean isShow) {
                classBoardSDKView.onBrushBtnClick(isShow);
            }

            @Override
            public void onTextColorBtnClick(boolean isShow) {
                classBoardSDKView.onTextColorBtnClick(isShow);
            }

            @Override
            public void onTextColorChoose(int color) {
                classBoardSDKView.onTextColorChoose(color);
            }

            @Override
            public void onThickness(int type) {
                classBoardSDKView.onThickness(type);
            }
        });

        // The meishu toggle in either panel calls rtcMediaController.openMeishu and closes the
        // open panel.
        stuManagerView.setOnMeishuListener(new StuManagerView.OnStuManagerMeiShuListener() {
            @Override
            public void onOpen(boolean isOpen) {
                rtcMediaController.openMeishu(isOpen);
                closeManagerDialog();
            }
        });


        managerView.setOnMeishuListener(new ManagerView.OnMeishuListener() {
            @Override
            public void onOpen(boolean isOpen) {
                rtcMediaController.openMeishu(isOpen);
                closeManagerDialog();
            }
        });

        //老师管理区域的事件监听
        managerView.setOnManagerViewListener(new ManagerView.OnManagerViewListener() {
            @Override
            public void onSwitchMicButtonClick(boolean isOpen) {
                closeManagerDialog();
                // The teacher names their own id as both sender and target; the current camera
                // state is resent unchanged so only the mic changes.
                classRoomController.getClassProtoConnect().RoomUserMediaMgrRq(userProxyId, userProxyId,
                        isOpen, managerView.isOpenCamera());
            }

            @Override
            public void onSwitchCameraButtonClick(boolean isOpen) {

                // Same self-targeted request for the camera, with the mic state resent unchanged.
                closeManagerDialog();
                //老师控制自己的摄像头
                classRoomController.getClassProtoConnect().RoomUserMediaMgrRq(userProxyId, userProxyId,
                        managerView.isOpenMic(), isOpen);

            }

            @Override
            public void onSwitchChatClick(boolean isOpen) {
                //老师控制整体聊天的开关
                classRoomController.getClassProtoConnect().chatAllMgr(isOpen);
                closeManagerDialog();
            }

            @Override
            public void onGraffitti(boolean isOpen) {

            }

            @Override
            public void onResetVideoButtonClick() {
                closeManagerDialog();
            }

            @Override
            public void onDocManagerButtonClick() {
                //关闭管理弹窗
                closeManagerDialog();
                docListSelectorView.setVisibility(View.VISIBLE);
                docListSelectorView.loadData();
            }

            @Override
            public void onHandUpBtnClick(boolean isOpen) {
                // The hand-up switch is sent as 1 for on and 0 for off.
                classRoomController.getClassProtoConnect().teacherHandUpOp(isOpen ? 1 : 0);
                closeManagerDialog();
            }

            @Override
            public void onSwitchAllMicClick(boolean isOpen) {
                //打开或者关闭所有话筒
                for (UserBean userBean : userManager.userBeanList) {
                    // Skips this user's own entry, and skips every user while no id has been
                    // assigned yet.
                    if (userProxyId == null || userProxyId.equals(userBean.getUserid())) {
                        continue;
                    }
                    // A request goes out only for users whose mic state differs, each keeping its
                    // camera state; for example, opening all mics for a user with audio 0 and
                    // video 1 sends mic on with camera on. The panel stays open here, unlike the
                    // other actions.
                    if (isOpen != (userBean.getAudio() == 1)) {
                        classRoomController.getClassProtoConnect().RoomUserMediaMgrRq(userProxyId,
                                userBean.getUserid(), isOpen, userBean.getVideo() == 1);
                    }
                }
            }

            @Override
            public void onSwitchToWbButtonClick() {
                //老师点击白板按钮
                closeManagerDialog();
                classBoardSDKView.switchToWB();
            }

            @Override
            public void onSwitchDanmuClick(boolean isOpen) {
                // Shown items are cleared on every toggle; later chat is filtered by isOpenDanMu
                // in initChat.
                barrageView.clearBarrage();
                isOpenDanMu = isOpen;
                closeManagerDialog();
            }

            @Override
            public void onLineSwitchClick() {

            }
        });

        //用户管理的回调
        managerView.setOnUserManageViewListener(new ManagerView.OnUserManageViewListener() {
            @Override
            public void onUserManagerButtonClick() {
                closeManagerDialog();
            }
        });


        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {
            @Override
            public void onBackClick() {
                exit();
            }

            @Override
            public void onManagerClick() {
                showManagerDialog();
            }

            @Override
            public void lineSwitchClick() {

            }

            @Override
            public void topTipClick() {

            }

            @Override
            public void onDanmuClick(boolean isOpen) {
                // Same barrage switch as in the manager panel, reached from the top bar.
                barrageView.clearBarrage();
                isOpenDanMu = isOpen;
            }


        });

        //设置滚动view的回调
        scrollVideoLayout.setOnScrollVideoLayoutListener(new ScrollVideoLayout.OnScrollVideoLayoutListener() {
            @Override
            public void onClick(View view, int type) {
                showAndHidenTool();
                if (view instanceof RTCVideoPlayerView) {
                    RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) view;
                    rtcPlayerViewClick(rtcVideoPlayerView.getUserId());
                }
            }

            @Override
            public void onDoubleClick(View view, int type) {
                // A double tap swaps the tapped view with the left pane's content; the placeholder
                // icon is made invisible because the left pane is filled again.
                switchLeftAndRightView(view);
                layoutliveIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollEvent() {

            }
        });


            // Board events are only logged, except a tap on the board, which toggles the bars.
            classBoardSDKView.setOnKooClassBoardSDKListener(new CommonClassBoardSDKView.OnKooClassBoardSDKListener() {
                @Override
                public void onEnterKooClassSuccess() {

                    KLog.d("onEnterKooClassSuccess");
                }

                @Override
                public void onEnterKooClassError(String code, String msg) {
                    KLog.d("onEnterKooClassError");
                }

                @Override
                public void onClick() {
                    KLog.d("classBoardSDKView onClick");
                    showAndHidenTool();
                }
            });

        rtcMediaController.setOnRTCMediaControllerListener(new OnRTCMediaControllerListener() {
            @Override
            public void onConnected() {
                // Once RTC connects, tile watch states are refreshed.
                updateAllWatch();
            }

            @Override
            public void onMediaSuccess(String userId) {
                // Only this user's own media success is reported back, with the stored local
                // statuses.
                if (userProxyId.equals(userId)) {
                    classRoomController.getClassProtoConnect().userMediaStatusSet(userId, localVideoStatus, localAudioStatus);
                }
            }

            @Override
            public void onMediaFaiure(String userId) {

            }

            @Override
            public void onConnectError(int code, String errorMsg) {

            }

            @Override
            public int getVideoStatus() {
                //获取本地视频状态
                return localVideoStatus;
            }

            @Override
            public int getAudioStatus() {
                //获取本地音频状态
                return localAudioStatus;
            }
        });

        //教室连接的回调
        onClassRoomControllerListener = new OnClassRoomControllerListener() {
            @Override
            public void KickoutUserRq(long fromUserId, long toUserId) {
                showToast("您被请出教室");
                exit();
            }

            @Override
            public void WbNotifyUserClickRq(long fromUserId, long toUserId, int status) {
                String state = status == 1 ? "开启" : "关闭";
                showToast("老师" + state + "了您的白板点击");
                userManager.updateUserClickStatus("" + toUserId, status == 1);
                classBoardSDKView.WbNotifyUserClickRq(status == 1);
                // For status 1 the board accepts clicks, and the toolbar switches to its PPT-click
                // mode and shows if the board is in the left pane. For 0 the toolbar is hidden
                // only when the board's isCanOp is false.
                if (status == 1) {
                    isNeedShowWBTool = true;
                    wbToolsView.onlyShowPPTClickModel();
                    if (layoutLeft.isWbIn()) {
                        wbToolsView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (classBoardSDKView.isCanOp()) {
                        return;
                    }
                    isNeedShowWBTool = false;
                    wbToolsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void WbNotifyUserInteractiveRq(long fromUserId, long toUserId, int status) {
                String state = status == 1 ? "开启" : "关闭";
                showToast("老师" + state + "了您的白板画笔");
                userManager.updateInteractiveStatus("" + toUserId, status == 1);
                classBoardSDKView.WbNotifyUserInteractiveRq(status == 1);
                // The brush grant follows the same rules but puts the toolbar in full student
                // mode.
                if (status == 1) {
                    wbToolsView.showStuModel();
                    isNeedShowWBTool = true;
                    if (layoutLeft.isWbIn()) {
                        wbToolsView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (classBoardSDKView.isCanOp()) {
                        return;
                    }
                    isNeedShowWBTool = false;
                    wbToolsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void chatMgr(boolean isOpen) {
                // The manager panel mirrors the room-wide switch for everyone; the chat button is
                // changed only for students and stays blocked unless both room-wide and personal
                // chat are on.
                managerView.setChatEnable(isOpen);
                if (isTea) {
                    return;
                }
                isOpenAllChat = isOpen;
                if (isOpenAllChat && isOpenChat) {
                    chatBtn.setSelected(false);
                } else {
                    chatBtn.setSelected(true);
                }
            }

            @Override
            public void connectInited() {
                // Protocol link ready; the top tip and lottery listeners are attached now.
                classConnectInited();
            }

            @Override
            public void connectResult(long code, long userId, String msg) {
                // Codes 701, 900, 403 and -1 each show a message and leave the room; the first
                // three use string resources and -1 shows the server's text. Any other code counts
                // as success.
                if (code == 701L) {
                    showToast(getString(R.string.login_limit));
                    exit();
                } else if (code == 900L) {
                    showToast(getString(R.string.more_than_people));
                    exit();
                } else if (code == 403L) {
                    showToast(getString(R.string.no_power_enter));
                    exit();
                } else if (code == -1L) {
                    showToast(msg);
                    exit();
                } else {
                    // On success the server user id becomes userProxyId, RTC media starts with it,
                    // and the local tile is labelled and placed. The id is set before media start
                    // because the RTC success callback compares against it.
                    userProxyId = String.valueOf(userId);
                    rtcMediaController.initMedia(SmallMergeClassActivity.this, token, userProxyId);
                    localRTCVideoPlayer.setUserInfo(userProxyId, name, userType);
                    addRTCPlayerView(localRTCVideoPlayer);
                }
            }

            @Override
            public void duplicateLoginKickout() {
                showToast(getString(R.string.duplicate_login_kickout));
                exit();
            }

            @Override
            public void getUserLikeInfoRq(long userId, long likeNum) {
                userManager.updateUserLikeNum(String.valueOf(userId), likeNum);
            }

            @Override
            public void kickoutUserRs(long code, long fromUserId, long toUserId) {
                showToast("踢出用户成功");
            }

            @Override
            public void mediaPlayPause(String type, String url, long position, long duration, String extra) {
                // Teachers see the player; students get setShowView(false) and follow the remote
                // position.
                if (isTea) {
                    playMediaView.setVisibility(View.VISIBLE);
                }
                playMediaView.setShowView(isTea);
                playMediaView.setPlayUrl(url, type, duration);
                playMediaView.pause(position);
            }

            @Override
            public void mediaPlayStart(String type, String url, long position, long duration, String extra) {
                if (isTea) {
                    playMediaView.setVisibility(View.VISIBLE);
                }
                playMediaView.setShowView(isTea);
                playMediaView.setPlayUrl(url, type, duration);
                playMediaView.start(position);
            }

            @Override
            public void mediaPlayStop(String mediaId, long position) {
                if (isTea) {
                    playMediaView.setVisibility(View.GONE);
                }
                playMediaView.setShowView(isTea);
                playMediaView.stop(position);
            }

            @Override
            public void mediaSubUserNotify(List<UserMedia> list) {
                // Each entry updates both the user's tile and their list entry.
                for (UserMedia userMedia : list) {
                    updatePlayerViewStatus(userMedia.getUserId(), userMedia.getVideo(), userMedia.getAudio());
                    userManager.addUser(userMedia.getUserId(), userMedia.getVideo(), userMedia.getAudio());
                }
            }

            @Override
            public void roomInfo(String title, String info, String extra) {
                KLog.d("roomInfo");
                topBarView.setTitle(title);
            }

            @Override
            public void roomTimeOutNotify(String code, String msg) {
                showToast(msg);
                exit();
            }

            @Override
            public void roomTransMessageRq(long fromUserId, long toUserId, int transCode, String message) {
                // Replies with code 1000 and device info, swapping the ids so the reply goes back
                // to the requester.
                String devInfo = getUserDevInfo();
                classRoomController.getClassProtoConnect().roomTransMessageRs(toUserId, fromUserId, 1000, devInfo);
            }

            @Override
            public void sendLikesBC(long userId) {
                // Teachers count the like and update the panel; a student plays the animation only
                // when the like is for them.
                if (isTea) {
                    int likeNum = userManager.addUserLikeNum(String.valueOf(userId));
                    userSetView.setRewardNum(String.valueOf(userId), likeNum);
                } else {
                    if (!String.valueOf(userId).equals(userProxyId)) {
                        return;
                    }
                    bangBangTangAnim.startAnim();
                }
            }

            @Override
            public void userAudioVideoNotify(int audio, int video) {
                super.userAudioVideoNotify(audio, video);
                // The statuses are stored before joining, so getVideoStatus and getAudioStatus
                // return the server's values during the join.
                localAudioStatus = audio;
                localVideoStatus = video;
                rtcMediaController.joinMediaChannel();
                localRTCVideoPlayer.updateMediaStatu(video, audio);
                localRTCVideoPlayer.setUserInfo(userProxyId, name, userType);
            }

            @Override
            public void userChatMgr(long fromUserId, long toUserId, long status) {
                if (isTea) {
                    return;
                }
                // Reopening personal chat unblocks the button only if room-wide chat is also open;
                // closing it blocks the button and dismisses any open input.
                if (status == 1L) {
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

            @Override
            public void userInNotify(long userId, int userType, String userName) {
                // A joining user gets a remote tile and a list entry with an empty dev field.
                addPlayerViewView(String.valueOf(userId), userType, userName);
                userManager.addUser(String.valueOf(userId), userType, userName, "");
            }

            @Override
            public void userListNotify(List<UserBean> list) {
                // Each listed user gets a tile and a list entry carrying their dev value.
                for (UserBean userBean : list) {
                    addPlayerViewView(userBean.getUserid(), userBean.getUsertype(), userBean.getUsername());
                    userManager.addUser(userBean.getUserid(), userBean.getUsertype(), userBean.getUsername(),
                            userBean.getDev());
                }
            }

            @Override
            public void userLogOut(int type, long userId) {
                KLog.d("classProtoConnect userOutNotify");
                // The list entry is removed at once; removing the remote video and the tile runs
                // on the UI thread.
                userManager.delUser(String.valueOf(userId));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rtcMediaController.getVideoEngine().delRemoteVideo(String.valueOf(userId));
                        removePlayerView(String.valueOf(userId));
                    }
                });
            }

            @Override
            public void userMediaOpBC(long userId, int audio, int video) {
                updatePlayerViewStatus(String.valueOf(userId), video, audio);
                userManager.addUser(String.valueOf(userId), video, audio);
            }

            @Override
            public void userMediaOpRq(long fromUserId, long toUserId, int audio, int video) {
                String userId = "" + toUserId;
                // Acts only when this user is the target: it applies the media change, replies,
                // and syncs the manager toggles, the user list and its own tile.
                if (userProxyId.equals(userId)) {
                    rtcMediaController.openLocalMedia(video == 1, audio == 1);
                    classRoomController.getClassProtoConnect().roomUserMediaMgrRs("" + toUserId, video, audio);
                    managerView.setIsOpenCamera(video == 1);
                    managerView.setIsOpenMic(audio == 1);
                    userManager.addUser(userProxyId, video, audio);
                    updatePlayerViewStatus(userProxyId, video, audio);
                }
            }

            @Override
            public void userOutNotify(long userId) {
                // Only the tile is removed here; the list entry stays.
                removePlayerView(String.valueOf(userId));
            }

            @Override
            public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> list) {
                for (ClassroomProtos.UserStatusList.UserStatus userStatus : list) {
                    // Refreshes each user's media, chat, click and brush flags in the list.
                    userManager.updateAllStatus("" + userStatus.getUserId(), userStatus.getVideo(),
                            userStatus.getAudio(), userStatus.getChatStatus(),
                            userStatus.getClickStatus(), userStatus.getInteractiveStatus());
                }
            }
        };
    }

    /**
     * Teachers get managerView and students get stuManagerView.
     */
    private void showManagerDialog() {
        if (isTea) {
            managerView.setVisibility(View.VISIBLE);
        } else {
            stuManagerView.setVisibility(View.VISIBLE);
        }
    }

    private void closeManagerDialog() {
        if (isTea) {
            managerView.setVisibility(View.GONE);
        } else {
            stuManagerView.setVisibility(View.GONE);
        }
    }

    /**
     * The whiteboard joins with the class token as params, the display name, and the teacher
     * whiteboard server list URL from Api.
     */
    private void initWB() {
        QXCClassBoardParams qxcClassBoardParams = new QXCClassBoardParams();
        qxcClassBoardParams.params = token;
        qxcClassBoardParams.name = name;
        qxcClassBoardParams.proxy = Api.TEA_WB_SER_LIST_URL;
        classBoardSDKView.initWB(qxcClassBoardParams);
    }

    /**
     * Runs on connectInited and registers the top tip and lottery listeners on the room protocol
     * connection.
     */
    private void classConnectInited() {
        classRoomController.getClassProtoConnect().setOnTopTipMsgListener(new OnTopTipMsgListener() {
            @Override
            public void TopTipMsgBC(long l, String title, String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void TopTipMsgDel(long l) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        classRoomController.getClassProtoConnect().setOnLotteryListener(new OnLotteryListener() {
            @Override
            public void lotteryStop(long msgid, int type) {

            }

            @Override
            public void lotteryNotifyBC(long msgid, int type) {

            }

            @Override
            public void lotteryResultRs(int code) {

            }

            @Override
            public void lotteryMessageNotify(long msgid, int type, List<ClassroomProtos.LotteryMessageNotify.LotteryResult> userHourseListList) {

                // Result entries are copied into LotteryUserBean objects on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //中奖列表
                        List<LotteryUserBean> lotteryUserBeans = new ArrayList<>();

                        for (ClassroomProtos.LotteryMessageNotify.LotteryResult lotteryUser : userHourseListList) {
                            LotteryUserBean lotteryUserBean = new LotteryUserBean(lotteryUser.getUserId(), lotteryUser.getUserName());
                            lotteryUserBeans.add(lotteryUserBean);
                        }
                    }
                });
            }
        });
    }

    /**
     * Teachers start with the pen selected, PPT off and paint color 4; students get a random paint
     * color.
     */
    private void initWBTools() {
        if (isTea) {
            wbToolsView.setPPTSelectedBtn(false);
            wbToolsView.setPenBtnSelected(true);
            wbToolsView.setPaintDefaultColor(4);

        } else {
            // The color index comes from Utils.getRandom(1, 8); a result of 0 is moved up to 1.
            int i = Utils.getRandom(1, 8);
            if (i == 0) {
                i = 1;
            }
            wbToolsView.setPaintDefaultColor(i);
        }
    }

    /**
     * Builds the chat controller and wires its listeners, then connects last so the listeners are
     * in place before messages arrive.
     */
    private void initChat() {
        chatController = new ChatController(getContext());
        chatController.setOnChatControllerListener(new ChatController.OnChatControllerListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onChatMsg(final ChatShowBean chatShowBean) {
                // Chat shows as a barrage only while the barrage is switched on and visible; the
                // text is pulled from the message's JSON.
                if (isOpenDanMu && (barrageView.getVisibility() == View.VISIBLE)) {
                    String content = ChatJson.getChatContent(chatShowBean.getJsonMsg());
                    barrageView.addBarrage(new ChatMessageModle(chatShowBean.getName(), content), Constant.NORMAL_SHOW);
                }
            }

            @Override
            public void onDelChat(String chatId) {

            }

            @Override
            public void onHistoryChat(List<ChatShowBean> messages) {

            }
        });

        chatController.getChatClient().setOnTransMessageListener(new OnTransMessageListener() {
            @Override
            public void onTransMessageRq(String fromTransId, String toTransUserId, int transCode, String message) {
                // Only transCode 1000 gets a reply: device info is sent back with the ids swapped.
                if (transCode == 1000) {
                    String devInfo = getUserDevInfo();
                    chatController.getChatClient().sendTransMessageRs(toTransUserId, fromTransId, 1000, devInfo);
                }
            }

            @Override
            public void onTransMessageRs(String fromTransId, String targetId, int transCode, String message) {

            }


        });

        chatController.connect(token, name, isTea);
    }


    /**
     * 上课初始化
     */
    private void initReportData() {
        // The live id, user id and live type all come from the token; the version code is sent as
        // text.
        ReportData.getInstance().init(token, TokenParse.getLiveId(token),
                TokenParse.getUserId(token), name, 0,
                EquipmentUtil.getBaseInfo(), VersionUtils.getVersionCode(getContext()) + "",
                TokenParse.getLiveType(token));

    }


    /**
     * Teacher-only handler for a tile tap: the teacher's own tile opens the manager panel, and
     * another user's tile toggles the user setting panel, filled from the list before it shows.
     */
    public void rtcPlayerViewClick(String userId) {

        // 只允许老师操作
        if (!isTea) {
            return;
        }

        if (userId.equals(userProxyId)) {
            showManagerDialog();
            return;
        }

        // A tap while the panel is open just closes it, whichever tile was tapped.
        if (userSetView.getVisibility() == View.VISIBLE) {
            userSetView.setVisibility(View.GONE);
        } else {
            //判断对方是否存在
            UserBean userBean = userManager.getUserBean(userId);
            if (userBean == null) {
                showToast("该用户信息不存在");
                return;
            }
            updateUserSetView(userId);


            userSetView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 获取设备信息
     */
    private String getUserDevInfo() {
        // Builds the device info JSON sent in trans replies. Each proxy address is empty text when
        // its line is unknown, netspeed is the last measured delay, rtmpPlay is empty and ip is
        // the loopback address.
        JSONObject jsonParas = new JSONObject();
        jsonParas.put("netspeed", delay);
        // classRoomController may still be null before the room connects, so it is checked as
        // well.
        jsonParas.put("mainproxy", classRoomController == null || classRoomController.getLinesManager().getSerLine() == null ? "" :
                classRoomController.getLinesManager().getSerLine().getAddress());
        jsonParas.put("chatproxy", chatController.getLine() == null ? "" : chatController.getLine().getAddress());
        jsonParas.put("wbproxy", classBoardSDKView.getLine() == null ? "" : classBoardSDKView.getLine().getAddress());
        jsonParas.put("version", VersionUtils.getVersionCode(getContext()));
        jsonParas.put("devinfo", EquipmentUtil.getBaseInfo());
        jsonParas.put("rtmpPlay", "");
        jsonParas.put("ip", "127.0.0.1");
        return jsonParas.toJSONString();
    }

    /**
     * 开始播放媒体
     */
    private void startPlayMedia(String name, String url, String type, long during) {
        // The player is shown and configured before decoding, so a decode failure leaves it
        // visible and shows a toast.
        playMediaView.setVisibility(View.VISIBLE);
        playMediaView.setShowView(isTea);

        try {
            url = URLDecoder.decode(url, "UTF-8");
            // The duration is multiplied by 1000 before use: 90 becomes 90000.
            playMediaView.setPlayUrl(url, type, during * 1000);
            if (type.equals("video")) {
                playMediaView.setTitle(name);
                // Video is loaded and paused at 0 rather than started; audio only gets its title.
                playMediaView.pause(0);
            } else {
                playMediaView.setTitle(name);
            }
        } catch (Exception e) {
            showToast("播放失败:" + e.getMessage());
        }
    }


    /**
     * 切换左右屏幕的控件
     */
    private void switchLeftAndRightView(View selectedView) {

        // Moves the selected view into the left pane and puts the old left child back into the
        // right list, at a position that keeps the board, teacher and local tile in front.
        View view = layoutLeft.getChildView();

        if (view != null) {
            layoutLeft.removeView(view);
        }
        //要将当前选择的移除掉
        scrollVideoLayout.removeChildView(selectedView);


        // Insert index for the old left child. The board goes to 0, and a teacher tile to 1 if the
        // board is listed, else 0. A remote student tile gets -1 and is appended. The local tile
        // goes after the board and teacher: 2 with both, 1 with one, 0 with neither.
        int addIndex = 0;
        if (view == null || !(view instanceof CommonClassBoardSDKView)) {
            if (view != null) {

                // Any left child that is not the board is taken to be a video tile.
                RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) view;
                if (rtcVideoPlayerView.getUserType() == 1) {
                    if (scrollVideoLayout.isWBIn()) {
                        addIndex = 1;
                    }
                } else {
                    //如果不是老师就是麦上的窗口
                    if (!rtcVideoPlayerView.isLocal()) {
                        addIndex = -1;
                    } else {
                        if (scrollVideoLayout.isWBIn() && scrollVideoLayout.isTeaIn()) {
                            addIndex = 2;
                        } else if (scrollVideoLayout.isWBIn() || scrollVideoLayout.isTeaIn()) {
                            addIndex = 1;
                        }
                    }
                }
            }
        }


        if (null != view) {
            if (addIndex > -1) {
                scrollVideoLayout.addChildView(view, addIndex);
            } else {
                scrollVideoLayout.addChildView(view);
            }
        }
        layoutLeft.addChildView(selectedView);


        // Anything other than a tile is treated as the board, whose click listener is cleared
        // while it is on the left.
        if (!(selectedView instanceof RTCVideoPlayerView)) {
            ((CommonClassBoardSDKView) selectedView).setOnClassBoradClickListener(null);
        }
    }

    /**
     * Copies a user's stored state into the panel; a value of 1 counts as on for camera and mic.
     */
    private void updateUserSetView(String userId) {
        UserBean userBean = userManager.getUserBean(userId);
        if (userBean == null) {
            return;
        }
        userSetView.setUserInfo(userBean.getUserid(), userBean.getUsername(), userBean.getHeadImg(), userBean.getLikeNum());
        userSetView.setOpenCamera((userBean.getVideo() == 1));
        userSetView.setOpenMic((userBean.getAudio() == 1));
        userSetView.setOpenChat(userBean.isOpenChat());
        userSetView.setOpenInteractive(userBean.isOpenInteractive());
        userSetView.setOpenUserClick(userBean.isOpenUserClick());
        userSetView.updateView();


    }

    private void addPlayerViewView(String userId, int userType, String userName) {
        // Remote tiles pass false as the third constructor argument; the local tile passes true.
        RTCVideoPlayerView rtcVideoPlayerView = new RTCVideoPlayerView(getContext(), rtcMediaController, false);
        rtcVideoPlayerView.setUserInfo(String.valueOf(userId), userName, userType);
        addRTCPlayerView(rtcVideoPlayerView);
    }


    private void releaseRoom() {
        if (classRoomController != null) {
            classRoomController.release();
        }
    }

    /**
     * 执行退出
     */
    private void exit() {
        // The room is released before finishing; onDestroy then releases the rest.
        releaseRoom();
        finish();
    }


    /**
     * 加入码流展示
     */
    private void addRTCPlayerView(RTCVideoPlayerView rtcPlayerView) {
        // A teacher tile takes the left pane when it is empty, otherwise it joins the right list;
        // every other tile joins the right list.
        if (rtcPlayerView.getUserType() == USER_TYPE_TEA) {
            //老师且布局左侧为空 就显示在左侧
            if (!layoutLeft.hasChildView()) {
                layoutLeft.addChildView(rtcPlayerView);
            } else {
                scrollVideoLayout.addChildView(rtcPlayerView);
            }
        } else {
            //其他视频都是显示在右侧
            scrollVideoLayout.addChildView(rtcPlayerView);
        }
    }


    /**
     * 移除用户的视频播放控件
     */
    private void removePlayerView(String userId) {


        // Searches the left pane first, then the right list; the tile found is released before it
        // is removed.
        RTCVideoPlayerView rtcVideoPlayerView = layoutLeft.getChildViewByUserId(userId);
        if (rtcVideoPlayerView != null) {
            //取消资源引用
            rtcVideoPlayerView.release();
            layoutLeft.removeChildView(rtcVideoPlayerView);
            // Losing a non-teacher tile from the left pane pulls the teacher tile over from the
            // right list.
            if (rtcVideoPlayerView.getUserType() != USER_TYPE_TEA) {
                //麦上的播放器
                fillLayoutLeftView();
            }
        } else {
            rtcVideoPlayerView = (RTCVideoPlayerView) scrollVideoLayout.getChidViewByUserId(userId);
            if (rtcVideoPlayerView != null) {
                rtcVideoPlayerView.release();
                scrollVideoLayout.removeChildView(rtcVideoPlayerView);
            }
        }
    }


    /**
     * 将右侧列表中的老师播放器填充到左侧
     */
    private void fillLayoutLeftView() {
        //左侧已有视图不做任何事
        if (layoutLeft.hasChildView()) {
            return;
        }

        // With the left pane empty, switchLeftAndRightView has no old child to move back and only
        // moves the teacher tile left.
        View teaPlayerView = scrollVideoLayout.getTeaPlayerView();
        if (teaPlayerView != null) {
            switchLeftAndRightView(teaPlayerView);
        }
    }

    private void updatePlayerViewStatus(String userId, int video, int audio) {

        RTCVideoPlayerView rtcVideoPlayerView = getRTCPlayerViewByUserId(String.valueOf(userId));
        if (rtcVideoPlayerView != null) {
            rtcVideoPlayerView.updateMediaStatu(video, audio);
        }
    }

    /**
     * 更新所有播放控件的观看状态
     */
    private void updateAllWatch() {
        // Only the left pane's first child is checked here; the right list refreshes its own
        // tiles.
        View view = layoutLeft.getChildAt(0);
        if (view instanceof RTCVideoPlayerView) {
            RTCVideoPlayerView tmp = (RTCVideoPlayerView) view;
            tmp.updateWatch();
        }
        scrollVideoLayout.updateAllWatch();
    }


    /**
     * 根据用户的id获取rtc播放控件
     *
     * @param userId
     * @return
     */
    private RTCVideoPlayerView getRTCPlayerViewByUserId(String userId) {
        // Looks in the left pane first, then the right list; returns null when neither holds the
        // user.
        RTCVideoPlayerView rtcVideoPlayerView = layoutLeft.getChildViewByUserId(userId);
        if (rtcVideoPlayerView != null) {
            return rtcVideoPlayerView;
        }
        rtcVideoPlayerView = (RTCVideoPlayerView) scrollVideoLayout.getChidViewByUserId(userId);
        return rtcVideoPlayerView;
    }


    private void updateRootViewSize() {
        // For example, a 1080-pixel-wide screen at scale 0.2 gives a right column 216 pixels wide.
        int width = DimenUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = layoutRight.getLayoutParams();
        layoutParams.width = (int) (width * rightWScale);
        layoutRight.setLayoutParams(layoutParams);
    }

    /**
     * 开始网络质量测速
     */
    private void startSpeedTest() {
        // Each reading is truncated to int (85.7 becomes 85), stored for device info and reported;
        // levels are only logged.
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double delay) {
                KLog.d("onDelay:" + delay);
                SmallMergeClassActivity.this.delay = (int) delay;
                //进行上报
                ReportData.getInstance().reportSpeed("" + SmallMergeClassActivity.this.delay);
            }

            @Override
            public void onLevel(int level) {
                KLog.d("onLevel:" + level);
            }
        }).start();
    }


    /**
     * Puts audio in call mode for the live class, with the speakerphone on unless a wired headset
     * is plugged in.
     */
    private void audioToCall() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // API 11 and later use MODE_IN_COMMUNICATION; older versions use MODE_IN_CALL.
        if (Build.VERSION.SDK_INT >= 11) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }

        if (headSetListener.isWiredHeadsetOn()) {
            //有线耳机
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Undoes audioToCall when the screen is destroyed.
     */
    private void audioToNormal() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);

    }

    /**
     * With all permissions held the room connects now; otherwise connection waits for the
     * EasyPermissions result callbacks.
     */
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this, REQUESTED_PERMISSIONS)) {
            connectRoom();
        } else {
            //不允许则申请权限
            EasyPermissions.requestPermissions(this, "点击确定申请摄像头和麦克风权限", PERMISSION_REQ_ID, REQUESTED_PERMISSIONS);
        }
    }


    private void connectRoom() {
        // Guard so that several callers still connect the room only once.
        if (classRoomController != null) {
            return;
        }
        classRoomController = new ClassRoomController();
        classRoomController.connect(this, token, name, onClassRoomControllerListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No-title and window flags are set before setContentView, as Android requires; the init
        // calls below then run in their needed order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_meger_class);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Created before initView, because the local tile takes it.
        rtcMediaController = new RTCMediaController();
        userManager = new UserManager();

        // Registration for the @Subscribe handlers below; it is undone in onDestroy.
        EventBus.getDefault().register(this);


        initView();
        initEvent();
        initData();
        initOther();
        audioToCall();
        initReportData();
        // Reports entry with 1 after report setup; onDestroy reports 0.
        ReportData.getInstance().reportInOut(1);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video engine stays null until media init, so both are checked.
        if (rtcMediaController != null) {
            if (rtcMediaController.getVideoEngine() != null) {
                rtcMediaController.getVideoEngine().pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rtcMediaController != null) {
            if (rtcMediaController.getVideoEngine() != null) {
                rtcMediaController.getVideoEngine().resume();
            }
        }
    }

    @Override
    protected void onDestroy() {


        // Tears down RTC, the board, chat and the room, clears the users, unregisters the headset
        // listener and EventBus, stops the player and speed test, reports exit and restores the
        // normal audio mode.
        super.onDestroy();
        if (rtcMediaController != null) {

            rtcMediaController.release();
        }

        if (classBoardSDKView != null) {
            classBoardSDKView.exitKooLiveClass();
        }

        if (chatController != null) {
            chatController.onDestroy();
        }

        if (classRoomController != null) {
            classRoomController.release();
        }


        userManager.clean();


        if (headSetListener != null) {
            headSetListener.unRegister(this);
        }
        if (playMediaView != null) {
            playMediaView.stop(0);
        }

        EventBus.getDefault().unregister(this);

        //停止测速
        cleanSpeedTest();
        ReportData.getInstance().reportInOut(0);
        audioToNormal();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //通过授权了
        connectRoom();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        //未通过授权,
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage("权限已被拒绝,可能无法开启您的摄像头或麦克风，请重新进入点击允许或则前往权限设置打开")
                .setPositiveButton("我知道了", null)
                .show();

        // The dialog only informs; the room still connects after a denial.
        connectRoom();
    }


    private Context getContext() {
        return this;
    }



    /**
     * Toggles the top bar's visibility and always closes the chat input.
     */
    private void showAndHidenTool() {
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
        } else {
            topBarView.show();
        }
        hidenInputEdit();
    }

    /**
     * 隐藏输入框
     */
    private void hidenInputEdit() {
        inputEditDialog.dismiss();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void cleanSpeedTest() {
        SpeedManager.getInstance().clean();
    }


    /**
     * 选择云盘文件
     */
    private void selectYunPanFile(String id, String disFilename, String docUrl) {
        // A document already chosen is just shown again. Otherwise the selection request goes out
        // with the group id from the token, and on success the board is marked as having a
        // document.
        if (classBoardSDKView.isHasSelectDoc(id)) {
            classBoardSDKView.showDocView(id, true);
            return;
        }
        String groupId = TokenParse.getGroupId(token);
        ApiUtils.selectYunPanFile(id, token, groupId, docUrl, isPaas, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                classBoardSDKView.isSelectDoc = true;
                showToast("已选择云盘文件显示");

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg + " " + code);
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NedBadEvent(NedBadEvent nedBadEvent) {
        ToastUtils.showTop(this, "网络延迟过高，可能引起卡顿，请检查网络~");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveCameraEvent(final SaveCameraEvent event) {
        //上传相机拍摄的图片 完成后删除本地文件
        KLog.d(event.getPath());
        // Uploads the captured picture with the token; the local file is deleted on failure, error
        // and success alike.
        File file = new File(event.getPath());
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        UploadUtils.upLoadFile(Api.UPLOAD_CAMERA_IMG, map, file, new UploadUtils.OnUploadUtilsListener() {
            @Override
            public void onFailure(String error) {
                KLog.e(error);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onError(String error) {
                KLog.e(error);
                FileUtil.deleteDir(event.getPath());
            }

            @Override
            public void onResponse(String result) {
                KLog.d(result);
                FileUtil.deleteDir(event.getPath());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SpeedEvent(SpeedEvent speedEvent) {
        KLog.d("SpeedEvent:" + speedEvent.getDelay());
    }
}
