/*
 * Binds the post-detail list, where each row is either the question post or one reply, picking the
 * layout from the type number each entity carries. Both row kinds show avatar, name, formatted
 * time, text and up to nine pictures in a three-column grid that opens a gallery popup. Question
 * rows add revoke controls; reply rows add a position tag, rating or evaluate button, and audio
 * clips. User actions go out through AnswerQuesDetailListener, and the host reports audio progress
 * through updateAudioState and partial-refresh payloads, which rebuild only the audio row of one
 * reply.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesDetailBaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_enum.QuestionStatus;
import com.zenlazo.yixiaoerguo.new_pop.PictureGalleryPopup;
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CourseTaskPicAdapter;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问详情帖子页面的列表适配器
 */
class QuesDetailAdapter extends BaseQuickAdapter<QuesDetailBaseEntity, BaseViewHolder> {
    
    /**
     * Item type numbers are read from getDetailItemType(). The presenter tags question posts with
     * TYPE_REPLY_PLACEHOLDER and replies with TYPE_REPLY.
     */
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_REPLY_PLACEHOLDER = 1;
    //评论
    public static final int TYPE_REPLY = 2;
    
    /**
     * Columns of the picture grid; with the nine-picture cap, a full set fills three rows.
     */
    static final int SPAN_COUNT = 3;
    
    //问答相关数据回调
    private AnswerQuesDetailListener listener;
    
    //回复更新音频数据下标(回复数据在列表数据中下标)
    private int selectedPosition = -1;
    //音频在回复中的下标
    private int playingPosition = -1;
    //音频播放状态
    private int playState = 0;
    
