/*
 * Draws each service record row: a short type label, the record name, and a line that joins the
 * creation time with the assistant's name. Labels come from a type list that the activity supplies
 * through setServiceTypes. Until a matching type is present, the label reads "加载中" (loading).
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.ServiceRecordListBean;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordListAdapter extends
        BaseQuickAdapter<ServiceRecordListBean.ListBean, BaseViewHolder> {

    /**
     * Filled only through setServiceTypes. Rows drawn before it has a matching type show the
     * placeholder label.
     */
    private List<CourseServiceTypeEntity> serviceTypes = new ArrayList<>();

    public ServiceRecordListAdapter(int layoutResId,
                                    @Nullable List<ServiceRecordListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Linear search for the first non-null entity whose value equals type. A five-character name
     * such as "ABCDE" becomes "DE". Names of two characters or fewer are kept whole. An empty
     * name, or no match, gives "加载中".
     */
    private String getTypeLabel(int type) {
        String name = "加载中";
        int serviceCount = serviceTypes.size();
        for (int i = 0; i < serviceCount; i++) {
            CourseServiceTypeEntity entity = serviceTypes.get(i);
            if (entity != null && type == entity.getValue()) {
                name = entity.getName();
                if (ListUtils.isEmpty(name)) {
                    name = "加载中";
                    break;
                }
                int len = name.length();
                if (len > 2) {
                    name = name.substring(len - 2);
                }
                break;
            }
        }
        return name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordListBean.ListBean item) {
        // 用数据刷新页面
        if (item != null) {
            ViewUtils.setRoundBackground(helper.getView(R.id.itemContainerServiceRecord), "#ffffff", 5.0F);
            int type = item.getType();
            helper.setText(R.id.tvLabelServiceRecord, getTypeLabel(type));
            helper.setText(R.id.tvTitleServiceRecord, item.getName());
            StringBuilder sb = new StringBuilder();
            // Time is formatted to the minute, then a full-width bar and the assistant label
            // follow.
            sb.append(TimeUtils.formatTime(Long.valueOf(item.getCreated()), "yyyy-MM-dd HH:mm"));
            sb.append(" ｜ 助教：");
            ServiceRecordListBean.ListBean.AssistantBean assistant = item.getAssistant();
            if (assistant != null) {
                sb.append(assistant.getName());
            } else {
                // No assistant object: a fixed fallback name is shown.
                sb.append("小橙子");
            }
            helper.setText(R.id.tvDateServiceRecord, sb.toString());
        }
    }

    public void setServiceTypes(List<CourseServiceTypeEntity> t) {
        serviceTypes.clear();
        // Copies the entries into the adapter's own list. It does not notify the adapter, so
        // visible rows keep their old labels until they are drawn again.
        serviceTypes.addAll(t);
    }
}
