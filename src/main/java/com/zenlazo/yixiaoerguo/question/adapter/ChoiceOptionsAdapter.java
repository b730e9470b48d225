/*
 * Lists the choices of one question as lettered option rows and styles them by a display mode
 * fixed in the constructor. In RESPONDENCE mode, rows show a selected or unselected background and
 * report taps by position to the OnChoiceClickListener. In ANALYSIS mode, rows also show a true or
 * false flag based on the choice's selected and correct states. Content is rendered by
 * RichTextUtils into a FlexibleRichTextView, and bindMyViewHolder tags each row with its position
 * before binding.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.livemodule.base.BaseRecyclerViewAdapter;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;

public class ChoiceOptionsAdapter extends BaseRecyclerViewAdapter<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> {


    public OnChoiceClickListener choiceClickListener;
    /**
     * Compared against the RESPONDENCE and ANALYSIS types of QuestionShowType; for any other
     * value, bind sets only the letter and the content.
     */
    private int showType;
    private LayoutInflater inflater;
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_option)
        FlexibleRichTextView tvOption;

        @BindView(R.id.iv_falag)
        ImageView ivFlag;

        @BindView(R.id.layout_root)
        RelativeLayout rlRoot;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            if (mDatas.get(position) == null) {
                return;
            }
            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean choicesBean = mDatas.get(position);
            if (choicesBean != null) {
                // Turns the position into a letter label. 65 is the character code of A, so
                // position 0 gives A、 and position 2 gives C、.
                tvOrder.setText((char)(65+position)+"、");
                RichTextUtils.render(mContext,choicesBean.getContent(),0,null,tvOption );
                // Answering mode hides the flag in both states, so only the background shows
                // whether the choice is selected.
                if (showType == QuestionShowType.RESPONDENCE.getType()) { //选择题--做题
                    if (choicesBean.isSelected()) {   //选中
                        ivFlag.setVisibility(View.GONE);
                        rlRoot.setBackgroundResource(R.drawable.bg_question_option_sel);
                    }else {  //未选中
                        ivFlag.setVisibility(View.GONE);
                        rlRoot.setBackgroundResource(R.drawable.bg_question_option_unsel);
                    }
                    // The click listener is attached only in answering mode and reports the
                    // position captured at this bind.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            choiceClickListener.onItemClick(position);
                        }
                    });
                }else if (showType == QuestionShowType.ANALYSIS.getType()){ //选择题--解析
                    if (choicesBean.isSelected()){  //选中
                        if (choicesBean.isCorrect()){   //选中的是正确答案
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_option_true);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_true);  //显示正确选中的背景
                        }else { //选中的不是正确答案
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_option_false);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_false); //显示选中错误的背景
                        }
                    }else {   //未选中
                        if (choicesBean.isCorrect()){ //未选中 正确的答案
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_option_true);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_true_unsel);
                        }else { //未选中且不是正确答案
                            ivFlag.setVisibility(View.GONE);
                            // The hidden flag still gets a default image, so a recycled row does
                            // not keep an earlier icon.
                            ivFlag.setImageResource(R.drawable.icon_default);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_unsel);
                        }
                    }
                }

            }
        }
    }


    /**
     * The class has no setter for showType, so every row of this adapter uses the same mode.
     */
    public ChoiceOptionsAdapter(Context context,int showType) {
        super(context);
        this.showType = showType;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener choiceClickListener) {
        this.choiceClickListener = choiceClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The position is stored as the item view's tag before bind runs.
            viewHolder.itemView.setTag(position);
            viewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_single_choice_option, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public interface OnChoiceClickListener {
        void onItemClick(int position);
    }
}
