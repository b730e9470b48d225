/*
 * Shows the answer choices of one question as rows, each with a letter and rich-text content
 * rendered into the row. Its mode is fixed at construction and decides how a row looks. While
 * answering, the user's selection alone sets the background, and a tap reports the row's position
 * to the OptionClickListener. While reviewing, the selection is checked against the correct id to
 * mark rows right or wrong, and rows get no new tap handler. Rows are built and filled through the
 * base adapter's createMyViewHolder and bindMyViewHolder hooks, reading its mDatas and mContext.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;

public class SelectOptionsAdapter extends BaseRecyclerViewAdapter<ChoicesBean> {

    private int mode;//选择的类别，0：作答时 1：答案解析时
    private String selectedId;//正确选项的id

    private LayoutInflater inflater;

    /**
     * Receives the position of a tapped row in answering mode; it is read at tap time, so it can
     * be set after rows are bound.
     */
    public OptionClickListener listener;

    public interface OptionClickListener {
        void onItemClick(int position);
    }

    public SelectOptionsAdapter(Context context, int mode, String selectedId) {
        super(context);
        this.mode = mode;
        this.selectedId = selectedId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same single-choice layout whatever the view type.
        return new ViewHolder(inflater.inflate(R.layout.item_question_single_choice_select, parent, false));
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of another class are left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder realHolder = (ViewHolder) holder;
            realHolder.bind(position);
        }
    }

    public void setOnOptionClickListener(OptionClickListener onOptionClickListener) {
        this.listener = onOptionClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        public RelativeLayout rlRoot;
        @BindView(R.id.tv_order)
        public TextView tvOrder;
        @BindView(R.id.tv_option)
        public FlexibleRichTextView tvOption;
        @BindView(R.id.iv_falag)
        public ImageView ivFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry returns before any view is set, so a recycled row keeps what it showed
            // for its earlier item.
            if (mDatas.get(position) == null) {
                return;
            }

            final ChoicesBean choiceEntity = mDatas.get(position);
            if (choiceEntity != null) {
                // 65 is the code of 'A', so position 0 gives 'A' and position 2 gives 'C', shown
                // as "C、".
                final char option = (char) (position + 65);

                tvOrder.setText(option + "、");
                RichTextUtils.render(mContext,choiceEntity.getContent(),0,null,tvOption);
                // Mode 0 hides the flag in both branches, so only the background tells selected
                // from unselected. Any mode other than 0 or 1 sets only the letter and text,
                // leaving flag, background and click handler as the recycled row had them.
                if (mode == 0) { //作答时
                    if (choiceEntity.isSelected()) {//选中
                        ivFlag.setVisibility(View.GONE);
                        rlRoot.setBackgroundResource(R.drawable.bg_question_option_sel);
                    } else {//未选中
                        ivFlag.setVisibility(View.GONE);
                        rlRoot.setBackgroundResource(R.drawable.bg_question_option_unsel);
                    }
                    rlRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // position is the value passed to bind, so the callback gets the index
                            // the row had when last bound.
                            listener.onItemClick(position);
                        }
                    });
                } else if (mode == 1) { //解析时
                    // Review mode has four cases. Selected and correct gets the true icon and true
                    // background; selected but wrong gets the false icon and background;
                    // unselected but correct gets the true icon on the true_unsel background;
                    // otherwise the flag is hidden on the plain unselected background.
                    if (choiceEntity.isSelected()) { //该项是用户选中的
                        // TextUtils.equals treats two nulls as equal, so a null selectedId matches
                        // a choice whose id is also null.
                        if (TextUtils.equals(selectedId, choiceEntity.getId())) { //用户选中的而且是正确的选项，高亮
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_select_true);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_true);
                        } else {//用户选中的而且是错误的选项,标错
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_select_false);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_false);
                        }
                    } else { //不是用户选中的
                        if (TextUtils.equals(selectedId, choiceEntity.getId())) {//标识为正确答案的选项
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(R.mipmap.icon_select_true);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_true_unsel);
                        } else {//非正确答案
                            ivFlag.setVisibility(View.GONE);
                            ivFlag.setImageResource(R.drawable.icon_default);
                            rlRoot.setBackgroundResource(R.drawable.bg_question_option_unsel);
                        }
                    }
                }
            }
        }
    }
}
