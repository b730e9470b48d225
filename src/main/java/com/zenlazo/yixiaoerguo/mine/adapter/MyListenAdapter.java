/*
 * Shows a list of ListenEntity.ListBean.SectionsBean entries, each with a name, course, teacher
 * line, time and two buttons. The base adapter holds the data and calls createMyViewHolder and
 * bindMyViewHolder. Each holder's bind fills the row from the entry at its position. It also wires
 * the listen and buy buttons to the listener from setActionClickListener, which receives an action
 * code and the position.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.moudle.ListenEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;

public class MyListenAdapter extends BaseRecyclerAdapter2<ListenEntity.ListBean.SectionsBean> {

    private LayoutInflater inflater;
    /**
     * Optional. While it is null, button taps only record the analytics event.
     */
    public ActionClickListener actionClickListener;

    public MyListenAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so that RecyclerView adds the row itself.
        return  new ViewHolder(inflater.inflate(R.layout.item_my_listen, parent, false));
    }

    @Override
    public int getEmptyView() {
        // Layout id that the base adapter uses for an empty list.
        return R.layout.layout_empty_try_listen;
    }

    final
    class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.layout_root)
         View layoutRoot;
         @BindView(R.id.tvName)
         TextView tvName;
         @BindView(R.id.tv_course)
         TextView tvCourse;
         @BindView(R.id.tv_teacher)
         TextView tvTeacher;
         @BindView(R.id.tv_time)
         TextView tvTime;
         @BindView(R.id.tv_listen)
         TextView tvListen;
         @BindView(R.id.tv_buy)
        TextView tvBuy;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // A null entry returns before any text or click handler is set, so a recycled row
            // keeps its previous content.
            if (data.get(position)==null){
                return;
            }

            // Prefixing an empty string makes a null name or course appear as the text "null"
            // rather than being passed to setText as null.
            tvName.setText(""+data.get(position).getName());
            tvCourse.setText(""+data.get(position).getCourseName());
            String assistantsStr = data.get(position).getAssistantsStr();
            // Without a teacher the line is cleared. Otherwise assistantsStr is appended after
            // a space, and a null value prints as "null".
            if (data.get(position).getTeacher() != null) {
                tvTeacher.setText("讲师：" + data.get(position).getTeacher().getName() + " " +
                        assistantsStr);
            } else {
                tvTeacher.setText("");
            }
            // Only the exact type "RECORD" shows the recorded label. Any other type, null
            // included, gets the start time formatted with DateUtils2 in the pattern yyyy-MM-dd
            // HH:mm:ss. Writing the literal first avoids a NullPointerException when the type is
            // null.
            if ("RECORD".equals(data.get(position).getType())) {
                tvTime.setText("录播");
            } else {
                tvTime.setText(DateUtils2.formatTimestamp(data.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            }

            // action 0: listen
            tvListen.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (actionClickListener!=null){
                        actionClickListener.onActionClick(0,position);
                    }
                }
            });

            // action 1: buy
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (actionClickListener!=null){
                        actionClickListener.onActionClick(1,position);
                    }
                }
            });
        }
    }


    /**
     * The two buttons are told apart only by the action code set in bind.
     */
    public interface  ActionClickListener{

        void onActionClick(int actionType,int position);
    }
}
