/*
 * Runs the student screen of a large live class: the pulled teacher stream, a synchronized
 * whiteboard, chat and barrage, in-class activities, and optional RTC interaction with the
 * teacher. onCreate parses the intent extras, then posts initView, initEvent, initData,
 * initOrientation and initReportData to the main looper. initEvent must run before initData
 * because it builds the room listener that enterRoom hands to ClassRoomController. initData loads
 * the media lines, only then does enterRoom connect, and connectInited calls listenerRoom to
 * register the classroom signal handlers. Shared fields such as mediaType, layoutMode, isOpenRtc
 * and teacherId decide where the player and whiteboard sit, and updateMedia restarts the pull
 * together with the MyTimer loop that feeds frame times to the whiteboard.
 */
package com.tortavo.qxcclasslivepluginsdk;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.bookin.BookInView;
import com.tortavo.classcommonlib.chatmodule.AtChatShowView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.chooseoption.ResultItemBean;
import com.tortavo.classcommonlib.frament.LiveRankingListFragment;
import com.tortavo.classcommonlib.frament.SCListProductsFragment;
import com.tortavo.classcommonlib.frament.SCProductsFragment;
import com.tortavo.classcommonlib.gifanim.GifAnimMainView;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.mic.HeadSetListener;
import com.tortavo.classcommonlib.model.StuGroupConfig;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.Floating.FloatingWidget;
import com.tortavo.classcommonlib.ui.ImageDialog2;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.countdown.TimeCountView;
import com.tortavo.classcommonlib.ui.dots.Dot3DTagView;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.product.ProductCard;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.redbad.RedBadView;
import com.tortavo.classcommonlib.ui.sharebtn.ShareBtn;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.utils.BackgroundMonitor;
import com.tortavo.classcommonlib.utils.EquipmentUtil;
import com.tortavo.classcommonlib.utils.KeyBoardUtils;
import com.tortavo.classcommonlib.utils.SPUtils;
import com.tortavo.classcommonlib.utils.ScreenShotUtils;
import com.tortavo.classcommonlib.utils.SoftHideKeyBoardUtil;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.net.NetWorkUtils2;
import com.tortavo.classcommonlib.utils.speed.SpeedManager;
import com.tortavo.classcommonlib.web.QXYWebView;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.AudioManagerUtils;
import com.tortavo.qxcclasslivepluginsdk.utils.BluetoothConnectionReceiver;
import com.tortavo.qxcclasslivepluginsdk.utils.OrientationUtils;
import com.tortavo.qxcclasslivepluginsdk.view.AdView;
import com.tortavo.qxcclasslivepluginsdk.view.AudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.BottomBarView;
import com.tortavo.qxcclasslivepluginsdk.view.LiveBottomView;
import com.tortavo.qxcclasslivepluginsdk.view.MicLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.OnlyAudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.ToolsBarView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.chat.ChatDanMuBtn;
import com.tortavo.qxcclasslivepluginsdk.view.chat.PopChatView;
import com.tortavo.qxcclasslivepluginsdk.view.fudai.FudaiView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.LiveSetDialogHelper;
import com.tortavo.qxcclasslivepluginsdk.view.rtc.BigClassRTCVideosView;
import com.tortavo.xyandroidplayskd.dialog.BotDialog;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.Timer;

import pub.devrel.easypermissions.EasyPermissions;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import com.tortavo.classboardsdk.api.ApiDataCache;
import com.tortavo.classchatproto.OnChatBrodcastListener;
import com.tortavo.classchatsdk.OnChatGifAnimationListener;
import com.tortavo.classchatsdk.OnTransMessageListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.utils.UrlLinkUtil;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.ui.update.RankingAddressBean;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;
import com.tortavo.qxcclasslivepluginsdk.controller.OnRTCMediaControllerListener;
import com.tortavo.qxcclasslivepluginsdk.utils.ChatJson;
import com.tortavo.qxcclasslivepluginsdk.utils.RankingRoomUserMsgUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import java.util.ArrayList;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListShow;
import com.tortavo.classcommonlib.chooseoption.bean.MutiQuestionBean;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.ui.drag.OnDragViewListener;
import com.tortavo.classcommonlib.ui.product.ProductBean;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.qxcclasslivepluginsdk.user.UserMedia;
import com.tortavo.qxcclasslivepluginsdk.utils.ClassType;
import com.tortavo.qxcclasslivepluginsdk.view.HandleUpView;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLivePlayModelSetListener;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnSwitchButtonSetListener;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.OnDot3DTagListener;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop.LiveSettingRightPopDialog;
import java.util.Set;
import android.Manifest;
import com.tortavo.classcommonlib.chooseoption.bean.MutQuestionResultBean;
import com.tortavo.classroomproto.inter.OnAdListener;
import com.tortavo.classroomproto.inter.OnBigClassDebugDeviceStopMediaListener;
import com.tortavo.classroomproto.inter.OnBigClassHandUpListener;
import com.tortavo.classroomproto.inter.OnBigClassUpMediaListener;
import com.tortavo.classroomproto.inter.OnBookInListener;
import com.tortavo.classroomproto.inter.OnCountDownListener;
import com.tortavo.classroomproto.inter.OnGraffitiListener;
import com.tortavo.classroomproto.inter.OnLiveStatusListener;
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnMultiQuestionListener;
import com.tortavo.classroomproto.inter.OnPaperExamListener;
import com.tortavo.classroomproto.inter.OnProductListener;
import com.tortavo.classroomproto.inter.OnQuestionListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.classroomproto.inter.OnTopTipRemoveListener;
import com.tortavo.classroomproto.inter.OnUserUpMediaListener;
import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomErrorListener;
import proto.ClassroomProtos;
import java.util.Collections;
import java.util.HashSet;
import android.os.Bundle;
import android.widget.Toast;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.tortavo.classcommonlib.utils.speed.OnDelayLinstener;
import com.tortavo.classcommonlib.utils.statusbar.StatusBarUtil;
import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.qxcclasslivepluginsdk.utils.StreamUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.update.RankingListUtil;
import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;
import com.tortavo.classcommonlib.ui.update.RulesDialogBean;
import com.tortavo.classcommonlib.utils.PermissionUtil;
import com.tortavo.classcommonlib.utils.StuBigLiveUpAnim;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

