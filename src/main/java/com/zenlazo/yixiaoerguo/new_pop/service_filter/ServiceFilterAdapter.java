/*
 * Binds each service type entry into a grid cell as a rounded text label showing its name.
 * Selected entries get white text on orange and the rest get dark text on light grey, both with
 * radius 18. The look is worked out again from isSelected on every bind, so changing the flag and
 * rebinding the item restyles it.
 */
package com.zenlazo.yixiaoerguo.new_pop.service_filter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class ServiceFilterAdapter extends BaseQuickAdapter<CourseServiceTypeEntity, BaseViewHolder> {
    public ServiceFilterAdapter(int layoutResId, @Nullable List<CourseServiceTypeEntity> data) {
        super(layoutResId, data);
    }

    private void bindItem(BaseViewHolder holder, CourseServiceTypeEntity item) {
        // Null entries are skipped, which leaves the recycled cell's earlier text and colours in
        // place.
        if (null == item) return;
        holder.setText(R.id.tvServiceRecordTypeFilter, item.getName());
        TextView textView = holder.getView(R.id.tvServiceRecordTypeFilter);
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ViewUtils.setRoundBackground(textView, "#ff864a", 18);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
            ViewUtils.setRoundBackground(textView, "#F7F7F7", 18);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseServiceTypeEntity item) {
        bindItem(helper, item);
    }

}
