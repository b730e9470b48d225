/*
 * Binds each hot-question row: the question content, the item's avatar URL loaded through
 * CircleTransform, its nickname and its created time.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.hotquestion;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

class QuestionAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    public QuestionAdapter(int layoutResId, @Nullable List<QuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        // Null items leave the row's views as they were.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tvQuestionDescription, item.getContent());
        ImageLoader.loadImage(item.getAvatarImageUrl(),
                (ImageView) helper.getView(R.id.ivAvatar),
                new CircleTransform(mContext));
        helper.setText(R.id.tvName, item.getNickName());
        // getCreated is formatted by DateUtils2 with yyyy-MM-dd HH:mm, a 24-hour time shown to the
        // minute.
        helper.setText(R.id.tvDate, DateUtils2.formatTimestamp(item.getCreated(), "yyyy-MM-dd HH:mm"));
    }
}
