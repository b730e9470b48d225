package com.tortavo.qxcclasslivepluginsdk;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListShow;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.chooseoption.bean.MutiQuestionBean;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.report.ReportData;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.dots.Dot3DTagView;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.drag.OnDragViewListener;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.product.ProductBean;
import com.tortavo.classcommonlib.ui.product.ProductCard;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.redbad.RedBadView;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.utils.BackgroundMonitor;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomControllerListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.user.UserMedia;
import com.tortavo.qxcclasslivepluginsdk.utils.ClassType;
import com.tortavo.qxcclasslivepluginsdk.view.AdView;
import com.tortavo.qxcclasslivepluginsdk.view.AudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.BottomBarView;
import com.tortavo.qxcclasslivepluginsdk.view.HandleUpView;
import com.tortavo.qxcclasslivepluginsdk.view.LiveBottomView;
import com.tortavo.qxcclasslivepluginsdk.view.MicLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.OnlyAudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.ToolsBarView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.chat.ChatDanMuBtn;
import com.tortavo.qxcclasslivepluginsdk.view.fudai.FudaiView;
import com.tortavo.qxcclasslivepluginsdk.view.line.SwitchLineView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.LiveSetDialogHelper;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLivePlayModelSetListener;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnSwitchButtonSetListener;
import com.tortavo.qxcclasslivepluginsdk.view.rtc.BigClassRTCVideosView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import proto.message.MultiQuestionAnswer;
import pub.devrel.easypermissions.c;

