/*
 * Callbacks from the service filter popup: a tapped grid position, and the entry list on
 * dismissal.
 */
package com.zenlazo.yixiaoerguo.new_pop.service_filter;

import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;

import java.util.List;

public interface ServiceFilterListener {
    void onItemSelected(ServiceFilterAdapter adapter, int position);
    void onFilterDismissed(List<CourseServiceTypeEntity> list);
}
