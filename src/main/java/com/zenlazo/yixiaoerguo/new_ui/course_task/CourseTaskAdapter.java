/*
 * Renders each course task row with its name, its submission-time window and a status badge styled
 * from the CourseTaskStatus entry whose value equals the item's status. The row container is
 * registered for child clicks, so what a tap does is decided by the OnItemChildClickListener that
 * CourseTaskListAct installs. convert only draws.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskListBean;
import com.zenlazo.yixiaoerguo.new_enum.CourseTaskStatus;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class CourseTaskAdapter extends BaseQuickAdapter<CourseTaskListBean.ListBean, BaseViewHolder> {

    /**
     * layoutResId must be a row layout that contains itemContainerCourseTask, tvCourseTaskName,
     * tvCourseTaskValidTerm and tvTaskStatus, because convert looks each one up by id.
     */
    public CourseTaskAdapter(int layoutResId, @Nullable List<CourseTaskListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseTaskListBean.ListBean item) {
        if (item != null) {
            // Registering the container here is what sends taps on it to the adapter's item-child
            // click listener instead of a plain item click listener.
            helper.addOnClickListener(R.id.itemContainerCourseTask);
            ViewUtils.setRoundBackground(helper.getView(R.id.itemContainerCourseTask),
                    "#FFFFFF", 5.00f);
            helper.setText(R.id.tvCourseTaskName, item.getName());
            // Start and end times are formatted with the same full date-time pattern, then joined
            // by PriceUtils.formatRange into the text after the fixed label.
            helper.setText(R.id.tvCourseTaskValidTerm,
                    "提交作业时间：" + PriceUtils.formatRange(DateUtils2
                                    .formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"),
                            DateUtils2.formatTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss")));
            final TextView tvTaskStatus = helper.getView(R.id.tvTaskStatus);
            applyStatusStyle(tvTaskStatus, item.getStatus());
        }
    }

    /**
     * Picks the badge's title, text color, border color and fill color. The four assignments
     * before the checks make NO_START the fallback, so a status value that matches no listed entry
     * is shown exactly like NO_START.
     */
    private void applyStatusStyle(TextView tvTaskStatus, int currentStatusValue) {
        String statusTitle = CourseTaskStatus.NO_START.getTitle();
        int textColor = ContextCompat.getColor(mContext, CourseTaskStatus.NO_START.getColorResId());
        String borderColor = CourseTaskStatus.NO_START.getStrokeColorStr();
        String bgColor = CourseTaskStatus.NO_START.getFillColorStr();
        // Each branch compares against a different enum entry's value and the first match wins, so
        // if two entries shared a value the earlier branch would be used.
        if (CourseTaskStatus.NO_START.getValue() == currentStatusValue) {
            statusTitle = CourseTaskStatus.NO_START.getTitle();
            textColor = ContextCompat.getColor(mContext, CourseTaskStatus.NO_START.getColorResId());
            borderColor = CourseTaskStatus.NO_START.getStrokeColorStr();
            bgColor = CourseTaskStatus.NO_START.getFillColorStr();
        } else if (CourseTaskStatus.EXPIRE.getValue() == currentStatusValue) {
            statusTitle = CourseTaskStatus.EXPIRE.getTitle();
            textColor = ContextCompat.getColor(mContext, CourseTaskStatus.EXPIRE.getColorResId());
            borderColor = CourseTaskStatus.EXPIRE.getStrokeColorStr();
            bgColor = CourseTaskStatus.EXPIRE.getFillColorStr();
        } else if (CourseTaskStatus.NO_ANSWER.getValue() == currentStatusValue) {
            statusTitle = CourseTaskStatus.NO_ANSWER.getTitle();
            textColor = ContextCompat.getColor(mContext, CourseTaskStatus.NO_ANSWER.getColorResId());
            borderColor = CourseTaskStatus.NO_ANSWER.getStrokeColorStr();
            bgColor = CourseTaskStatus.NO_ANSWER.getFillColorStr();
        } else if (CourseTaskStatus.UNCORRECTED.getValue() == currentStatusValue) {
            statusTitle = CourseTaskStatus.UNCORRECTED.getTitle();
            textColor = ContextCompat.getColor(mContext, CourseTaskStatus.UNCORRECTED.getColorResId());
            borderColor = CourseTaskStatus.UNCORRECTED.getStrokeColorStr();
            bgColor = CourseTaskStatus.UNCORRECTED.getFillColorStr();
        } else if (CourseTaskStatus.CORRECTED.getValue() == currentStatusValue) {
            statusTitle = CourseTaskStatus.CORRECTED.getTitle();
            textColor = ContextCompat.getColor(mContext, CourseTaskStatus.CORRECTED.getColorResId());
            borderColor = CourseTaskStatus.CORRECTED.getStrokeColorStr();
            bgColor = CourseTaskStatus.CORRECTED.getFillColorStr();
        }
        // The text color is resolved from a color resource through mContext, while the border and
        // fill are passed as color strings. The badge gets a stroke width of 1 and a corner radius
        // of 15.
        tvTaskStatus.setText(statusTitle);
        tvTaskStatus.setTextColor(textColor);
        ViewUtils.setStrokeRoundBackground(tvTaskStatus, borderColor, 1, bgColor, 15.0f);
    }
}
