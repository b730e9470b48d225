package com.tortavo.qxcclasslivepluginsdk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.bookin.BookInView;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.gifanim.GifAnimMainView;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.dots.Dot3DTagView;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.controller.RTCMediaController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.AudioManagerUtils;
import com.tortavo.qxcclasslivepluginsdk.view.AudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.LiveBottomView;
import com.tortavo.qxcclasslivepluginsdk.view.MicLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.OnlyAudioLiveView;
import com.tortavo.qxcclasslivepluginsdk.view.QXCWhiteBoardView;
import com.tortavo.qxcclasslivepluginsdk.view.ToolsBarView;
import com.tortavo.qxcclasslivepluginsdk.view.TopBarView;
import com.tortavo.qxcclasslivepluginsdk.view.chat.ChatDanMuBtn;
import com.tortavo.qxcclasslivepluginsdk.view.chat.PopChatView;
import com.tortavo.qxcclasslivepluginsdk.view.rtc.BigClassRTCVideosView;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

import com.alibaba.fastjson.JSON;

import pub.devrel.easypermissions.c;

/**
 * 功能:
 * <p>
 * ChatFragmant.OnChatFragmentListener 聊天模块
 * pub.devrel.easypermissions.c.a,  权限检测
 * StuBigLivePresenterView,  rtc模块
 * RankingUpdateListener  排名模块
 */
