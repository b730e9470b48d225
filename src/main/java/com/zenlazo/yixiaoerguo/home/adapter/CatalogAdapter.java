/*
 * Shows course sections in a RecyclerView on top of BaseRecyclerAdapter2, which supplies context
 * and data. createMyViewHolder inflates item_catalog, and bindMyViewHolder fills the row at a
 * position with an optional chapter header, the section name, a teacher line built with
 * joinAssistantNames, and a time line. Sections whose type is RECORD show only a start time; every
 * other type shows a start-to-end range.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import java.util.List;

public class CatalogAdapter extends BaseRecyclerAdapter2<ChaptersEntity.ChaptersBean.SectionsBean> {

    private final int maxAssistants = 2;
    private LayoutInflater inflater;

    public CatalogAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(this.context);
    }


    /**
     * Returns the first maxAssistants names, each followed by a space, or an empty string when the
     * list is null or empty; for example assistants X, Y and Z give "X Y ".
     */
    private String joinAssistantNames(List<ChaptersEntity.ChaptersBean.SectionsBean> list, int position) {
        StringBuffer sb = null;
        List<ChaptersEntity.ChaptersBean.SectionsBean.AssistantsBean> assistants = list.get(position).getAssistants();
        if (assistants != null) { // 助教最多展示两个
            int num = assistants.size() > maxAssistants ? maxAssistants : assistants.size();
            sb = new StringBuffer();
            for (int i = 0; i < num; i++) {
                sb.append(assistants.get(i).getName() + " ");
            }
        }
        return sb != null ? sb.toString() : "";
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_catalog, parent, false);
        return new ViewHolder(itemView);
    }


    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter)
        TextView tvChapter;
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry returns early, leaving whatever an earlier bind showed in this recycled
            // row.
            if (data.get(position) == null) return;
            // The chapter header is shown only on entries flagged by isShowChapter, and it is
            // removed with GONE on all others.
            if (data.get(position).isShowChapter()) {
                tvChapter.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvChapter, View.VISIBLE);
                tvChapter.setText(data.get(position).getChapterName() + "");
            } else {
                tvChapter.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvChapter, View.GONE);
            }
            tvSection.setText(data.get(position).getName() + "");
            // The teacher line names at most two assistants.
            String assistants = joinAssistantNames(data, position);
            // A section without a teacher gets a blank teacher line, even if it lists assistants.
            if (data.get(position).getTeacher() != null) {
                tvTeacher.setText(context.getString(R.string.live_teacher, data.get(position).getTeacher().getName() + "", assistants));
            } else {
                tvTeacher.setText("");
            }
            // Putting the constant first keeps a null type from throwing; such a section takes the
            // range branch.
            if ("RECORD".equals(data.get(position).getType())) {
                String startTime = DateUtils2.formatTimestamp(data.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                tvTime.setText("录播时间: " + startTime);
            } else {
                // Both timestamps are formatted with the same pattern before
                // PriceUtils.formatTimeRange joins them into one range text for the live_time
                // string.
                String totalTime = PriceUtils.formatTimeRange(DateUtils2.formatTimestamp(data.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils2.formatTimestamp(data.get(position).getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                tvTime.setText(context.getString(R.string.live_time, totalTime + ""));
            }
        }
    }

}
