package com.tortavo.qxcclasslivepluginsdk;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.bookin.BookInView;
import com.tortavo.classcommonlib.chatmodule.AtChatShowView;
import com.tortavo.classcommonlib.chatmodule.InputEditDialog;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListDialog;
import com.tortavo.classcommonlib.chooseoption.QuestionMutilView;
import com.tortavo.classcommonlib.chooseoption.QuestionView;
import com.tortavo.classcommonlib.chooseoption.ResultItemBean;
import com.tortavo.classcommonlib.gifanim.GifAnimMainView;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.countdown.TimeCountView;
import com.tortavo.classcommonlib.ui.dots.Dot3DTagView;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.OnDot3DTagListener;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.product.ProductCard;
import com.tortavo.classcommonlib.ui.publisher.PublishListView;
import com.tortavo.classcommonlib.ui.redbad.RedBadView;
import com.tortavo.classcommonlib.ui.tabview.CommomViewTab;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.qxcclasslivepluginsdk.controller.ChatController;
import com.tortavo.qxcclasslivepluginsdk.controller.ClassRoomController;
import com.tortavo.qxcclasslivepluginsdk.fragment.ChatFragmant;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;
import com.tortavo.qxcclasslivepluginsdk.utils.RankingRoomUserMsgUtil;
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
import com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop.LiveSettingRightPopDialog;
import com.tortavo.qxcclasslivepluginsdk.view.rtc.BigClassRTCVideosView;
import com.tortavo.xyandroidplayskd.view.playmedia.PlayMediaView;

import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.c;

public class StuBigLiveRotateMainActivity extends AppCompatActivity  implements ChatFragmant.OnChatFragmentListener, c.a,  StuBigLivePresenterView, RankingUpdateListener {
    // 白板
    private QXCWhiteBoardView whiteBoardView;

    private TopBarView topBarView;
    private ToolsBarView toolsBarView;
    private ViewGroup topViewGroup;
    private QuestionView questionView;
    private QuestionMutilView questionMutilView;
    private FudaiView fudaiView;
    private BookInView bookInView;
    private ExamView examView;
    private Dot3DTagView dot3DTagView;
    private BottomBarView bottomBarView;
    private ViewGroup bottomBarContainerView;
    private ViewGroup bottomGroup;
    private DotMarkShowView dotMarkShowView;

    // 直播
    private LivePlayerView videoPlayer;
    private MicLiveView micLiveView;
    private AudioLiveView audioLiveView;
    private OnlyAudioLiveView onlyAudioLiveView;
    private ConstraintLayout constrainLayoutPlay;
    private AppCompatImageView tvStuBigCan;
    private AppCompatImageView imSortOut;
    private RelativeLayout rlMarkbg;
    private RecyclerView rvPlayBack;
    private BigClassRTCVideosView bigClassRTCVideosView;

    // 播放文件
    private PlayMediaView playMediaView;

    // 底部TAB
    private CommomViewTab xyViewTab;

    // 聊天
    private ChatFragmant chatFragmant;
    private InputEditDialog inputEditDialog;
    private ChatController chatController;
    private ChatDanMuBtn chatDanMuBtn;
    private ChatListDialog chatListDialog;
    private View showChatListBtn;
    private View showVerChatListBtn;
    private PopChatView popChatView;
    private AtChatShowView atChatShowView;
    private RedBadView redBadView;


    // 逻辑控制
    private ClassRoomController classRoomController;
    private LiveBottomView liveBottomView;

    // 设置
    private LiveSetDialogHelper liveSetDialogHelper;

    // 切换线路
    private SwitchLineView switchLineView;
    private RelativeLayout fullScreenLayout;

    // 弹幕
    private BarrageView barrageView;

    // 直播间通知
    private TopTipView topTipView;
    private GifAnimMainView gifAnimMainView;

    // 时间工具
    private TimeCountView timeCountView;

    private AdView adView;