public class StuBigLiveRotateMainActivity extends AppCompatActivity implements ChatFragmant.OnChatFragmentListener, c.a
        , StuBigLivePresenterView, RankingUpdateListener {

    private String token;
    private QXCClassParams qxcClassParams;
    private String name;

    private String imgUrl;
    private String shareTitle;
    private int screenType;
    private boolean isPass;
    boolean danUI = false; //能点击弹幕进行切换
    /**
     * 0 means no teacher id has been set. localDownMedia checks it before restarting the live
     * stream.
     */
    private long teacherId = 0l;
    private boolean isShowWaterText;
    private int liveType = 0;
    private String watermarkValue;

    private AudioLiveView audioLiveView;
    private BigClassRTCVideosView bigClassRTCVideosView;
    private BookInView bookInView;
    private ViewGroup bottomGroup;
    private ChatDanMuBtn chatDanMuBtn;
    private ChatListDialog chatListDialog;
    private ClassRoomController classRoomController;
    private Dot3DTagView dot3DTagView;
    private DotMarkShowView dotMarkShowView;
    private DragRelativeLayout dragGroup;
    private ExamView examView;
    private GifAnimMainView gifAnimMainView;
    private LiveBottomView liveBottomView;
    private MicLiveView micLiveView;
    private OnlyAudioLiveView onlyAudioLiveView;
    private PopChatView popChatView;
    private QuestionMutilView questionMutilView;
    private QuestionView questionView;
    private ToolsBarView toolsBarView;
    private TopBarView topBarView;
    private ViewGroup topViewGroup;
    private QXCWhiteBoardView whiteBoardView;
    /**
     * Scales are width/height ratios. Heights are derived as width / scale.
     */
    private float videoScale;
    private float wbScale;
    /**
     * 0 puts the whiteboard in the top area. Other values put video there. 2 also shows the bottom
     * view and pop chat.
     */
    private int layoutMode;
    private float dragScale;

    //data
    //数据准备
    private void parseParams() {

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
        // If the extras carry no "screentype", it defaults to 2.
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

        // Cloud note tools can only appear while the whiteboard is the main view (layoutMode 0).
        // Any other mode hides them, whatever is passed in.
        whiteBoardView.setShowCloudNoteTools(visable && layoutMode == 0);

    }


    private void reSetDragViewPos() {

        int width = getScreenWidth();
        getScreenHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragGroup.getLayoutParams();
        ViewGroup.LayoutParams p = topViewGroup.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) audioLiveView.getLayoutParams();

        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) dot3DTagView.getLayoutParams();
        RelativeLayout.LayoutParams dotMarkParams = (RelativeLayout.LayoutParams) dotMarkShowView.getLayoutParams();

        // The dot mark view takes half of the top area minus 50dp, and ends 50dp above the top
        // area's bottom. For example, with p.height 600 px and 50dp = 150 px, height = 225 and
        // topMargin = 600 - 225 - 150 = 225.
        dotMarkParams.height = (p.height - DensityUtil.dp2px(getContext(), 50)) / 2;
        dotMarkParams.topMargin = p.height - dotMarkParams.height - DensityUtil.dp2px(getContext(), 50);

        dotMarkShowView.setLayoutParams(dotMarkParams);

        // Portrait: the drag window sits 40dp below the top area, against the right edge.
        if (showVertical) {
            params.topMargin = p.height + DimenUtil.dip2px(this, 40);
            params.leftMargin = width - params.width;

            // The audio view sits 120dp from the right edge and overlaps the top area's bottom by
            // 40dp.
            relativeParams.leftMargin = width - DimenUtil.dip2px(this, 120);
            relativeParams.topMargin = p.height - DimenUtil.dip2px(this, 40);

            dotParams.topMargin = p.height + DensityUtil.dp2px(getContext(), 39);
        } else {
            params.topMargin = DimenUtil.dip2px(this, 80);
            params.leftMargin = DimenUtil.dip2px(this, 50);

            // Landscape: phones keep an 80dp right inset and pads keep 120dp, both measured from
            // the view's current width.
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
        // Assumed width of the mic view, used to right-align it.
        int gw = DimenUtil.dip2px(this, 143);
        if (showVertical) {
            // This 10 is raw pixels, not dp.
            micParams.leftMargin = width - gw - 10;
            micParams.topMargin = p.height - DimenUtil.dip2px(this, 40);
        } else {
            micParams.leftMargin = width - gw - DimenUtil.dip2px(this, 80);
            micParams.topMargin = DimenUtil.dip2px(this, 80);
        }
        micLiveView.setLayoutParams(micParams);

        //动画效果
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) gifAnimMainView.getLayoutParams();
        if (showVertical) {
            // Portrait: the gift animation starts 39dp below the top area, level with the dot tag
            // view.
            giftParams.topMargin = p.height + DensityUtil.dp2px(getContext(), 39);
        } else {
            giftParams.topMargin = 0;
        }
        gifAnimMainView.setLayoutParams(giftParams);

    }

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
        // Every toggle hides the dot mark view, whichever way the top bar goes.
        dotMarkShowView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(dotMarkShowView, View.GONE);
        // Toggles the top bar, with the cloud note tools following its new state.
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

    private ConfirmBuilder openMicConfirmBuilder;
    private ConfirmDialog confirmMicDialog;

    private void openMicAllowDialog(final long dstUserId, final long srcUserId, final long mediaType) {
        // Only one permission dialog is kept open. A new request closes the previous one.
        if (confirmMicDialog != null) {
            confirmMicDialog.dismiss();
        }
        // mediaType 2 asks to open video, and any other value asks to open the mic.
        openMicConfirmBuilder = new ConfirmBuilder().setConfirmTitle(mediaType == 2 ? getString(R.string.open_handupforvideo1) : getString(R.string.open_handupformic1))
                .setLeftViewText("拒绝")
                .setRightViewText("同意");
        confirmMicDialog = new ConfirmDialog(getContext(), openMicConfirmBuilder);
        confirmMicDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                confirmMicDialog.dismiss();
                // 0 is sent for a rejection and 1 for an acceptance, echoing the user ids and
                // mediaType from the request.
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
     * ==========================================rtc 的交互========================================
     */
    private String userProxyId;
    private String userInName;
    private AudioManagerUtils audioManagerUtils;
    /**
     * Selects the portrait positions in reSetDragViewPos and the portrait layout.
     */
    private boolean showVertical = false;
    //判断自己当前状态
    private boolean isOpenRtc = false;
    private RTCMediaController rtcMediaController;
    private boolean allowHandUp;

    /**
     * 上麦（老师同意，老师拒绝）
     * 本地方法
     *
     * @param mediaType
     */
    private void localUpMedia(int mediaType) {
        // The RTC flag is set on the audio helper before the channel is joined. localDownMedia
        // clears it last.
        audioManagerUtils.setOpenRtc(true);
        isOpenRtc = true;
        // The previous RTC session is released before joining again, so only one channel is ever
        // joined.
        rtcMediaController.release();
        rtcMediaController.joinMediaChannel(true);
        //task
        stopLiveMedia();

        //media
        if (layoutMode == 1) {
            // A mediaType of 1 while video is the main view (layoutMode 1) switches the main view
            // back to the whiteboard.
            if (mediaType == 1) layoutModeChange(0);
        }
        // The local preview carries video only when mediaType is 2.
        bigClassRTCVideosView.setupLocalVideo(rtcMediaController.getVideoEngine(), userProxyId, userInName, mediaType == 2, true);
        // The teacher's remote video is keyed by teacherId as a string.
        bigClassRTCVideosView.addRemoteVideo(rtcMediaController.getVideoEngine(), teacherId + "", "", true, true, true);
        // While on the mic the hand-up button is removed. localDownMedia adds it back, again only
        // when hand-up is allowed.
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
        if (isOpenRtc) {
            audioToNormal();
        }
        isOpenRtc = false;
        //task
        if (rtcMediaController != null)
            rtcMediaController.release();
        // The live stream is restarted only once a teacher id is known. 0 means none has been set
        // yet.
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
        LiveCallbackData callbackData = new LiveCallbackData();
        callbackData.setContext(getContext());
        // The caller's extra parameters are handed back with the live-end callback.
        callbackData.setExParams(qxcClassParams.getExParam());
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_LIVE_END, callbackData);
    }


    //更新聊天的禁言状态
    private void setChattingSpecial(boolean chattingSpecial) {
        // The flag is stored per live id, so each live room keeps its own chat-forbid state.
        XYPreference.setAppFlag("chatting_forbid_" + TokenParse.getLiveId(token), chattingSpecial);
    }

    //更新画笔禁用
    private void setLocalPenForbid(boolean localPenForbid) {
        // The flag is stored per live id, like the chat flag.
        XYPreference.setAppFlag("wbpen_forbid_" + TokenParse.getLiveId(token), localPenForbid);
    }

    //提问、多选及签到视图的底部间距
    private void setQuestionMarginBottom(int marginBottom) {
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


    private void setStuRankingSortConfig() {
        //设置标题
        ApiUtils.getBigRoomInfo(token, new ApiUtils.ApiUtilsListener() {

            @Override
            public void onSuccess(Object response) {
                // The response's "data"/"title" entries replace the top bar title. On error the
                // current title is kept.
                String title = JSON.parseObject((String) response).getJSONObject("data").getString("title");
                topBarView.setTitle(title);
            }

            @Override
            public void onError(int i, String e) {

            }
        });
        // The ranking sort config result is delivered back to this activity.
        ApiUtils.getStuRankingSortConfig(TokenParse.getGroupId(token), this);
    }

    private void showVerticalLayout() {

        int width = getScreenWidth();
        int height = getScreenHeight();
        ViewGroup.LayoutParams p = topViewGroup.getLayoutParams();
        // Top area height is the screen width divided by the aspect ratio (width/height) of
        // whatever fills it: the whiteboard in layoutMode 0, video otherwise. For example, width
        // 1080 with a ratio of 16/9 gives 607 px.
        p.height = (int) ((float) width / (layoutMode == 0 ? wbScale : videoScale));
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topViewGroup.setLayoutParams(p);
        bottomGroup.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomGroup, View.VISIBLE);
        ViewGroup.LayoutParams params = dragGroup.getLayoutParams();
        params.width = (int) ((float) width * dragScale);
        // The drag window shows the other source, so it uses the opposite ratio from the top area.
        // For example, dragScale 0.3 on width 1080 gives 324 px wide, and 324 / (16/9) gives 182
        // px tall.
        params.height = (int) ((float) params.width / (layoutMode == 0 ? videoScale : wbScale));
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
        // In portrait the bottom view and pop chat appear only in layoutMode 2. In landscape the
        // bottom view is always hidden.
        int bottomVisibility = layoutMode == 2 ? View.VISIBLE : View.GONE;
        liveBottomView.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(liveBottomView, bottomVisibility);
        int popChatVisibility = layoutMode == 2 ? View.VISIBLE : View.GONE;
        popChatView.setVisibility(popChatVisibility);
        VdsAgent.onSetViewVisibility(popChatView, popChatVisibility);
        // Question, multi-choice and book-in views get a 52dp bottom margin in portrait and 0 in
        // landscape.
        setQuestionMarginBottom(52);

        // Height left for the bottom chat panel: screen height minus the top area minus 40dp.
        int hh = height - p.height - DensityUtil.dp2px(getContext(), 40);

        //底部的聊天面板
        if (chatListDialog != null) {
            // -1 passed as the width, with the panel popping up from the bottom in portrait.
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
        // In landscape the drag window width is taken from the screen height, not the width, so
        // its size stays close to the portrait one after rotation.
        params.width = (int) (hh * dragScale);
        params.height = (int) (((float) params.width) / (layoutMode == 0 ? videoScale : wbScale));
        dragGroup.setLayoutParams(params);
        //提问视图
        ViewGroup.LayoutParams questionParams = questionView.getLayoutParams();
        questionParams.height = hh;
        questionParams.width = withXX;
        questionView.setLayoutParams(questionParams);

        ViewGroup.LayoutParams mutilQuesParams = questionView.getLayoutParams();
        mutilQuesParams.height = hh;
        mutilQuesParams.width = withXX;
        questionMutilView.setLayoutParams(mutilQuesParams);
        // With danUI set, the whiteboard is made non-linear instead of showing the danmu button.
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
        int popChatVisibility = layoutMode == 2 ? View.VISIBLE : View.GONE;
        popChatView.setVisibility(popChatVisibility);
        VdsAgent.onSetViewVisibility(popChatView, popChatVisibility);
        setQuestionMarginBottom(0);
        if (chatListDialog != null) {
            // In landscape the chat panel covers the left half of the screen at full height.
            chatListDialog.updateWH(withXX / 2, hh, false);
            chatListDialog.setLeftPop();
        }

        if (examView != null) {
            ViewGroup.LayoutParams examParams = examView.getLayoutParams();
            // -1 equals MATCH_PARENT, so in landscape the exam view fills the height on half the
            // width. In portrait it fills the space below the top area.
            examParams.height = -1;
            examParams.width = withXX / 2;
            examView.setLayoutParams(examParams);
            examView.setFullScreen(true);
        }
    }

}
