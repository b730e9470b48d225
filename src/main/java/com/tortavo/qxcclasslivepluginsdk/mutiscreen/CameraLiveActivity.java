/*
 * Runs the camera-side screen of a multi-screen class: it reads class parameters from the
 * launching intent, asks for microphone, camera and storage permissions, then joins the media
 * channel and shows the local camera preview. Room control messages reach it from MutiRoomServer
 * as EventBus events, handled on the main thread, that switch local audio and video, refresh the
 * preview's status icons, or close the screen. The proxy id and the control connection are read
 * from MutiRoomServer's shared instance, so they reflect whatever connection it holds at that
 * moment. Leaving, whether by the back button, a server event or destruction, tells the server
 * media is off and releases that connection, at most once per activity.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

import android.Manifest;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.statusbar.StatusBarUtil;
import com.tortavo.classmedialib.RtcVideoPlayer;
import com.tortavo.classmedialib.drag.DragFrameListener;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.controller.OnRTCMediaControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.OpAudioVideoNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.SourceHostUserOutNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.UserAudioVideoNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 相机连接主界面
 */
public class CameraLiveActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks  {

    private String roomId;
    private String channelId;
    private String params;
    private String userName;
    /**
     * Replaced in initData by the id MutiRoomServer stored from its connect result; it names the
     * local preview and the local media stream.
     */
    private String userProxyId = "";
    private String key = "";//暂不用
    private int mediaType = 0;//暂不用

    private LinesManager mgLinesManager;

    /**
     * Created only in initMedia, after all permissions are held; it stays null before that, and
     * onPermissionsGranted relies on that to connect only once.
     */
    private RTCMediaController rtcMediaController;
    private RtcVideoPlayer rtcVideoPlayer;
    private RelativeLayout videoLayout;
    private AppCompatImageView backIv, switchCameraIv;

