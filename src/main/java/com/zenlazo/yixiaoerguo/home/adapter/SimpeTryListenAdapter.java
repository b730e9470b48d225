/*
 * Lists try-listen sections, one row each with name, teacher and time, by implementing
 * BaseRecyclerAdapter2's createMyViewHolder and bindMyViewHolder hooks. The constructor hands the
 * initial list to refreshData. Each ViewHolder reads its section back from the base class's data
 * by position, so a row shows whatever that list holds at bind time.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import java.util.List;

public class SimpeTryListenAdapter extends BaseRecyclerAdapter2<TryListenEntity.SectionsBean> {

    private final LayoutInflater inflater;

    /**
     * inflater is assigned after refreshData; it is first read in createMyViewHolder, which runs
     * only once the constructor has returned.
     */
    public SimpeTryListenAdapter(Context context, List<TryListenEntity.SectionsBean> data) {
        super(context);
        refreshData(data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_simple_listen, parent, false);
        return new ViewHolder(view);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry returns early and leaves the recycled row's old text in place.
            if (data.get(position) == null) {
                return;
            }
            TryListenEntity.SectionsBean sectionsBean = data.get(position);
            if (sectionsBean == null) {
                return;
            }
            tvName.setText(sectionsBean.getName() + "");
            // Without a teacher, tvTeacher is cleared so the recycled row's text is not shown.
            if(sectionsBean.getTeacher()!=null){
                tvTeacher.setText(sectionsBean.getTeacher().getName() + "");
            }else{
                tvTeacher.setText("");
            }
            // Sections of type RECORD show a fixed label. Any other type, including a null one,
            // shows the start and end times.
            if("RECORD".equals(data.get(position).getType())){
                tvTime.setText("录播");
            }else{
                // Both timestamps are formatted with the same yyyy-MM-dd HH:mm:ss pattern, and the
                // two strings are passed to PriceUtils.formatTimeRange to build the displayed
                // text.
                tvTime.setText(PriceUtils.formatTimeRange(DateUtils2.formatTimestamp(sectionsBean.getStartTime(),"yyyy-MM-dd HH:mm:ss"),
                        DateUtils2.formatTimestamp(sectionsBean.getEndTime(),"yyyy-MM-dd HH:mm:ss")));
            }

        }
    }
}