/**
 * The activity passes itself to ApiUtils.getStuRankingSortConfig and to
 * RankingRoomUserMsgUtil.checkAndUpdateRanking, so the ranking config, top-user and ranking
 * animation callbacks near the end of the class arrive here. Chat fragment clicks arrive through
 * the listener set in initData. EasyPermissions routes permission results through
 * onRequestPermissionsResult to onPermissionsGranted and onPermissionsDenied.
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener, EasyPermissions.PermissionCallbacks, StuBigLivePresenterView, RankingUpdateListener {

    /**
     * Both permissions are checked together when a teacher invitation arrives. If either is
     * missing, the request is made with PERMISSION_REQ_ID and the invitation is answered later
     * from the permission callbacks.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * These are the values of layoutMode, and updateWBAndVideo uses them to place the containers.
     * TOP_WB puts the whiteboard in the top area and the player plus the RTC views in the drag
     * window. TOP_VIDEO swaps the two. FULLSCREEN moves the player alone into fullScreenLayout.
     */
    public static final int LAYOUT_MODE_FULLSCREEN = 2;
    public static final int LAYOUT_MODE_TOP_VIDEO = 1;
    public static final int LAYOUT_MODE_TOP_WB = 0;
    /**
     * Media types are compared with the value received in teacherUpMediaBC.
     * updateLayoutByVideoMode maps AUDIO and VIDEO to TOP_WB, SHAREDESK and BIGCAMERA to
     * TOP_VIDEO, VERSCREENLIVE to FULLSCREEN, and NONE or any other value to TOP_WB.
     */
    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_BIGCAMERA = 4;
    public static int MEDIA_TYPE_NONE = -1;
    public static int MEDIA_TYPE_SHAREDESK = 3;
    public static int MEDIA_TYPE_VERSCREENLIVE = 6;
    public static int MEDIA_TYPE_VIDEO = 2;
    /**
     * Request code passed to EasyPermissions. onPermissionsGranted reopens the invitation dialog
     * only for this code.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Written by UserTopUrlSuccess with the chat value from the ranking top-user response.
     */
    private int Chatvalue;
    /**
     * These three fields hold the latest invitation from mediaInteractRq, so the permission
     * callbacks can still answer it after the system dialog closes. A _mediaType of 2 also marks
     * the interaction as video in getVideoStatus, in onMediaSuccess and in the play-mode guard.
     */
    private long _dstUserId;
    private long _mediaType;
    private long _srcUserId;
    private AdView adView;
    private Animation animation;
    private AtChatShowView atChatShowView;
    private AudioLiveView audioLiveView;
    private AudioManagerUtils audioManagerUtils;
    private BackgroundMonitor backgroundMonitor;
    private BarrageView barrageView;
    private BigClassRTCVideosView bigClassRTCVideosView;
    private BookInView bookInView;
    private ViewGroup bottomBarContainerView;
    private BottomBarView bottomBarView;
    private ViewGroup bottomGroup;
    private ChatController chatController;
    private ChatDanMuBtn chatDanMuBtn;
    private ChatFragmant chatFragmant;
    private ChatListDialog chatListDialog;
    private int chatValue;
    private ClassRoomController classRoomController;
    private RelativeLayout componentLayout;
    private ConfirmDialog confirmMicDialog;
    private ConfirmDialog confirmNetPlayDialog;
    private ConstraintLayout constrainLayoutPlay;
    boolean danUI;
    /**
     * Latest delay from SpeedManager, truncated to int. It is sent as netspeed in getUserDevInfo
     * and stays 0 until the first result arrives.
     */
    private int delay;
    private Dot3DTagView dot3DTagView;
    private DotMarkShowView dotMarkShowView;
    private DragRelativeLayout dragGroup;
    private ExamView examView;
    private FloatingWidget floatingWidget;
    private FudaiView fudaiView;
    private RelativeLayout fullScreenLayout;
    private GifAnimMainView gifAnimMainView;
    private HeadSetListener headSetListener;
    private AppCompatImageView imSortOut;
    private String imgUrl;
    private InputEditDialog inputEditDialog;
    private boolean isSwitch;
    /**
     * isTea follows the teacher media up and down broadcasts, isUserIn follows the teacher's
     * arrival, and isXueLi follows the LearnForceValueStart and Stop signals. getXueLiSwitch needs
     * all of them, together with isSwitch and rankingSwitch.
     */
    private boolean isTea;
    private boolean isUserIn;
    private boolean isXueLi;
    private LiveBottomView liveBottomView;
    private LiveSetDialogHelper liveSetDialogHelper;
    private int liveType;
    private RelativeLayout llAnim;
    private ViewGroup mainRootLayout;
    private String masterToken;
    private LinesManager mediaLinesManager;
    private MicLiveView micLiveView;
    private MyTimer myTimer;
    private String name;
    private NetWorkUtils2 netWorkUtils;
    private OnClassRoomControllerListener onClassRoomControllerListener;
    private OnlyAudioLiveView onlyAudioLiveView;
    private ConfirmBuilder openMicConfirmBuilder;
    private OrientationUtils orientationUtils;
    private PlayMediaView playMediaView;
    private PopChatView popChatView;
    private ProductCard productCard;
    private SCProductsFragment productsFragment;
    private PublishListView publishListView;
    private QuestionMutilView questionMutilView;
    private QuestionView questionView;
    private QXCClassParams qxcClassParams;
    private QXYWebView qxyWebView;
    private LiveRankingListFragment rankingListFragment;
    /**
     * Set from the enable flag of the ranking switch request in initData. It stays false when the
     * address request or the switch request fails.
     */
    private boolean rankingSwitch;
    private RedBadView redBadView;
    private List<ResultItemBean> resultItemBeanList;
    private RelativeLayout rlMarkbg;
    private RTCMediaController rtcMediaController;
    private String rtmptAddr;
    private RecyclerView rvPlayBack;
    private SCListProductsFragment scListProductsFragment;
    /**
     * Points for the question round just scored: 20, 30 or 5 in teacherQuestionStop. totalScore
     * accumulates them.
     */
    private int scoreThisQuestion;
    /**
     * Learning value recomputed on the student's own chat messages. It is compared with the
     * configured maximum before a ranking update is requested.
     */
    private int scoreValue;
    private ShareBtn shareBtn;
    private String shareTitle;
    private View showChatListBtn;
    private View showVerChatListBtn;
    private SoftHideKeyBoardUtil softHideKeyBoardUtil;
    /**
     * Number of consecutive fully correct rounds. It is reset to 0 after a wrong round or after a
     * round with no recorded answers.
     */
    private int streak;
    private String streamName;
    private StuGroupConfig stuGroupConfig;
    private SwitchLineView switchLineView;
    private TimeCountView timeCountView;
    private Timer timer;
    private String token;
    private ToolsBarView toolsBarView;
    private TopBarView topBarView;
    private TopTipView topTipView;
    private ViewGroup topViewGroup;
    private int totalScore;
    private TextView tvNumber;
    private AppCompatImageView tvStuBigCan;
    private String userProxyId;
    private LivePlayerView videoPlayer;
    private QXCWhiteBoardView whiteBoardView;
    private CommomViewTab xyViewTab;
    private final String TAG = StuBigLiveRotateMainActivity.class.getSimpleName();
    /**
     * updateLayout rewrites both flags together from the real orientation. switchToHorionzal and
     * switchToVertical only request a rotation; the flags change later, when
     * onConfigurationChanged runs.
     */
    private boolean isVertical = true;
    private boolean showVertical = true;
    /**
     * Width-to-height ratios: 1.3333334 is 4/3 and 1.7777778 is 16/9. videoScale follows the
     * teacher stream size and sizes the video area; wbScale sizes the whiteboard area.
     */
    public final float VIDEO_SCALE_DEFAULT = 1.3333334f;
    private float videoScale = 1.3333334f;
    private float wbScale = 1.7777778f;
    /**
     * Read from the "screentype" extra, and 2 when the extra is absent. initOrientation forces
     * landscape for 0 and 3. A value of 3 also releases the orientation listener, keeps the
     * switch-screen button hidden, and restores landscape after the web view closes.
     */
    private int screenType = 0;
    private boolean isPass = false;
    /**
     * Starts at -1 so that the first updateWBAndVideo(LAYOUT_MODE_TOP_WB) call in initView is not
     * skipped by its same-mode check.
     */
    private int layoutMode = -1;
    private long teacherId = 0L;
    private String userInName = null;
    private String userMediaName = null;
    /**
     * Stays NONE until teacherUpMediaBC arrives. updateMedia pulls a stream for any other value.
     */
    private int mediaType = MEDIA_TYPE_NONE;
    private boolean isOpenDanMu = true;
    /**
     * Bound to the main looper. Classroom and chat callbacks post here before touching views, and
     * postDelayed with whiteBoardView.getDelayTime() lines classroom events up with the delayed
     * video.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isOpenChat = true;
    private boolean isOpenAllChat = true;
    /**
     * Width of the drag window as a fraction of the screen width in portrait, or of the screen
     * height in landscape. A portrait screen 1080 px wide gives a drag window 324 px wide.
     */
    private float dragScale = 0.3f;
    /**
     * While false, back in landscape rotates to portrait instead of asking to exit.
     */
    private boolean isExitWhenHor = false;
    /**
     * Last class type received in classTypeAndUpMediaNotify. ClassType uses it to choose between
     * the master and slave whiteboard views.
     */
    private int classType = 2;
    /**
     * Milliseconds derived from the stream name when isFangZhen is true; MyTimer subtracts this
     * from the player frame timestamp. It is reset to 0 whenever the pull stops.
     */
    private long streamTime = 0;
    private boolean isShowWaterText = false;
    private boolean isOpenRtc = false;
    private String watermarkValue = null;
    /**
     * Silences the first network callback, so the initial state produces no toast. Later changes
     * show a toast when isToastNetStatusInfo is set.
     */
    private boolean isFirstRecNet = true;
    /**
     * Media type of the previous teacherUpMediaBC. A change of type resets the audio-only switch.
     */
    private int oldMediaType = MEDIA_TYPE_NONE;
    /**
     * True while the teacher allows hand-up. localUpMedia and localDownMedia use it to hide and
     * restore the hand-up button.
     */
    private boolean allowHandUp = false;
    /**
     * Registered in initBluetooth and unregistered in onDestroy.
     */
    BluetoothConnectionReceiver bluetoothConnectionReceiver = new BluetoothConnectionReceiver();
    private boolean isShowChatGifAnim = true;
    /**
     * True between graffitiBC and graffitiStop. The local pen setting enables or disables drawing
     * only while this flag is true.
     */
    private boolean isTeaOpenStuPen = false;
    /**
     * True when the next fully correct round starts a streak and earns 20 points. It becomes false
     * after that round, so further correct rounds earn 30.
     */
    private boolean answer = true;
    /**
     * Set by questionResultSync when the answer store holds entries, and cleared after scoring. It
     * decides whether an empty round resets the streak.
     */
    private boolean hasUserAnsweredInThisRound = false;
    private Boolean mInitialAnswerFromSp = null;
    /**
     * Starts from the launch params and turns false when the share button is closed.
     * updateShareVisable shows the button only in portrait while this is true.
     */
    private boolean isShowShare = false;

    /**
     * Opens the mark dialog and sends the entered text and color number to the dot-mark service.
     * Only when the service answers "OK" does it show a toast and play the tag animation; other
     * answers and errors change nothing on screen.
     */
    private void DotDialog() {
        Dialog dialog = new BotDialog(this).setListener(new BotDialog.OnListener() {
            @Override
            public void onConfirm(Dialog botDialog, String content, int number) {
                ApiUtils.dotMarksveLiveUrl(StuBigLiveRotateMainActivity.this.token, content, number,
                        new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (((String) result).equals("OK")) {
                            ToastUtils.showCenter(StuBigLiveRotateMainActivity.this, "打点成功");
                            // split the packed color value into its red, green and blue bytes
                            int color = number;
                            // Example: number 3368652 (0x3366CC) gives red 3368652/65536 = 51,
                            // green 13158 % 256 = 102 and blue 204, so textColor is "3366cc". Any
                            // bits above the lowest 24 are dropped by the % 256 applied to red.
                            int red = color / 256 / 256 % 256;
                            int green = color / 256 % 256;
                            int blue = color % 256;
                            String textColor = String.format("%02x%02x%02x", red, green, blue);
                            // Same display sequence as a tag click: the top bar is shown with its
                            // delayed hide, then the tag animation starts one second later.
                            StuBigLiveRotateMainActivity.this.topBarView.setNeedDelayTime(true);
                            StuBigLiveRotateMainActivity.this.topBarView.show();
                            StuBigLiveRotateMainActivity.this.mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    StuBigLiveRotateMainActivity.this.bottomBarView.startDotTagAnim("#" + textColor,
                                            content);
                                }
                            }, 1000L);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            }

            @Override
            public void onCancel(Dialog botDialog) {
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Cancels the sync timer and clears the field, so that startFrameTime can schedule a fresh
     * one. When no timer exists it does nothing.
     */
    private void cleanFrameTime() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Removes the remote RTC view only if a view with this id exists, then refreshes the audio,
     * mic and drag window visibility.
     */
    private void delRemoteRTCById(String id) {
        if (this.bigClassRTCVideosView.isExist(id)) {
            this.bigClassRTCVideosView.delRemoteVideo(this.rtcMediaController.getVideoEngine(), id);
            updateDragViewShow();
        }
    }

    /**
     * Confirmation before the whiteboard removes all dot marks. The left button dismisses the
     * dialog; the right button triggers the deletion.
     */
    private void exitDeleteAll() {
        final ConfirmBuilder confirmContentView = new ConfirmBuilder().setConfirmTitle(getString(R.string.exitroom_delete_all)).setLeftViewText("取消").setRightViewText("确定");
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), confirmContentView);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                StuBigLiveRotateMainActivity.this.whiteBoardView.setDeleteAll();
            }
        });
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
    }

    /**
     * Confirmation before deleting the single dot mark identified by str and the index i.
     */
    private void exitListDot(final String str, final int i) {
        final ConfirmBuilder confirmContentView = new ConfirmBuilder().setConfirmTitle(getString(R.string.exitroom_delete)).setLeftViewText("取消").setRightViewText("确定");
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), confirmContentView);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                StuBigLiveRotateMainActivity.this.whiteBoardView.setDeleteDot(str, i);
            }
        });
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
    }

    /**
     * Creates the controller once, and later calls return early, so the room is not connected
     * twice. onClassRoomControllerListener must already have been built by initEvent.
     */
    private void enterRoom() {
        if (this.classRoomController != null) {
            return;
        }
        this.classRoomController = new ClassRoomController();
        this.classRoomController.connect(this, this.token, this.name, this.onClassRoomControllerListener);
    }

    /**
     * Releases the room and stops the player before finishing. onDestroy performs the rest of the
     * cleanup.
     */
    private void exit() {
        releaseRoom();
        LivePlayerView livePlayerView = this.videoPlayer;
        if (livePlayerView != null) {
            livePlayerView.stop();
        }
        finish();
    }

    /**
     * Confirmation shown for the hardware back key and the top bar back button. Only the right
     * button exits.
     */
    private void exitRoom() {
        final ConfirmBuilder confirmContentView = new ConfirmBuilder().setConfirmTitle(getString(R.string.exitroom_tip)).setLeftViewText("取消").setRightViewText("确定");
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), confirmContentView);
        confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                StuBigLiveRotateMainActivity.this.exit();
            }
        });
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
    }

    /**
     * Mode 0 is AudioManager.MODE_NORMAL, restored when RTC ends.
     */
    private void audioToNormal() {
        ((AudioManager) getSystemService("audio")).setMode(0);
    }

    /**
     * Routes audio as a call for RTC: MODE_IN_COMMUNICATION (3) on API 11 and above, MODE_IN_CALL
     * (2) below that. The speaker is used unless a wired headset is plugged in. headSetListener
     * must already exist.
     */
    private void audioToCall() {
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        if (Build.VERSION.SDK_INT >= 11) {
            audioManager.setMode(3);
        } else {
            audioManager.setMode(2);
        }
        if (this.headSetListener.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Captures the current whiteboard document without its background and shows it in an image
     * dialog. Nothing is shown when no bitmap is produced.
     */
    private void callScreenShotWb() {
        Bitmap viewGroupBitmapNoBg = ScreenShotUtils.getViewGroupBitmapNoBg(this.whiteBoardView.getCurrentShowDocView());
        if (viewGroupBitmapNoBg != null) {
            final ImageDialog2 imageDialog2 = new ImageDialog2(getContext(), viewGroupBitmapNoBg);
            imageDialog2.show();
            VdsAgent.showDialog(imageDialog2);
        }
    }

    /**
     * Fallback tab set without a ranking tab. It holds chat alone when the recommended product
     * list is empty, and chat plus recommended courses otherwise.
     */
    private void getTabFragment() {
        if (ProductListSCData.getInstance().isEmpty()) {
            this.xyViewTab.addView("在线互动", this.chatFragmant).isShowHot(false).build();
        } else {
            this.xyViewTab.addView("在线互动", this.chatFragmant).addView("推荐课程", this.scListProductsFragment).isShowHot(true).build();
        }
    }

    /**
     * Call this only after chatController and whiteBoardView exist, since both are dereferenced
     * without a check. A room controller that enterRoom has not created yet, or a missing server
     * or chat line, is sent as an empty string rather than null.
     */
    private String getUserDevInfo() {
        // netspeed is 0 until the speed test reports, and rtmpPlay is null before the first pull
        // has been built.
        JSONObject devInfo = new JSONObject();
        devInfo.put("netspeed", Integer.valueOf(this.delay));
        devInfo.put("mainproxy",
                this.classRoomController == null || this.classRoomController.getLinesManager().getSerLine() == null ? ""
                : this.classRoomController.getLinesManager().getSerLine().getAddress());
        devInfo.put("chatproxy", this.chatController.getLine() != null ? this.chatController.getLine().getAddress() : "");
        devInfo.put("wbproxy", this.whiteBoardView.getAddress());
        devInfo.put("version", "3.5.3");
        devInfo.put("devinfo", EquipmentUtil.getBaseInfo());
        devInfo.put("rtmpPlay", this.rtmptAddr);
        devInfo.put("ip", "127.0.0.1");
        return devInfo.toJSONString();
    }

    /**
     * Re-reads the local "switchButton" preference on each call, so a settings change applies to
     * the next chat or question event. Example: the switch is on and the teacher is in the room,
     * on media and in a started session, but rankingSwitch is false; the result is false and no
     * ranking update is sent.
     */
    private boolean getXueLiSwitch() {
        this.isSwitch = SPUtils.getInstance(this).getBoolean("switchButton", false);
        return this.isSwitch && this.isTea && this.isUserIn && this.isXueLi && this.rankingSwitch;
    }

    /**
     * Hides the keyboard, closes the input dialog and restores the chat fragment's input area. It
     * is called on taps on the whiteboard, the player, the top area and the chat.
     */
    private void hidenSoftKeyView() {
        KeyBoardUtils.hideKeyboard(this);
        InputEditDialog inputEditDialog = this.inputEditDialog;
        if (inputEditDialog != null) {
            inputEditDialog.dismiss();
        }
        ChatFragmant chatFragmant = this.chatFragmant;
        if (chatFragmant != null) {
            chatFragmant.regainView();
        }
    }

    private void cleanSpeedTest() {
        SpeedManager.getInstance().clean();
    }

    /**
     * Returns the short side in portrait and the long side in landscape, whatever order DimenUtil
     * reports the sizes in. Example: 1080 and 2340 reported while in landscape give 2340 here and
     * 1080 from getScreenHeight.
     */
    private int getScreenWidth() {
        int screenWidth = DimenUtil.getScreenWidth();
        int screenHeight = DimenUtil.getScreenHeight();
        if (OrientationUtils.isVerScreen(this)) {
            if (screenWidth <= screenHeight) {
                return screenWidth;
            }
            return screenHeight;
        } else if (screenWidth >= screenHeight) {
            return screenWidth;
        } else {
            return screenHeight;
        }
    }

    /**
     * Mirror of getScreenWidth: the long side in portrait and the short side in landscape.
     */
    private int getScreenHeight() {
        int screenWidth = DimenUtil.getScreenWidth();
        int screenHeight = DimenUtil.getScreenHeight();
        if (OrientationUtils.isVerScreen(this)) {
            if (screenWidth <= screenHeight) {
                return screenHeight;
            }
            return screenWidth;
        } else if (screenWidth >= screenHeight) {
            return screenHeight;
        } else {
            return screenWidth;
        }
    }

    /**
     * Forwards Bluetooth connection changes to audioManagerUtils, which onCreate creates just
     * before calling this method. The receiver listens for adapter state, connection state, and
     * ACL connect and disconnect.
     */
    private void initBluetooth() {
        bluetoothConnectionReceiver.setOnBluetoothConnectionReceiverListener(new BluetoothConnectionReceiver.OnBluetoothConnectionReceiverListener() {
            @Override
            public void onBluetoothConnect(boolean isBT) {
                audioManagerUtils.setBluetoothIsConnected(isBT);
            }
        });
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        getContext().registerReceiver(bluetoothConnectionReceiver, intent);

    }

    /**
     * Creates the ChatController, attaches all listeners, and connects last so that no message
     * arrives before its handler exists.
     */
    private void initChat() {
        chatController = new ChatController(getContext());
        chatController.setOnChatControllerListener(new ChatController.OnChatControllerListener() {
            @Override
            public void onChatMsg(final ChatShowBean bean) {
                if (chatFragmant != null) {
                    chatFragmant.addChat(bean);
                }

                // Content type 10 goes to the chat list but not to the barrage. The barrage also
                // needs danmu switched on and a visible barrage view, which updateBarrageView
                // allows only in landscape.
                if (bean.getContentType() != 10 && isOpenDanMu && barrageView.getVisibility() == View.VISIBLE) {
                    String chatContent = ChatJson.getChatContent(bean.getJsonMsg());
                    chatContent = UrlLinkUtil.formatChatForDanmu(chatContent);

                    barrageView.addBarrage(new ChatMessageModle(bean.getName(), chatContent),
                            Constant.NORMAL_SHOW);
                }
                //是否有@消息
                if (bean.isAtSelf()) {
                    // Messages that mention the student appear in the @ view two seconds after
                    // they arrive.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            atChatShowView.setData(bean);
                        }
                    }, 2000);

                }
                // When the ranking gate is open and the message is the student's own, scoreValue
                // is recomputed as the live value plus the chat value. This happens only while the
                // configured maximum is above both the live value and the current scoreValue.
                // Example: max 100, live 40, chat 10 and scoreValue 0 give scoreValue 50 and a
                // ranking check. Later messages keep 50 and check again, until the live value
                // changes or the sum reaches the maximum.
                if(getXueLiSwitch()&& bean.isMe()){
                    StuBigLiveRotateMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(XLZChatValueInfo.getInstance().getMaxChatValue() >
                                    XLZChatValueInfo.getInstance().getLiveValue()&&XLZChatValueInfo.getInstance().getMaxChatValue() >scoreValue){
                                scoreValue=XLZChatValueInfo.getInstance().getLiveValue()+XLZChatValueInfo.getInstance().getChatValue();
                                RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(2,StuBigLiveRotateMainActivity.this);
                            }
                            Log.d("学力值判断",XLZChatValueInfo.getInstance().getMaxChatValue()+"==="
                                    +XLZChatValueInfo.getInstance().getLiveValue()+"==="+scoreValue);
                        }
                    });
                }
            }


            @Override

            public void onDelChat(String chatId) {
                if (chatFragmant != null) {
                    chatFragmant.delChat(chatId);
                }
                if (popChatView != null) {
                    popChatView.delChat(chatId);
                }
                if(chatListDialog!=null){
                    chatListDialog.delChat(chatId);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(errorMessage);
                    }
                });

            }

            @Override
            public void onHistoryChat(List<ChatShowBean> list) {
                if (chatFragmant != null) {
                    chatFragmant.addHistoryChat(list);
                }
            }
        });
        // Peer requests arriving over chat are answered on the same channel, with source and
        // destination swapped. Type 1000 returns the getUserDevInfo JSON, and 1002 returns the
        // media line list. Type 1003 switches to the requested lineId on the main thread and
        // replies {"code":0,"msg":""}. Other types get no reply. mediaLinesManager must already be
        // loaded before a 1002 request can be answered.
        chatController.getChatClient().setOnTransMessageListener(new OnTransMessageListener() {
            @Override
            public void onTransMessageRq(String srcuserid, String dstuserid, final int type, final String message) {
                if (type == 1000) { //查询用户设备品牌回调
                    String userDevInfo = getUserDevInfo();
                    chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1000, userDevInfo);
                } else if (type == 1002) { //查询视频线路是否多线路回调
                    String lineJsonStr = mediaLinesManager.getLinesJsonStr(false);
                    chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1002, lineJsonStr);
                } else if (type == 1003) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final String lineId = JSON.parseObject(message).getString("lineId");
                            switchLineView.switchLine(lineId);
                            JSONObject returnObject = new JSONObject();
                            returnObject.put("code", 0);
                            returnObject.put("msg", "");
                            chatController.getChatClient().sendTransMessageRs(dstuserid, srcuserid, 1003, returnObject.toJSONString());
                        }
                    });
                }

            }

            @Override
            public void onTransMessageRs(String srcUserId, String dstUserId, int type, String message) {

            }
        });
        // Skipped while the local gif-animation setting stored by setChattingSpecial is on.
        // Brackets are stripped from the message, so "[smile]" loads the animation named "smile".
        chatController.setOnChatGifAnimationListener(new OnChatGifAnimationListener() {
            @Override
            public void onChatGifAnim(String messge) {
                if (isChattingSpecial()) {
                    return;
                }
                String msg = messge.replace("[", "").replace("]", "");
                final String name = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        gifAnimMainView.loadAnim(name);
                    }
                });
            }
        });
        // Each JSON entry becomes a ChatShowBean. The list panel is made visible the first time a
        // non-empty batch arrives, then the batch is appended.
        chatController.setOnChatBrodcastListener(new OnChatBrodcastListener() {
            @Override
            public void onChatBrodcast(String type, final JSONArray chatarray) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<ChatShowBean> chatShowBeans=new ArrayList<ChatShowBean>();
                        for(int i=0;i<chatarray.size();i++){
                            ChatShowBean bean=new ChatShowBean();
                            bean.parseJson(chatarray.getJSONObject(i));
                            chatShowBeans.add(bean);
                        }
                        if(!chatListDialog.isHasShow()&&chatShowBeans.size()>0){
                            chatListDialog.setVisibility(View.VISIBLE);
                        }
                        chatListDialog.addChatList(chatShowBeans);
                    }
                });
            }

            // The stop type is passed to delChat as the id of the entry to remove.
            @Override
            public void onChatStop(String type) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListDialog.delChat(type);
                    }
                });
            }
        });
        //初始化聊天连接
        chatController.connect(token,
                name,
                false,
                qxcClassParams.getHeadUrl(),
                qxcClassParams.getVipType(),
                qxcClassParams.getHeadBgUrl()
        );
    }

    /**
     * The order matters here. Caches are cleared and fragments created first, because the ranking
     * request and later callbacks add those fragments to the tabs. initWB, initChat and initRoom
     * follow; initRoom starts the asynchronous line request that ends in enterRoom. The RTC
     * controller, headset, network and config setup come after that.
     */
    private void initData() {
        ApiDataCache.clean();
        com.tortavo.classcommonlib.api.ApiDataCache.clean();
        popChatView.init(token, name, false);
        chatFragmant = ChatFragmant.create(name, token, false);
        productsFragment = SCProductsFragment.create(token);
        scListProductsFragment=SCListProductsFragment.create(token);
        rankingListFragment = LiveRankingListFragment.create(token,"StuBigLive",name,imgUrl,shareTitle);
        // Sets up the ranking tab. With no server address, the plain tabs are built. Otherwise the
        // first server becomes the note URL and its ranking switch is queried. An enabled switch
        // adds a ranking tab after chat, and after recommended courses when products exist.
        ApiUtils.getQueryRankingFwAddress(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String message) {

                Log.d("获取排行榜服务器","code:"+code+"==="+message);
                getTabFragment();
            }

            @Override
            public void onSuccess(Object data) {
                RankingAddressBean bean = (RankingAddressBean) data;
                if (bean == null || bean.getServerlist().isEmpty()) {
                    getTabFragment();
                    return;
                }
                if(bean!= null){
                    if(!bean.getServerlist().isEmpty()){
                        Api.updateNoteUrl(bean.getServerlist().get(0).getAddr());
                        ApiUtils.getRankingSwitch(token, bean.getServerlist().get(0).getAddr(), new ApiUtils.ApiUtilsListener() {
                            @Override
                            public void onError(int code, String message) {

                                getTabFragment();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                String responseInfo  = (String) data;
                                if(responseInfo != null){
                                    // Reads content.enable from the response. A false value or a
                                    // null response falls back to getTabFragment, with
                                    // rankingSwitch set to false.
                                    Boolean enable = JSON.parseObject(responseInfo).getJSONObject("content").getBoolean("enable");
                                    rankingSwitch = enable;
                                    if(rankingSwitch){
                                        if(ProductListSCData.getInstance().isEmpty()){
                                            xyViewTab.addView("在线互动", chatFragmant)
                                                    .addView("排行榜", rankingListFragment)
                                                    .isShowHot(false)
                                                    .build();
                                        }else{
                                            xyViewTab.addView("在线互动", chatFragmant)
                                                    .addView("推荐课程", scListProductsFragment)
                                                    .addView("排行榜", rankingListFragment)
                                                    .isShowHot(false)
                                                    .build();
                                        }
                                    }else{
                                        rankingSwitch = false;
                                        getTabFragment();
                                    }
                                }else{
                                    rankingSwitch = false;
                                    getTabFragment();
                                }
                            }
                        });
                    }
                }
            }
        });

        initWB();
        initChat();
        initRoom();
        scListProductsFragment.setOnProductsFragmentListener(new SCListProductsFragment.OnProductsFragmentListener() {
            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });
        chatFragmant.setOnChatFragmentListener(this);
        startSpeedTest();
        if (isShowWaterText) {
            initFloatWidget();
        }

        // Applies the layout for the starting orientation, now that the views and fragments exist.
        updateLayout();

        updateFudaiView();

        //rtc
        rtcMediaController = new RTCMediaController();
        // When the RTC join succeeds for the student's own id, the media status is reported with a
        // video flag of 1 only for video interaction (_mediaType 2). The student then subscribes
        // to the teacher's stream.
        rtcMediaController.setOnRTCMediaControllerListener(new OnRTCMediaControllerListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMediaSuccess(String vhallid) {
                if (userProxyId.equals(vhallid)) {
                    classRoomController.getClassProtoConnect().bigClassUserMediaStatusSet(vhallid, _mediaType == 2 ? 1 : 0, 1);
                    rtcMediaController.watchUser(teacherId + "");
                }
            }

            @Override
            public void onMediaFaiure(String msg) {

            }

            @Override
            public void onConnectError(int i, String s) {
                showToast(s);
            }

            // Audio is reported as on for every interaction; video is reported as on only when
            // _mediaType is 2.
            @Override
            public int getAudioStatus() {
                return 1;
            }

            @Override
            public int getVideoStatus() {
                return _mediaType == 2 ? 1 : 0;
            }
        });
        updateRTCMediaView();

        // setChangeAudio(false) leaves audio routing to this activity. A plug change updates
        // audioManagerUtils and, during RTC, turns the speaker off when a headset is connected and
        // on when it is not.
        headSetListener = new HeadSetListener();
        headSetListener.setChangeAudio(false);
        headSetListener.registerHeadsetPlugReceiver(this, null);
        headSetListener.setOnHeadSetListener(new HeadSetListener.OnHeadSetListener() {
            @Override
            public void onHeadConnected(boolean isConnect) {
                audioManagerUtils.setWiredHeadsetOn(isConnect);
                if (isOpenRtc) {
                    AudioManager audioManager = (AudioManager) StuBigLiveRotateMainActivity.this.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setSpeakerphoneOn(!isConnect);
                }
            }
        });
        // Network type 0 is mobile, 1 is WiFi and -1 is no network. On mobile without
        // isAllowMobileNetPlay, one confirm dialog is created and then reused. Its left button
        // does nothing here, the right one exits, and switching to WiFi dismisses it.
        // isFirstRecNet silences only the first toast, not the dialog.
        netWorkUtils = new NetWorkUtils2(this);
        netWorkUtils.setOnNetWorkUtilsListener(new NetWorkUtils2.OnNetWorkUtilsListener() {
            @Override
            public void onNetChange(int type) {
                if (type == 0) {
                    //移动网络
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前是移动网络");
                        }
                    }
                    if (!qxcClassParams.isAllowMobileNetPlay()) {
                        if (confirmNetPlayDialog == null) {
                            ConfirmBuilder confirmBuilder = new ConfirmBuilder()
                                    .setConfirmTitle("是否允许移动网络播放")
                                    .setLeftViewText("允许")
                                    .setRightViewText("退出");
                            confirmNetPlayDialog = new ConfirmDialog(getContext(), confirmBuilder);
                            confirmNetPlayDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {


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

                } else if (type == 1) {
                    //WIFI
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前是WiFi网络");
                        }
                    }
                    if (confirmNetPlayDialog != null) {
                        confirmNetPlayDialog.dismiss();
                    }
                } else if (type == -1) {
                    if (qxcClassParams.isToastNetStatusInfo()) {
                        if (!isFirstRecNet) {
                            showToast("当前无网络");
                        }
                    }
                }
                isFirstRecNet = false;
            }
        });

        bottomBarView.setToken(token);

        initLiveConfig();
        // Restores the stored per-live pen setting into the settings panel.
        liveSetDialogHelper.setWebPenForbid(isLocalPenForbid());
        initGroupConfig();
        initExam();
    }


    /**
     * Registers the view listeners and builds onClassRoomControllerListener. It must run after
     * initView, so that the views exist, and before initData, because enterRoom uses the listener.
     */
    private void initEvent() {
        chatListDialog.setOnChatShowListener(new ChatListShow.OnChatShowListener() {
            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }

            @Override
            public void onClick() {
            }
        });
        xyViewTab.setOnCommonViewTabListener(new CommomViewTab.OnCommonViewTabListener() {
            @Override
            public void onPublishClick() {
                // The notice list opens only when it holds at least one notice; otherwise a toast
                // is shown.
                if (publishListView.getPublishSize() == 0) {
                    ToastUtils.showCenter(getContext(), "暂无公告");
                    return;
                }
                publishListView.setVisibility(View.VISIBLE);
            }
        });
        // On a root size change, the drag window forgets any user dragging, and the four draggable
        // views get the new bounds.
        ViewSizeChangeObserver.getInstance().listener(mainRootLayout, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                KLog.d("mainRootLayout w=" + w + " h=" + h);
                if (dragGroup != null) {
                    dragGroup.setUserDraded(false);
                    dragGroup.updateCanDranPos(w, h);
                }
                if (audioLiveView != null) {
                    audioLiveView.updateCanDranPos(w, h);
                }
                if (onlyAudioLiveView != null) {
                    onlyAudioLiveView.updateCanDranPos(w, h);
                }
                if (micLiveView != null) {
                    micLiveView.updateCanDranPos(w, h);
                }

            }
        });

        liveSetDialogHelper.setOnWbPenSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                // The local setting is stored per live id. It changes drawing only while the
                // teacher has opened the pen: forbidding disables the whiteboard and allowing
                // re-enables it. Without teacher permission the whiteboard is left untouched.
                setLocalPenForbid(isOpen);
                liveSetDialogHelper.setWebPenForbid(isOpen);

                // 禁止笔
                if (isOpen && isTeaOpenStuPen) {
                    whiteBoardView.setWbEnable(false);
                } else if (!isOpen && isTeaOpenStuPen) {
                    whiteBoardView.setWbEnable(true);
                }
            }
        });
        liveSetDialogHelper.setOnLivePlayModelSetListener(new OnLivePlayModelSetListener() {
            @Override
            public void onPlayModeClick(boolean isOnlyAudio) {
                // The checks run in order. Before a stream exists the switch is reverted. An
                // audio-only broadcast needs no change. An active RTC interaction blocks the
                // switch.
                if (streamName == null) {
                    showToast("老师还未开始直播~");
                    liveSetDialogHelper.setOnlyAudio(!isOnlyAudio);
                    return;
                }

                if (mediaType == MEDIA_TYPE_AUDIO) {
                    showToast("当前已是音频直播模式~");
                    return;
                }

                // 视频互动时，禁止音频直播
                if (isOpenRtc) {
                    if (_mediaType == 2) {
                        showToast("当前正在视频互动~");
                    } else {
                        showToast("当前正在语音互动~");
                    }
                    return;
                }

                // updateMedia re-pulls the stream with the new audio-only formatting. When
                // audio-only is chosen during a video broadcast in TOP_VIDEO, the whiteboard
                // returns to the top before the drag window is refreshed.
                liveSetDialogHelper.setOnlyAudio(isOnlyAudio);
                topBarView.switchOnlyAudio(isOnlyAudio);
                updateMedia();
                showToast(isOnlyAudio ? "已切换到只听音频模式" : "已切换到音视频模式");
                if (topBarView.isOnlyAudio() && layoutMode == LAYOUT_MODE_TOP_VIDEO && mediaType == MEDIA_TYPE_VIDEO) {
                    layoutModeChange(LAYOUT_MODE_TOP_WB);
                    updateDragGroupStatus();
                } else {
                    updateDragGroupStatus();
                }
            }
        });
        liveSetDialogHelper.setOnChatGifAnimSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
                // Stored per live id and read by isChattingSpecial, which suppresses chat gif
                // animations.
                setChattingSpecial(isOpen);
                liveSetDialogHelper.setChatGifAnimOpen(isOpen);
            }
        });
        // 只听音频事件
        topBarView.setOnOnlyAudioListener(new TopBarView.OnOnlyAudioListener() {
            @Override
            public void onClick(boolean isOpen) {

            }
        });
        publishListView.setOnPublishListViewListener(new PublishListView.OnPublishListViewListener() {
            @Override
            public void onCountChange(int size) {
                if (xyViewTab != null)
                    xyViewTab.setPublishCount(size);
            }

            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });
        // 打开图片的事件
        toolsBarView.setOnAdViewListener(new ToolsBarView.OnAdViewListener() {
            @Override
            public void onClick() {
                adView.show();
            }
        });
        // 打开考试的事件
        toolsBarView.setOnExamViewListener(new ToolsBarView.OnExamViewListener() {
            @Override
            public void onClick() {
                // Opening the exam removes its toolbar button; closing the exam view adds the
                // button back.
                examView.setVisibility(View.VISIBLE);
                toolsBarView.removeExamBtn();
            }
        });
        adView.setOnAdViewListener(new AdView.OnAdViewListener() {
            @Override
            public void onAdClick(String url) {
                showUrkDialog(url);
            }

            @Override
            public void onCloseClick() {

            }
        });
        // 输入框弹出事件
        liveBottomView.setOnLiveBottomViewListener(new LiveBottomView.OnLiveBottomViewListener() {
            @Override
            public void onChatClick() {
                // The bottom chat bar is hidden while the input dialog is open.
                liveBottomView.setVisibility(View.GONE);
                inputEditDialog.show();
            }
        });
        toolsBarView.setOnHandleUpViewListener(new HandleUpView.OnHandleUpViewListener() {
            @Override
            public void onHandleDown() {
                // The hand-up state is sent as 1 for up and 0 for down.
                classRoomController.getClassProtoConnect().bigClassUserHandUpRq(0);
            }

            @Override
            public void onHandleUp() {
                classRoomController.getClassProtoConnect().bigClassUserHandUpRq(1);
            }
        });
        backgroundMonitor.setOnBackgroundMonitorCallback(new BackgroundMonitor.OnBackgroundMonitorCallback() {
            @Override
            public void onExit() {
                // When BackgroundMonitor calls onExit, the room is left without a confirmation.
                exit();
            }
        });
        whiteBoardView.setOnQXCWhiteBoardViewListener(new QXCWhiteBoardView.OnQXCWhiteBoardViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
                hidenSoftKeyView();
            }

            @Override
            public void onDrawing() {
                // While the student draws, the top bar hides immediately and the cloud-note tools
                // hide too.
                topBarView.directHiden();
                hidenSoftKeyView();
                setCloudToolsVisable(false);
            }
        });

        topBarView.setOnSwitchScreenListener(new TopBarView.OnSwitchScreenListener() {
            @Override
            public void onClick() {
                // isVertical reflects the last configuration change, so the button rotates to the
                // other orientation.
                if (isVertical) {
                    switchToHorionzal();
                } else {
                    switchToVertical();
                }
            }
        });
        topBarView.setOnShowAndHidenListener(new TopBarView.OnShowAndHidenListener() {
            @Override
            public void showAndHiden(boolean isShow) {
                // Hiding the top bar also hides the dot-mark list, the bottom bar and the 3D tag
                // view.
                if (isShow) {
                    bottomBarView.show();

                } else {
                    dotMarkShowView.setVisibility(View.INVISIBLE);
                    bottomBarView.hiden();
                    dot3DTagView.hiden();
                }
            }
        });
        topTipView.setOnTopTipViewListener(new TopTipView.OnTopTipViewListener() {
            @Override
            public void closeClick() {
                if (chatFragmant != null) {
                    chatFragmant.hidenTipView();
                }
            }

            @Override
            public void onUrlClick(String url) {
                showUrkDialog(url);
            }
        });
        chatDanMuBtn.setOnChatDanMuBtnListener(new ChatDanMuBtn.OnChatDanMuBtnListener() {
            @Override
            public void onChatClick() {
                inputEditDialog.show();
            }

            @Override
            public void onDanmuClick(boolean isOpen) {
                // updateBarrageView shows the barrage only in landscape, so this switch has no
                // visible effect in portrait.
                isOpenDanMu = isOpen;
                updateBarrageView();
            }
        });
        switchLineView.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(Line old, Line current) {
                updateMedia();
                switchLineView.setVisibility(View.GONE);
                String oldStreamName = mediaLinesManager.getPullStreamBySreamUrl(rtmptAddr, old);
                String newStreamName = mediaLinesManager.getPullStreamBySreamUrl(rtmptAddr, current);
                ReportData.getInstance().reportSwitchStreamLine(oldStreamName, newStreamName);
            }
        });
        topViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAndHidenTool();
                hidenSoftKeyView();
            }
        });
        topBarView.setOnTopBarListener(new TopBarView.OnTopBarListener() {
            @Override
            public void topTipClick() {
                showAndHidenTool();
                // Opening the tip from the top bar shows it in the chat fragment. updateTopTipView
                // then shows the top tip view when in landscape.
                chatFragmant.showTipView();
                updateTopTipView();
            }

            @Override
            public void onDanmuClick(boolean isOpen) {
            }

            @Override
            public void onBackClick() {
                // In portrait, back asks to exit. In landscape it rotates to portrait first,
                // unless isExitWhenHor is set.
                if (isVertical) {
                    exitRoom();
                } else {
                    if (isExitWhenHor) {
                        exitRoom();
                    } else {
                        switchToVertical();
                    }
                }
            }

            @Override
            public void onManagerClick() {
                liveSetDialogHelper.show();
            }

            @Override
            public void lineSwitchClick() {
                showAndHidenTool();
                switchLineView.switchShowAndHiden();
            }
        });
        // 单选结果事件
        questionView.setOnQuestionViewListener(new QuestionView.OnQuestionViewListener() {
            @Override
            public void onSubmit(long msgType, int answerSingle, List<Long> answerMultiple) {
                // The result goes to the room, and an answered flag is stored under "q_id" plus
                // the msgType value. The report joins multiple answers with commas, so [1, 3]
                // becomes "1,3".
                classRoomController.getClassProtoConnect().questionResult(msgType, answerSingle, answerMultiple);
                // 记录作答问题的id
                XYPreference.setAppFlag("q_id" + msgType, true);
                String mulStr = ToolUtils.array2String(answerMultiple, ",");
                CommonApiUtils.resportQuestion(token, msgType + "", mulStr, answerSingle + "");
            }
        });
        // 多选结果事件
        questionMutilView.setOnQuestionViewSubmitListener(new QuestionMutilView.OnQuestionViewSubmitListener() {
            @Override
            public void onSubmit(List<MutiQuestionBean> answerList) {
                // Each answered question becomes a QuestionResult. The first non-zero question id
                // names the answered flag, so an empty answer list stores "q_id0".
                List<ClassroomProtos.QuestionResult> list = new ArrayList<>();
                long qId = 0;
                for (MutiQuestionBean bean : answerList) {
                    if (qId == 0) {
                        qId = bean.getQuestionId();
                    }
                    list.add(ClassroomProtos.QuestionResult.newBuilder().setMsgType(bean.getMsgType()).setQuestionId(bean.getQuestionId())
                            .addAllAnswerMultiple(bean.getAnswerMultiple()).build());
                }
                XYPreference.setAppFlag("q_id" + qId, true);
                classRoomController.getClassProtoConnect().multiQuestionResult(list);
            }
        });
        // 产品推广
        toolsBarView.setOnCourseViewListener(new ToolsBarView.OnCourseViewListener() {
            @Override
            public void onClick() {
                productCard.show();
            }
        });
        productCard.setOnProductCardListener(new ProductCard.OnProductCardListener() {
            @Override
            public void closeClick() {
            }

            @Override
            public void detailClick(ProductBean bean) {
                // Detail clicks are handed to the host app through LiveCallbackGlobal, carrying
                // the product detail URL.
                LiveCallbackData callbackData = new LiveCallbackData();
                callbackData.setUrl(bean.getProductDetailUrl());
                LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_ZHIBODAIHUO_CLICK, callbackData);
            }
        });
        redBadView.setOnRedBadViewListener(new RedBadView.OnRedBadViewListener() {
            @Override
            public void onRedBadOpenClick(long redbagId) {
                // Opening a redBadView item requests its lottery result; the reply arrives in
                // lotteryResultRs.
                classRoomController.getClassProtoConnect().lotteryResultRq(redbagId, 0);
            }
        });
        playMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {

            @Override
            public long delayTime() {
                // Playback timing uses the same delay as the whiteboard.
                return whiteBoardView.getDelayTime();
            }

            @Override
            public void onStart(String id, String url, long currentTime, long totalTime, String fileType, String fileId) {

            }

            @Override
            public void onVisibilityChange(int visibility) {
            }

            @Override
            public void onStop(String id, long currentTime) {

            }

            @Override
            public void onClick() {
                showAndHidenTool();
            }

            @Override
            public void onPause(String id, String url, long currentTime, long totalTime, String fileId) {

            }
        });
        videoPlayer.setOnLivePlayerViewListener(new LivePlayerView.OnLivePlayerViewListener() {
            @Override
            public void onClick() {
                showAndHidenTool();
                hidenSoftKeyView();
            }

            @Override
            public void onHasVideo(boolean hasVideo) {
            }

            @Override
            public void onSuccess() {
                // Once the stream plays, the drag window and the audio views are refreshed.
                updateDragViewShow();
            }

            @Override
            public void onError(int type, int errCode) {
            }
        });
        dragGroup.setDragFrameListener(new OnDragViewListener() {
            @Override
            public void dragMoveEnd() {
            }

            @Override
            public void dragMoving() {

            }

            @Override
            public void onDown() {

            }

            @Override
            public void onClick() {
                // Tapping the drag window swaps it with the top area.
                toggleLayoutMode();
                hidenSoftKeyView();
            }
        });
        onClassRoomControllerListener = new OnClassRoomControllerListener() {
            @Override
            public void connectResult(long code, long userId, String msg) {
                // The room user id is also used as the RTC user id and as the chat room user id.
                userProxyId = String.valueOf(userId);
                if (chatController != null)
                    chatController.setRoomUserId(userProxyId);
                // Codes 701 and 403 show a message and leave the room. Code 500 closes the
                // controller but keeps the screen. Any other code proceeds: live type 5 requests a
                // master token, the slave whiteboard view is shown, RTC is initialized with the
                // room id, and the notices are loaded.
                if (code == 701) {
                    showToast(getString(R.string.login_limit));
                    exit();
                } else if (code == 500) {
                    classRoomController.close();
                } else if (code == 403) {
                    showToast(getString(R.string.no_power_enter));
                    exit();
                } else {
                    if (TokenParse.getLiveType(token) == 5) {
                        classRoomController.getClassProtoConnect().masterTokenRq(userId);
                    }
                    whiteBoardView.showSlaveView();
                    rtcMediaController.initMedia(getContext(), token, userProxyId);
                    publishListView.reqData(token);
                }
            }

            @Override
            public void duplicateLoginKickout() {
                showToast(getString(R.string.duplicate_login_kickout));
                exit();
            }
            @Override
            public void questionResultRs(long code) {
                Log.d("答题信令返回","=="+code);
            }

            @Override
            public void userChatMgr(long userId, long filtrateType, long switchStatus) {
                // Per-user chat permission. A value of 0 disables sending in the dialog, the danmu
                // button, the chat tab and the bottom bar; any other value enables them.
                if (switchStatus == 0) {
                    isOpenChat = false;
                    inputEditDialog.dismiss();
                } else {
                    isOpenChat = true;
                }
                chatDanMuBtn.updateEnableChat(isOpenChat);
                if (switchStatus == 0) {
                    chatFragmant.setChatEnable(false);
                } else {
                    chatFragmant.setChatEnable(true);
                }
                liveBottomView.setChatEnable(switchStatus != 0);
            }

            @Override
            public void onError(Exception exception) {

                // A room error stops the player and the whiteboard sync timer.
                videoPlayer.stop();
                cleanFrameTime();
            }

            @Override
            public void roomTransMessageRq(long send, long receive, int transType, String transMsg) {
                // Handles the same request types as the chat trans messages, answered through the
                // room connection with send and receive swapped.
                if (transType == 1000) {
                    String devStr = getUserDevInfo();
                    classRoomController.getClassProtoConnect().roomTransMessageRs(receive, send, 1000, devStr);
                } else if (transType == 1002) {
                    String lineJsonStr = mediaLinesManager.getLinesJsonStr(false);
                    classRoomController.getClassProtoConnect().roomTransMessageRs(receive, send, 1002, lineJsonStr);
                } else if (transType == 1003) {
                    String lineId = JSON.parseObject(transMsg).getString("lineId");
                    switchLineView.switchLine(lineId);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", 0);
                    jsonObject.put("msg", "");
                    classRoomController.getClassProtoConnect().roomTransMessageRs(receive, send, 1003, jsonObject.toJSONString());
                }
            }

            @Override
            public void userNumberBC(long totalUserNumber, long roomId) {
                // The total count is cast to int for the top bar.
                topBarView.setBigClassUserNum((int) totalUserNumber);
            }

            @Override
            public void userOutNotify(long userId) {
                KLog.d("" + userId);
                // A user other than the teacher who leaves only loses their RTC view.
                if (teacherId == userId) {
                    // These two flags are cleared only when the teacher leaves.
                    isUserIn = false;
                    isXueLi = false;
                    teacherId = 0;
                    userInName = null;
                    if (whiteBoardView != null) {
                        whiteBoardView.cleanLasePen();
                    }
                    // When the teacher leaves, any interaction ends, audio-only mode is cleared
                    // and the layout is reset. updateLayoutByVideoMode runs before mediaType is
                    // set to NONE, because it returns early when the two are already equal.
                    localDownMedia();
                    topBarView.closeOnlyAudio();
                    videoScale = 16.0f / 12.0f;
                    updateLayoutByVideoMode(MEDIA_TYPE_NONE);
                    mediaType = MEDIA_TYPE_NONE;
                    userMediaName = null;
                    updateUseName();
                    updateMedia();
                } else {
                    delRemoteRTCById("" + userId);
                }
            }

            @Override
            public void teacherUpMediaBC(long mediaType, String url, int width, int height, String title) {
                // Example: 1280x720 gives a videoScale of 1.7777778, while a zero width or height
                // falls back to 4/3. As in userOutNotify, the layout is updated before mediaType
                // changes.
                if (height == 0 || width == 0) {
                    videoScale = 16.0f / 12.0f;
                } else {
                    videoScale = width * 1.0f / height;
                }
                updateLayoutByVideoMode((int) mediaType);
                StuBigLiveRotateMainActivity.this.mediaType = (int) mediaType;
                StuBigLiveRotateMainActivity.this.streamName = url;
                userMediaName = title;
                updateUseName();
                updateMedia();
                backgroundMonitor.setActivity(true);
                updateScreenHVMode();
                // A changed broadcast type turns audio-only mode off; repeated broadcasts of the
                // same type keep it.
                if (StuBigLiveRotateMainActivity.this.mediaType != oldMediaType) {
                    // 如果模式发生了改变，则重置到原状态
                    topBarView.closeOnlyAudio();
                }
                oldMediaType = StuBigLiveRotateMainActivity.this.mediaType;
                isTea = true;
            }

            @Override
            public void teacherDownMediaBC(String url) {
                // Teacher media down resets the scale and layout as a teacher leaving does, but
                // keeps teacherId and leaves any RTC interaction running.
                videoScale = 16.0f / 12.0f;
                updateLayoutByVideoMode(MEDIA_TYPE_NONE);
                mediaType = MEDIA_TYPE_NONE;
                userMediaName = null;
                updateUseName();
                updateMedia();
                backgroundMonitor.setActivity(false);
                updateScreenHVMode();
                isTea = false;
            }

            @Override
            public void mediaSubUserNotify(List<UserMedia> userMediaList) {
                // Each listed user gets a remote view and a subscription. isSub is true only for
                // the teacher's id.
                if (userMediaList == null)
                    return;
                for (int i = 0; i < userMediaList.size(); i++) {
                    UserMedia userMedia = userMediaList.get(i);
                    boolean isSub = (teacherId + "").equals(userMedia.getUserId());
                    bigClassRTCVideosView.addRemoteVideo(rtcMediaController.getVideoEngine(), userMedia.getUserId(), "",
                            userMedia.getVideo() == 1, userMedia.getAudio() == 1, isSub);
                    rtcMediaController.watchUser(userMedia.getUserId());
                }
                updateDragViewShow();
            }

            @Override
            public void LearnForceValueStart() {
                isXueLi = true;
            }

            @Override
            public void LearnForceValueStop() {
                isXueLi = false;
            }

            @Override
            public void userInNotify(long userId, int userRole, String userName) {
                // Only role 1 is treated as the teacher. Its id and name are kept for the player
                // label, the RTC views and the leave check.
                if (userRole == 1) {
                    teacherId = userId;
                    userInName = userName;
                    updateUseName();
                    isUserIn = true;
                }
            }

            @Override
            public void connectInited() {
                // The classroom handlers are registered only once the connection is initialized,
                // since listenerRoom calls getClassProtoConnect.
                super.connectInited();
                fudaiView.setClassProtoConnect(classRoomController.getClassProtoConnect());
                listenerRoom();
            }

            @Override
            public void chatMgr(boolean isOpenAllChat) {
                // Room-wide chat switch. The input dialog closes when either the room-wide chat or
                // the per-user chat is off.
                StuBigLiveRotateMainActivity.this.isOpenAllChat = isOpenAllChat;
                if (!StuBigLiveRotateMainActivity.this.isOpenAllChat || !isOpenChat) {
                    inputEditDialog.dismiss();
                }
                chatDanMuBtn.updateOpenChat(StuBigLiveRotateMainActivity.this.isOpenAllChat);
                chatFragmant.setChatOpen(isOpenAllChat);
                liveBottomView.setChatEnable(isOpenAllChat);
            }

            @Override
            public void masterTeacherInOut(int inOut, String name, long userId) {
                // A value of 0 means the master teacher left. If the master whiteboard was
                // showing, this is handled as teacher media down, and then the slave view returns.
                // A value of 1 shows the master view and joins master chat when a master token is
                // held.
                if (inOut == 0) {
                    // 退出
                    if (isMasterIn()) {
                        teacherDownMediaBC(null);
                    }

                    showSlaveView();
                } else if (inOut == 1) {
                    // 加入
                    showMasterView();
                    if (masterToken != null)
                        chatController.connectMasterChat(TokenParse.getUserId(masterToken), StuBigLiveRotateMainActivity.this.name, masterToken, false);
                }
            }

            @Override
            public void classTypeAndUpMediaNotify(int type, int upMedia) {
                // A slave class shows the master view only when upMedia is 0. Master classes and
                // other class types show the slave view.
                classType = type;
                if (ClassType.isMaster(classType)) {
                    showSlaveView();
                } else if (ClassType.isSlave(classType)) {
                    if (upMedia == 0) {
                        showMasterView();
                    } else {
                        showSlaveView();
                    }
                } else {
                    showSlaveView();
                }
            }

            @Override
            public void masterTokenRs(int code, String errMsg, String token) {
                // Continues only when errMsg is non-empty. It then keeps the token, initializes
                // the master whiteboard, and joins master chat if the master view is showing.
                if (errMsg == null || errMsg.equals(""))
                    return;
                masterToken = token;
                whiteBoardView.initMaster(token);
                if (isMasterIn()) {
                    chatController.connectMasterChat(TokenParse.getUserId(token), StuBigLiveRotateMainActivity.this.name, token, false);
                }
            }

            @Override
            public void KickoutUserRq(long reason, long roomId) {
                showToast(getString(R.string.kick_limit));
                exit();
            }

            @Override
            public void mediaPlayStart(String folderId, String objectId, long startTime, long fileDuration, String fileType) {
                // Playback commands carry the start position. Pause also sets the URL before
                // pausing.
                playMediaView.setPlayUrl(objectId, folderId, fileDuration);
                playMediaView.start(startTime);
            }

            @Override
            public void mediaPlayPause(String folderId, String objectId, long startTime, long fileDuration, String fileType) {
                playMediaView.setPlayUrl(objectId, folderId, fileDuration);
                playMediaView.pause(startTime);
            }

            @Override
            public void mediaPlayStop(String folderId, long startTime) {
                playMediaView.stop(startTime);
            }

        };
        whiteBoardView.setOnQXCDialogExitViewListener(new QXCWhiteBoardView.OnQXCDialogExitViewListener() {
            @Override
            public void onClick(String id, int num) {
                exitListDot(id, num);
            }

            @Override
            public void onClickAll() {
                exitDeleteAll();
            }

            @Override
            public void onUiClick(boolean isUi) {
                // danUI stores the whiteboard UI flag. While it is true the danmu button stays
                // hidden, and showHorzontialLayout does not show it.
                danUI = isUi;
                if (isUi) {
                    chatDanMuBtn.setVisibility(View.GONE);
                } else {
                    chatDanMuBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initExam() {
        examView.setData(token, name);
    }

    private void initFloatWidget() {
        String markValue;
        if (null == watermarkValue) {
            // The watermark text falls back to the user id taken from the token.
            markValue = TokenParse.getUserId(token);
        } else {
            markValue = watermarkValue;
        }
        floatingWidget = new FloatingWidget(this, mainRootLayout, "", markValue, qxcClassParams.getWaterMarkColor());
    }

    private void initGroupConfig() {
        ApiUtils.reqStuGroupConfig(TokenParse.getGroupId(token), new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                stuGroupConfig = (StuGroupConfig) obj;
                // Cloud notes need both the group config and the launch params. A failed request
                // installs a default config with cloud notes off.
                whiteBoardView.setSupportCloudNote((stuGroupConfig.isOpenNode() && qxcClassParams.isOpenCloudNotes()));
            }

            @Override
            public void onError(int code, String error) {
                stuGroupConfig = new StuGroupConfig();
                whiteBoardView.setSupportCloudNote(false);
            }
        });
    }

    private void initLineData() {
        switchLineView.initData(mediaLinesManager.lineList);
    }

    private void initLiveConfig() {
        ApiUtils.getLiveConfig(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                JSONObject data = (JSONObject) obj;
                // A stuShowNum of "1" shows the online count; other values, or no key at all, hide
                // it. Share setup below runs at once and does not wait for this request.
                if (data.containsKey("stuShowNum")) {
                    String value = data.getString("stuShowNum");
                    topBarView.isShowBisClassUserNum("1".equals(value));
                } else {
                    topBarView.isShowBisClassUserNum(false);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        initShare();
    }

    private void initOrientation() {
        orientationUtils = new OrientationUtils();
        orientationUtils.startListener(getContext());

        // screenType 0 and 3 start in landscape, and 3 also releases the listener first. Other
        // values leave the orientation unchanged.
        if (screenType == 0) {
            switchToHorionzal();
        } else if (screenType == 3) {
            // stop following the device orientation
            orientationUtils.release();
            switchToHorionzal();
        }
    }

    private void initReportData() {
        String liveId = TokenParse.getLiveId(token);
        String userId = TokenParse.getUserId(token);
        // Reporting uses the ids parsed from the token and the app version code.
        ReportData.getInstance()
                .init(token,
                        liveId,
                        userId,
                        name,
                        0,
                        EquipmentUtil.getBaseInfo(),
                        VersionUtils.getVersionCode(getContext()) + "",
                        TokenParse.getLiveType(token));
    }

    private void initRoom() {
        CommonApiUtils.reqTeaMediaLineServerList(Api.STU_MEDIALINES_CONFIG_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                // Lines are kept in server order and the cached selection is restored. The room
                // connects only after this request succeeds, so a failure shows a toast and the
                // student never enters the room.
                mediaLinesManager = new LinesManager();
                mediaLinesManager.setLineListNoShuffle((List) obj);
                mediaLinesManager.setCacheSelected();
                initLineData();
                enterRoom();
            }

            @Override
            public void onError(int code, String error) {
                showToast("获取媒体地址失败 #" + code);
            }
        });
    }

    private void initShare() {
        // The share listener is attached only when sharing is enabled. Closing the button hides it
        // and keeps it hidden through later rotations.
        isShowShare = qxcClassParams.isShowShare();
        shareBtn = findViewById(R.id.share_view_btn);
        updateShareVisable();
        if (qxcClassParams.isShowShare()) {
            shareBtn.setOnShareBtnListener(new ShareBtn.OnShareBtnListener() {
                @Override
                public void shareClick() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcClassParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLICK, data);
                }

                @Override
                public void shareClose() {
                    LiveCallbackData data = new LiveCallbackData();
                    data.setExParams(qxcClassParams.getExParam());
                    LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_SHARE_CLOSE, data);
                    shareBtn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
                    isShowShare = false;
                }
            });
        }
    }




    private void initView(){
        mainRootLayout = findViewById(R.id.main_root_layout);
        rvPlayBack = findViewById(R.id.rv_stu_Back);
        constrainLayoutPlay = findViewById(R.id.constrainLayoutPlay);
        rlMarkbg = findViewById(R.id.rl_mark_bg);
        tvStuBigCan = findViewById(R.id.tv_stubig_can);
        imSortOut = findViewById(R.id.cloudnotebt_shou_iv_sort_out);
        // The RTC view, the whiteboard and the player are built in code and placed by
        // updateWBAndVideo. constrainLayoutPlay and rvPlayBack are handed to the whiteboard.
        bigClassRTCVideosView = new BigClassRTCVideosView(getContext());
        bigClassRTCVideosView.setVisibility(View.GONE);
        topViewGroup = findViewById(R.id.top_container);
        bottomGroup = findViewById(R.id.bottom_container);
        xyViewTab = findViewById(R.id.xyviewTab);
        constrainLayoutPlay.setVisibility(View.GONE);// 选择了白板或者ppt后再显示
        whiteBoardView = new QXCWhiteBoardView(this, constrainLayoutPlay,rvPlayBack);
        whiteBoardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dragGroup = findViewById(R.id.drag_layout);

        videoPlayer = new LivePlayerView(this);
        videoPlayer.setEnableDrag(false);// 禁止拖动
        videoPlayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        audioLiveView = findViewById(R.id.audiolive_view);
        onlyAudioLiveView = findViewById(R.id.onlyaudiolive_view);
        micLiveView = findViewById(R.id.miclive_view);
        playMediaView = findViewById(R.id.playe_media_view);
        playMediaView.setShowView(false);
        playMediaView.setMarginTop(0);
        timeCountView = findViewById(R.id.time_count_view);
        redBadView = findViewById(R.id.redbad_view);
        productCard = findViewById(R.id.product_card);
        questionView = findViewById(R.id.selectchoose_view);
        questionMutilView = findViewById(R.id.selectchoosemutil_view);

        topBarView = findViewById(R.id.topbarView);
        topBarView.showLineSwitch();
        topBarView.hidenOnlyAudio();
        dot3DTagView = findViewById(R.id.dot3DTagView);
        // With screenType 3 the switch-screen button stays hidden.
        if (!(screenType == 3)) {
            topBarView.showSwitchScreen();
        }
        switchLineView = findViewById(R.id.switchline_view);
        chatDanMuBtn = findViewById(R.id.chatdanmu_btn);// 跑道弹幕按钮
        barrageView = findViewById(R.id.barrageView);// 弹幕VIEW
        topTipView = findViewById(R.id.topTipView);// 顶部说明
        componentLayout = findViewById(R.id.compontent_rl);// 存放可拖动的组件父布局，如头像
        popChatView = findViewById(R.id.popChatView);// 评论消息弹窗
        fullScreenLayout = findViewById(R.id.fullScreenLayout);// 全屏容器
        updateWBAndVideo(LAYOUT_MODE_TOP_WB);
        liveBottomView = findViewById(R.id.livebottomview);
        adView = findViewById(R.id.ad_view);
        toolsBarView = findViewById(R.id.toolbar_view);
        llAnim = findViewById(R.id.ll_anim);
        tvNumber = findViewById(R.id.text_anim);

        inputEditDialog = new InputEditDialog(getContext());
        // 预加载
        RankingRoomUserMsgUtil.getInstance().init(getApplicationContext());
        inputEditDialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onSendMessage(int msgType, String msg) {
                inputEditDialog.dismiss();
                chatController.sendMsg(msgType, msg);
            }

            @Override
            public void inited() {

            }
        });

        // 关闭所有的区域
        tvStuBigCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whiteBoardView.getSortClose();
            }
        });
        // 清空打点列表
        findViewById(R.id.tv_stubig_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDeleteAll();
            }
        });

        // 隐藏区域不可点击
        rlMarkbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("当前区域不可点击","不可点击");
            }
        });


        publishListView = findViewById(R.id.publishlist_view);

        atChatShowView = findViewById(R.id.atchatshow_view);
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        // 始终使用较小的那一边作为基准
        int w = screenWidth > screenHeight ? screenHeight : screenWidth;
        // Example: a 1080x2340 screen gives a short side of 1080, so the @ view is 864 px wide in
        // either orientation.
        RelativeLayout.LayoutParams atChatShowLP = (RelativeLayout.LayoutParams) atChatShowView.getLayoutParams();
        atChatShowLP.width = (int) (w * 0.8f);
        atChatShowView.setLayoutParams(atChatShowLP);
        atChatShowView.setOnAtChatShowViewListener(new AtChatShowView.OnAtChatShowViewListener() {
            @Override
            public void onClick() {
                if (isVertical) {
                    atChatShowView.close();
                }
                chatFragmant.scrollToChatById(atChatShowView.getChatShowBean().getId());
            }
        });

        liveSetDialogHelper = new LiveSetDialogHelper(this);
        liveSetDialogHelper.setLiveSettingRightPopDialog((LiveSettingRightPopDialog) findViewById(R.id.livesetting_rightpopdialog));
        // The settings panel starts with the stored gif-animation setting and with teacher media
        // marked as up.
        liveSetDialogHelper.setChatGifAnimOpen(isChattingSpecial());
        liveSetDialogHelper.updateTeaUpMedia(true);
        gifAnimMainView = findViewById(R.id.gifanim_mainview);

        // 底部标签
        bottomBarView = findViewById(R.id.bottomBarView);
        bottomBarContainerView = findViewById(R.id.bottomBarViewContainer);
        bottomBarContainerView.setVisibility(View.GONE); // 课中隐藏打点记录功能

        // The dot-mark address is stored only when the note server data has already been loaded.
        // The bottom bar container itself stays hidden.
        ApiUtils.dotMarksveUrl(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                Log.i("解析出的地址",data.toString());
                // 获取直播打点服务器地址
                if(com.tortavo.classcommonlib.api.ApiDataCache.getInstance().isHasLoadNoteSvrRqs()){
                    try{
                        String stuBigDotMarksveUrl = (String)data;
                        com.tortavo.classcommonlib.api.ApiDataCache.getInstance().setBotSvrRqs(stuBigDotMarksveUrl);
                        Log.d("获取直播打点服务器",stuBigDotMarksveUrl);
                        Api.updateStuBigUrl(stuBigDotMarksveUrl);
                    }catch (Exception e){
                        Log.d("获取打点服务器",e.getMessage());
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        bottomBarView.setOnBottomBarListener(new BottomBarView.OnBottomBarListener() {
            @Override
            public void onAddMarkClick() {
                // Adding a mark needs a stream name, which exists only while the teacher
                // broadcasts; otherwise a toast is shown.
                if(StringUtils.isEmpty(streamName)){
                    showToast("当前老师不在教室");
                    return;
                }

                // 打点
                dot3DTagView.show(isVertical);
                dotMarkShowView.setVisibility(View.INVISIBLE);
                topBarView.setNeedDelayTime(false);
                topBarView.show();
            }

            @Override
            public void onDotMarkClick(List<DotTagBean> datas) {
                dotMarkShowView.setData(datas);
                dotMarkShowView.setVisibility(View.VISIBLE);
            }
        });

        dot3DTagView.setOnDot3DTagListener(new OnDot3DTagListener() {
            @Override
            public void bgClick() {
                dot3DTagView.hiden();
                topBarView.setNeedDelayTime(true);
                topBarView.show();
            }

            @Override
            public void onTagClick(final String id, final String color, final String name) {
                dot3DTagView.hiden();

                if(StringUtils.isEmpty(streamName)){
                    showToast("当前老师不在教室");
                    return;
                }

                // The double-tap hint is shown once per device, using a stored flag.
                if (!XYPreference.getAppFlag("isShowDotTip")) {
                    showToast("双击打点区域切换打点数据");
                    XYPreference.setAppFlag("isShowDotTip", true);
                }

                // The mark appears locally first. The animation follows one second after the top
                // bar is shown, and the server request's result is not awaited.
                bottomBarView.addLocalMark(id);
                topBarView.setNeedDelayTime(true);
                topBarView.show();
                // 延时播放打点动画
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBarView.startDotTagAnim(color, name);
                    }
                },1000);

                ApiUtils.dotmarkrq(token, id, new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object data) {
                    }
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
            }
        });
        dotMarkShowView = findViewById(R.id.dotMarkShowView);

        chatListDialog = findViewById(R.id.chatlist_view);
        showChatListBtn = findViewById(R.id.show_chatlist_btn);
        showVerChatListBtn = findViewById(R.id.show_ver_chatlist_btn);
        chatListDialog.setShowChatListBtn(showChatListBtn, showVerChatListBtn);

        fudaiView = findViewById(R.id.fudaiView);
        fudaiView.setOnFudaiView(new FudaiView.OnFudaiView() {
            @Override
            public void onSendChat(String c) {
                // FudaiView sends its chat text through the chat controller once the controller
                // exists.
                if (chatController != null) {
                    chatController.sendMsg(c);
                }
            }
        });
        fudaiView.setSelfUserId(TokenParse.getUserId(token));

        bookInView = findViewById(R.id.bookin_mainview);
        bookInView.setOnBookInListener(new BookInView.OnBookInListener() {
            @Override
            public void onBookInSubmit(String bookinMsg) {
                // The sign-in text goes to the room; the result comes back in OnStudentBookInRs.
                classRoomController.getClassProtoConnect().studentBookInRq(bookinMsg);
            }
        });
        bookInView.setData(name);
        examView = findViewById(R.id.exam_view);
        examView.setOnExamView(new ExamView.OnExamView() {
            @Override
            public void closeClick() {
                toolsBarView.addExamBtn();
                examView.setVisibility(View.GONE);
            }

            @Override
            public int getDelay() {
                // The exam view uses the whiteboard delay, or 0 before the whiteboard exists.
                if(whiteBoardView == null){
                    return 0;
                }else{
                    return (int) whiteBoardView.getDelayTime();
                }
            }
        });

        // topbar回看编辑器的回调
        topBarView.setOnCloutBotPlayBackListener(new CloutNoteToolsView.OnCloutBotPlayBackListener() {
            @Override
            public void openBot(boolean isOpen) {
                whiteBoardView.getDdView();
            }

            @Override
            public void openPlay(boolean isOpen) {

            }
        });

        imSortOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotDialog();
            }
        });
        // Loads the room title and the ranking sort config once the views exist.
        setStuRankingSortConfig();
    }

    private void initWB(){
        // The event callback answers false for "IS_CACHE_PLAYVODE_EVENT".
        MyEvent.registEvent("IS_CACHE_PLAYVODE_EVENT", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object e) {
                return false;
            }
        });
        whiteBoardView.init(token,name, false, qxcClassParams.isOpenCloudNotes());
        // 只允许查看本地白板内容
        whiteBoardView.setCachOnlyLocal();
    }

    /**
     * After the containers are swapped, the sizes for the current orientation are recomputed
     * first, then the media player size, then the drag view positions. reSetDragViewPos reads the
     * top area height that the layout step sets, so this order is needed.
     */
    private void layoutModeChange(int mode){
        updateWBAndVideo(mode);
        if(showVertical){// 设置为竖屏显示
            showVerticalLayout();

        }else{
            // 设置为横屏显示
            showHorzontialLayout();
        }
        updatePlayMediaSize();

        // 刷新拖拽元素的位置
        reSetDragViewPos();
    }

    private boolean isFangZhen(){
        return liveType == 101;
    }

    /**
     * The setting is stored per live id, so it does not carry over to other lives.
     */
    private boolean isLocalPenForbid() {
        return XYPreference.getAppFlag("wbpen_forbid_" + TokenParse.getLiveId(token));
    }

    private boolean isMasterIn(){

        return whiteBoardView.isMasterShow();
    }

    /**
     * Each option marked correct (isResult 1) must be in the student's set; extra wrong choices
     * are not checked. Example: correct options 1 and 3 with answers {1, 3, 4} give true, answers
     * {1} give false, and an empty option list gives true.
     */
    private boolean isAllQuestionsCorrect(List<ResultItemBean> resultItemBeans, Set<Long> right) {
        // 全部答对判断
        for (ResultItemBean resultItemBean : resultItemBeans) {
            if(resultItemBean.getIsResult() == 1 && !right.contains((long)resultItemBean.getQuestionIndex())){
                return false;
            }
        }
        return true;
    }

    /*** 是否禁言*/
    private boolean isChattingSpecial() {
        // Set by the gif-animation switch in settings. A true value suppresses chat gif
        // animations.
        return XYPreference.getAppChatting("chatting_forbid_" + TokenParse.getLiveId(token));
    }

    /**
     * 课堂消息监听
     **/
    private void listenerRoom() {

        // Called from connectInited. Many of these handlers post to mainHandler before touching
        // views, several of them with the whiteboard delay.
        classRoomController.getClassProtoConnect().setOnBigClassHandUpListener(new OnBigClassHandUpListener() {
            @Override
            public void handUpOp(final int handup) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A value of 1 lets the student raise a hand. Any other value removes the
                        // button and dismisses a pending invitation dialog.
                        if (handup == 1) {
                            allowHandUp = true;
                            toolsBarView.addHandUpBtn();
                        } else {
                            allowHandUp = false;
                            toolsBarView.removeHandleUpBtn();
                            if (confirmMicDialog != null) {
                                confirmMicDialog.dismiss();
                                openMicConfirmBuilder = null;
                            }


                        }
                    }
                });


            }
        });

        classRoomController.getClassProtoConnect().setOnBigClassUpMediaListener(new OnBigClassUpMediaListener() {
            @Override
            public void mediaInteractRq(final long srcUserId, final long dstUserId, final int doType, final int mediaType) {
                KLog.d("setOnUserUpMediaListener: teacherInviteUserRq " + doType);

                // The ids are stored before posting, so a later permission result can still answer
                // this invitation.
                _srcUserId = srcUserId;
                _dstUserId = dstUserId;
                _mediaType = mediaType;

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // doType 1 is an invitation. When both permissions are held the dialog
                        // opens at once; otherwise the permissions are requested with an
                        // explanation. Any other value cancels the interaction, ends local RTC
                        // and, with the ranking gate open, reports ranking type 127.
                        if (doType == 1) {
                            if (EasyPermissions.hasPermissions(StuBigLiveRotateMainActivity.this, REQUESTED_PERMISSIONS)) {
                                openMicAllowDialog(dstUserId, srcUserId, mediaType);
                            } else {
                                String mediaTypeTitle = "音频";
                                if (mediaType == 2) {
                                    mediaTypeTitle = "视频";
                                }
                                EasyPermissions.requestPermissions(
                                        StuBigLiveRotateMainActivity.this,
                                        "老师已邀请您" + mediaTypeTitle + "互动，请点击确定允许麦克风权限才能和老师互动哦",
                                        PERMISSION_REQ_ID,
                                        REQUESTED_PERMISSIONS);
                            }
                        } else {
                            showToast("老师已取消和您互动！");
                            localDownMedia();
                            if (getXueLiSwitch()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(127, StuBigLiveRotateMainActivity.this);

                                    }
                                });
                            }
                        }
                    }
                });


            }

            @Override
            public void notifyUserOpenMedia(final int open, final int mediaType) {
                KLog.d("setOnUserUpMediaListener: notifyUserOpenMedia " + open);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An open value of 1 starts local RTC with the given media type; other
                        // values show an error toast.
                        if (open == 1) {
                            //允许上台，调用本地上台方法
                            localUpMedia(mediaType);
                        } else {
                            //服务器阻止上台;
                            showToast(getString(R.string.shangtai_error));
                        }
                    }
                });


            }
        });


        classRoomController.getClassProtoConnect().setOnQuestionListener(new OnQuestionListener() {
            // 首次答对的排行检查
            private void checkFirstCorrectRanking() {
                // These helpers pass the ranking event codes used by the scoring in
                // teacherQuestionStop.
                RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(
                        8, StuBigLiveRotateMainActivity.this);
            }

            // 连续答对的排行检查
            private void checkStreakRanking() {
                RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(
                        10, StuBigLiveRotateMainActivity.this);
            }

            // 答错的排行检查
            private void checkWrongRanking() {
                RankingRoomUserMsgUtil.getInstance().checkAndUpdateRanking(
                        9, StuBigLiveRotateMainActivity.this);
            }

            @Override
            public void questionNotify(final long questionId, final int msgType, final int itemNum, final int answerType, int showTime) {
                // The question is shown after the whiteboard delay, to match the delayed video.
                // The choose view opens only if no answered flag exists for this question id.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionView.reSetData();
                        questionView.questionNotify(questionId, msgType, itemNum, answerType);
                        if (!XYPreference.getAppFlag("q_id" + questionId)) { //没答过题
                            questionView.setVisibility(View.VISIBLE);
                            questionView.showChooseView();
                        }
                    }
                }, whiteBoardView.getDelayTime());

            }

            @Override
            public void questionResultSync(long questionId, final int msgType, List<ClassroomProtos.QuestionAnswer.AnswerOption> answerCount, String percent, final int totalResult, int questionTime) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces resultItemBeanList, which teacherQuestionStop later reads for
                        // scoring. Percentages lose the sign and pass through float, so "37.5%"
                        // becomes "37.5" and "40%" becomes "40.0".
                        resultItemBeanList = new ArrayList<>();
                        for (ClassroomProtos.QuestionAnswer.AnswerOption countItem : answerCount) {
                            ResultItemBean itemBean = new ResultItemBean();
                            itemBean.setIsResult((int) countItem.getIsResult());
                            itemBean.setQuestionCount((int) countItem.getQuestionCount());
                            itemBean.setQuestionIndex((int) countItem.getQuestionIndex());
                            itemBean.setSelectPercent(Float.parseFloat(countItem.getSelectPercent().replace("%", "")) + "");
                            resultItemBeanList.add(itemBean);
                        }
                        // 按照下标排序
                        Collections.sort(resultItemBeanList);

                        questionView.questionResultSync(msgType, resultItemBeanList, percent, totalResult, questionTime);
                        // The result view opens only when an answered flag exists for this
                        // question id.
                        if (XYPreference.getAppFlag("q_id" + questionId)) {
                            questionView.setVisibility(View.VISIBLE);
                            questionView.showResultView();
                        }

                        // 监测当前用户是否回答了本轮答题
                        List<Long> currentResultList = XLZChatValueInfo.getInstance().getResultList();
                        // A non-empty answer store marks that the student took part.
                        // teacherQuestionStop uses this to keep the streak when the store is empty
                        // at scoring time.
                        if (currentResultList != null && !currentResultList.isEmpty()) {
                            // 用户回答了本轮
                            hasUserAnsweredInThisRound = true;
                        } else {
                            // 用户本轮未回答
                            Log.d("答题结果", "无新答题数据，不处理");
                        }
                    }
                });

            }

            @Override
            public void teacherQuestionStop(int type) {

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view is hidden after the whiteboard delay, while the scoring below
                        // runs on the next turn of the main loop.
                        questionView.release();
                        questionView.setVisibility(View.GONE);
                    }
                }, whiteBoardView.getDelayTime());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                Log.d("返回的数据", JSON.toJSONString(resultItemBeanList));
                List<Long> currentResultList = XLZChatValueInfo.getInstance().getResultList();
                // This scoring is posted to mainHandler without delay, after any pending result
                // sync. The hiding of questionView is posted after the whiteboard delay.
                if (currentResultList != null && !currentResultList.isEmpty()) {
                    // 将List<Long>转换为Set<Long>
                    Set<Long> longSet = new HashSet<>(XLZChatValueInfo.getInstance().getResultList());

                    Log.d("答题结果", JSON.toJSONString(XLZChatValueInfo.getInstance().getResultList()) + "\n");

                    // Scoring: a fully correct round earns 20 at the start of a streak and 30
                    // after that, and a wrong round earns 5 and resets the streak. Example:
                    // correct, correct, wrong gives 20 + 30 + 5 = 55 in total, with the streak
                    // going 1, 2, 0.
                    if (isAllQuestionsCorrect(resultItemBeanList, longSet)) {
                        // 用户答对了所有问题，累计连续答对次数
                        streak++;
                        if (answer) {
                            // 首次答对
                            scoreThisQuestion = 20;
                            answer = false; // 重置状态，标记不是第一次
                            if (getXueLiSwitch()) {
                                runOnUiThread(() -> checkFirstCorrectRanking());
                            }
                            Log.d("答题结果", "答对了（第1次），得分 +20，总分=" + (totalScore + scoreThisQuestion));

                        } else {
                            // 连续答对
                            scoreThisQuestion = 30;
                            if (getXueLiSwitch()) {
                                runOnUiThread(() -> checkStreakRanking());
                            }
                            Log.d("答题结果", "答对了（连续第 " + streak + " 次），得分 +30，总分=" + (totalScore + scoreThisQuestion));

                        }
                    } else {
                        if (getXueLiSwitch()) {
                            runOnUiThread(() -> checkWrongRanking());
                        }
                        // 答错了，重置状态
                        scoreThisQuestion = 5;
                        streak = 0;
                        answer = true; // 重置状态，标记为第一次
                        Log.d("答题结果", "答错了，得分 +5，总分=" + (totalScore + scoreThisQuestion));

                    }
                    // 清空本轮答题记录
                    XLZChatValueInfo.getInstance().getResultList().clear();
                    // 累加总分
                    totalScore += scoreThisQuestion;

                    // After the store is cleared, an empty store resets the streak unless the
                    // student answered in this round. The round flag is then cleared for the next
                    // question.
                    List<Long> tempResultList = XLZChatValueInfo.getInstance().getResultList();
                    if (tempResultList != null && !tempResultList.isEmpty()) {
                        return;
                    } else {
                        // 没有答题记录时，按本轮是否答题决定是否重置连续答对状态
                        if (!hasUserAnsweredInThisRound) {  // 检查用户是否回答了本轮
                            streak = 0;
                            answer = true;
                            Log.d("答题结果", "学员本轮未答题，重置连对");
                        } else {
                            // 本轮正常答题，不重置连对
                            Log.d("答题结果", "学员本轮有答题，不重置连对");
                        }

                    }
                    hasUserAnsweredInThisRound = false;   //重置答题状态

                } else {
                    // 没有答题数据，重置连续答对状态
                    streak = 0;
                    // No answers were recorded at stop time, so the streak starts over.
                    answer = true;
                    Log.d("答题结果", "无新答题数据，不处理");
                }
                    }
                });

            }
        });
        classRoomController.getClassProtoConnect().setOnProductListener(new OnProductListener() {
            @Override
            public void onProductList(List<ClassroomProtos.ProductListRs.ProductInfo> list) {
            }

            @Override
            public void onProductUpBC(final String productId, final String productName, final String productSubTitle, final String productImgUrl, final String productExtra1, final String productExtra2, final String productDetailUrl) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A product broadcast shows the card and a toolbar button. The down
                        // broadcast releases the card and removes the button.
                        ProductBean productBean = new ProductBean(
                                productId,
                                productName,
                                productSubTitle,
                                productImgUrl,
                                productExtra1,
                                productExtra2,
                                productDetailUrl
                        );
                        productCard.setProduct(productBean);
                        productCard.show();
                        toolsBarView.addCourseBtn();
                    }
                });
            }

            @Override
            public void onProductDownBC(String productId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        productCard.release();
                        toolsBarView.removeCourseBtn();
                    }
                });
            }

            @Override
            public void onUpProductListBC(List<ClassroomProtos.UpProductListBC.UpProductInfo> productList) {
            }
        });
        classRoomController.getClassProtoConnect().setOnLotteryListener(new OnLotteryListener() {

            @Override
            public void lotteryNotifyBC(final long lotteryId, final int showTime) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // redBadView follows the lottery id through start, stop and result.
                        redBadView.start(lotteryId);
                    }
                });

            }

            @Override
            public void lotteryStop(final long lotteryId, int type) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadView.stop(lotteryId);
                    }
                });

            }

            @Override
            public void lotteryMessageNotify(long lotteryId, int lotteryNum, List<ClassroomProtos.LotteryMessageNotify.LotteryResult> recordList) {
            }

            @Override
            public void lotteryResultRs(final int id) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redBadView.result(id);
                    }
                });
            }

        });
        classRoomController.getClassProtoConnect().setOnCountDownListener(new OnCountDownListener() {
            @Override
            public void countDown(final long totalTs, final int Status) {
                //Status 为 1 时开始计时，否则停止

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 with a non-zero total starts the countdown, while status 1 with
                        // 0 does nothing. Any other status hides the countdown and shows a toast.
                        if (Status == 1) {
                            if (totalTs == 0) return;
                            timeCountView.setCountTime((int) totalTs);
                            timeCountView.setVisibility(View.VISIBLE);
                        } else {
                            timeCountView.setVisibility(View.GONE);
                            showToast(getString(R.string.timecount_stop));
                        }
                    }
                }, whiteBoardView.getDelayTime());

            }
        });
        classRoomController.getClassProtoConnect().setOnTopTipMsgListener(new OnTopTipMsgListener() {

            @Override
            public void TopTipMsgBC(final long msgId, final String msgContent, final String msgTime) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A new tip goes to the chat fragment, the top tip view and the notice
                        // list, and the notice count in the tab is refreshed.
                        chatFragmant.showTipMsg(msgId, msgContent);
                        topTipView.setJsonData(msgId, msgContent);
                        updateTopTipView();
                        topBarView.isShowTopTip(false);
                        publishListView.addPublish(msgId + "", msgContent, msgTime);
                        xyViewTab.setPublishCount(publishListView.getPublishSize());
                    }
                });
            }

            @Override
            public void TopTipMsgDel(long msgId) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Deleting the tip hides it but keeps the notice in the list.
                        chatFragmant.hidenTipView();
                        updateTopTipView();
                        topBarView.isShowTopTip(false);
                        xyViewTab.setPublishCount(publishListView.getPublishSize());
                    }
                });
            }
        });
        classRoomController.getClassProtoConnect().setOnGraffitiListener(new OnGraffitiListener() {
            @Override
            public void graffitiBC(long studentId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drawing is enabled only if the local pen setting allows it. graffitiStop
                        // clears the flag on the calling thread before posting.
                        isTeaOpenStuPen = true;
                        showToast("老师开启了您的画笔功能");
                        whiteBoardView.openShapeTypeGraffiti();
                        if (!isLocalPenForbid())
                            whiteBoardView.setWbEnable(true);
                    }
                });
            }

            @Override
            public void graffitiStop(long studentId) {
                isTeaOpenStuPen = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("老师关闭了您的画笔功能");
                        whiteBoardView.closeShapeTypeGraffiti();
                    }
                });
            }
        });
        classRoomController.getClassProtoConnect().setOnAdListener(new OnAdListener() {
            @Override
            public void onAdDownBC(final String productId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ad broadcasts add or remove the ad and its toolbar button.
                        adView.delAd(productId);
                        toolsBarView.removeAdBtn();
                    }
                });
            }

            @Override
            public void onAdUpBC(final String productId, final String productName, String productSubTitle, final String productImgUrl, String productExtra1, String productExtra2, final String productDetailUrl) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adView.showAd(productName, productImgUrl, productDetailUrl, productId);
                        toolsBarView.addAdBtn();
                    }
                });

            }
        });
        classRoomController.getClassProtoConnect().setOnBigClassDebugDeviceStopMediaListener(new OnBigClassDebugDeviceStopMediaListener() {
            @Override
            public void onStopMedia(long rtcId) {
                //其他端下麦了
                String otherRTCId = rtcId + "";
                // Stops watching that stream, and when the stream is the teacher's, local
                // interaction ends too. This runs on the calling thread without posting.
                if (rtcMediaController != null) {
                    rtcMediaController.unWatchUser(otherRTCId);
                }

                if (otherRTCId.equals(teacherId + "")) {
                    localDownMedia();//老师强制下麦，本地如果上麦了，也需要下麦
                }
            }
        });
        classRoomController.getClassProtoConnect().setOnTopTipRemoveListener(new OnTopTipRemoveListener() {
            @Override
            public void onTopTipRemove(final long removeId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        publishListView.delPublish(removeId + "");
                    }
                });
            }
        });
        classRoomController.getClassProtoConnect().setOnUserUpMediaListener(new OnUserUpMediaListener() {
            @Override
            public void notifyUserOpenMedia(int open) {

            }

            @Override
            public void userStopMediaBC(final long stopRtcId) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The teacher stopping ends local interaction; anyone else who stops just
                        // loses their RTC view.
                        String rtcId = stopRtcId + "";
                        if (rtcId.equals(teacherId + "")) {
                            //老师下麦
                            localDownMedia();
                        } else {
                            //其他人下麦
                            delRemoteRTCById(rtcId);
                        }
                    }
                });


            }

            @Override
            public void teacherInviteUserRq(long srcUserId, long dstUserId, int doType) {

            }

            @Override
            public void teacherInviteUserRs(long srcUserId, long dstUserId, int doType) {

            }

            @Override
            public void teacherHandUpOp(int handup) {

            }

            @Override
            public void userHandUpRq(int handup) {

            }

            @Override
            public void userHandUpBC(long srcUserId, int handup) {

            }

            @Override
            public void userInviteLimitNotify(int limitNum) {

            }
        });
        // A room error ends local RTC.
        classRoomController.setOnClassRoomErrorListener(new OnClassRoomErrorListener() {
            @Override
            public void onError() {
                //直播出现异常情况，释放媒体
                localDownMedia();
            }
        });


        //直播状态
        classRoomController.getClassProtoConnect().setOnLiveStatusListener(new OnLiveStatusListener() {
            @Override
            public void onLiveStatus(final int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 is passed to the player, and the host is notified through
                        // LiveCallbackGlobal. Other statuses are ignored.
                        if (status == 1) {
                            videoPlayer.setLiveStatus(status);
                            notifyLiveEnd();
                        }
                    }
                });

            }
        });
        classRoomController.getClassProtoConnect().setOnBookInListener(new OnBookInListener() {
            @Override
            public void OnStudentBookInRs(int bookinRs) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String showText;
                        // A value of 0 means success; any other code appears in the failure text.
                        if (bookinRs == 0) {
                            showText = "签到成功";
                        } else {
                            showText = "签到失败 #(" + bookinRs + ")";
                        }
                        showToast(showText);
                    }
                });


            }

            @Override
            public void OnTeacherBookInBC() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bookInView.show();
                    }
                });


            }
        });

        classRoomController.getClassProtoConnect().setOnMultiQuestionListener(new OnMultiQuestionListener() {

            @Override
            public void onMultiQuestionNotify(List<ClassroomProtos.MultiQuestion> questionNotifyList) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first non-zero question id in the batch keys the answered flag. A
                        // batch not yet answered opens the choose view.
                        questionMutilView.reSetData();
                        List<MutiQuestionBean> questionList = new ArrayList<>();
                        long questionId = 0;
                        for (ClassroomProtos.MultiQuestion s : questionNotifyList) {
                            if (questionId == 0) {
                                questionId = s.getQuestionId();
                            }
                            MutiQuestionBean questionBean = new MutiQuestionBean(
                                    s.getQuestionId(),                 //题目id
                                    (int) s.getQuestionIndex(),        //题目下标
                                    (int) s.getCountDownTime(),        //答题倒计时时间
                                    (int) s.getMultiple()              //是否多选
                            );
                            questionList.add(questionBean);
                        }
                        questionMutilView.addQuestionNotifyList(questionList);
                        if (!XYPreference.getAppFlag("q_id" + questionId)) { //没答过题
                            questionMutilView.setVisibility(View.VISIBLE);
                            questionMutilView.showChooseView();
                        }
                    }
                }, whiteBoardView.getDelayTime());
            }

            @Override
            public void onMultiQuestionResultSync(List<ClassroomProtos.QuestionAnswer> answerResult) {
                // Results are parsed immediately but shown after the whiteboard delay.
                // Integer.parseInt throws NumberFormatException for a non-numeric user count.
                List<MutQuestionResultBean> resultList = new ArrayList<>();
                long questionId = 0;
                for (ClassroomProtos.QuestionAnswer questionResult : answerResult) {
                    if (questionId == 0) {
                        questionId = questionResult.getQuestionId();
                    }
                    MutQuestionResultBean questionResultBean = new MutQuestionResultBean(
                            (int) questionResult.getQuestionIndex(),              //题目下标
                            questionResult.getAnswer(),                           //多选答案选项下标 多个用&分割
                            Integer.parseInt(questionResult.getUserCount()),      //统计人数
                            (int) questionResult.getCountDownTime()               //答题倒计时时间
                    );
                    List<ResultItemBean> resultItemBeanList = new ArrayList<>();

                    for (ClassroomProtos.QuestionAnswer.AnswerOption countItem : questionResult.getAnswerCountList()) {
                        ResultItemBean itemBean = new ResultItemBean();
                        itemBean.setIsResult((int) countItem.getIsResult());
                        itemBean.setQuestionCount((int) countItem.getQuestionCount());
                        itemBean.setQuestionIndex((int) countItem.getQuestionIndex());
                        itemBean.setSelectPercent(Float.parseFloat(countItem.getSelectPercent().replace("%", "")) + "");
                        resultItemBeanList.add(itemBean);
                    }

                    Collections.sort(resultItemBeanList);
                    questionResultBean.setAnswerCount(resultItemBeanList);   //答案统计
                    resultList.add(questionResultBean);
                }

                long finalQuestionId = questionId;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionMutilView.addQuestionResultSyncList(resultList);
                        if (XYPreference.getAppFlag("q_id" + finalQuestionId)) {
                            questionMutilView.setVisibility(View.VISIBLE);
                            questionMutilView.showResultView();
                        }
                    }
                }, whiteBoardView.getDelayTime());

            }

            @Override
            public void onTeacherMultiQuestionStop(int type) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionMutilView.release();
                        questionMutilView.setVisibility(View.GONE);
                    }
                }, whiteBoardView.getDelayTime());

            }
        });

        classRoomController.getClassProtoConnect().setOnPaperExamListener(new OnPaperExamListener() {

            @Override
            public void onPaperAnalysisStartBc(final String paperId, final String paperName, String paperDesc, final String paperH5Url, String paperExtra1, String paperExtra2) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Mode 3 is passed for paper analysis and mode 1 for the exam, and the
                        // stop events clear the exam view. In all four cases the exam button is
                        // removed.
                        examView.loadUrl(paperH5Url, paperId, paperName, 3);
                        toolsBarView.removeExamBtn();
                    }
                }, whiteBoardView.getDelayTime());

            }

            @Override
            public void onPaperAnalysisStopBc(String paperId, String paperName, String paperDesc, String paperH5Url, String paperExtra1, String paperExtra2) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        examView.clean();
                        toolsBarView.removeExamBtn();
                    }
                }, whiteBoardView.getDelayTime());

            }

            @Override
            public void onPaperExamStartBC(final String paperId, final String paperName, String paperDesc, final String paperH5Url, String paperExtra1, String paperExtra2) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        examView.loadUrl(paperH5Url, paperId, paperName, 1);
                        toolsBarView.removeExamBtn();
                    }
                }, whiteBoardView.getDelayTime());
            }

            @Override
            public void onPaperExamStopBc(String paperId, String paperName, String paperDesc, String paperH5Url, String paperExtra1, String paperExtra2) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        examView.clean();
                        toolsBarView.removeExamBtn();
                    }
                }, whiteBoardView.getDelayTime());

            }
        });
    }


    //data
    //数据准备
    private void parseParams() {

        // The "qxcclass" extra is required, and screentype defaults to 2. The token, name, avatar,
        // share title, isPaas and watermark settings all come from the params.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            qxcClassParams = (QXCClassParams) b.getSerializable("qxcclass");
        }
        this.token = qxcClassParams.getToken();
        this.name = qxcClassParams.getName();
        this.imgUrl = qxcClassParams.getHeadUrl();
        this.shareTitle = qxcClassParams.getCourseTitle();
        this.isPass = qxcClassParams.isPaas;
        this.isShowWaterText = qxcClassParams.isShowWaterMark();
        this.watermarkValue = qxcClassParams.getWatermarkValue();
        this.liveType = TokenParse.getLiveType(token);
        if (b.containsKey("screentype")) {
            screenType = b.getInt("screentype");
        } else {
            screenType = 2;
        }

        Log.d("QXCStuLive", " version=3.5.3");
    }


    private void setCloudToolsVisable(boolean visable) {
        if (whiteBoardView == null) {
            return;
        }

        // The cloud-note tools show only when they are requested and the whiteboard is in the top
        // area.
        whiteBoardView.setShowCloudNoteTools(visable && layoutMode == LAYOUT_MODE_TOP_WB);

    }


    private void reSetDragViewPos() {

        // Positions depend on the top area height set by showVerticalLayout or
        // showHorzontialLayout, so this runs after them. Example: a top height of 608 with 50 dp =
        // 150 px gives a dot list height of (608-150)/2 = 229 and a top margin of 608-229-150 =
        // 229.
        int width = getScreenWidth();
        getScreenHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragGroup.getLayoutParams();
        ViewGroup.LayoutParams p = topViewGroup.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) audioLiveView.getLayoutParams();

        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) dot3DTagView.getLayoutParams();
        RelativeLayout.LayoutParams dotMarkParams = (RelativeLayout.LayoutParams) dotMarkShowView.getLayoutParams();

        dotMarkParams.height = (p.height - DensityUtil.dp2px(getContext(), 50)) / 2;
        dotMarkParams.topMargin = p.height - dotMarkParams.height - DensityUtil.dp2px(getContext(), 50);

        dotMarkShowView.setLayoutParams(dotMarkParams);

        // In portrait, the drag window sits right-aligned 40 dp below the top area, and the audio
        // view sits 120 dp from the right near the top area's bottom. In landscape, fixed offsets
        // are used, with a larger right margin on tablets.
        if (showVertical) {
            params.topMargin = p.height + DimenUtil.dip2px(this, 40);
            params.leftMargin = width - params.width;

            relativeParams.leftMargin = width - DimenUtil.dip2px(this, 120);
            relativeParams.topMargin = p.height - DimenUtil.dip2px(this, 40);

            dotParams.topMargin = p.height + DensityUtil.dp2px(getContext(), 39);
        } else {
            params.topMargin = DimenUtil.dip2px(this, 80);
            params.leftMargin = DimenUtil.dip2px(this, 50);

            if (!VideoPlayerUtils.isPad(getContext())) {
                relativeParams.leftMargin = width - audioLiveView.getWidth() - DimenUtil.dip2px(this, 80);
            } else {
                relativeParams.leftMargin = width - audioLiveView.getWidth() - DimenUtil.dip2px(this, 120);
            }

            relativeParams.topMargin = DimenUtil.dip2px(this, 80);
            dotParams.topMargin = 0;

        }

        dragGroup.setLayoutParams(params);
        audioLiveView.setLayoutParams(relativeParams);

        //纯音频scrollView位置修正
        RelativeLayout.LayoutParams onlyAudioParams = (RelativeLayout.LayoutParams) onlyAudioLiveView.getLayoutParams();


        if (showVertical) {
            onlyAudioParams.leftMargin = width - DimenUtil.dip2px(this, 120);
            onlyAudioParams.topMargin = p.height - DimenUtil.dip2px(this, 40);
        } else {
            if (!VideoPlayerUtils.isPad(getContext())) {
                onlyAudioParams.leftMargin = width - onlyAudioLiveView.getWidth() - DimenUtil.dip2px(this, 80);
            } else {
                onlyAudioParams.leftMargin = width - onlyAudioLiveView.getWidth() - DimenUtil.dip2px(this, 120);
            }

            onlyAudioParams.topMargin = DimenUtil.dip2px(this, 80);
        }
        onlyAudioLiveView.setLayoutParams(onlyAudioParams);

        RelativeLayout.LayoutParams micParams = (RelativeLayout.LayoutParams) micLiveView.getLayoutParams();
        // The mic view is 143 dp wide; in portrait it keeps 10 px from the right edge.
        int gw = DimenUtil.dip2px(this, 143);
        if (showVertical) {
            micParams.leftMargin = width - gw - 10;
            micParams.topMargin = p.height - DimenUtil.dip2px(this, 40);
        } else {
            micParams.leftMargin = width - gw - DimenUtil.dip2px(this, 80);
            micParams.topMargin = DimenUtil.dip2px(this, 80);
        }
        micLiveView.setLayoutParams(micParams);

        //动画效果
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) gifAnimMainView.getLayoutParams();
        // Gift animations start below the top area in portrait and at the top of the screen in
        // landscape.
        if (showVertical) {
            giftParams.topMargin = p.height + DensityUtil.dp2px(getContext(), 39);
        } else {
            giftParams.topMargin = 0;
        }
        gifAnimMainView.setLayoutParams(giftParams);

    }

    /**
     * Releases the controller if one was created; onDestroy releases it again.
     */
    private void releaseRoom() {
        if (classRoomController != null) {
            //ClassRoomController清除
            classRoomController.release();
        }
    }

    /**
     * 隐藏打点视图，并切换顶部栏与云笔记工具的显示
     */
    private void showAndHidenTool() {
        dotMarkShowView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(dotMarkShowView, View.GONE);
        if (topBarView.getVisibility() == View.VISIBLE) {
            topBarView.hiden();
            setCloudToolsVisable(false);
        } else {
            topBarView.show();
            setCloudToolsVisable(true);
        }
    }


    private void showSlaveView() {
        whiteBoardView.showSlaveView();
    }

    private void showMasterView() {
        whiteBoardView.showMasterView();
    }

    /**
     * A new invitation replaces any dialog already open. Refusing sends 0 and closes the dialog.
     * Accepting sends 1, and RTC starts only when notifyUserOpenMedia arrives.
     */
    private void openMicAllowDialog(final long dstUserId, final long srcUserId, final long mediaType) {
        if (confirmMicDialog != null) {
            confirmMicDialog.dismiss();
        }
        openMicConfirmBuilder = new ConfirmBuilder().setConfirmTitle(mediaType == 2 ? getString(R.string.open_handupforvideo1) : getString(R.string.open_handupformic1))
                .setLeftViewText("拒绝")
                .setRightViewText("同意");
        confirmMicDialog = new ConfirmDialog(getContext(), openMicConfirmBuilder);
        confirmMicDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmMicDialog.dismiss();
                classRoomController.getClassProtoConnect().bigClassMediaInteractUserRs(dstUserId, srcUserId, 0, mediaType);
                openMicConfirmBuilder = null;
            }

            @Override
            public void onRightClick() {
                //点击同意
                classRoomController.getClassProtoConnect().bigClassMediaInteractUserRs(dstUserId, srcUserId, 1, mediaType);
                openMicConfirmBuilder = null;
            }
        });
        confirmMicDialog.show();
        VdsAgent.showDialog(confirmMicDialog);

    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * 上麦（老师同意，老师拒绝）
     * 本地方法
     *
     * @param mediaType
     */
    private void localUpMedia(int mediaType) {
        // The steps run in this order: mark RTC on, restart the RTC channel, stop the live pull
        // and sync timer, and move an audio-only interaction out of TOP_VIDEO. Then the local view
        // and the teacher's view are added, hand-up is hidden, the views are refreshed, and audio
        // is routed as a call.
        audioManagerUtils.setOpenRtc(true);
        isOpenRtc = true;
        rtcMediaController.release();
        rtcMediaController.joinMediaChannel(true);
        //task
        stopLiveMedia();

        //media
        if (layoutMode == LAYOUT_MODE_TOP_VIDEO) {
            if (mediaType == 1) layoutModeChange(LAYOUT_MODE_TOP_WB);
        }
        bigClassRTCVideosView.setupLocalVideo(rtcMediaController.getVideoEngine(), userProxyId, userInName, mediaType == 2, true);
        bigClassRTCVideosView.addRemoteVideo(rtcMediaController.getVideoEngine(), teacherId + "", "", true, true, true);
        if (allowHandUp) {
            toolsBarView.removeHandleUpBtn();
        }
        updateDragViewShow();
        audioToCall();
    }

    /**
     * 下麦（用户取消，老师关闭权限）
     * 本地方法
     */
    private void localDownMedia() {
        // The pull restarts only when a teacher is known. onDestroy zeroes teacherId first so that
        // teardown does not restart it.
        if (isOpenRtc) {
            audioToNormal();
        }
        isOpenRtc = false;
        //task
        if (rtcMediaController != null)
            rtcMediaController.release();
        if (teacherId != 0)
            reStartLiveMedia();
        audioToNormal();
        //old media
        if (bigClassRTCVideosView != null) {
            bigClassRTCVideosView.release();
        }
        if (allowHandUp) {
            toolsBarView.addHandUpBtn();
        }
        audioManagerUtils.setOpenRtc(false);

        updateDragViewShow();

    }


    private void reStartLiveMedia() {
        updateMedia();
    }


    // 通知直播结束
    private void notifyLiveEnd() {
        // Tells the host app that the live ended, passing this activity as context along with the
        // launch extra params.
        LiveCallbackData callbackData = new LiveCallbackData();
        callbackData.setContext(getContext());
        callbackData.setExParams(qxcClassParams.getExParam());
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_LIVE_END, callbackData);
    }


    //更新聊天的禁言状态
    private void setChattingSpecial(boolean chattingSpecial) {
        XYPreference.setAppFlag("chatting_forbid_" + TokenParse.getLiveId(token), chattingSpecial);
    }

    //更新画笔禁用
    private void setLocalPenForbid(boolean localPenForbid) {
        XYPreference.setAppFlag("wbpen_forbid_" + TokenParse.getLiveId(token), localPenForbid);
    }

    //提问、多选及签到视图的底部间距
    private void setQuestionMarginBottom(int marginBottom) {
        // A shared bottom margin in dp for the question, multi-question and sign-in views: 52 in
        // portrait and 0 in landscape.
        RelativeLayout.LayoutParams questionParams = (RelativeLayout.LayoutParams) questionView.getLayoutParams();
        questionParams.bottomMargin = DimenUtil.dip2px(this, marginBottom);
        questionView.setLayoutParams(questionParams);

        RelativeLayout.LayoutParams mutilQuesParams = (RelativeLayout.LayoutParams) questionMutilView.getLayoutParams();
        mutilQuesParams.bottomMargin = DimenUtil.dip2px(this, marginBottom);
        questionMutilView.setLayoutParams(mutilQuesParams);

        RelativeLayout.LayoutParams bookInParams = (RelativeLayout.LayoutParams) bookInView.getLayoutParams();
        bookInParams.bottomMargin = DimenUtil.dip2px(this, marginBottom);
        bookInView.setLayoutParams(bookInParams);
    }


    /**
     * The room title comes from data.title. The ranking config result arrives at
     * RankingSortConfigSuccess or RankingSortConfigError.
     */
    private void setStuRankingSortConfig() {
        //设置标题
        ApiUtils.getBigRoomInfo(token, new ApiUtils.ApiUtilsListener() {

            @Override
            public void onSuccess(Object response) {
                String title = JSON.parseObject((String) response).getJSONObject("data").getString("title");
                topBarView.setTitle(title);
            }

            @Override
            public void onError(int i, String e) {

            }
        });
        ApiUtils.getStuRankingSortConfig(TokenParse.getGroupId(token), this);
    }

    private void showVerticalLayout() {

        int width = getScreenWidth();
        int height = getScreenHeight();
        ViewGroup.LayoutParams p = topViewGroup.getLayoutParams();
        // Example on a portrait screen 1080 px wide. TOP_WB gives a top height of 1080/1.7777778 =
        // 607 and a 324 px drag window 242 high, because 1.3333334 is slightly above 4/3.
        // TOP_VIDEO gives 809 and 182.
        p.height = (int) ((float) width / (layoutMode == LAYOUT_MODE_TOP_WB ? wbScale : videoScale));
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topViewGroup.setLayoutParams(p);
        bottomGroup.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomGroup, View.VISIBLE);
        ViewGroup.LayoutParams params = dragGroup.getLayoutParams();
        params.width = (int) ((float) width * dragScale);
        params.height = (int) ((float) params.width / (layoutMode == LAYOUT_MODE_TOP_WB ? videoScale : wbScale));
        dragGroup.setLayoutParams(params);

        //提问视图
        ViewGroup.LayoutParams questionParams = questionView.getLayoutParams();
        questionParams.height = height;
        questionParams.width = width;
        questionView.setLayoutParams(questionParams);

        ViewGroup.LayoutParams mutilQuesParams = questionMutilView.getLayoutParams();
        mutilQuesParams.height = height;
        mutilQuesParams.width = width;
        questionMutilView.setLayoutParams(mutilQuesParams);
        whiteBoardView.setLinear(false);
        chatDanMuBtn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(chatDanMuBtn, View.GONE);
        topBarView.setDotBtVisibility(false);
        updateSwitchLine();
        // In portrait, the bottom chat bar and the pop chat appear only in FULLSCREEN.
        int bottomVisibility = layoutMode == LAYOUT_MODE_FULLSCREEN ? View.VISIBLE : View.GONE;
        liveBottomView.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(liveBottomView, bottomVisibility);
        int popChatVisibility = layoutMode == LAYOUT_MODE_FULLSCREEN ? View.VISIBLE : View.GONE;
        popChatView.setVisibility(popChatVisibility);
        VdsAgent.onSetViewVisibility(popChatView, popChatVisibility);
        setQuestionMarginBottom(52);

        // The chat panel fills the space under the top area minus 40 dp, and the exam takes the
        // whole area below the top.
        int hh = height - p.height - DensityUtil.dp2px(getContext(), 40);

        //底部的聊天面板
        if (chatListDialog != null) {
            chatListDialog.updateWH(-1, hh, true);
            chatListDialog.setBottomPop();
        }
        if (examView != null) {
            ViewGroup.LayoutParams examParams = examView.getLayoutParams();
            examParams.height = height - p.height;
            examParams.width = width;
            examView.setLayoutParams(examParams);
            examView.setFullScreen(false);
        }

    }

    /**
     * In landscape the top area takes the full height and the bottom group is hidden. The drag
     * window is sized from the screen height, and the chat list and exam each take half the width.
     */
    private void showHorzontialLayout() {
        //设置上面的视图

        int hh = getScreenHeight();
        int withXX = getScreenWidth();
        ViewGroup.LayoutParams p = topViewGroup.getLayoutParams();
        p.height = hh;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topViewGroup.setLayoutParams(p);
        bottomGroup.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bottomGroup, View.GONE);

        ViewGroup.LayoutParams params = dragGroup.getLayoutParams();
        params.width = (int) (hh * dragScale);
        params.height = (int) (((float) params.width) / (layoutMode == LAYOUT_MODE_TOP_WB ? videoScale : wbScale));
        dragGroup.setLayoutParams(params);
        //提问视图
        ViewGroup.LayoutParams questionParams = questionView.getLayoutParams();
        questionParams.height = hh;
        questionParams.width = withXX;
        questionView.setLayoutParams(questionParams);

        ViewGroup.LayoutParams mutilQuesParams = questionMutilView.getLayoutParams();
        mutilQuesParams.height = hh;
        mutilQuesParams.width = withXX;
        questionMutilView.setLayoutParams(mutilQuesParams);
        if (danUI) {
            whiteBoardView.setLinear(false);
        } else {
            chatDanMuBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(chatDanMuBtn, View.VISIBLE);
        }
        topBarView.setDotBtVisibility(true);
        updateSwitchLine();
        liveBottomView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(liveBottomView, View.GONE);
        int popChatVisibility = layoutMode == LAYOUT_MODE_FULLSCREEN ? View.VISIBLE : View.GONE;
        popChatView.setVisibility(popChatVisibility);
        VdsAgent.onSetViewVisibility(popChatView, popChatVisibility);
        setQuestionMarginBottom(0);
        if (chatListDialog != null) {
            chatListDialog.updateWH(withXX / 2, hh, false);
            chatListDialog.setLeftPop();
        }

        if (examView != null) {
            ViewGroup.LayoutParams examParams = examView.getLayoutParams();
            examParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            examParams.width = withXX / 2;
            examView.setLayoutParams(examParams);
            examView.setFullScreen(true);
        }
    }


    private void startFrameTime() {
        // When isFangZhen is true, the time value from the stream name is multiplied by 1000. A
        // new timer is scheduled every 500 ms after a 500 ms start, and the same MyTimer instance
        // is reused.
        if(isFangZhen()){  //方阵的 就获取流的时间
            streamTime = com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils.getTimeFromStreamName(streamName)*1000L;
        }
        cleanFrameTime();
        timer = new Timer();
        if(myTimer==null)
            myTimer = new MyTimer();
        BaseTimerTask task = new BaseTimerTask(myTimer);
        timer.schedule(task , 500 , 500);
    }

    private void startSpeedTest(){
        // Each delay result is stored and reported; levels are only logged.
        SpeedManager.getInstance().setDelayLinstener(new OnDelayLinstener() {
            @Override
            public void onDelay(double v) {
                KLog.d("onDelay:"+v);
                delay = (int) v;

                ReportData.getInstance().reportSpeed(delay+"");
            }

            @Override
            public void onLevel(int i) {
                KLog.d("onLevel:"+i);
            }
        }).start();
    }

    /**
     * Stops the player and the timer and resets both the whiteboard delay and streamTime to 0.
     */
    private void stopLiveMedia(){
        if(videoPlayer!=null){
            videoPlayer.stop();
        }

        cleanFrameTime();
        setDelayTime(0);
        streamTime = 0;
    }


    //切换到横屏
    private void switchToHorionzal(){
        // Requests landscape and records it. isVertical changes later, through
        // onConfigurationChanged.
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        orientationUtils.recordCurOriention();
        topBarView.setDotBtVisibility(true);
    }

    private void switchToVertical(){
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        orientationUtils.recordCurOriention();
        topBarView.setDotBtVisibility(false);
    }

    private void toggleLayoutMode(){
        // From TOP_VIDEO the mode goes to TOP_WB; from TOP_WB or FULLSCREEN it goes to TOP_VIDEO.
        int md = LAYOUT_MODE_TOP_VIDEO;
        if(layoutMode == LAYOUT_MODE_TOP_VIDEO)
            md = LAYOUT_MODE_TOP_WB;
        layoutModeChange(md);
    }

    //更新音频显示状态
    private void updateAudioViewStatus() {
        if(audioLiveView == null)
            return;
        // The audio view is visible only during an audio broadcast while no RTC is running.
        if(mediaType != MEDIA_TYPE_AUDIO || isOpenRtc){
            audioLiveView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.INVISIBLE);
        }else {
            audioLiveView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(audioLiveView, View.VISIBLE);
        }
    }

    //更新弹幕显示状态
    private void updateBarrageView() {
        if(isVertical){
            barrageView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(barrageView, View.INVISIBLE);
        }else {
            if(isOpenDanMu){
                barrageView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(barrageView, View.VISIBLE);
            }else {
                barrageView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(barrageView, View.INVISIBLE);
            }
        }
    }

    //更新小窗口状态
    private void updateDragGroupStatus(){
        if(topBarView==null || dragGroup == null)
            return;
        // In audio-only mode the window is hidden for video, audio or no broadcast, and other
        // types keep their current visibility. Outside audio-only, it is shown for video or no
        // broadcast and hidden for other types. FULLSCREEN then hides it regardless.
        if(topBarView.isOnlyAudio()){ //按钮是音频

            if(mediaType == MEDIA_TYPE_VIDEO || mediaType == MEDIA_TYPE_AUDIO || mediaType == MEDIA_TYPE_NONE) {
                dragGroup.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(dragGroup, View.INVISIBLE);
            }
            //不是音频的时候 渲染小窗口
        }else {
            if(mediaType == MEDIA_TYPE_VIDEO || mediaType == MEDIA_TYPE_NONE) {
                if (isOpenRtc) {
                    if (_mediaType == 1 && bigClassRTCVideosView.getCount() <= 2) {
                        dragGroup.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                    } else {
                        dragGroup.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                    }
                } else {
                    dragGroup.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(dragGroup, View.VISIBLE);
                }
            }else {
                dragGroup.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(dragGroup, View.INVISIBLE);
            }
        }

        if(layoutMode == LAYOUT_MODE_FULLSCREEN) {
            dragGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dragGroup, View.GONE);
        }

        updateOnlyAudioViewStatus();
    }

    private void updateDragViewShow() {
        updateAudioViewStatus();
        updateMicViewStatus();
        updateDragGroupStatus();

    }

    private void updateFudaiView() {
        if(fudaiView != null){
            if(isVertical) {
                ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
                fudaiView.updateTop(layoutParams.height);
            }else {
                fudaiView.updateTop(0);
            }
        }
    }

    /**
     * The orientation flags are set before the null check, so they are correct even on calls made
     * before the settings helper exists.
     */
    private void updateLayout() {

        int w = getScreenWidth(),h = getScreenHeight();

        if(!OrientationUtils.isVerScreen(this)) {
            isVertical = false;
            showVertical = false;
        }else {
            isVertical = true;
            showVertical = true;
        }

        if(liveSetDialogHelper==null)
            return;
        liveSetDialogHelper.setVerScreen(isVertical);
        if(bottomBarView!=null)
            bottomBarView.setVerScreen(isVertical);

        if(gifAnimMainView!=null)
            gifAnimMainView.setShowBgWhite(isVertical);

        if(showVertical){
            showVerticalLayout();
        }else {
            showHorzontialLayout();
        }
        StatusBarUtil.setFullScreen(getContext(),!isVertical);
        reSetDragViewPos();
        updatePlayMediaSize();
        if(questionView!=null)
            questionView.setVertical(showVertical);
        if(questionMutilView!=null)
            questionMutilView.setVertical(showVertical);
        updateBarrageView();
        updateTopTipView();
        topBarView.updateSwitchScreen(showVertical);

        // The component layer spans the full width. Its height matches the parent in portrait and
        // equals the screen height in landscape.
        ViewGroup.LayoutParams layoutParams = (RelativeLayout.LayoutParams) componentLayout.getLayoutParams();
        layoutParams.width = w;
        if(isVertical)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        else
            layoutParams.height = h;
        componentLayout.setLayoutParams(layoutParams);
        updateRTCMediaView();

    }

    /**
     * 在竖屏时候 直播中
     * 1。画面是横屏直播的视频画面，此时播放器在
     * 画框中。
     * 2。画面是竖屏直播画面。 此时播放器在白板上
     */
    private void updateLayoutByVideoMode(int mode){
        // An unchanged media type keeps the current layout. Fit-screen playback is turned on only
        // for vertical live.
        if(mediaType == mode)
            return;

        videoPlayer.setFitScreen(false);
        if(mode == MEDIA_TYPE_AUDIO || mode == MEDIA_TYPE_VIDEO){
            //显示画框
            layoutModeChange(LAYOUT_MODE_TOP_WB);
        }else if(mode == MEDIA_TYPE_SHAREDESK || mode == MEDIA_TYPE_BIGCAMERA){
            //横屏视频显示到画框
            layoutModeChange(LAYOUT_MODE_TOP_VIDEO);
        }else if(mode == MEDIA_TYPE_VERSCREENLIVE){
            //直播是竖屏的 显示到白板
            videoPlayer.setFitScreen(true);
            layoutModeChange(LAYOUT_MODE_FULLSCREEN);
        }else {
            layoutModeChange(LAYOUT_MODE_TOP_WB);
        }
    }

    private void updateMedia() {
        // With NONE, the pull, timer, delay and stream fields are cleared. Otherwise the pull is
        // skipped during RTC, and the new address is built 100 ms later from the current line. The
        // audio-only format applies when the top bar is audio-only and the broadcast is not
        // already audio.
        videoPlayer.setMediaType(mediaType);
        updateDragViewShow();
        if(mediaType!=MEDIA_TYPE_NONE) {

            if(isOpenRtc)
                return;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rtmptAddr = mediaLinesManager.getPullStreamBySreamName(streamName);
                    rtmptAddr = StreamUtils.formater(rtmptAddr, topBarView.isOnlyAudio() && mediaType != MEDIA_TYPE_AUDIO);
                    KLog.d("pullLiveStream " + rtmptAddr);
                    videoPlayer.play(rtmptAddr, mediaType != MEDIA_TYPE_AUDIO);
                    startFrameTime();
                }
            }, 100);
        }else {
            videoPlayer.stop();
            cleanFrameTime();
            setDelayTime(0);
            streamName = null;
            rtmptAddr =null;
            streamTime = 0;
        }
    }


    //更新麦的显示状态
    private void updateMicViewStatus() {
        try {
            bigClassRTCVideosView.getCount();
            //此处避免渲染
            if (micLiveView == null || bigClassRTCVideosView == null)
                return;

            // During RTC, a non-audio broadcast shows the RTC video view and hides the mic view,
            // and an audio broadcast does the opposite. Outside RTC both views are hidden.
            if (isOpenRtc) {
                if (mediaType != MEDIA_TYPE_AUDIO) {
                    bigClassRTCVideosView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.VISIBLE);
                    micLiveView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(micLiveView, View.INVISIBLE);
                } else {
                    bigClassRTCVideosView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.INVISIBLE);
                    micLiveView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(micLiveView, View.VISIBLE);
                }
            } else {
                micLiveView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(micLiveView, View.INVISIBLE);
                bigClassRTCVideosView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(bigClassRTCVideosView, View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //更新仅音频背景显示状态
    private void updateOnlyAudioViewStatus() {
        // The audio-only background appears only when not in RTC.
        if(topBarView.isOnlyAudio() && !isOpenRtc) {
            onlyAudioLiveView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(onlyAudioLiveView, View.VISIBLE);
        } else {
            onlyAudioLiveView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(onlyAudioLiveView, View.INVISIBLE);
        }
    }


    private void updatePlayMediaSize() {
        ViewGroup.LayoutParams layoutParams = playMediaView.getLayoutParams();
        // 4:3
        int w = getScreenWidth();
        int h = getScreenHeight();
        // In portrait the size is 4:3, so a width of 1080 gives 809, since the divisor is slightly
        // above 4/3. In landscape it fills the screen.
        if(isVertical){
            layoutParams.width = w;
            layoutParams.height = (int) (w/1.3333334f);
        }else {
            layoutParams.width = w;
            layoutParams.height = h;
        }
        playMediaView.setLayoutParams(layoutParams);
    }

    private void updateRTCMediaView() {
        if(showVertical)
            bigClassRTCVideosView.setVerticalScreen(rtcMediaController);
        else
            bigClassRTCVideosView.setHorticalScreen(rtcMediaController);
    }

    private void updateScreenHVMode() {
        // FULLSCREEN locks portrait. Otherwise screenType 3 locks landscape, and other cases are
        // left unchanged.
        if(layoutMode==LAYOUT_MODE_FULLSCREEN){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if(screenType==3){
            Activity activity = (Activity) getContext();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void updateShareVisable() {
        if(shareBtn == null)
            return;
        if(isVertical && isShowShare){
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
        }else {
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
        }
    }

    private void updateSwitchLine() {
        if(switchLineView==null)
            return;
        // In portrait the line list fits the top area height.
        if(isVertical){
            ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
            switchLineView.setContentHeight(layoutParams.height);
        }else {
            switchLineView.setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Copies the top area size onto the bottom bar container.
     */
    private void updateTopGroupView() {

        ViewGroup.LayoutParams layoutParams = topViewGroup.getLayoutParams();
        ViewGroup.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) bottomBarContainerView.getLayoutParams();
        bottomBarParams.width = layoutParams.width;
        bottomBarParams.height = layoutParams.height;
        bottomBarContainerView.setLayoutParams(bottomBarParams);

    }

    private void updateTopTipView() {

        if(chatFragmant == null)
            return;
        // The top tip view shows only in landscape, and only while the chat fragment's tip is
        // open.
        if(isVertical){
            topTipView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(topTipView, View.INVISIBLE);
        }else{ //处于收缩状态
            if(chatFragmant.isTopTipShow()){ //打开公告
                topTipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(topTipView, View.VISIBLE);
            }else {
                topTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(topTipView, View.INVISIBLE);
            }
        }
    }

    private void updateUseName() {
        // The name shown follows this priority: broadcast title, then teacher name, then none.
        if(userMediaName!=null)
            videoPlayer.setName(userMediaName);
        else if(userInName!=null)
            videoPlayer.setName(userInName);
        else
            videoPlayer.setName(null);
    }

    private void updateWBAndVideo(int mode) {

        // Asking for the current mode returns early. layoutMode starts at -1, so the first call
        // proceeds.
        if(layoutMode == mode)
            return;
        layoutMode = mode;

        // Each mode empties the containers before re-adding views, because an Android view can
        // have only one parent and adding a view that still has one throws.
        if(layoutMode == LAYOUT_MODE_TOP_VIDEO){   // 横着小窗口

            topViewGroup.removeAllViews();
            dragGroup.removeAllViews();
            fullScreenLayout.removeAllViews();
            topViewGroup.addView(videoPlayer);
            topViewGroup.addView(bigClassRTCVideosView);
            dragGroup.addView(whiteBoardView);
            whiteBoardView.isMiniWindow(true);
            videoPlayer.setShowInfo(true);
            updateDragGroupStatus();
            fullScreenLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.GONE);
            setCloudToolsVisable(false);

        }else if(layoutMode == LAYOUT_MODE_TOP_WB){

            topViewGroup.removeAllViews();
            dragGroup.removeAllViews();
            fullScreenLayout.removeAllViews();
            topViewGroup.addView(whiteBoardView);
            dragGroup.addView(videoPlayer);
            dragGroup.addView(bigClassRTCVideosView);
            whiteBoardView.isMiniWindow(false);
            updateDragGroupStatus();
            fullScreenLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.GONE);
            videoPlayer.setShowInfo(true);
            setCloudToolsVisable(true);
        }else {  //放置到全屏

            // FULLSCREEN takes the player from whichever container holds it as its first child and
            // empties that container. The whiteboard and the RTC view are not moved.
            View child = dragGroup.getChildAt(0);
            View topchild = topViewGroup.getChildAt(0);
            if (child instanceof LivePlayerView) {
                videoPlayer = (LivePlayerView) child;
                dragGroup.removeAllViews();
            } else if (topchild instanceof LivePlayerView) {
                videoPlayer = (LivePlayerView) topchild;
                topViewGroup.removeAllViews();
            }
            fullScreenLayout.addView(videoPlayer);
            fullScreenLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fullScreenLayout, View.VISIBLE);
            videoPlayer.setShowInfo(false);
            updateDragGroupStatus();
            setCloudToolsVisable(false);
        }
    }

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
        String gson = JSON.toJSONString(data);
        // The max chat value comes from the sub-chat config, and the chat value from the
        // "liveonline" entry; if several such entries exist, the last one wins. The whole config
        // is also stored as JSON under "configJson".
        XLZChatValueInfo.getInstance().setMaxChatValue(data.getData_ext_config_sub_chat().getMaxvalue());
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
        if (data != null) {
            // Null data leaves Chatvalue unchanged.
            Chatvalue = data.getChatvalue();
        }
    }

    @Override
    public void UserTopUrlError(int code, String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the exam view when it exists.
        if (examView != null) {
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
        // Cancels any whiteboard edit dialog and the keyboard, and re-runs the layout for the new
        // orientation. It also closes the notice list and repositions the @, fudai and share
        // views.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is kept on before setContentView. The init chain is posted, so it runs after
        // onCreate returns. backgroundMonitor and audioManagerUtils are created below first,
        // because initEvent and the Bluetooth listener use them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_big_live_rotate_main);
        softHideKeyBoardUtil = SoftHideKeyBoardUtil.assistActivity(this);
        softHideKeyBoardUtil.setEnable(false);

        parseParams();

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

        backgroundMonitor = new BackgroundMonitor(getContext());
        audioManagerUtils = new AudioManagerUtils(getContext());
        initBluetooth();
    }

    @Override
    protected void onDestroy() {
        // teacherId is zeroed before localDownMedia, so teardown does not restart the pull;
        // stopLiveMedia then stops the player.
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
        // Back shows the exit confirmation instead of leaving. super is not called, and false is
        // returned for every key.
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
        // A denial explains the problem and offers the settings screen, then refuses the stored
        // invitation with 0.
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
        // Reopens the invitation dialog using the ids stored by mediaInteractRq.
        if (requestCode == PERMISSION_REQ_ID) {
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

    /**
     * An empty URL shows a toast. A registered host callback takes precedence. Otherwise one web
     * view is created and reused; on back it restores landscape for screenType 3, or sensor
     * orientation otherwise.
     */
    public void showUrkDialog(String url) {
        if (StringUtils.isEmpty(url)) {
            showToast(getString(R.string.urlempty));
            return;
        }

        if (LiveCallbackGlobal.getInstance().getLiveCallback() != null) {
            LiveCallbackData data = new LiveCallbackData();
            data.setUrl(url);
            LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_URL_CLICK,data);
            return;
        }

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
         * For types other than audio and shared desk, the delay is the player frame timestamp;
         * when isFangZhen is true it is the frame timestamp minus streamTime. A negative result is
         * clamped to 0, and 0 returns early at speed 1 without updating the whiteboard. The push
         * library receives the current time minus the delay.
         */
        @Override
        public void onTimer() {
            long diffTs = 0;
            float diffspeed = 1.0f;
            if (mediaType != MEDIA_TYPE_AUDIO && mediaType != MEDIA_TYPE_SHAREDESK) {
                long frameTs = videoPlayer.getFrameTs();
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
                long cur = System.currentTimeMillis() - diffTs;
                KLog.d("test video ts getFrame ts =" + cur);
                lib.live.push.core.LiveHelper.setFrameTime(cur);
            }
            whiteBoardView.setBufferTime(videoPlayer.getAudioBufferDuration());
            whiteBoardView.setFrameTime(diffTs);
            if (videoPlayer != null && whiteBoardView != null) {
                KLog.d("test video ts diffTs1 diffTs:" + diffTs + " delayTime:" + whiteBoardView.getDelayTime() + " videopacket: = " + videoPlayer.getVideoCachedPackets() + " audiopack:" + videoPlayer.getAudioCachedPackets() + " videoTs:" + videoPlayer.getVideoBufferDuration() + " audioTs:" + videoPlayer.getAudioBufferDuration());
            }
            // Playback speeds up to 1.2 when the delay is above 5000 ms and more than 3000 ms of
            // audio is buffered. It returns to 1.0 when the delay drops below 5000 ms or the
            // buffer below 2000 ms. Example: a delay of 6000 with 2500 buffered keeps the current
            // speed.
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

    /**
     * The activity itself is the context for dialogs, views and receivers.
     */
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