    public QuesDetailAdapter(@Nullable List<QuesDetailBaseEntity> data) {
        super(data);
        // The row type comes from the entity itself rather than its position, so one list can mix
        // posts and replies in any order.
        setMultiTypeDelegate(new MultiTypeDelegate<QuesDetailBaseEntity>() {
            @Override
            protected int getItemType(QuesDetailBaseEntity quesDetailBaseEntity) {
                return quesDetailBaseEntity.getDetailItemType();
            }
        });
        
        // The question layout is registered under TYPE_REPLY_PLACEHOLDER and the reply layout
        // under TYPE_REPLY.
        getMultiTypeDelegate()
                .registerItemType(TYPE_REPLY_PLACEHOLDER, R.layout.item_ans_ques_detail_question)
                .registerItemType(TYPE_REPLY, R.layout.item_ans_ques_detail_reply);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, QuesDetailBaseEntity item) {
        // Switches on the holder's view type, which matches the item's getDetailItemType(); items
        // of any other type bind nothing.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            //问题（发帖）
            case TYPE_REPLY_PLACEHOLDER:
                if (item != null) {
                    // The cast holds because the presenter assigns TYPE_REPLY_PLACEHOLDER only to
                    // QuestionEntity objects.
                    QuestionEntity questionEntity = (QuestionEntity) item;
                    //头像
                    ImageView ivAvatar = holder.getView(R.id.ivAvatarDetailQues);
                    ImageLoader.loadImage(questionEntity.getAvatarImageUrl(), ivAvatar, new CircleTransform(mContext));
                    //昵称
                    holder.setText(R.id.tvNameDetailQues, questionEntity.getNickName());
                    //时间
                    holder.setText(R.id.tvDateDetailQues, DateUtils2.format(questionEntity.getCreated(), "yyyy-MM-dd HH:mm"));
                    //内容
                    holder.setText(R.id.tvContentDetailQues, questionEntity.getContent());
                    //rv图片
                    RecyclerView rvIv = holder.getView(R.id.rvIvDetailQues);
                    
                    TextView tvRevoke = holder.getView(R.id.tvRevoke);
                    ImageView ivRevoked = holder.getView(R.id.ivRevoked);
                    
                    // A revoked post shows the revoked mark and never the revoke button; otherwise
                    // the button appears only when isCanRevoke() is true. Both views are set in
                    // every branch, so a recycled holder keeps no stale state.
                    if (questionEntity.getStatus() == QuestionStatus.REVOKED.getStatus()) {
                        tvRevoke.setVisibility(View.GONE);
                        ivRevoked.setVisibility(View.VISIBLE);
                    } else {
                        ivRevoked.setVisibility(View.GONE);
                        if (questionEntity.isCanRevoke()) {
                            tvRevoke.setVisibility(View.VISIBLE);
                        } else {
                            tvRevoke.setVisibility(View.GONE);
                        }
                    }
                    
                    // Rebound on every bind so the click reports this post and the holder's
                    // current position.
                    tvRevoke.setOnClickListener(v -> onRevokeClick(questionEntity, holder, v));
                    
                    List<QuestionEntity.AttachmentVOsBean> attachmentVOs = questionEntity.getAttachmentVOs();
                    if (!ListUtils.isEmpty(attachmentVOs)) {
                        //图片url数据
                        List<String> urls = new ArrayList<>();
                        // Only the first nine attachments are considered and null entries are
                        // skipped, so 12 attachments with the second one null give 8 URLs. Gallery
                        // positions index this filtered list.
                        int len = Math.min(attachmentVOs.size(), 9);
                        for (int i = 0; i < len; i++) {
                            QuestionEntity.AttachmentVOsBean attachmentVOsBean = attachmentVOs.get(i);
                            if (attachmentVOsBean != null) {
                                urls.add(attachmentVOsBean.getUrl());
                            }
                        }
                        
                        BaseQuickAdapter<String, BaseViewHolder> adapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, urls);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The popup gets the same URL list and the tapped index, so it
                                // opens on the picture that was clicked.
                                new PictureGalleryPopup(mContext, urls, position).showPopupWindow();
                            }
                        });
                        rvIv.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
                        rvIv.setAdapter(adapter);
                    }
                }
                break;
            //评论
            case TYPE_REPLY:
                if (item != null) {
                    // The cast holds because the presenter gives TYPE_REPLY only to
                    // WorkOrderReplyVOsBean entries.
                    QuestionEntity.WorkOrderReplyVOsBean replyEntity = (QuestionEntity.WorkOrderReplyVOsBean) item;
                    //头像
                    String avatarImageUrl = replyEntity.getAvatarImageUrl();
                    // The reply id is captured here for the evaluate click; onEvaluateClick drops
                    // clicks where it is null.
                    String id = replyEntity.getId();
                    ImageView ivPortrait = holder.getView(R.id.ivPortrait);
                    ImageLoader.loadImage(avatarImageUrl, ivPortrait, new CircleTransform(mContext));
                    //昵称
                    holder.setText(R.id.tvName, replyEntity.getNickName());
                    //标识--职位
                    String position = replyEntity.getPosition();
                    TextView tvPosition = holder.getView(R.id.tvPositionDetailReply);
                    TextView tvEvaluate = holder.getView(R.id.evaluate_btn);
                    RatingBar ratingBar = holder.getView(R.id.ratingStar);
                    
                    boolean hasAppraise = replyEntity.isHasAppraise();
                    Integer appraisedScore = replyEntity.getAppraisedScore();
                    
                    // Rating controls appear only for viewers with appraisal rights. A scored
                    // reply shows stars, and a reply without a score or score value shows the
                    // evaluate button. Without rights, both are hidden.
                    if (replyEntity.isAppraisedAuth()) {
                        if (hasAppraise && appraisedScore != null) {
                            // The star count is set to the score itself, each drawn full, so a
                            // score of 4 draws four full stars.
                            ratingBar.setNumStars(appraisedScore);
                            ratingBar.setRating(appraisedScore);
                            ratingBar.setVisibility(View.VISIBLE);
                            tvEvaluate.setVisibility(View.GONE);
                        } else {
                            ratingBar.setVisibility(View.GONE);
                            tvEvaluate.setVisibility(View.VISIBLE);
                        }
                        // The listener is set even when the stars are shown, though the button is
                        // then hidden and cannot be tapped.
                        tvEvaluate.setOnClickListener(v -> onEvaluateClick(id, replyEntity, holder, v));
                    } else {
                        ratingBar.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                    }
                    
                    // A non-empty position gets an orange rounded tag. An empty one is made
                    // INVISIBLE rather than GONE, so the row keeps the tag's space and the layout
                    // does not shift.
                    if (!ListUtils.isEmpty(position)) {
                        tvPosition.setText(position);
                        //设置颜色
                        ViewUtils.setShapeBackground(tvPosition, "#FF8C50", 0, "#FF8C50", 7.0F);
                        tvPosition.setVisibility(View.VISIBLE);
                    } else {
                        tvPosition.setVisibility(View.INVISIBLE);
                    }
                    
                    //时间
                    holder.setText(R.id.tvDate, DateUtils2.format(replyEntity.getCreated(), "yyyy-MM-dd HH:mm"));
                    //内容
                    holder.setText(R.id.tvContentDetailReply, replyEntity.getContent());
                    //图片
                    RecyclerView rvIv = holder.getView(R.id.rvIvDetailReply);
                    // Clears the grid first so a recycled holder whose new reply has no pictures
                    // shows none from its previous reply.
                    rvIv.setAdapter(null);
                    List<QuestionEntity.AttachmentVOsBean> attachmentVOs = replyEntity.getAttachmentVOs();
                    if (!ListUtils.isEmpty(attachmentVOs)) {
                        List<String> urls = new ArrayList<>();
                        int len = Math.min(attachmentVOs.size(), 9);
                        for (int i = 0; i < len; i++) {
                            QuestionEntity.AttachmentVOsBean attachmentVOsBean = attachmentVOs.get(i);
                            if (attachmentVOsBean != null) {
                                urls.add(attachmentVOsBean.getUrl());
                            }
                        }
                        
                        BaseQuickAdapter<String, BaseViewHolder> adapter = new CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, urls);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                new PictureGalleryPopup(mContext, urls, position).showPopupWindow();
                            }
                        });
                        rvIv.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
                        rvIv.setAdapter(adapter);
                    }
                    
                    //音频
                    int playPos = -1;
                    // These locals shadow the fields. The defaults of index -1 and state 0 draw
                    // every clip with the idle icon.
                    int playState = 0;
                    //是当前正在播放数据，刷新音频
                    if (selectedPosition == holder.getAdapterPosition()) {
                        // Reached only for the reply whose adapter position matches the one stored
                        // by updateAudioState, so a full rebind of that row keeps its playing or
                        // buffering look.
                        playPos = playingPosition;
                        playState = this.playState;
                    }
                    bindAudioAttachments(holder, replyEntity, playPos, playState);
                }
                break;
        }
        
    }
    
    /**
     * 设置音频的点击--播放，loading，播放属性设置
     *
     * @param replyEntity 评论数据
     * @param playPos     播放下标
     * @param playState   播放状态
     */
    private void bindAudioAttachments(BaseViewHolder holder, QuestionEntity.WorkOrderReplyVOsBean replyEntity, int playPos, int playState) {
        //音频
        LinearLayout llAudio = holder.getView(R.id.llAudioContainerDetailReply);
        // Starts hidden so a reply without audio shows no container; children are cleared and
        // rebuilt only when there are clips.
        llAudio.setVisibility(View.GONE);
        List<QuestionEntity.AudioAttachmentBean> audioAttachments = replyEntity.getAudioAttachmentBean();
        if (!ListUtils.isEmpty(audioAttachments)) {
            llAudio.setVisibility(View.VISIBLE);
            // Old views must be removed first because this also runs from payload refreshes on an
            // already bound row, which would otherwise stack duplicate clip views.
            llAudio.removeAllViews();
            int len = audioAttachments.size();
            for (int i = 0; i < len; i++) {
                QuestionEntity.AudioAttachmentBean audioAttachmentBean = audioAttachments.get(i);
                // Clips with a null bean or empty URL get no view, yet the loop index i still
                // counts them, so click indices refer to positions in the full audio list.
                if (audioAttachmentBean != null && !ListUtils.isEmpty(audioAttachmentBean.getUrl())) {
                    View view = mLayoutInflater.inflate(R.layout.item_audio_ans_ques_detail, llAudio, false);
                    ImageView ivAudio = view.findViewById(R.id.ivAudioAnsQues);
                    ImageView ivLoading = view.findViewById(R.id.ivLoadingAnsQues);
                    
                    // The loading spinner is hidden unless this is the selected clip in state 1.
                    ivLoading.setVisibility(View.INVISIBLE);
                    
                    // The selected clip is drawn by state: 1 shows the static icon with the
                    // spinner, 2 loads the animated drawable, and anything else the static icon.
                    // Other clips always show the static icon. For example, playPos 1 with state 2
                    // animates only the second clip.
                    if (playPos == i) {
                        if (playState == 1) {
                            //缓冲
                            ivAudio.setImageResource(R.drawable.ic_ans_ques_volume);
                            ivLoading.setVisibility(View.VISIBLE);
                        } else if (playState == 2) {
                            ImageLoader.load(R.drawable.ans_ques_vulume_gif, ivAudio);
                        } else {
                            ivAudio.setImageResource(R.drawable.ic_ans_ques_volume);
                        }
                    } else {
                        ivAudio.setImageResource(R.drawable.ic_ans_ques_volume);
                    }
                    
                    TextView tvDuration = view.findViewById(R.id.tvDurationAnsQues);
                    // The duration is shown as its plain string value, with no unit or formatting.
                    tvDuration.setText(audioAttachmentBean.getDuration() + "");
                    
                    // Effectively final copy of i for the click listener.
                    int finalI = i;
                    //点击事件--播放
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The position is read at click time, not bind time, so it stays
                                // right after rows are inserted or removed. A value of -1 means
                                // the holder has no current adapter position, and the click is
                                // dropped.
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition == -1) {
                                    return;
                                }
                                // The whole audio list goes to the listener along with the index,
                                // including entries that got no view.
                                listener.onPlayAudio(adapterPosition, audioAttachments, finalI);
                            }
                        }
                    });
                    
                    llAudio.addView(view);
                }
            }
        }
    }
    
    /**
     * 撤回
     *
     * @param data 数据
     */
    private void onRevokeClick(QuestionEntity data, BaseViewHolder holder, View v) {
        // Copied to a local so the null check and the call see the same listener.
        AnswerQuesDetailListener listener = this.listener;
        if (listener != null) {
            // Reports the row's position within this adapter at click time.
            listener.onRevoke(data.getId(), data, holder.getBindingAdapterPosition());
        }
    }
    
    /**
     * 评价
     *
     * @param data 数据
     */
    private void onEvaluateClick(String id, QuestionEntity.WorkOrderReplyVOsBean data, BaseViewHolder holder, View v) {
        AnswerQuesDetailListener listener = this.listener;
        // Clicks on replies without an id are ignored.
        if (listener != null && id != null) {
            listener.onEvaluate(id, data, holder.getBindingAdapterPosition());
        }
    }
    
    /**
     * Holds one listener; a later call replaces it, and null turns all click callbacks into
     * no-ops.
     */
    public void setListener(AnswerQuesDetailListener listener) {
        this.listener = listener;
    }
    
    /**
     * 更新当前播放音频的带来的问答条目下标，当前音频播放下标，播放状态
     *
     * @param playPos   播放
     * @param playState 状态
     */
    public void updateAudioState(int selectedPosition, int playPos, int playState) {
        // Only stores the state. The caller must still trigger a rebind, either a full bind or a
        // Bundle payload handled in onBindViewHolder, for the icons to change.
        this.selectedPosition = selectedPosition;
        this.playingPosition = playPos;
        this.playState = playState;
        LogUtils.debug("测试 更新当前播放音频问答条目下标=" + selectedPosition + "音频下标=" + playPos + "状态=" + playState);
    }
    
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Otherwise only the first
        // payload is used, and it must be a Bundle carrying playPos and playState, with absent
        // keys read as 0.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle dataBundle = (Bundle) payloads.get(0);
            int playPos = dataBundle.getInt("playPos");
            int bundleState = dataBundle.getInt("playState");
            LogUtils.debug("测试局部刷新 刷新下标=" + holder.getAdapterPosition() + "--音频下标=" + playPos + "状态" + bundleState);
            
            int itemViewType = holder.getItemViewType();
            // Only reply rows have audio, so partial refreshes of the question row change nothing.
            // The payload values are used directly, not the ones stored by updateAudioState.
            if (itemViewType == TYPE_REPLY) {
                QuestionEntity.WorkOrderReplyVOsBean replyEntity = (QuestionEntity.WorkOrderReplyVOsBean) getItem(position);
                if (replyEntity != null) {
                    bindAudioAttachments(holder, replyEntity, playPos, bundleState);
                }
            }
        }
    }
    
    /**
     * Callbacks through which the adapter hands user actions to the host. Every call carries the
     * row's adapter position so the host can refresh or update that row.
     */
    public interface AnswerQuesDetailListener {
        /**
         * 撤回数据，刷新界面
         *
         * @param id         id
         * @param data       数据
         * @param adapterPos 下标
         */
        void onRevoke(String id, QuestionEntity data, int adapterPos);
        
        /**
         * 评价
         *
         * @param replyEntity 数据
         * @param position    下标
         */
        void onEvaluate(String id, QuestionEntity.WorkOrderReplyVOsBean replyEntity, int position);
        
        /**
         * 播放音频
         *
         * @param selectedPosition 当前更新音频的回复下标
         * @param audios           所有音频的数据
         * @param playPosition     准备播放的音频
         */
        void onPlayAudio(int selectedPosition, List<QuestionEntity.AudioAttachmentBean> audios, int playPosition);
    }
    
}
