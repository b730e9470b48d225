package com.zenlazo.yixiaoerguo.new_ui.course.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One day's group of live sections in the course calendar; the sections are its sub-items.
 */
public class CalendarCourses extends AbstractExpandableItem<ListBean> implements MultiItemEntity {
    public static final int TYPE_GROUP = 0;

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSubItems(List<ListBean> subItems) {
        mSubItems = subItems;
    }

    @Override
    public int getItemType() {
        return TYPE_GROUP;
    }
}
