/*
 * Shows one question thread and its replies in a refreshable list. From that list the user can
 * revoke the question, rate a reply, ask a follow-up or start a new question, and play a reply's
 * audio attachments one after another. The presenter loads data and calls back through the view
 * methods, which fill the adapter and close the refresh layout. Playback is tracked by reply/audio
 * position pairs for the loading, playing and paused-for-resume states, and changes go to the
 * adapter's stored state and to the row through a partial-update Bundle. showCourse triggers the
 * authority load, which decides what the bottom commit bar offers.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.RatingSuccessEvent;
import com.zenlazo.yixiaoerguo.loading.RevokeDialog;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesDetailBaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_enum.AnsQuesAuthorityLimit;
import com.zenlazo.yixiaoerguo.new_enum.AnsQuesCommitType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionStatus;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreActivity;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.qxcdanmaku.ijk.media.player.IMediaPlayer;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

@AndroidEntryPoint
public class AnswerQuesDetailAct extends InjectableMvpActivity<QuestionDetailPresenter> implements QuestionDetailView {

    /**
     * Intent extra key for the master question id that initPresenterData reads.
     */
    public static final String MASTER_QUES_ID_KEY = "masterQuesId";
    /**
     * Payload keys for the Bundle that notifyAudioState passes to notifyItemChanged, carrying the
     * audio index and its state for one row.
     */
    public static final String PLAY_POS_KEY = "playPos";
    public static final String PLAY_STATE_KEY = "playState";
    /**
     * Request code for the follow-up commit screen; a RESULT_OK with this code reloads the list in
     * onActivityResult.
     */
    public static final int REQUEST_COMMIT = 1001;
    /**
     * Extra key for jumpPosition, read with a default of 0.
     */
    public static final String JUMP_POS_KEY="jumpPos";
    @BindView(R.id.rvQuesDetail)
    RecyclerView rvQuesDetail;

    @BindView(R.id.smlQuesDetail)
    SmartRefreshLayout smlQuesDetail;

    /**
     * Empty until initPresenterData reads the extra; then sent as masterId in queryParams and to
     * the revoke, question and authority calls.
     */
    private String masterQuesId="";

    @BindView(R.id.viewBottomQuesDetail)
    View commitQuesContainer;
    private RefreshHelper refreshHelper;

    private int jumpPosition;

    /**
     * Assigned in createPresenter, so it is the same object the base activity gets back.
     */
    private QuestionDetailPresenter presenter;

    /***
     * 评价相关
     */
    private QuesDetailAdapter adapter;
    /**
     * Reply opened for rating and its row; ratingSuc edits this object in place and repaints that
     * row when the event's reply id matches.
     */
    private QuestionEntity.WorkOrderReplyVOsBean selectedReply;
    private int selectedReplyPos;

    /***
     * 提交追问/重新提交问题
     */
    private String courseId="";
    /**
     * Filled by showCourse and forwarded to CommitQuestionAct.
     */
    private String courseName="";
    @BindView(R.id.tvCommitQuestion)
    TextView tvCommitQuestion;
    /**
     * Set by showAuthority; onClick does nothing when it matches neither PROBE nor RE_ASK.
     */
    private int commitType;
    @BindView(R.id.tvCommitDescriptions)
    TextView tvCommitDescriptions;


    /**
     * The same map goes to every loadList call (initial, refresh, load-more, reload after commit);
     * this class sets its values only once.
     */
    private HashMap<String,Object> queryParams=new HashMap<>();


    //---------音频播放相关--------
    private int playingReplyPos = -1;//播放中的回复条目所在的位置
    private int playingAudioPos = -1;//播放中的音频条目所在的位置
    /**
     * Audio states used with these positions: 0 idle, 1 loading, 2 playing, with -1 meaning no row
     * or no item. At most one player is held, and releasePlayer nulls it.
     */
    private IjkMediaPlayer mediaPlayer;
    private boolean resumePending = false;//是否正在等待恢复刷新
    private int resumeReplyPos = -1;//需要恢复刷新的回复条目pos
    private int resumeAudioPos = -1;//需要恢复刷新的音频条目pos
    private int resumeState = 0;//需要恢复的播放状态
    private int loadingReplyPos = -1;//正在加载中的回复条目所在的位置
    private int loadingAudioPos = -1;//正在加载中的音频条目所在的位置


    /**
     * Stops only while playing, then releases and nulls, so a second call does nothing.
     */
    private void releasePlayer() {
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clears all playback traces: adapter state, queued resume repaint, playing and loading
     * positions, then the player. Used before a refresh and on destroy.
     */
    private void resetPlayback() {
        adapter.updateAudioState(-1, -1, 0);
        saveResumeState(-1, -1, 0);
        clearPlayingPosition();
        setLoadingPosition(-1, -1);
        releasePlayer();
    }


    private void setPlayingPosition(int replyPos, int audioPos) {
        playingReplyPos = replyPos;
        playingAudioPos = audioPos;
    }

    private void setLoadingPosition(int replyPos, int audioPos) {
        loadingReplyPos = replyPos;
        loadingAudioPos = audioPos;
    }

    private void saveResumeState(int resumeReplyPos, int resumeAudioPos,int resumeState) {
        this.resumeReplyPos = resumeReplyPos;
        this.resumeAudioPos = resumeAudioPos;
        this.resumeState = resumeState;
        LogUtils.log("测试  需要延迟刷新的播放回复pos="+this.resumeReplyPos+"音频pos="+this.resumeAudioPos+"状态="+resumeState);
    }

    private void clearPlayingPosition() {
        playingReplyPos = -1;
        playingAudioPos = -1;
    }

    /**
     * Handles a tap on audio item position in reply row replyPos. Example: while reply 3 item 0
     * plays, tapping item 0 stops it and returns. Tapping item 1 instead starts loading item 1.
     * Tapping an item that is still preparing only shows a toast.
     */
    private void playAudioItem(final int replyPos, List<QuestionEntity.AudioAttachmentBean> audioList, int position) {

        //重置之前播放条目中的UI
        if(playingReplyPos != -1&& playingAudioPos!=-1) {
            // A different reply was playing, so only that row is repainted with no active audio;
            // its player is released further down.
            if(playingReplyPos != replyPos) {
                LogUtils.log("测试1 重置上个回复条目中的音频播放条目UI");
                notifyAudioState(playingReplyPos, -1, 0);
            }else {
                // Tapping the item that is audibly playing acts as a stop toggle.
                if(playingAudioPos ==position && mediaPlayer != null&&mediaPlayer.isPlaying()) {
                    LogUtils.log("测试2 停止播放");
                    notifyAudioState(replyPos, -1, 0);
                    adapter.updateAudioState(-1, -1, 0);
                    clearPlayingPosition();
                    releasePlayer();
                    return;
                }

                LogUtils.log("测试3 重置同一个回复条目中的音频播放条目UI");
            }
        }

        //加载中忽略继续点击
        if(loadingReplyPos == replyPos && loadingAudioPos == position) {
            ToastUtils2.show("资源加载中请勿重复点击");
            return;
        }

        //重置另一个回复条目中仍在加载的音频条目UI
        if(loadingReplyPos != -1 && loadingReplyPos != replyPos) {
            notifyAudioState(loadingReplyPos, -1, 0);
        }


        LogUtils.log("测试4 设置当前音频播放条目正在加载中");
        //设置当前音频正在加载中
        setLoadingPosition(replyPos, position);
        notifyAudioState(replyPos, position, 1);
        adapter.updateAudioState(replyPos, position, 1);

        // listSize and the one-element array are captured by the listeners. The array lets
        // onCompletion advance the index, and it shadows the playingAudioPos field, which the
        // listeners reach through AnswerQuesDetailAct.this.
        final int listSize = audioList.size();
        final int[] playingAudioPos = {position};
        String audioUrl = audioList.get(playingAudioPos[0]).getUrl();
        LogUtils2.log("AUDIOURL", "audiourl:" + audioUrl);
        // The previous player is released so only one stream plays.
        if(mediaPlayer != null) {
            releasePlayer();
        }



        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri uri = Uri.parse(audioUrl);
            mediaPlayer.setDataSource(getContext2(), uri);
            mediaPlayer.prepareAsync();
            //加载完成
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Preparation finished: the loading slot is cleared, playback starts, and the
                    // row moves to state 2.
                    setLoadingPosition(-1, -1);
                    mediaPlayer.start();
                    // Coming from another reply or from nothing, so the new playing position is
                    // recorded.
                    if(playingReplyPos != replyPos) {
                        LogUtils.log("测试5 更新当前播放音频条目UI");
                        notifyAudioState(replyPos, playingAudioPos[0], 2);
                        adapter.updateAudioState(replyPos, playingAudioPos[0], 2);
                        setPlayingPosition(replyPos, playingAudioPos[0]);
                    }else {
                        // Same reply and same audio: move the row from loading to playing.
                        if(AnswerQuesDetailAct.this.playingAudioPos == playingAudioPos[0]&& mediaPlayer.isPlaying()) {//正在播放的与当前播放的为同一条
                            LogUtils.log("测试 停止播放");
                            notifyAudioState(replyPos, playingAudioPos[0], 2);
                            adapter.updateAudioState(replyPos, playingAudioPos[0], 2);
                        }else {//同一个回复条目中不同条目
                            LogUtils.log("测试6 更新上次及当前播放音频条目UI");
                            notifyAudioState(replyPos, playingAudioPos[0], 2);
                            adapter.updateAudioState(replyPos, playingAudioPos[0], 2);
                            setPlayingPosition(replyPos, playingAudioPos[0]);
                        }
                    }
                }
            });
            //播放完成
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Example: with 3 items, when index 1 finishes 1+1 <= 2 holds, so item 2 is
                    // prepared on the same player after reset. When item 2 finishes, 3 <= 2 fails
                    // and the list ends.
                    if(playingAudioPos[0] + 1 <= listSize - 1) {
                        LogUtils.log("测试7 列表播放下一条");
                        //列表播放下一条
                        mediaPlayer.reset();
                        Uri uri = Uri.parse(audioList.get(playingAudioPos[0] + 1).getUrl());
                        try {
                            mediaPlayer.setDataSource(getContext2(), uri);
                            mediaPlayer.prepareAsync();
                        } catch(IOException e) {
                            e.printStackTrace();
                        }

                        LogUtils.log("测试8 播放完成重置当前条目UI");

                        //设置即将播放音频条目正在加载中
                        setLoadingPosition(replyPos, ++playingAudioPos[0]);
                        LogUtils.log("测试9 设置即将播放音频条目正在加载中");
                        notifyAudioState(replyPos, playingAudioPos[0], 1);
                        adapter.updateAudioState(replyPos, playingAudioPos[0], 1);
                    }else {
                        //列表播放完成
                        LogUtils.log("测试10 列表播放完成");
                        notifyAudioState(replyPos, -1, 0);
                        adapter.updateAudioState(-1, -1, 0);
                        clearPlayingPosition();
                        releasePlayer();
                    }
                }
            });
            // On any playback error all positions are cleared, the row goes idle, the player is
            // released and a toast is shown; the listener returns false.
            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    setLoadingPosition(-1, -1);
                    notifyAudioState(replyPos, -1, 0);
                    adapter.updateAudioState(-1, -1, 0);
                    clearPlayingPosition();
                    releasePlayer();
                    ToastUtils2.show("语音播放异常");
                    return false;
                }
            });
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    //更新指定条目音频状态
    private void notifyAudioState(int notifyReplyPos,int notifyAudioPos,int state) {
        Bundle bundle=new Bundle();
        bundle.putInt(PLAY_POS_KEY,notifyAudioPos);
        bundle.putInt(PLAY_STATE_KEY, state);
        adapter.notifyItemChanged(notifyReplyPos,bundle);
    }

    @Override
    protected void initView() {
        initRefresh();
        initList();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenterData() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            masterQuesId=bundle.getString(MASTER_QUES_ID_KEY,"");
            jumpPosition=bundle.getInt(JUMP_POS_KEY,0);
        }
        // The commit bar stays hidden until showAuthority decides what it offers.
        commitQuesContainer.setVisibility(View.GONE);
        // Paging parameters for the first page of 20; masterId scopes the list to this question.
        queryParams.put("length", 20);
        queryParams.put("page", 1);
        queryParams.put("countTotal", Boolean.FALSE);
        queryParams.put("timestamp", "");
        queryParams.put("total", 0);
        queryParams.put("pageMaxLength", 20);
        queryParams.put("masterId", masterQuesId);
        // The false flag marks this as the first load rather than a pull-to-refresh.
        presenter.loadList(this, queryParams, false);
    }

    @Override
    protected void onViewsBound() {

    }

    private void initRefresh() {
        smlQuesDetail.setRefreshHeader(new ClassicsHeader(getContext2()));
        smlQuesDetail.setRefreshFooter(new ClassicsFooter(getContext2()));
        smlQuesDetail.setEnableAutoLoadMore(true);
        refreshHelper=RefreshHelper.create(smlQuesDetail);
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("测试 刷新");
                // Playback is stopped before reloading, because the stored positions point at rows
                // that the new data replaces.
                notifyAudioState(playingReplyPos, -1, 0);
                resetPlayback();
                presenter.loadList(AnswerQuesDetailAct.this,queryParams,true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadList(AnswerQuesDetailAct.this,queryParams,false);
            }
        });
    }


    private void initList() {
        rvQuesDetail.setLayoutManager(new LinearLayoutManager(getContext2()));
        List<QuesDetailBaseEntity> baseEntities =new ArrayList<>();
        // The adapter starts empty; the presenter's callbacks fill it.
        adapter=new QuesDetailAdapter(baseEntities);
        adapter.setListener(new QuesDetailAdapter.AnswerQuesDetailListener() {

            /***
             * 问题撤销
             * @param masterId
             * @param questionEntity
             * @param position
             */
            @Override
            public void onRevoke(final String masterId,final QuestionEntity questionEntity, final int position) {
                // The presenter is called only after confirm, and cancel does nothing; the result
                // returns through onRevoked(position).
                RevokeDialog revokeDialog=new RevokeDialog(AnswerQuesDetailAct.this, new RevokeDialog.RevokeListener() {
                    @Override
                    public void onConfirm() {
                        presenter.revoke(AnswerQuesDetailAct.this,masterId,questionEntity,position);
                    }

                    @Override
                    public void onCancel() {

                    }
                },R.layout.dialog_revoke);
                revokeDialog.show();
            }

            /***
             * 回复评价
             * @param id
             * @param workOrderReplyVo
             * @param position
             */
            @Override
            public void onEvaluate(String id, QuestionEntity.WorkOrderReplyVOsBean workOrderReplyVo, int position) {
                // Stored before opening the rating screen; the score comes back as a
                // RatingSuccessEvent handled in ratingSuc.
                selectedReply=workOrderReplyVo;
                selectedReplyPos=position;
                AnswerScoreActivity.start(AnswerQuesDetailAct.this,id);
            }


            @Override
            public void onPlayAudio(int position, List<QuestionEntity.AudioAttachmentBean> audioAttachmentBeanList, int pos) {
                AnswerQuesDetailAct.this.playAudioItem(position, audioAttachmentBeanList, pos);
            }
        });
        rvQuesDetail.setAdapter(adapter);
    }


    /***
     * 刷新数据
     * @param questionDetailList
     */
    @Override
    public void showRefreshed(List<QuesDetailBaseEntity> questionDetailList) {
        // Appends to the current data instead of replacing it, then closes load-more with no more
        // data.
        adapter.addData(questionDetailList);
        smlQuesDetail.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoadMoreError() {
        smlQuesDetail.finishLoadMoreWithNoMoreData();
    }

    /***
     * 追问权限字段
     * @param authority
     */
    @Override
    public void showAuthority(int authority) {

        // PROBE shows the follow-up action and hides the description while keeping its space.
        // RE_ASK shows the new-question action with the description. Any other value leaves the
        // bar as it was.
        if(authority == AnsQuesAuthorityLimit.CAN_SLAVE.getValue()) {
            commitType = AnsQuesCommitType.PROBE.getValue();
            commitQuesContainer.setVisibility(View.VISIBLE);
            tvCommitQuestion.setText("接着追问");
            tvCommitDescriptions.setVisibility(View.INVISIBLE);
        } else if(authority == AnsQuesAuthorityLimit.CANNOT_SLAVE.getValue()) {
            commitType = AnsQuesCommitType.RE_ASK.getValue();
            commitQuesContainer.setVisibility(View.VISIBLE);
            tvCommitQuestion.setText("发起新提问");
            tvCommitDescriptions.setVisibility(View.VISIBLE);
            tvCommitDescriptions.setText("宝子,本次追问服务已结束,可重新整理思路发起新提问噢！");
        }
    }

    /***
     * 提交追问/重新提问
     * @param v
     */
    @Override
    @OnClick(R.id.tvCommitQuestion)
    public void onClick(View v) {
        super.onClick(v);
        // Guards against a double tap launching the commit screen twice.
        if(ViewUtils.isFastClick())
            return;
        switch(v.getId()) {
            case R.id.tvCommitQuestion:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("courseId", courseId);
                bundle.putString("courseName", courseName);
                // A follow-up is tied to masterId and opened for a result so a commit reloads this
                // list. A new question is sent as a master question, and this screen finishes.
                if(commitType == AnsQuesCommitType.PROBE.getValue()) {
                    bundle.putBoolean("masterQues", false);
                    bundle.putString("masterId", masterQuesId);
                    navigateForResultWithBundle(CommitQuestionAct.class, REQUEST_COMMIT, bundle);
                } else if(commitType == AnsQuesCommitType.RE_ASK.getValue()) {
                    bundle.putBoolean("masterQues", true);
                    launchAndFinish(CommitQuestionAct.class, bundle);
                }
                break;
        }

    }



    @Override
    public void showMoreItems(List<QuesDetailBaseEntity> entities) {
        // Appends the next page and reports load-more as successful.
        adapter.addData(entities);
        smlQuesDetail.finishLoadMore(true);
    }



    @Override
    public void showNoMore() {
        // Closes load-more with a failure flag.
        smlQuesDetail.finishLoadMore(false);
    }



    @Override
    public void appendItems(List<QuesDetailBaseEntity> entities) {
        // Replaces the whole list, ends the refresh and scrolls to the top.
        adapter.setNewData(entities);
        smlQuesDetail.finishRefresh(true);
        rvQuesDetail.scrollToPosition(0);
    }

    @Override
    public void hideLoading3() {
        // Installs an empty-state view and clears the data so it is displayed.
        EmptyView emptyView=new EmptyView(getContext2());
        emptyView.setDescription("暂无答疑详情");
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
    }

    /***
     * 问题详情刷新
     * @param questionEntity
     */
    @Override
    public void showQuestion(QuestionEntity questionEntity) {
        try {
            // Row 0 is taken to be the question. If the lookup or cast throws, the update is
            // skipped and the row keeps its old fields.
            QuestionEntity shownQuestion=(QuestionEntity)adapter.getItem(0);
            shownQuestion.setStatus(questionEntity.getStatus());
            shownQuestion.setCanRevoke(questionEntity.isCanRevoke());
            shownQuestion.setReply(questionEntity.isReply());
            shownQuestion.setContent(questionEntity.getContent());
            shownQuestion.setCourseId(questionEntity.getCourseId());
            shownQuestion.setCourseName(questionEntity.getCourseName());
            adapter.notifyItemChanged(0);
        }catch (Exception e){

        }
    }

    /***
     * 重新提交
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful commit from the follow-up screen triggers a refreshing reload.
        if(requestCode == REQUEST_COMMIT && resultCode == RESULT_OK) {
            presenter.loadList(this, queryParams, true);
        }
    }


    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with the incoming intent, so the opener gets a result on every back
        // press.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is cleared before unregistering; resetPlayback needs the adapter built in
        // initView.
        resetPlayback();
        EventBus.getDefault().unregister(this);
    }


    //当前播放的语音跳到后台时，如果失去焦点把播放的语音停止，改变状态
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("测试  onPause="+resumePending);
        // A playing or preparing player is stopped. The row is queued for repaint as idle (audio
        // -1, state 0), and the repaint runs in onResume.
        if(mediaPlayer != null) {
            // The loading row is preferred over the playing row, so a row caught mid-preparation
            // is also repainted as idle.
            saveResumeState(loadingReplyPos != -1 ? loadingReplyPos : playingReplyPos, -1, 0);
            resumePending = true;
            adapter.updateAudioState(-1, -1, 0);
            clearPlayingPosition();
            setLoadingPosition(-1, -1);
            releasePlayer();
        }
    }


    //当前播放的语音重新回到前台时重新获取焦点
    @Override
    protected void onResume() {
        super.onResume();
        // Runs the repaint queued by onPause, then clears the queue so it runs only once.
        if(resumePending) {
            LogUtils.log("测试  延迟刷新回复pos="+resumeReplyPos+"音频="+resumeAudioPos+"状态="+resumeState);
            notifyAudioState(resumeReplyPos, resumeAudioPos, resumeState);
            saveResumeState(-1, -1, 0);
            resumePending = false;
        }
    }


    /***
     * 获取课程id和课程名称
     * @param courseId
     * @param courseName
     */
    @Override
    public void showCourse(String courseId, String courseName) {
        // The authority load is chained here, so the commit bar is decided only after course data
        // arrives.
        LogUtils.log("获取课程id 检查是否有追问权限");
        this.courseId=courseId;
        this.courseName=courseName;
        setTitleText(courseName);
        presenter.loadAuthority(this, masterQuesId);
    }

    @Override
    public void onRevoked(int position) {
        try {
            // The row is marked REVOKED locally at once, then the question and the authority are
            // reloaded. A cast or other failure shows its message in a toast.
            QuestionEntity questionEntity=(QuestionEntity)adapter.getItem(position);
            questionEntity.setStatus(QuestionStatus.REVOKED.getStatus());
            adapter.notifyItemChanged(position);

            HashMap<String,Object> params=new HashMap<>();
            params.put("masterId",masterQuesId);
            presenter.loadQuestion(this,params);
            AnswerQuesDetailAct.this.presenter.loadAuthority(AnswerQuesDetailAct.this,masterQuesId);
        }catch (Exception e){
            ToastUtils2.show("撤回失败:"+e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ratingSuc(RatingSuccessEvent event) {
        String id = event.getReplyId();
        int score = event.getScore();
        // Matches by reply id, so an event for another reply, or one that comes before any rating
        // was opened, is ignored.
        if(selectedReply != null && selectedReply.getId()!=null&&selectedReply.getId().equals(id)){
            selectedReply.setAppraisedScore(score);
            selectedReply.setHasAppraise(true);
            adapter.notifyItemChanged(selectedReplyPos);
        }
    }

    @Override
    public void showList(List<QuesDetailBaseEntity> questionDetailBeans) {
        // Replaces the data and ends the refresh with no more data.
        adapter.setNewData(questionDetailBeans);
        smlQuesDetail.finishRefreshWithNoMoreData();
        rvQuesDetail.scrollToPosition(0);
    }


    @Nullable
    @Override
    protected QuestionDetailPresenter createPresenter() {
        return presenter=new QuestionDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_ques_detail;
    }

    @Override
    public void showLoading3() {
        // Closes the refresh indicator with no more data.
        smlQuesDetail.finishRefreshWithNoMoreData();
    }


}