    /**
     * All of these must be held before connectRoom runs; a partial grant does not connect.
     */
    private static final String[] REQUESTED_PERMISSIONS = { Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code matched in onPermissionsGranted so only this request's result triggers a
     * connect.
     */
    private static final int PERMISSION_REQ_ID = 0X19;

    /**
     * Local audio and video flags: both set to 1 on connect, overwritten by
     * UserAudioVideoNotifyEvent, and read back by the media controller through getVideoStatus and
     * getAudioStatus.
     */
    private UserBean userBean = null;
    private boolean isFrontCamera = true;//true 前置 false 后置摄像头

    /**
     * Guards releaseRoom so that exit() followed by onDestroy sends the media-off notify and
     * releases the connection only once.
     */
    private boolean roomReleased = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.top_color);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON ,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_live);

        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        backIv = (AppCompatImageView) findViewById(R.id.video_back_btn);
        switchCameraIv = (AppCompatImageView) findViewById(R.id.switchCamera_btn);

        // initData may connect immediately, so the views must already be found: setupLocalVideo
        // adds the player to videoLayout.
        initData();
        initEvent();
        //注册事件通道
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is null when permissions were never granted, so it is only released if
        // connectRoom actually ran.
        if (rtcMediaController != null)
            rtcMediaController.release();
        // After exit() this second call returns at once because roomReleased is already true.
        releaseRoom();
        EventBus.getDefault().unregister(this);
    }

    //退出房间
    private void exit() {
        // Starts the media-off notify and connection release before the activity closes.
        releaseRoom();
        finish();
    }
    /**
     * 初始化化相关参数
     */
    private void initData() {
        // If extras exist but lack "isFrontCamera", getBoolean returns false and overrides the
        // default true; with no extras at all the front camera stays selected.
        Bundle extras = this.getIntent().getExtras();
        QXCClassParams qxcClassParams = null;
        if (extras != null) {
            qxcClassParams = (QXCClassParams) extras.getSerializable("qxcclass");
            isFrontCamera = extras.getBoolean("isFrontCamera");
        }
        // Room id and channel are both parsed from the same token, which is also kept in params
        // and handed to the media controller.
        roomId = TokenParse.getLiveId(qxcClassParams.getToken());
        // Read from the MutiRoomServer singleton, so it is the id from that server's last connect
        // result; before any connect result it is null there.
        userProxyId = MutiRoomServer.getInstance().getUserProxyId();
        userName = qxcClassParams.getName();
        channelId = TokenParse.getChannel(qxcClassParams.getToken());

        QXCClassBoardParams qxcClassBoardParams = new QXCClassBoardParams();
        qxcClassBoardParams.params = qxcClassParams.getToken();
        qxcClassBoardParams.name = qxcClassParams.getName();
        qxcClassBoardParams.proxy = Api.TEA_WB_SER_LIST_URL;

        params = qxcClassParams.getToken();

        userBean = new UserBean(userProxyId, 0, userName, "android");

        // Connects now when permissions are held, otherwise once they are all granted.
        if (EasyPermissions.hasPermissions(this, REQUESTED_PERMISSIONS)) {
            connectRoom();
        } else {
            // The rationale text is shown if the system asks for one; the outcome comes back
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(CameraLiveActivity.this, "申请摄像头和麦克风", PERMISSION_REQ_ID, REQUESTED_PERMISSIONS);
        }
    }

    private void connectRoom() {
        // The setup creates views and adds them to the layout, so it is run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both flags are set before the controller is created so its status callbacks
                // report audio and video on from the start.
                userBean.setVideo(1);
                userBean.setAudio(1);
                // Order matters: the controller must exist and be initialised before
                // setupLocalVideo asks it for its video engine and local surface, and the channel
                // is joined last, once the preview is bound.
                initMedia();//初始化媒体服务器
                rtcMediaController.initMedia(CameraLiveActivity.this, params, userProxyId);//设置媒体通道
                setupLocalVideo();//设置本地工作窗口
                rtcMediaController.joinMediaChannel();//加入媒体服务器
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions reports the granted subset even when others were denied, so all
        // permissions are checked again; the null-controller check keeps a repeated grant from
        // connecting twice.
        if (requestCode == PERMISSION_REQ_ID && rtcMediaController == null
                && EasyPermissions.hasPermissions(this, REQUESTED_PERMISSIONS)) {
            connectRoom();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a denial nothing connects; the screen stays open without media.
        showToast("权限已被拒绝");
    }


    private void initEvent() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exit();
            }
        });

        switchCameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The controller is null until permissions are granted, so a tap before then does
                // nothing.
                if (rtcMediaController != null) {
                    rtcMediaController.switchCamera();
                }
            }
        });
    }

    /**
     * 初视化媒体服务器
     */
    private void initMedia() {
        rtcMediaController = new RTCMediaController();
        rtcMediaController.setOnRTCMediaControllerListener(new OnRTCMediaControllerListener() {
            @Override
            public void onMediaSuccess(String proxyId) {
                // Only success of this device's own stream is reported: the server is told media
                // is up (1), the counterpart of the 0 sent in releaseRoom.
                if (proxyId.equals(userProxyId)) {
                    if (MutiRoomServer.getInstance().classProtoConnect != null)
                        MutiRoomServer.getInstance().classProtoConnect.SourceMediaUpNotify(1);//从服务器上媒状态变化
                }
            }

            @Override
            public void onMediaFaiure(String proxyId) {

            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onConnectError(int code, String message) {
                // A connect error only shows its message; the screen stays open.
                showToast(message);
            }

            @Override
            public int getVideoStatus() {
                // The controller reads the local state kept in userBean through these two
                // callbacks.
                return userBean.getVideo();
            }

            @Override
            public int getAudioStatus() {
                return userBean.getAudio();
            }

        });

        rtcMediaController.setCameraDegress(0); // 相机角度参数
    }


    /**
     * 释放房间媒体服务资源
     */
    private void releaseRoom() {
        if (roomReleased) {
            return;
        }
        roomReleased = true;
        // The notify and release run on a separate thread so the caller, often the UI thread, does
        // not wait on them; finish() proceeds right away.
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (MutiRoomServer.getInstance().classProtoConnect != null) {
                    // Media-off is sent first, while the connection is still held, and release
                    // follows.
                    MutiRoomServer.getInstance().classProtoConnect.SourceMediaUpNotify(0);//从服务器媒体状态变化
                    MutiRoomServer.getInstance().classProtoConnect.release();
                }
            }
        });
        myThread.start();
    }
    private void setupLocalVideo() {
        // The player is a container for the local renderer: it is added to videoLayout, then the
        // controller's engine creates the SurfaceView it shows.
        rtcVideoPlayer = new RtcVideoPlayer(getBaseContext());
        videoLayout.addView(rtcVideoPlayer);//添加本地窗口
        SurfaceView mLocalVideoView = rtcMediaController.getVideoEngine().createRendererView(getBaseContext());
        // Media-overlay z-order draws this surface above other SurfaceViews in the window.
        mLocalVideoView.setZOrderMediaOverlay(true);
        rtcVideoPlayer.addSurfaceView(mLocalVideoView);
        rtcVideoPlayer.setName(userName);
        rtcVideoPlayer.setUid(userProxyId);
        // Binds the local camera stream to the surface; isFrontCamera picks the camera chosen
        // through the intent.
        rtcMediaController.setLocalSurface(mLocalVideoView, userProxyId, isFrontCamera);
        int screenWidth = DimenUtil.getScreenWidth(this);
        mLocalVideoView.setVisibility(View.VISIBLE);
        // Height is width divided by 4/3, so a 1080 px wide screen gives an 810 px high preview.
        rtcVideoPlayer.setVideoViewSize(screenWidth, (int) (screenWidth / (4 / 3.0)));    //默认4:3
        // Status icons start from userBean, which connectRoom has just set to video 1 and audio 1.
        rtcVideoPlayer.updateMediaStatus(userBean.getVideo(), userBean.getAudio());
        rtcVideoPlayer.setDragFrameListener(new DragFrameListener() {
            @Override
            public void dragDown() {

            }

            @Override
            public void dragMoveEnd(int y) {

            }
            @Override
            public void dragMoving(int y) {

            }
            @Override
            public void onClick(String uid) {
                showAndHidenTool();
            }
        });
    }

    private void showAndHidenTool() {

    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(CameraLiveActivity.this, msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }


    //接收老师端相应的相机参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpAudioVideoNotifyEvent(OpAudioVideoNotifyEvent event) {
        // Video and audio are turned on only when the value is exactly 1; any other value turns
        // them off.
        rtcMediaController.openLocalMedia(event.getVideo() == 1, event.getAudio() == 1);
        // Answers the request with the target user id as a decimal string and the states just
        // applied.
        MutiRoomServer.getInstance().classProtoConnect.roomUserMediaMgrRs(event.getDestUserId()+"", event.getVideo(),event.getAudio());
        if (rtcVideoPlayer != null) {
            // The player exists only after connectRoom, so the status refresh is guarded.
            rtcVideoPlayer.updateMediaStatus(event.getVideo(), event.getAudio());
        }
    }

    //老师退出

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SourceHostUserOutNotifyEvent(SourceHostUserOutNotifyEvent event) {
        showToast("老师退出，辅助设备退出");
        // Any teacher-leaving notice closes this screen and releases the room.
        exit();
    }

    //停止授权
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopAuthorizeEvent(StopAuthorizeEvent event) {
        showToast("终止授权");
        exit();
    }

    //用户音频视频通知

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserAudioVideoNotifyEvent(UserAudioVideoNotifyEvent event) {
        // Stored in userBean so later controller status reads return the new values.
        userBean.setAudio(event.getAudio());
        userBean.setVideo(event.getVideo());
        if (rtcVideoPlayer != null) {
            rtcVideoPlayer.updateMediaStatus(event.getVideo(), event.getAudio());
        }
    }
}
