/*
 * Callbacks for the record detail screen: show a loaded record, or handle a response without one.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceDetailEntity;

public interface ServiceRecordDetailView extends ContextView {

    void showEmpty();

    void showDetail(CourseServiceDetailEntity detailEntity);
}
