/*
 * Binds each live-session entry to a list row: its title, first category label, a term text built
 * from start and end times, the start clock time, and a state badge. The badge text and color,
 * plus the row background and thumbnail, follow the entry's live state. BaseQuickAdapter reuses
 * holders, so values set here replace those of an earlier row.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.LiveState;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;

import java.util.List;

class LiveCourseAdapter extends BaseQuickAdapter<LiveCourseEntity.ListBean, BaseViewHolder> {
    public LiveCourseAdapter(int layoutResId, @Nullable List<LiveCourseEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveCourseEntity.ListBean item) {
        // A null item sets nothing, so the recycled row keeps whatever it last displayed.
        if (item != null) {
            View itemContainerLiveInfo = helper.getView(R.id.itemContainerLiveInfo);
            helper.setText(R.id.tvTitleLiveCourse,  item.getName());
            TextView tvLabel = helper.getView(R.id.tvLabel);
            // Hidden first so a recycled row does not keep the previous entry's category; it
            // reappears only when a category exists.
            tvLabel.setVisibility(View.GONE);
            LiveCourseEntity.ListBean.CourseBean course = item.getCourse();
            if (course != null) {
                List<LiveCourseEntity.ListBean.CourseBean.categoryBean> categories = course.getCategories();
                // Only the first category is shown; an empty list or a missing course keeps the
                // label hidden.
                if (!ListUtils.isEmpty(categories)) {
                    String name = categories.get(0).getName();// 品类
                    tvLabel.setText(name);
                    tvLabel.setVisibility(View.VISIBLE);
                }
            }
            // Start and end timestamps become full date-time strings, which
            // PriceUtils.formatValidTerm combines into the term text.
            String startTime = DateUtils2.formatTimestamp(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String endTime = DateUtils2.formatTimestamp(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tvValidTerm, PriceUtils.formatValidTerm(startTime,endTime));
            helper.setText(R.id.tvTimeLiveCourse, DateUtils2.formatTimestamp(item.getStartTime(), "HH:mm"));
            TextView tvLiveState = helper.getView(R.id.tvLiveState);
            // The badge background is reset to white with rounded corners before the state
            // branches pick its text and color.
            ViewUtils.setCornerBackground(tvLiveState, "#FFFFFF", 10.0F);
            int dotColor;
            String text;
            // Not-begun and live states render identically: blue container, live thumbnail, text
            // 直播.
            if (item.getState() == LiveState.NOBEGIN.getState()) {
                ViewUtils.setCornerBackground(itemContainerLiveInfo, "#F3F6FF", 10.0F);
                helper.setImageResource(R.id.ivThumbLiveCourse, R.drawable.ic_course_live_state);
                text = "直播";
                dotColor = R.color.color_7D9BFE;
            } else if (item.getState() == LiveState.LIVEING.getState()) {
                ViewUtils.setCornerBackground(itemContainerLiveInfo, "#F3F6FF", 10.0F);
                helper.setImageResource(R.id.ivThumbLiveCourse, R.drawable.ic_course_live_state);
                text = "直播";
                dotColor = R.color.color_7D9BFE;
            } else if (item.getState() == LiveState.LIVECOMP.getState()) {
                ViewUtils.setCornerBackground(itemContainerLiveInfo, "#F3FBEB", 10.0F);
                helper.setImageResource(R.id.ivThumbLiveCourse, R.drawable.ic_course_play_back_state);
                text = "回放";
                dotColor = R.color.color_88D833;
            } else if (item.getState() == LiveState.REPLAY.getState()) {
                ViewUtils.setCornerBackground(itemContainerLiveInfo, "#F3FBEB", 10.0F);
                helper.setImageResource(R.id.ivThumbLiveCourse, R.drawable.ic_course_play_back_state);
                text = "回放";
                dotColor = R.color.color_88D833;
            } else {
                text = "直播";
                dotColor = R.color.color_7D9BFE;
            }
            // 设置TextView
            tvLiveState.setText(text);
            // dotColor holds a color resource id, so it is resolved through ContextCompat with the
            // adapter's mContext.
            tvLiveState.setTextColor(ContextCompat.getColor(mContext, dotColor));
        }
    }
}
