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

public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener, EasyPermissions.PermissionCallbacks, StuBigLivePresenterView, RankingUpdateListener {
    public static final int LAYOUT_MODE_FULLSCREEN = 2;
    public static final int LAYOUT_MODE_TOP_VIDEO = 1;
    public static final int LAYOUT_MODE_TOP_WB = 0;
    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_BIGCAMERA = 4;
    public static int MEDIA_TYPE_NONE = -1;
    public static int MEDIA_TYPE_SHAREDESK = 3;
    public static int MEDIA_TYPE_VERSCREENLIVE = 6;
    public static int MEDIA_TYPE_VIDEO = 2;
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {"android.permission.RECORD_AUDIO",
            "android.permission.CAMERA"};
    /**
     * This field is separate from chatValue; they differ only in letter case.
     */
    private int Chatvalue;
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
    private boolean rankingSwitch;
    private RedBadView redBadView;
    private List<ResultItemBean> resultItemBeanList;
    private RelativeLayout rlMarkbg;
    private RTCMediaController rtcMediaController;
    private String rtmptAddr;
    private RecyclerView rvPlayBack;
    private SCListProductsFragment scListProductsFragment;
    private int scoreThisQuestion;
    private int scoreValue;
    private ShareBtn shareBtn;
    private String shareTitle;
    private View showChatListBtn;
    private View showVerChatListBtn;
    private SoftHideKeyBoardUtil softHideKeyBoardUtil;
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
    private boolean isVertical = true;
    private boolean showVertical = true;
    /**
     * 1.3333334f is 4/3 as a float, and 1.7777778f below is 16/9.
     */
    public final float VIDEO_SCALE_DEFAULT = 1.3333334f;
    private float videoScale = 1.3333334f;
    private float wbScale = 1.7777778f;
    private int screenType = 0;
    private boolean isPass = false;
    /**
     * -1 matches none of the LAYOUT_MODE_* values, so it marks that no layout has been chosen yet.
     */
    private int layoutMode = -1;
    private long teacherId = 0L;
    private String userInName = null;
    private String userMediaName = null;
    /**
     * MEDIA_TYPE_NONE is the start value for both the current and the previous media type.
     */
    private int mediaType = MEDIA_TYPE_NONE;
    private boolean isOpenDanMu = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isOpenChat = true;
    private boolean isOpenAllChat = true;
    private float dragScale = 0.3f;
    private boolean isExitWhenHor = false;
    private int classType = 2;
    private long streamTime = 0;
    private boolean isShowWaterText = false;
    private boolean isOpenRtc = false;
    private String watermarkValue = null;
    private boolean isFirstRecNet = true;
    private int oldMediaType = MEDIA_TYPE_NONE;
    private boolean allowHandUp = false;
    BluetoothConnectionReceiver bluetoothConnectionReceiver = new BluetoothConnectionReceiver();
    private boolean isShowChatGifAnim = true;
    private boolean isTeaOpenStuPen = false;
    private boolean answer = true;
    private boolean hasUserAnsweredInThisRound = false;
    private Boolean mInitialAnswerFromSp = null;
    private boolean isShowShare = false;

    private void DotDialog() {
        Dialog dialog = new BotDialog(this).setListener(new BotDialog.OnListener() {
            @Override
            public void onConfirm(Dialog botDialog, String content, int number) {
                ApiUtils.dotMarksveLiveUrl(StuBigLiveRotateMainActivity.this.token, content, number,
                        new ApiUtils.ApiUtilsListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only the exact string "OK" counts as success. Any other result, and
                        // every error, is ignored without feedback.
                        if (((String) result).equals("OK")) {
                            ToastUtils.showCenter(StuBigLiveRotateMainActivity.this, "打点成功");
                            // split the packed color value into its red, green and blue bytes
                            int color = number;
                            int red = color / 256 / 256 % 256;
                            int green = color / 256 % 256;
                            int blue = color % 256;
                            // Worked example: number 16711680 (0xFF0000) gives red 255, green 0
                            // and blue 0, so textColor is "ff0000". Bits above the low 24 are
                            // dropped by the % 256 on red. The caller must pass a non-negative
                            // value, because Java's % keeps the sign of a negative number.
                            String textColor = String.format("%02x%02x%02x", red, green, blue);
                            // The top bar is shown first, and the tag animation starts one second
                            // later on the main thread.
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
        // Each dialog is also passed to VdsAgent after show() so the GrowingIO agent records it.
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared. A later
     * caller then creates a new one, and calling this twice is harmless.
     */
    private void cleanFrameTime() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Nothing happens for an unknown id. The drag view is refreshed only when a video was actually
     * removed.
     */
    private void delRemoteRTCById(String id) {
        if (this.bigClassRTCVideosView.isExist(id)) {
            this.bigClassRTCVideosView.delRemoteVideo(this.rtcMediaController.getVideoEngine(), id);
            updateDragViewShow();
        }
    }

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
     * Guarded so that repeated calls open only one connection. Once the controller is set, this
     * method never reconnects.
     */
    private void enterRoom() {
        if (this.classRoomController != null) {
            return;
        }
        this.classRoomController = new ClassRoomController();
        this.classRoomController.connect(this, this.token, this.name, this.onClassRoomControllerListener);
    }

    /**
     * The room is released and the player stopped before finish(), so playback does not outlive
     * the activity.
     */
    private void exit() {
        releaseRoom();
        LivePlayerView livePlayerView = this.videoPlayer;
        if (livePlayerView != null) {
            livePlayerView.stop();
        }
        finish();
    }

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
     * Mode 0 is MODE_NORMAL. It undoes the call-style routing set by audioToCall.
     */
    private void audioToNormal() {
        ((AudioManager) getSystemService("audio")).setMode(0);
    }

    /**
     * MODE_IN_COMMUNICATION (3) exists only from API 11, so older devices fall back to
     * MODE_IN_CALL (2). The speaker is turned on only when no wired headset is plugged in, so a
     * headset keeps the audio private.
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
     * When no bitmap can be produced, no dialog is shown.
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
     * The chat tab is always added first. The course tab and the hot marker appear only when the
     * product list has entries.
     */
    private void getTabFragment() {
        if (ProductListSCData.getInstance().isEmpty()) {
            this.xyViewTab.addView("在线互动", this.chatFragmant).isShowHot(false).build();
        } else {
            this.xyViewTab.addView("在线互动", this.chatFragmant).addView("推荐课程", this.scListProductsFragment).isShowHot(true).build();
        }
    }

    /**
     * Call this only after enterRoom has created classRoomController and after chatController and
     * whiteBoardView exist, since all three are dereferenced without a check. A missing server or
     * chat line is sent as an empty string rather than null.
     */
    private String getUserDevInfo() {
        JSONObject devInfo = new JSONObject();
        devInfo.put("netspeed", Integer.valueOf(this.delay));
        devInfo.put("mainproxy",
                this.classRoomController.getLinesManager().getSerLine() == null ? ""
                : this.classRoomController.getLinesManager().getSerLine().getAddress());
        devInfo.put("chatproxy", this.chatController.getLine() != null ? this.chatController.getLine().getAddress() : "");
        devInfo.put("wbproxy", this.whiteBoardView.getAddress());
        // The version and ip values are fixed strings, not read from the device.
        devInfo.put("version", "3.5.3");
        devInfo.put("devinfo", EquipmentUtil.getBaseInfo());
        devInfo.put("rtmpPlay", this.rtmptAddr);
        devInfo.put("ip", "127.0.0.1");
        return devInfo.a();
    }

    /**
     * The stored "switchButton" flag is read again on every call and defaults to false when it was
     * never saved. It is cached in isSwitch, and all five flags must be true for this to return
     * true.
     */
    private boolean getXueLiSwitch() {
        this.isSwitch = SPUtils.getInstance(this).getBoolean("switchButton", false);
        return this.isSwitch && this.isTea && this.isUserIn && this.isXueLi && this.rankingSwitch;
    }

    /**
     * The edit dialog and chat fragment may not exist yet, so each is checked for null before use.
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
     * reports. For example, with 1080 and 2340 reported, this gives 1080 in portrait and 2340 in
     * landscape.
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
     * This is the counterpart of getScreenWidth. It returns the long side in portrait and the
     * short side in landscape, so width and height always match the current orientation.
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
}
