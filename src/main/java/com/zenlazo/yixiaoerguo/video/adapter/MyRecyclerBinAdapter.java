/*
 * Binds course entries from BaseRecyclerAdapter2's data list into recycler-bin rows that show
 * picture, name, teacher names and expiry date, and names a separate empty-state layout.
 * createMyViewHolder inflates each row and ButterKnife fills its fields. bindMyViewHolder passes
 * the position straight to ViewHolder.bind, which uses it both as the data index and as the value
 * reported to OnActionClickListener.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

/**
 * Rows of course entries, each with one action that is reported through listener by row position.
 */
public class MyRecyclerBinAdapter extends BaseRecyclerAdapter2<CourseEntity.ListBean> {

    /**
     * Read when tvAction is tapped, so it may be set after rows are bound. A null listener makes
     * taps do nothing.
     */
    public OnActionClickListener listener;

    private LayoutInflater inflater;

    public MyRecyclerBinAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setOnActionClickListener (OnActionClickListener listener){
        this.listener=listener;

    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_recycler_bin, parent, false));
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_course_1;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.tv_action)
        TextView tvAction;

        @BindView(R.id.tv_playback_expird)
        TextView tvPlaybackExpird;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(final int position) {

            // data and context come from BaseRecyclerAdapter2. A null list or null entry leaves
            // the row's views as they were.
            if (data != null && data.get(position) != null) {

                if (data.get(position).getImage() != null) {
                    // Rounds the corners with a 5dp radius converted to pixels. When the entry has
                    // no image, the picture view is not reloaded.
                    RoundedCornersTransform transform = new RoundedCornersTransform(context, ViewUtils.dp2px(5));
                    ImageLoader.loadWithTransform("" + data.get(position).getImage().getUrl(), ivPicture, transform);
                }
                tvName.setText("" + data.get(position).getName());
                List<CourseEntity.ListBean.TeachersBean> teachers = data.get(position).getTeachers();
                // Each teacher name gets a trailing space, and the result is trimmed. For example,
                // A and B give 讲师：A B, and no teachers leave just the label.
                String str = "";
                if (teachers != null && teachers.size() > 0) {
                    for (CourseEntity.ListBean.TeachersBean temp : teachers) {

                        str += temp.getName() + " ";
                    }
                }
                tvTeacher.setText("讲师：" + str.trim());
                // The timestamp is first formatted with the full date-time pattern, then
                // PriceUtils.extractDate derives the text after the expiry label.
                tvPlaybackExpird.setText("有效期至：" + PriceUtils.extractDate(DateUtils2.formatTimestamp(data.get(position).getExpiredTime(), "yyyy-MM-dd HH:mm:ss")));

                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (listener != null) {

                            // position was captured as final at bind time, so the value reported
                            // is the one this row was bound with.
                            listener.onAction(position);
                        }
                    }
                });
            }

        }
    }

    //定义接口
    public interface OnActionClickListener {

        void onAction(int position);

    }
}
