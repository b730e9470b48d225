/*
 * Callbacks the service record presenter uses to update the filter list and the selected filter
 * label. It also uses them to fill the paged record list and to show its empty, end and error
 * states.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.ServiceRecordListBean;

import java.util.List;

public interface ServiceRecordView extends ContextView {
    /**
     * The index is the entity's adapter position; it is passed both for the item being deselected
     * and for the newly selected one.
     */
    void updateTypeItem(CourseServiceTypeEntity entity, int selectedIndex);

    void showTypeError();

    void showTypes(List<CourseServiceTypeEntity> types);

    void showSelectedType(String s);

    void hideRefreshing();

    void refreshList(List<ServiceRecordListBean.ListBean> listBeans);

    void loadMoreList(List<ServiceRecordListBean.ListBean> listBeans);

    void showNoMoreData();

    void showEmptyRecords();

    void loadMoreFinished(List<ServiceRecordListBean.ListBean> objectData);

    void refreshFinished(List<ServiceRecordListBean.ListBean> objectData);

    void showLoadError();
}