/**
 * Student screen of a large live class that can rotate between portrait and landscape. All view
 * and room-signal callbacks are wired in initEvent(), so every view it touches must exist before
 * it is called.
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener, c.a, StuBigLivePresenterView, RankingUpdateListener {
    /**
     * Media type codes compared against the type carried by the teacher's media broadcast;
     * MEDIA_TYPE_NONE marks that no teacher stream is up.
     */
    public static int MEDIA_TYPE_AUDIO = 1;
    public static int MEDIA_TYPE_VIDEO = 2;
    public static int MEDIA_TYPE_NONE = -1;

    // 布局方式
    private int layoutMode;

    boolean danUI;
    private PlayMediaView playMediaView;
    private ClassRoomController classRoomController;
    private OnClassRoomControllerListener onClassRoomControllerListener;
    private RedBadView redBadView;
    private ViewGroup mainRootLayout;
    private ChatListDialog chatListDialog;
    //顶部tip提示
    private TopTipView topTipView;
    //聊天界面
    private ChatFragmant chatFragmant;
    //线路管理器
    private LinesManager mediaLinesManager;
    private SwitchLineView switchLineView;
    //是否是竖屏模式
    private boolean isVertical;
    //直播播放器
    private LivePlayerView videoPlayer;

    private BackgroundMonitor backgroundMonitor;

    // 信息编辑输入框
    private InputEditDialog inputEditDialog;

    private BigClassRTCVideosView bigClassRTCVideosView;

    /**
     * Media type of the current interaction; the only value checked is 2, which selects the "video
     * interaction" message over the "voice interaction" one.
     */
    private long _mediaType;
    private String rtmptAddr;
    /**
     * Width-to-height ratio of the teacher's stream, e.g. 1280x720 gives about 1.78; falls back to
     * 16/12 (about 1.33) when no size is known.
     */
    private float videoScale;

    private DragRelativeLayout dragGroup;

    private RTCMediaController rtcMediaController;
    private LiveSetDialogHelper liveSetDialogHelper;
    private ChatDanMuBtn chatDanMuBtn;
    private AdView adView;
    private PublishListView publishListView;
    private QuestionView questionView;

    private ProductCard productCard;
    // 分组头部-topBar
    private ViewGroup topViewGroup;
    private TopBarView topBarView;
    private ToolsBarView toolsBarView;
    private BottomBarView bottomBarView;

    private CommomViewTab xyViewTab;
    // 答题视图
    private QuestionMutilView questionMutilView;
    private Dot3DTagView dot3DTagView;
    // 在线小奖品
    private FudaiView fudaiView;
    // 考试卡片提示
    private ExamView examView;
    private QXCWhiteBoardView whiteBoardView;
    private DotMarkShowView dotMarkShowView;
    private AudioLiveView audioLiveView;

    // 当前角色
    private int classType;
    private long teacherId;
    private String userProxyId;

    private String name;
    private String token;
    private String userInName;

    private String masterToken;
    private ChatController chatController;
    private boolean isOpenRtc;
    private boolean isOpenAllChat;
    private boolean isOpenChat;
    private boolean isXueLi;
    private String streamName;
    private boolean isUserIn;
    private String userMediaName;
    private int mediaType;

    private boolean isOpenDanMu;

    private boolean isExitWhenHor;

    /**
     * Media type from the previous teacher broadcast. It starts at 0, so the first broadcast of
     * type 1 or 2 always counts as a change.
     */
    private int oldMediaType;

    private LiveBottomView liveBottomView;

    private MicLiveView micLiveView;

    private OnlyAudioLiveView onlyAudioLiveView;

    // 老师是否开启了学生画笔
    private boolean isTeaOpenStuPen;
    private boolean isTea;

    /**
     * Registers every view listener and builds the room-signal listener. The room listener is only
     * stored in onClassRoomControllerListener here and does not take effect until something hands
     * it to the controller.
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
                // An empty notice list shows a toast instead of opening an empty panel.
                if (publishListView.getPublishSize() == 0) {
                    ToastUtils.showCenter(getContext(), "暂无公告");
                    return;
                }
                publishListView.setVisibility(View.VISIBLE);
            }
        });
        // When the root layout changes size, e.g. on rotation, each floating view gets the new
        // bounds it may be dragged within. Views not created yet are skipped.
        ViewSizeChangeObserver.getInstance().listener(mainRootLayout, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                KLog.d("mainRootLayout w=" + w + " h=" + h);
                if (dragGroup != null) {
                    // The user-dragged flag is cleared before the new bounds are applied to the
                    // drag group.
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

        // isOpen means the student has turned on the local pen ban. The whiteboard is only
        // switched when the teacher has opened the pen to students; otherwise it is left as it is.
        liveSetDialogHelper.setOnWbPenSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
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
                // No stream name means the teacher has not started yet. The switch is set back to
                // the opposite value because the user's toggle is rejected.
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

                liveSetDialogHelper.setOnlyAudio(isOnlyAudio);
                topBarView.switchOnlyAudio(isOnlyAudio);
                updateMedia();
                showToast(isOnlyAudio ? "已切换到只听音频模式" : "已切换到音视频模式");
                // Audio-only on a video stream while in layout mode 1 drops back to layout mode 0.
                // The drag group status is refreshed in both cases, after any layout change.
                if (topBarView.isOnlyAudio() && layoutMode == 1 && mediaType == MEDIA_TYPE_VIDEO) {
                    layoutModeChange(0);
                    updateDragGroupStatus();
                } else {
                    updateDragGroupStatus();
                }
            }
        });
        liveSetDialogHelper.setOnChatGifAnimSetListener(new OnSwitchButtonSetListener() {
            @Override
            public void onClick(boolean isOpen) {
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
                liveBottomView.setVisibility(View.GONE);
                inputEditDialog.show();
            }
        });
        toolsBarView.setOnHandleUpViewListener(new HandleUpView.OnHandleUpViewListener() {
            @Override
            public void onHandleDown() {
                // 0 lowers the hand and 1 raises it.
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
                topBarView.directHiden();
                hidenSoftKeyView();
                setCloudToolsVisable(false);
            }
        });

        topBarView.setOnSwitchScreenListener(new TopBarView.OnSwitchScreenListener() {
            @Override
            public void onClick() {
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
                isOpenDanMu = isOpen;
                updateBarrageView();
            }
        });
        switchLineView.setOnSwitchLineViewListener(new SwitchLineView.OnSwitchLineViewListener() {
            @Override
            public void onLineClick(Line old, Line current) {
                // The player is reloaded for the new line before the old and new pull stream names
                // are derived from the same base address and reported.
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
                chatFragmant.showTipView();
                updateTopTipView();
            }

            @Override
            public void onDanmuClick(boolean isOpen) {
            }

            @Override
            public void onBackClick() {
                // In portrait, back leaves the room. In landscape it leaves only when
                // isExitWhenHor is set; otherwise it rotates back to portrait.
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
                List<MultiQuestionAnswer> list = new ArrayList<>();
                // The id of the first answer with a non-zero question id becomes the stored flag
                // key. An empty list stores the flag under "q_id0".
                long qId = 0;
                for (MutiQuestionBean bean : answerList) {
                    if (qId == 0) {
                        qId = bean.getQuestionId();
                    }
                    list.add(MultiQuestionAnswer.newBuilder().setMsgType(bean.getMsgType()).setQuestionId(bean.getQuestionId())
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
                LiveCallbackData callbackData = new LiveCallbackData();
                callbackData.setUrl(bean.getProductDetailUrl());
                LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_ZHIBODAIHUO_CLICK, callbackData);
            }
        });
        redBadView.setOnRedBadViewListener(new RedBadView.OnRedBadViewListener() {
            @Override
            public void onRedBadOpenClick(long redbagId) {
                classRoomController.getClassProtoConnect().lotteryResultRq(redbagId, 0);
            }
        });
        playMediaView.setOnPlayMediaViewListener(new PlayMediaView.OnPlayMediaViewListener() {

            @Override
            public long delayTime() {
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
                toggleLayoutMode();
                hidenSoftKeyView();
            }
        });
        onClassRoomControllerListener = new OnClassRoomControllerListener() {
            @Override
            public void connectResult(long code, long userId, String msg) {
                // The user id is recorded and passed to chat before the result code is checked, so
                // it is set even when entry is refused.
                userProxyId = String.valueOf(userId);
                if (chatController != null)
                    chatController.setRoomUserId(userProxyId);
                // 701 (login limit) and 403 (no permission) leave the activity, 500 only closes
                // the room connection, and any other code continues entry.
                if (code == 701) {
                    showToast(getString(R.string.login_limit));
                    exit();
                } else if (code == 500) {
                    classRoomController.close();
                } else if (code == 403) {
                    showToast(getString(R.string.no_power_enter));
                    exit();
                } else {
                    // A master token is requested only when the token's live type is 5.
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
                // Only 0 disables chat for this user; any other status enables it. The open input
                // dialog is dismissed when chat is disabled.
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

                videoPlayer.stop();
                cleanFrameTime();
            }

            @Override
            public void roomTransMessageRq(long send, long receive, int transType, String transMsg) {
                // Requests are answered by swapping sender and receiver so the reply goes back to
                // the requester, with the same trans type. 1000 returns device info, 1002 the line
                // list, 1003 switches line and returns code 0. Any other type gets no reply.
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
                    classRoomController.getClassProtoConnect().roomTransMessageRs(receive, send, 1003, jsonObject.a());
                }
            }

            @Override
            public void userNumberBC(long totalUserNumber, long roomId) {
                topBarView.setBigClassUserNum((int) totalUserNumber);
            }

            @Override
            public void userOutNotify(long userId) {
                KLog.d("" + userId);
                // These two flags are cleared whenever any user leaves, not only when the teacher
                // leaves.
                isUserIn = false;
                isXueLi = false;
                // When the teacher leaves, the teacher and media state is reset the same way as in
                // teacherDownMediaBC, and the teacher id goes back to 0.
                if (teacherId == userId) {
                    teacherId = 0;
                    userInName = null;
                    if (whiteBoardView != null) {
                        whiteBoardView.cleanLasePen();
                    }
                    localDownMedia();
                    topBarView.closeOnlyAudio();
                    // Default ratio used while there is no stream.
                    videoScale = 16.0f / 12.0f;
                    // Layout is updated before mediaType is overwritten, so during that call the
                    // field still holds the previous type.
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
                // A zero width or height would make the ratio infinite or NaN, so the default
                // 16/12 is used instead.
                if (height == 0 || width == 0) {
                    videoScale = 16.0f / 12.0f;
                } else {
                    videoScale = width * 1.0f / height;
                }
                // Runs before the mediaType field is assigned, so the field still holds the old
                // type during this call.
                updateLayoutByVideoMode((int) mediaType);
                StuBigLiveRotateMainActivity.this.mediaType = (int) mediaType;
                StuBigLiveRotateMainActivity.this.streamName = url;
                userMediaName = title;
                updateUseName();
                updateMedia();
                backgroundMonitor.setActivity(true);
                updateScreenHVMode();
                // A change of media type, e.g. video to audio, turns audio-only mode back off.
                if (StuBigLiveRotateMainActivity.this.mediaType != oldMediaType) {
                    // 如果模式发生了改变，则重置到原状态
                    topBarView.closeOnlyAudio();
                }
                oldMediaType = StuBigLiveRotateMainActivity.this.mediaType;
                isTea = true;
            }

            @Override
            public void teacherDownMediaBC(String url) {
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
                // A null list is ignored. Each user gets a remote video view and is watched. A
                // user counts as the main stream when their id string equals the teacher id, which
                // is "0" until a teacher has joined.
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
                // Only role 1 is recorded as the teacher; other users joining change nothing here.
                if (userRole == 1) {
                    teacherId = userId;
                    userInName = userName;
                    updateUseName();
                    isUserIn = true;
                }
            }

            @Override
            public void connectInited() {
                super.connectInited();
                // The connection is handed to the lucky-bag view before room listening starts.
                fudaiView.setClassProtoConnect(classRoomController.getClassProtoConnect());
                listenerRoom();
            }

            @Override
            public void chatMgr(boolean isOpenAllChat) {
                StuBigLiveRotateMainActivity.this.isOpenAllChat = isOpenAllChat;
                // The input dialog is closed if either all-room chat or this user's own chat is
                // off.
                if (!StuBigLiveRotateMainActivity.this.isOpenAllChat || !isOpenChat) {
                    inputEditDialog.dismiss();
                }
                chatDanMuBtn.updateOpenChat(StuBigLiveRotateMainActivity.this.isOpenAllChat);
                chatFragmant.setChatOpen(isOpenAllChat);
                liveBottomView.setChatEnable(isOpenAllChat);
            }

            @Override
            public void masterTeacherInOut(int inOut, String name, long userId) {
                // 0 means the master teacher left, 1 means joined; other values are ignored.
                if (inOut == 0) {
                    // 退出
                    if (isMasterIn()) {
                        // Clears the media state the same way a media-down broadcast does, before
                        // switching to the slave view.
                        teacherDownMediaBC(null);
                    }

                    showSlaveView();
                } else if (inOut == 1) {
                    // 加入
                    showMasterView();
                    // Master chat connects only once a master token has been received.
                    if (masterToken != null)
                        chatController.connectMasterChat(TokenParse.getUserId(masterToken), StuBigLiveRotateMainActivity.this.name, masterToken, false);
                }
            }

            @Override
            public void classTypeAndUpMediaNotify(int type, int upMedia) {
                classType = type;
                // Only a slave class with upMedia 0 shows the master view; every other combination
                // shows the slave view.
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
                // A null or empty errMsg returns before the token is stored or used.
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
                // The URL is set before start or pause so the player follows the file named in the
                // signal at the given start time.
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
                // While this UI mode is on, the danmu button is hidden.
                danUI = isUi;
                if (isUi) {
                    chatDanMuBtn.setVisibility(View.GONE);
                } else {
                    chatDanMuBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