    // 拖拽区域
    private DragRelativeLayout dragGroup;
    private RelativeLayout componentLayout;
    private QXCClassParams qxcClassParams;
    private Handler mainHandler;

    // 当前活动顶级布局可调节方向
    private boolean showVertical;

    private String name;
    private String streamName;
    private PublishListView publishListView;

    private boolean isVertical;
    private String token;
    private int liveType;

    private ProductCard productCard;

    private ViewGroup mainRootLayout;



    private void initView(){
        mainRootLayout = findViewById(R.id.main_root_layout);
        rvPlayBack = findViewById(R.id.rv_stu_Back);
        constrainLayoutPlay = findViewById(R.id.constrainLayoutPlay);
        rlMarkbg = findViewById(R.id.rl_mark_bg);
        tvStuBigCan = findViewById(R.id.tv_stubig_can);
        imSortOut = findViewById(R.id.cloudnotebt_shou_iv_sort_out);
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
        // When screenType is 3 the switch-screen control stays hidden. screenType is read here, so
        // it must be set before initView.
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
        // This is the same sizing step layoutModeChange runs, here with orientation 0 for the
        // first layout.
        updateWBAndVideo(0);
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
                // The dialog closes before the message goes out. chatController must already be
                // set here, whereas the lucky-bag callback checks it for null.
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
        RelativeLayout.LayoutParams atChatShowLP = (RelativeLayout.LayoutParams) atChatShowView.getLayoutParams();
        atChatShowLP.width = (int) (w * 0.8f);
        atChatShowView.setLayoutParams(atChatShowLP);
        atChatShowView.setOnAtChatShowViewListener(new AtChatShowView.OnAtChatShowViewListener() {
            @Override
            public void onClick() {
                // Only in vertical mode is the banner closed before the chat scrolls to the
                // referenced message.
                if (isVertical) {
                    atChatShowView.close();
                }
                chatFragmant.scrollToChatById(atChatShowView.getChatShowBean().getId());
            }
        });

        liveSetDialogHelper = new LiveSetDialogHelper(this);
        liveSetDialogHelper.setLiveSettingRightPopDialog((LiveSettingRightPopDialog) findViewById(R.id.livesetting_rightpopdialog));
        // The chat GIF animation setting follows the stored chat-forbid flag for this live.
        liveSetDialogHelper.setChatGifAnimOpen(isChattingSpecial());
        liveSetDialogHelper.updateTeaUpMedia(true);
        gifAnimMainView = findViewById(R.id.gifanim_mainview);

        // 底部标签
        bottomBarView = findViewById(R.id.bottomBarView);
        bottomBarContainerView = findViewById(R.id.bottomBarViewContainer);
        // The dot-mark bar is hidden during class, though its listeners are still wired below.
        bottomBarContainerView.setVisibility(View.GONE); // 课中隐藏打点记录功能

        ApiUtils.dotMarksveUrl(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                Log.i("解析出的地址",data.toString());
                // 获取直播打点服务器地址
                if(com.tortavo.classcommonlib.api.ApiDataCache.getInstance().isHasLoadNoteSvrRqs()){
                    try{
                        // data arrives as Object; a value that is not a String fails this cast and
                        // is logged by the catch below. Errors from the request are ignored.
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
                if(StringUtils.isEmpty(streamName)){
                    // Marking needs a stream name. With none, the user is told the teacher is not
                    // in the room and nothing is shown.
                    showToast("当前老师不在教室");
                    return;
                }

                // 打点
                dot3DTagView.show(isVertical);
                dotMarkShowView.setVisibility(View.INVISIBLE);
                // Delay is turned off while the tag picker is open and turned back on when the
                // picker closes, either from a background click or a tag choice.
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
                // The picker is hidden before the stream check, so it closes even when the mark is
                // refused.
                dot3DTagView.hiden();

                if(StringUtils.isEmpty(streamName)){
                    showToast("当前老师不在教室");
                    return;
                }

                // This tip is shown once per app, guarded by a stored flag.
                if (!XYPreference.getAppFlag("isShowDotTip")) {
                    showToast("双击打点区域切换打点数据");
                    XYPreference.setAppFlag("isShowDotTip", true);
                }

                // The local mark is added straight away and the request below is not awaited;
                // success and error are both ignored, so the local mark stays even when the
                // request fails.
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
        // dotMarkShowView is assigned only after the bottom-bar listener that uses it is
        // registered; that listener reads the field when a click arrives, so clicks must not reach
        // it before initView finishes.
        dotMarkShowView = findViewById(R.id.dotMarkShowView);

        chatListDialog = findViewById(R.id.chatlist_view);
        showChatListBtn = findViewById(R.id.show_chatlist_btn);
        showVerChatListBtn = findViewById(R.id.show_ver_chatlist_btn);
        chatListDialog.setShowChatListBtn(showChatListBtn, showVerChatListBtn);

        fudaiView = findViewById(R.id.fudaiView);
        fudaiView.setOnFudaiView(new FudaiView.OnFudaiView() {
            @Override
            public void onSendChat(String c) {
                if (chatController != null) {
                    chatController.sendMsg(c);
                }
            }
        });
        // The user id is taken from the token, so token must be set before initView.
        fudaiView.setSelfUserId(TokenParse.getUserId(token));

        bookInView = findViewById(R.id.bookin_mainview);
        bookInView.setOnBookInListener(new BookInView.OnBookInListener() {
            @Override
            public void onBookInSubmit(String bookinMsg) {
                // classRoomController must be set before a book-in can be submitted.
                classRoomController.getClassProtoConnect().studentBookInRq(bookinMsg);
            }
        });
        // name must already be set, because the book-in view receives it here.
        bookInView.setData(name);
        examView = findViewById(R.id.exam_view);
        examView.setOnExamView(new ExamView.OnExamView() {
            @Override
            public void closeClick() {
                // Closing the exam puts its button back on the toolbar so it can be reopened.
                toolsBarView.addExamBtn();
                examView.setVisibility(View.GONE);
            }

            @Override
            public int getDelay() {
                // Returns 0 when the whiteboard is missing. Otherwise the long delay is cast to
                // int.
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
        setStuRankingSortConfig();
    }

    // 点赞数量动画
    private RelativeLayout llAnim;
    private TextView tvNumber;

    private void initWB(){
        // Any query on this event gets false from this activity.
        MyEvent.registEvent("IS_CACHE_PLAYVODE_EVENT", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object e) {
                return false;
            }
        });
        // qxcClassParams and token must be set before this call.
        whiteBoardView.init(token,name, false, qxcClassParams.isOpenCloudNotes());
        // 只允许查看本地白板内容
        whiteBoardView.setCachOnlyLocal();
    }

    private void layoutModeChange(int orientation){
        // Order matters: whiteboard and video are sized first, then the vertical or horizontal
        // layout is chosen, then the media size is updated, and drag positions are reset last
        // against the new layout.
        updateWBAndVideo(orientation);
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
        // True only for liveType 101.
        return liveType == 101;
    }

    private boolean isLocalPenForbid() {
        // The pen-forbid flag is stored per live id. Example: live id "abc" uses the key
        // "wbpen_forbid_abc".
        return XYPreference.getAppFlag("wbpen_forbid_" + TokenParse.getLiveId(token));
    }

    private boolean isMasterIn(){

        return whiteBoardView.isMasterShow();
    }

    /**
     * Only items whose isResult is 1 must appear in right; other items are ignored, and an empty
     * list counts as all correct. The index is widened to long because a boxed Integer never
     * equals a Long, so contains would always miss without the cast. Example: index 0 (result 1)
     * and index 1 (result 0) with right {0} gives true.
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
        // The chat-forbid flag is keyed per live id, the same way as the pen flag.
        return XYPreference.getAppChatting("chatting_forbid_" + TokenParse.getLiveId(token));
    }

    private int screenType;
}
