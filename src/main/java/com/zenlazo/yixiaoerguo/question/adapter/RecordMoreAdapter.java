/*
 * Shows a list of answer records in a RecyclerView, on a base adapter that holds the data list.
 * Each row is inflated from the record item layout, and its views are bound by ButterKnife in the
 * ViewHolder constructor. bind then sets an icon chosen by the record type, the name and the
 * formatted answer time. The restart, report and go-answer buttons all call the single
 * itemClickListener with the clicked view and the row position, so the listener must tell the
 * actions apart by the view. While no listener is set, clicks are ignored.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;

public class RecordMoreAdapter extends BaseRecyclerAdapter2<RecordEntity.ListBean> {

    private LayoutInflater inflater;

    public RecordMoreAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_order;
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // add it twice.
        return new ViewHolder(inflater.inflate(R.layout.item_question_record_record, viewGroup, false));
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only holders of this class are filled; any other holder is left as it is.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bind(i);
        }
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_restart)
        TextView tvRestart;
        @BindView(R.id.tv_go_answer)
        TextView tvGoAnswer;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final int position) {
            // A null entry returns early, so a recycled row keeps the icon, text and listeners of
            // whatever record it showed before.
            if (data.get(position) == null) {
                return;
            }
            final RecordEntity.ListBean bean = data.get(position);
            int type = bean.getType();
            // Type 1 gets the exams icon and 2 the simulation icon; any other value, such as 0 or
            // 3, falls through to the exercise icon.
            if (type == 1) {
                ivFlag.setImageResource(R.mipmap.icon_question_exams);
            } else if (type == 2) {
                ivFlag.setImageResource(R.mipmap.icon_question_simulation);
            } else {
                ivFlag.setImageResource(R.mipmap.icon_question_exercise);
            }
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null to setText.
            tvName.setText(bean.getName() + "");
            // The answer time is shown after a fixed label, formatted as in 2024-01-31 08:05:09.
            tvDes.setText("答题时间：" + DateUtils2.formatTimestamp(bean.getAnswerTime(), "yyyy-MM-dd HH:mm:ss"));

            // Listeners are replaced on every bind, so a recycled row never keeps the previous
            // record's handler. The position passed is the one captured at bind time.
            tvRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the GrowingIO analytics SDK before the adapter's own
                    // callback runs.
                    VdsAgent.onClick(this, view);
                    // The field is read at click time, so a listener set after the rows were bound
                    // still receives clicks.
                    OnItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    OnItemClickListener listener = itemClickListener;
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
                    OnItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 通过item点击设置Adapter中的接口回调
     */
    public OnItemClickListener itemClickListener;

    /**
     * Receives the clicked button view and the row position; the view's id identifies which of the
     * three actions was pressed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
