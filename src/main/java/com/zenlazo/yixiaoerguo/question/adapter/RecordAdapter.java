/*
 * Lists records. Each row shows an icon chosen by the record's type, its name, and one of two
 * button panels depending on whether the record has many entries. Every button in a row reports to
 * the same RecordItemClickListener with the tapped view and the row position, so the listener must
 * tell actions apart by the view it receives. Rows are inflated in createMyViewHolder and filled
 * through bindMyViewHolder from the base adapter's data list. getEmptyView names a layout separate
 * from the other adapters' empty layout.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;

public class RecordAdapter extends BaseRecyclerAdapter2<RecordEntity.ListBean> {

    private LayoutInflater inflater;

    /**
     * Public and read at tap time, so it may be assigned directly or through setListener, before
     * or after rows are bound. While it is null, taps do nothing.
     */
    public RecordItemClickListener listener;

    public RecordAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setListener(RecordItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_question_record, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_question;
    }

    public interface RecordItemClickListener {
        void onItemClick(View view, int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_restart_one)
        TextView tvRestartOne;
        @BindView(R.id.tv_restart_more)
        TextView tvRestartMore;
        @BindView(R.id.tv_go_answer)
        TextView tvGoAnswer;
        @BindView(R.id.rl_one)
        RelativeLayout rlOne;
        @BindView(R.id.tv_go_more)
        TextView tvGoMore;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // A null entry returns before any view or listener is touched.
            if (data.get(position) == null) {
                return;
            }
            RecordEntity.ListBean bean = data.get(position);
            // Types 1 and 2 select their own icons; every other value, including 0 or negative
            // ones, falls back to the third icon.
            int type = bean.getType();
            if (type == 1) {
                ivFlag.setImageResource(R.mipmap.icon_question_exams);
            } else if (type == 2) {
                ivFlag.setImageResource(R.mipmap.icon_question_simulation);
            } else {
                ivFlag.setImageResource(R.mipmap.icon_question_exercise);
            }

            // A null name is shown as the text null because of string concatenation.
            tvName.setText("" + bean.getName());
            // The two panels are always set to opposite visibilities, so a recycled row never
            // shows both or neither. Each change is passed to VdsAgent.onSetViewVisibility right
            // after the real setVisibility call.
            if (bean.isManyRecord()) {
                rlMore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlMore, View.VISIBLE);
                rlOne.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlOne, View.GONE);
            } else {
                rlMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlMore, View.GONE);
                rlOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlOne, View.VISIBLE);
            }

            // Listeners are replaced on every bind and capture this bind's position, so a recycled
            // row reports the position of the entry it now shows.
            tvGoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Each handler first passes the click to VdsAgent.onClick, then calls the
                    // listener only if one is set.
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

            // Buttons in the hidden panel also get listeners, but a GONE view receives no taps, so
            // only the visible panel's buttons can fire.
            tvRestartOne.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

            tvRestartMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

            // The report button shares the same callback, so the listener can only recognise it by
            // the view it receives.
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

            tvGoAnswer.setOnClickListener(new View.OnClickListener() {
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
