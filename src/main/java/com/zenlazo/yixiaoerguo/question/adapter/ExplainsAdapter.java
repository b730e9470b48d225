/*
 * Shows a list of question segments, one row per segment with its name and total score, and
 * forwards taps on a row's ask icon to a listener. The base adapter calls createMyViewHolder to
 * inflate a row and bindMyViewHolder to fill it. The ViewHolder reads its entry by position from
 * the base adapter's data list. It reports the tapped view and that position through
 * ExplainsItemClickListener, which may be set at any time or left null.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

public class ExplainsAdapter extends BaseRecyclerAdapter2<QuestionsEntity.SegmentsBean> {
    private LayoutInflater inflater;
    /**
     * Read when a tap happens, not when a row is bound, so a listener set after binding still
     * receives taps from rows already on screen.
     */
    public ExplainsItemClickListener listener;

    public ExplainsAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ExplainsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by createMyViewHolder are filled; any other holder type is left as it
        // is.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_explain, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty;
    }

    public interface ExplainsItemClickListener {
        void onItemClick(View view, int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_ask)
        ImageView ivAsk;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // A null entry returns before any view or listener is touched.
            if (data.get(position) == null) {
                return;
            }
            // String concatenation turns a null name into the text null instead of throwing.
            tvName.setText("" + data.get(position).getName());
            // Without an explanation the score text is cleared, so a recycled row does not keep an
            // earlier segment's score.
            if (data.get(position).getQuestionTypeExplanation() != null) {
                QuestionsEntity.SegmentsBean.QuestionTypeExplanationBean questionTypeExplanation = data.get(position).getQuestionTypeExplanation();
                // The formatted total score is wrapped in a fixed prefix and suffix.
                tvScore.setText("共" + PriceUtils.formatPrice(questionTypeExplanation.getTotalScore()) + "分");
            } else {
                tvScore.setText("");
            }
            // Each bind installs a new listener that replaces the previous one. It captures this
            // bind's position and passes the icon view itself, not the whole row, to the listener.
            ivAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

        }
    }
}
