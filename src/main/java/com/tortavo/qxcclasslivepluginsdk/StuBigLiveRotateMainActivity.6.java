package com.tortavo.qxcclasslivepluginsdk;
import android.Manifest;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.classcommonlib.bookin.BookInView;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.chooseoption.ResultItemBean;
import com.tortavo.classcommonlib.chooseoption.bean.MutQuestionResultBean;
import com.tortavo.classcommonlib.chooseoption.bean.MutiQuestionBean;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.countdown.TimeCountView;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.product.ProductBean;
import com.tortavo.classcommonlib.ui.product.ProductCard;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.redbad.RedBadView;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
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
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomErrorListener;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.RankingRoomUserMsgUtil;
import com.tortavo.qxcclasslivepluginsdk.view.AdView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.ToolsBarView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.liveplayer.LivePlayerView;

import vendor.json.api.AnnouncementApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import proto.classroom.LotteryMessage;
import proto.classroom.ProductList;
import proto.classroom.QuestionNotify;
import proto.classroom.QuestionResult;
import proto.classroom.UpProductList;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Student screen for a large live class. Classroom events come in on the listener threads, and all
 * view changes are posted to mainHandler.
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity implements
        ChatFragmant.OnChatFragmentListener,
        EasyPermissions.PermissionCallbacks,
        StuBigLivePresenterView, RankingUpdateListener {

    /**
     * Both permissions are checked and requested together, even for an audio-only invitation.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private CommomViewTab xyViewTab;
    private LivePlayerView videoPlayer;

    private TopBarView topBarView;

    private QXCWhiteBoardView whiteBoardView;
    private TopTipView topTipView;

    private ClassRoomController classRoomController;
    private RTCMediaController rtcMediaController;
    private ChatFragmant chatFragmant;
    private TimeCountView timeCountView; //计时器
    private RedBadView redBadView;
    private ProductCard productCard;
    private ExamView examView;
    private PublishListView publishListView;
    private ToolsBarView toolsBarView;
    private QuestionView questionView;
    private QuestionMutilView questionMutilView;
    private AdView adView;
    private BookInView bookInView; //签到;
    /**
     * This is compared as a decimal string with the rtc ids in media-stop events.
     */
    private long teacherId; //老师 rtcId
    private int mediaType;

    private long _srcUserId;
    private long _dstUserId;
    private long _mediaType;
    private ConfirmDialog confirmMicDialog;

    private Handler mainHandler;//主UI线程handle消息

    private ConfirmBuilder openMicConfirmBuilder; //老师邀请上台弹框

    private boolean allowHandUp;//允许上台
    private boolean isTeaOpenStuPen;

    /**
     * This holds the score for the current round only. It is added to totalScore after each stop
     * that has answers.
     */
    private int scoreThisQuestion;  // 本次答题分
    private int totalScore;         // 总分
    private int streak;             // 连续答对次数
    /**
     * When true, the next fully correct round is scored as a first correct answer (+20). A first
     * correct answer clears it, and a wrong answer or an empty round sets it again.
     */
    private boolean answer;      //当前是否应该算作第一次答对
    /**
     * This is set in questionResultSync when the shared result list is non-empty. It is cleared at
     * the end of the scoring branch in teacherQuestionStop.
     */
    private boolean hasUserAnsweredInThisRound; // 本轮是否有答题数据



    //查询结果数组
    private List<ResultItemBean> resultItemBeanList;

    /**
     * 课堂消息监听
     **/
    private void listenerRoom() {

        // Registers every classroom listener on the proto connection. It needs
        // classRoomController, mainHandler and the views to exist before any message arrives.
        classRoomController.getClassProtoConnect().setOnBigClassHandUpListener(new OnBigClassHandUpListener() {
            @Override
            public void handUpOp(final int handup) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only handup 1 enables hand-up. Any other value removes the button and
                        // closes a pending invite dialog, and clearing the builder drops that
                        // invite.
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

                // These fields are written on the listener's thread before the UI work is posted.
                _srcUserId = srcUserId;
                _dstUserId = dstUserId;
                _mediaType = mediaType;

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // doType 1 is an invitation and any other value cancels it. Both audio and
                        // video invitations need both permissions granted before the confirm
                        // dialog is offered.
                        if (doType == 1) {
                            if (EasyPermissions.hasPermissions(StuBigLiveRotateMainActivity.this, REQUESTED_PERMISSIONS)) {
                                // The destination id is passed first and the source id second, the
                                // reverse of the listener's parameter order.
                                openMicAllowDialog(dstUserId, srcUserId, mediaType);
                            } else {
                                String mediaTypeTitle = "音频";
                                // Only mediaType 2 shows video wording and every other value shows
                                // audio. The value 22 is this request's permission code.
                                if (mediaType == 2) {
                                    mediaTypeTitle = "视频";
                                }
                                EasyPermissions.requestPermissions(
                                        StuBigLiveRotateMainActivity.this,
                                        "老师已邀请您" + mediaTypeTitle + "互动，请点击确定允许麦克风权限才能和老师互动哦",
                                        22,
                                        REQUESTED_PERMISSIONS);
                            }
                        } else {
                            showToast("老师已取消和您互动！");
                            localDownMedia();
                            if (getXueLiSwitch()) {
                                // This runnable is already on the main thread, so runOnUiThread
                                // runs the ranking check immediately. The check runs only when
                                // getXueLiSwitch() returns true.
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
                        // Only open 1 starts local media, with the mediaType given in this
                        // message. Every other value shows the refusal toast.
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
                // The ranking checks pass 8 for a first correct answer, 10 for a streak and 9 for
                // a wrong answer.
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
                // This is delayed by whiteBoardView.getDelayTime(), as are the countdown, question
                // stop, multi-question and exam events.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionView.reSetData();
                        questionView.questionNotify(questionId, msgType, itemNum, answerType);
                        // The choice view opens only when no "answered" flag is stored for this
                        // question id. The data is reset and loaded either way.
                        if (!XYPreference.getAppFlag("q_id" + questionId)) { //没答过题
                            questionView.setVisibility(View.VISIBLE);
                            questionView.showChooseView();
                        }
                    }
                }, whiteBoardView.getDelayTime());

            }

            @Override
            public void questionResultSync(long questionId, final int msgType, List<QuestionResult.AnswerCount> answerCount, String percent, final int totalResult, int questionTime) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultItemBeanList = new ArrayList<>();
                        for (QuestionResult.AnswerCount countItem : answerCount) {
                            ResultItemBean itemBean = new ResultItemBean();
                            itemBean.setIsResult((int) countItem.getIsResult());
                            itemBean.setQuestionCount((int) countItem.getQuestionCount());
                            itemBean.setQuestionIndex((int) countItem.getQuestionIndex());
                            // The percent text loses its "%" and is re-rendered as a float string,
                            // so "40%" becomes "40.0" and "37.5%" stays "37.5". Text that is empty
                            // or not numeric throws NumberFormatException here, inside the posted
                            // runnable.
                            itemBean.setSelectPercent(Float.parseFloat(countItem.getSelectPercent().replace("%", "")) + "");
                            resultItemBeanList.add(itemBean);
                        }
                        // 按照下标排序
                        Collections.sort(resultItemBeanList);

                        questionView.questionResultSync(msgType, resultItemBeanList, percent, totalResult, questionTime);
                        // The result view appears only for a question this user has already
                        // answered. Others get the data without seeing it.
                        if (XYPreference.getAppFlag("q_id" + questionId)) {
                            questionView.setVisibility(View.VISIBLE);
                            questionView.showResultView();
                        }

                        // 监测当前用户是否回答了本轮答题
                        List<Long> currentResultList = XLZChatValueInfo.getInstance().getResultList();
                        // An empty or null result list leaves the flag unchanged and is only
                        // logged.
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
                        questionView.release();
                        questionView.setVisibility(View.GONE);
                    }
                }, whiteBoardView.getDelayTime());


                Log.d("返回的数据", AnnouncementApi.toJsonString(resultItemBeanList));
                List<Long> currentResultList = XLZChatValueInfo.getInstance().getResultList();
                // This scoring runs directly on the listener's thread, not through mainHandler.
                // Only the hiding of questionView is posted, and only after the whiteboard delay.
                if (currentResultList != null && !currentResultList.isEmpty()) {
                    // 将List<Long>转换为Set<Long>
                    Set<Long> longSet = new HashSet<>(XLZChatValueInfo.getInstance().getResultList());

                    Log.d("答题结果", AnnouncementApi.toJsonString(XLZChatValueInfo.getInstance().getResultList()) + "\n");

                    // A round counts as correct only when isAllQuestionsCorrect accepts the chosen
                    // set against the last statistics from questionResultSync. A correct round
                    // scores +20 when answer is true and +30 otherwise. A wrong round scores +5,
                    // clears the streak and sets answer again. Starting from answer true and a
                    // total of 0, the rounds correct, correct, wrong add 20, 30 and 5, for a total
                    // of 55 and a streak of 0.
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

                    // This check reads the list again after the clear above. A non-empty list
                    // returns early, which also skips the reset of hasUserAnsweredInThisRound.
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
                    answer = true;
                    Log.d("答题结果", "无新答题数据，不处理");
                }

            }
        });
        classRoomController.getClassProtoConnect().setOnProductListener(new OnProductListener() {
            @Override
            public void onProductList(List<ProductList.Product> list) {
            }

            @Override
            public void onProductUpBC(final String productId, final String productName, final String productSubTitle, final String productImgUrl, final String productExtra1, final String productExtra2, final String productDetailUrl) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ProductBean productBean = new ProductBean(
                                productId,
                                productName,
                                productSubTitle,
                                productImgUrl,
                                productExtra1,
                                productExtra2,
                                productDetailUrl
                        );
                        // The product card and the course button are shown together.
                        // onProductDownBC removes both.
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
            public void onUpProductListBC(List<UpProductList.UpProduct> productList) {
            }
        });
        classRoomController.getClassProtoConnect().setOnLotteryListener(new OnLotteryListener() {

            @Override
            public void lotteryNotifyBC(final long lotteryId, final int showTime) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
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
            public void lotteryMessageNotify(long lotteryId, int lotteryNum, List<LotteryMessage.Record> recordList) {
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
                        if (Status == 1) {
                            // A start with zero time is ignored and leaves the view as it was. The
                            // long total is cast to int, so it must fit in an int.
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
                        chatFragmant.showTipMsg(msgId, msgContent);
                        topTipView.setJsonData(msgId, msgContent);
                        updateTopTipView();
                        topBarView.isShowTopTip(false);
                        publishListView.addPublish(msgId + "", msgContent, msgTime);
                        // The publish count is refreshed from the list after the new notice has
                        // been added.
                        xyViewTab.setPublishCount(publishListView.getPublishSize());
                    }
                });
            }

            @Override
            public void TopTipMsgDel(long msgId) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatFragmant.hidenTipView();
                        updateTopTipView();
                        topBarView.isShowTopTip(false);
                        // This handler does not remove anything from publishListView. The count is
                        // recomputed from its current size.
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
                        // The whiteboard is enabled only when the local pen is not forbidden. The
                        // graffiti shape type is opened in either case.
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
                // The flag is cleared on the listener's thread right away. The toast and the
                // closing of the graffiti shape are posted.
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
                        // The ad view is keyed by productId, which delAd uses to remove it.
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
                // This runs on the listener's thread without mainHandler. Ids are compared as
                // decimal strings, so teacherId must hold the teacher's rtc id.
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
                        // Ids are stored in publishListView as decimal strings, so the removal
                        // looks them up the same way.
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

                        String rtcId = stopRtcId + "";
                        // A stop from the teacher's rtc id takes local media down. Any other id
                        // only removes that remote stream.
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
                        // Only status 1 is handled, and it marks the live stream as ended. Other
                        // status values change nothing.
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
                        // Only 0 means a successful sign-in. Any other code is shown to the user
                        // inside the failure text.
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
            public void onMultiQuestionNotify(List<QuestionNotify> questionNotifyList) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view is reset before the new list is added, so questions from an
                        // earlier set are not kept.
                        questionMutilView.reSetData();
                        List<MutiQuestionBean> questionList = new ArrayList<>();
                        long questionId = 0;
                        // The first non-zero question id stands for the whole set. It keys the
                        // "answered" flag, so an empty list uses "q_id0".
                        for (QuestionNotify s : questionNotifyList) {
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
            public void onMultiQuestionResultSync(List<QuestionResult> answerResult) {
                List<MutQuestionResultBean> resultList = new ArrayList<>();
                // The first non-zero question id keys the "answered" check for the whole result
                // set. It is copied into a final local so the posted runnable can read it.
                long questionId = 0;
                for (QuestionResult questionResult : answerResult) {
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

                    for (QuestionResult.AnswerCount countItem : questionResult.getAnswerCountList()) {
                        ResultItemBean itemBean = new ResultItemBean();
                        itemBean.setIsResult((int) countItem.getIsResult());
                        itemBean.setQuestionCount((int) countItem.getQuestionCount());
                        itemBean.setQuestionIndex((int) countItem.getQuestionIndex());
                        // The percent text is converted the same way as in questionResultSync, so
                        // "40%" becomes "40.0". Text that is empty or not numeric throws
                        // NumberFormatException.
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
                        // This is posted with the same delay as onMultiQuestionNotify.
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
                        // Analysis mode is loaded with 3 and exam mode with 1. All four exam
                        // events remove the exam button.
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

}
