/*
 * Lists strings in a RecyclerView, inflating one item_question_analyse_ask row for each and
 * showing the string in the row's ask text view. createMyViewHolder makes the rows and
 * ViewHolder.bind fills them. Tapping a row passes its bound position to the OnItemClickListener
 * set through setItemClickListener.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.livemodule.base.BaseRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;

import java.util.List;

public class AnalyseAdapter extends BaseRecyclerViewAdapter<String> {
    private LayoutInflater inflater;
    public AnalyseAdapter(Context context, List<String> mDatas) {
        super(context, mDatas);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_analyse_ask, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this adapter's own ViewHolder type are bound; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            vh.bind(position);
        }
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(int position);
    }


    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_ask)
        TextView tvAsk;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry clears the text and listener from a previous binding and returns
            // early.
            if (mDatas.get(position) == null) {
                tvAsk.setText("");
                llRoot.setOnClickListener(null);
                return;
            }
            String items = mDatas.get(position);
            if (items != null) {
                tvAsk.setText(items);
            }
            // The listener reports the position captured at bind time. It is replaced on every
            // bind, so a recycled row reports its new position.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }
}
