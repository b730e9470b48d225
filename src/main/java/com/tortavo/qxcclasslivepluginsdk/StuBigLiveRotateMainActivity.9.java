package com.tortavo.qxcclasslivepluginsdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.chatmodule.AtChatShowView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.update.RankingListUtil;
import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;
import com.tortavo.classcommonlib.ui.update.RulesDialogBean;
import com.tortavo.classcommonlib.utils.BackgroundMonitor;
import com.tortavo.classcommonlib.utils.PermissionUtil;
import com.tortavo.classcommonlib.utils.SPUtils;
import com.tortavo.classcommonlib.utils.SoftHideKeyBoardUtil;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.StuBigLiveUpAnim;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;
import com.tortavo.classcommonlib.utils.net.NetWorkUtils2;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.AudioManagerUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.BluetoothConnectionReceiver;
import com.tortavo.qxcclasslivepluginsdk.utils.OrientationUtils;
import com.tortavo.qxcclasslivepluginsdk.view.BottomBarView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSON;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Student big-class live room that follows the device orientation. It hosts the video player,
 * whiteboard, chat and exam views, and relays classroom, permission and ranking callbacks.
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity
        implements ChatFragmant.OnChatFragmentListener, EasyPermissions.PermissionCallbacks, StuBigLivePresenterView, RankingUpdateListener {

    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_SHAREDESK = 3;
    private int Chatvalue;
    private long _dstUserId;
    private long _mediaType;
    private long _srcUserId;
    private AtChatShowView atChatShowView;
    private AudioManagerUtils audioManagerUtils;
    private BackgroundMonitor backgroundMonitor;
    private BottomBarView bottomBarView;
    private ChatFragmant chatFragmant;
    private ClassRoomController classRoomController;
    private ExamView examView;
    private HeadSetListener headSetListener;
    private InputEditDialog inputEditDialog;
    private RelativeLayout llAnim;
    private NetWorkUtils2 netWorkUtils;
    private OrientationUtils orientationUtils;
    private PlayMediaView playMediaView;
    private PublishListView publishListView;
    private SoftHideKeyBoardUtil softHideKeyBoardUtil;
    private TextView tvNumber;
    private LivePlayerView videoPlayer;
    private QXCWhiteBoardView whiteBoardView;
    private long teacherId;
    private int mediaType;
    private Handler mainHandler;
    private long streamTime;

    @Override
    public void RankingSortConfigError(int code, String message) {
        // 配置获取失败回调
        Log.e("请求失败", "code: " + code + ", msg: " + message);

    }

    /**
     * 配置信息回调
     *
     * @param data 配置内容
     */
    @Override
    public void RankingSortConfigSuccess(RulesDialogBean data) {
        Log.d("配置信息", data.toString());
        // The serialized config is kept in SharedPreferences under "configJson".
        String gson = JSON.toJSONString(data);
        XLZChatValueInfo.getInstance().setMaxChatValue(data.getData_ext_config_sub_chat().getMaxvalue());
        // Every "liveonline" entry overwrites the chat value, so the last match wins. If there is
        // no match, the previous value is kept.
        for (int i = 0; i < data.getData_ext_config().size(); i++) {
            if (data.getData_ext_config().get(i).getType().equals("liveonline")) {
                XLZChatValueInfo.getInstance().setChatValue((data.getData_ext_config().get(i).getValue()));
            }
        }
        SPUtils.getInstance(this).putString("configJson", gson);
    }

    /**
     * 排行回调
     *
     * @param data 排行数据
     */
    @Override
    public void UserTopUrlSuccess(RankingUserTopBean data) {
        // A null result leaves the previous Chatvalue in place.
        if (data != null) {
            Chatvalue = data.getChatvalue();
        }
    }

    @Override
    public void UserTopUrlError(int code, String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (examView != null) {
            // Results are forwarded to the exam view once it exists; before the posted setup runs,
            // they go only to super.
            examView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onChatFragmentClick() {
        showAndHidenTool();
        hidenSoftKeyView();
    }

    @Override
    public void onChatInited() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PublicData.editDialog != null) {
            PublicData.editDialog.cancel();
        }
        hidenSoftKeyView();
        updateLayout();
        if (publishListView != null) {
            publishListView.setVisibility(View.GONE);
        }
        if (atChatShowView != null) {
            atChatShowView.updateView();
        }
        updateFudaiView();
        updateShareVisable();
    }

    private int screenType;

    BluetoothConnectionReceiver bluetoothConnectionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake for the whole live session. The flag is set before
        // super.onCreate and before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_big_live_rotate_main);
        softHideKeyBoardUtil = SoftHideKeyBoardUtil.assistActivity(this);
        // The keyboard-resize helper is attached but starts disabled.
        softHideKeyBoardUtil.setEnable(false);

        parseParams();

        // View, event and data setup is posted rather than run inline, so those fields stay null
        // until the runnable executes. This is why later callbacks null-check the views. The login
        // report (1) is paired with the logout report (0) in onDestroy.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initView();
                initEvent();
                initData();
                initOrientation();
                initReportData();
                //添加登录上报
                ReportData.getInstance().reportInOut(1);
            }
        });

        // These are created synchronously, so onPause and onResume can find them even before the
        // posted setup has run.
        backgroundMonitor = new BackgroundMonitor(getContext());
        audioManagerUtils = new AudioManagerUtils(getContext());
        initBluetooth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomBarView != null) {
            bottomBarView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.release();
        }
        if (whiteBoardView != null) {
            whiteBoardView.release();
        }
        if (classRoomController != null) {
            classRoomController.release();
        }
        if (chatFragmant != null) {
            chatFragmant.destory();
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
        }

        if (playMediaView != null) {
            playMediaView.stop(0);
        }

        cleanFrameTime();
        cleanSpeedTest();

        if (backgroundMonitor != null) {
            backgroundMonitor.destory();
        }
        // Cleared so a stale teacher id does not outlive the room.
        teacherId = 0;

        localDownMedia();
        stopLiveMedia();
        if (headSetListener != null) {
            headSetListener.unRegister(this);
        }
        if (netWorkUtils != null) {
            netWorkUtils.unregisterReceiver();
        }
        //添加登出上报
        ReportData.getInstance().reportInOut(0);

        if (bluetoothConnectionReceiver != null) {
            unregisterReceiver(bluetoothConnectionReceiver);
        }
        if (audioManagerUtils != null) {
            audioManagerUtils.release();
        }
        Api.release();
        //重置排行榜数据
        RankingListUtil.getInstance().setShowNum(0);
        RankingListUtil.getInstance().setAddressUrl(null);

    }

    @Override
    public void onEditClick() {
        inputEditDialog.show();
    }

    @Override
    public void onEmojClick() {
        inputEditDialog.showEmojView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to exitRoom. Super is not called and no key is reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRoom();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMonitor != null) {
            backgroundMonitor.pause();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage("麦克风权限已被拒绝,无法和老师语音互动哦，请重新进入点击允许或则前往权限设置打开")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        PermissionUtil.gotoPermission(getContext());
                    }
                }).show();

        classRoomController.getClassProtoConnect().bigClassMediaInteractUserRs(_dstUserId,_srcUserId,0);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 22 reopens the mic dialog, using the user ids and media type stored
        // when the request came in.
        if (requestCode == 22) {
            openMicAllowDialog(_dstUserId, _srcUserId, _mediaType);
        }
    }
    @Override
    public void onRankingAnimationStart() {
        if (llAnim != null) {
            StuBigLiveUpAnim.getInstance().startAnimation(llAnim,this);
        }
    }
    @Override
    public void onRankingNumberUpdate(String number) {
        if (tvNumber != null) {
            tvNumber.setText(number);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMonitor != null) {
            backgroundMonitor.resum();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setDelayTime(int delayTime) {
        if (whiteBoardView != null) {
            whiteBoardView.setDelayTime(delayTime);
        }
    }

    private QXYWebView qxyWebView;

    public void showUrkDialog(String url) {
        if (StringUtils.isEmpty(url)) {
            showToast(getString(R.string.urlempty));
            return;
        }

        // When the host app has registered a live callback, it receives the URL and no in-app web
        // view is opened.
        if (LiveCallbackGlobal.getInstance().getLiveCallback() != null) {
            LiveCallbackData data = new LiveCallbackData();
            data.setUrl(url);
            LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_URL_CLICK,data);
            return;
        }

        // The web view is built once and reused. On back, orientation is restored: landscape when
        // screenType is 3, sensor-driven otherwise.
        if (qxyWebView == null) {
            qxyWebView = new QXYWebView(getContext());
            qxyWebView.setOnQXYWebViewListener(new QXYWebView.OnQXYWebViewListener() {
                @Override
                public void onBack() {
                    if (screenType == 3) {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            });
        }
        qxyWebView.show(url);
    }

    // Keeps the whiteboard in step with the video and speeds playback up when it lags behind
    public class MyTimer implements ITimerListener {

        /**
         * Runs on each tick. For audio (1) and desk-share (3) media no video frame timestamp is
         * read, so diffTs stays 0 and the whiteboard frame time is set to 0.
         */
        @Override
        public void onTimer() {
            long diffTs = 0;
            float diffspeed = 1.0f;
            if (mediaType != MEDIA_TYPE_AUDIO && mediaType != MEDIA_TYPE_SHAREDESK) {
                long frameTs = videoPlayer.getFrameTs();
                // In this mode the lag is the frame timestamp minus streamTime, floored at 0. For
                // example, frameTs 12000 and streamTime 10000 give diffTs 2000. At exactly 0 the
                // speed is reset to 1.0 and the tick ends before the whiteboard is updated.
                if (isFangZhen()) {
                    diffTs = frameTs - streamTime;
                    if (diffTs < 0) {
                        diffTs = 0;
                    }
                    if (diffTs == 0) {
                        videoPlayer.setSpeed(1.0f);
                        return;
                    }
                } else {
                    diffTs = frameTs;
                }
                KLog.d("fangzhen streamTime = " + streamTime + " liveTime=" + frameTs + " diffTime = " + diffTs);
                // Wall-clock time of the shown frame. With diffTs 2000 this is now minus 2
                // seconds.
                long cur = System.currentTimeMillis() - diffTs;
                KLog.d("test video ts getFrame ts =" + cur);
                f.j.a.a.m.a.b(cur);
            }
            whiteBoardView.setBufferTime(videoPlayer.getAudioBufferDuration());
            whiteBoardView.setFrameTime(diffTs);
            if (videoPlayer != null && whiteBoardView != null) {
                KLog.d("test video ts diffTs1 diffTs:" + diffTs + " delayTime:" + whiteBoardView.getDelayTime() + " videopacket: = " + videoPlayer.getVideoCachedPackets() + " audiopack:" + videoPlayer.getAudioCachedPackets() + " videoTs:" + videoPlayer.getVideoBufferDuration() + " audioTs:" + videoPlayer.getAudioBufferDuration());
            }
            // Speeds up only when both the whiteboard delay is over 5 s and more than 3 s of audio
            // is buffered. It returns to 1.0 when either the delay drops below 5 s or the buffer
            // drops below 2 s. In the gaps between those thresholds (delay exactly 5000, or buffer
            // 2000–3000 with delay over 5000) the current speed is left unchanged.
            if (whiteBoardView.getDelayTime() > 5000 && videoPlayer.getAudioBufferDuration() > 3000) {
                videoPlayer.setSpeed(1.2f);
                diffspeed = 1.2f;
            } else {
                if (whiteBoardView.getDelayTime() < 5000 || videoPlayer.getAudioBufferDuration() < 2000) {
                    videoPlayer.setSpeed(1.0f);
                }
            }

            KLog.d("test video ts diffTs =" + whiteBoardView.getDelayTime() + " speed=" + diffspeed + " cache packet=" + videoPlayer.getVideoCachedPackets());
        }
    }

    @Override
    public void tipUrlClick(String url) {
        showUrkDialog(url);
    }

    @Override
    public void topViewClose() {
        updateTopTipView();
    }

    private Context getContext() {
        return StuBigLiveRotateMainActivity.this;
    }

    public void onAudioTingtongClick(View view) {
    }

    public void onAudioErjiClick(View view) {
    }

    public void onAudioBluetoothClick(View view) {
    }

    public void onAudioNormalClick(View view) {
    }

}
