/*
 * Shows a list of strings as tappable rows, putting each string into the tvAsk view of the
 * item_question_analyse_ask layout. createMyViewHolder inflates that layout and bindMyViewHolder
 * passes the position to ViewHolder.bind. A tap on a row's root layout goes to the
 * OnClozeClickListener with that row's position.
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

public class ClozeAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public OnClozeClickListener clozeClickListener;

    private LayoutInflater inflater;
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ask)
        TextView tvAsk;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        @BindView(R.id.layout_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry returns before the click listener is attached.
            if (mDatas.get(position) == null) {
                return;
            }
            String answerBean = mDatas.get(position);
            if (answerBean != null) {
                tvAsk.setText(answerBean);
            }
            // The listener is replaced on every bind and reports the position passed to this call.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    clozeClickListener.onItemClick(position);
                }
            });
        }
    }


    /**
     * The data list goes to the base class constructor, and the inflater is built from the base
     * class's mContext.
     */
    public ClozeAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnClozeClickListener(OnClozeClickListener clozeClickListener) {
        this.clozeClickListener = clozeClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_analyse_ask, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * position is the index of the tapped string in the adapter's list.
     */
    public interface OnClozeClickListener {
        void onItemClick(int position);
    }
}
