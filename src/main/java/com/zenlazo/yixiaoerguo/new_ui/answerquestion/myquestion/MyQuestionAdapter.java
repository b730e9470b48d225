/*
 * Binds one QuestionEntity to a row of the "my questions" list. It fills in the content, a
 * circular avatar, the nickname, the creation time, a status label and an orange unread dot.
 * BaseQuickAdapter calls convert each time a row is bound, and rows can be recycled, so each bind
 * sets every view again.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_enum.QuestionStatus;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<QuestionEntity,BaseViewHolder>{

    public MyQuestionAdapter(int layoutResId, @Nullable List<QuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionEntity item) {

        // A null item leaves the row untouched, so a recycled row keeps whatever it showed before.
        if(item == null) return;

        holder.setText(R.id.tvContentMyQuestion,item.getContent());

        ImageLoader.load(item.getAvatarImageUrl(),(ImageView) holder.getView(R.id.ivAvatarMyQuestion),new CircleTransform(mContext));

        holder.setText(R.id.tvUserNameMyQuestion,item.getNickName());

        // The creation timestamp is shown as year-month-day followed by hours and minutes in
        // 24-hour form.
        holder.setText(R.id.tvDateMyQuestion, DateUtils2.formatTimestamp(item.getCreated(),"yyyy-MM-dd HH:mm"));

        item.isReply();

        boolean isReplyNew = item.isReplyNew();

        //判断是否回复
        TextView tvReplyState = holder.getView(R.id.tvReplyStateMyQuestion);

        // This colour is set first as the default, so a status that matches none of the three
        // cases below keeps it. The label text is not reset in that case.
        tvReplyState.setTextColor(ContextCompat.getColor(mContext,R.color.color_2E2F31));

        int questionStatus = item.getStatus();

        // Each QuestionStatus constant's code is compared with the raw status. The three codes
        // come from the enum, so at most one branch runs if they differ.
        if(questionStatus == QuestionStatus.PROCESSED.getStatus()){

            tvReplyState.setTextColor(ContextCompat.getColor(mContext,R.color.orange_text1));

            holder.setText(R.id.tvReplyStateMyQuestion,"已回复");
        }

        if(questionStatus == QuestionStatus.UNTREATED.getStatus()){

            tvReplyState.setTextColor(ContextCompat.getColor(mContext,R.color.black));

            holder.setText(R.id.tvReplyStateMyQuestion,"待回复");
        }

        if(questionStatus == QuestionStatus.REVOKED.getStatus()){

            tvReplyState.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));

            holder.setText(R.id.tvReplyStateMyQuestion,"已撤回");
        }

        View viewRedDot = holder.getView(R.id.viewReplyUnread);

        // The dot gets its rounded background on every bind, before its visibility is decided.
        ViewUtils.setRoundedBackground(viewRedDot,"#FF8C50",5);

        if(isReplyNew){

            //显示红色
            viewRedDot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewRedDot,View.VISIBLE);
        }else {

            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between read and unread rows.
            viewRedDot.setVisibility(View.INVISIBLE);
            // Each visibility change is also passed to VdsAgent so the tracking agent sees the
            // same state as the view.
            VdsAgent.onSetViewVisibility(viewRedDot,View.INVISIBLE);
        }


    }
}
