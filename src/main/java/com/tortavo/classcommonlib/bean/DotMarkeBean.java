/*
 * Copies each given MarksveLiveBean into a new one that keeps data, color and ts but has count set
 * to 1; playid, colorContent and tsList are not carried over.
 */
package com.tortavo.classcommonlib.bean;

import java.util.ArrayList;
import java.util.List;

public class DotMarkeBean {
    private List<MarksveLiveBean> dotMarkBeanList = new ArrayList<>();

    public DotMarkeBean(List<MarksveLiveBean> marksveLiveBeanList) {
        // An empty input gives an empty list; a null input throws NullPointerException.
        for (int i = 0; i < marksveLiveBeanList.size(); i++) {
            MarksveLiveBean marksveLiveBean = new MarksveLiveBean();
            marksveLiveBean.setData(marksveLiveBeanList.get(i).getData());
            marksveLiveBean.setColor(marksveLiveBeanList.get(i).getColor());
            // Any count on the source bean is dropped; each copy starts at 1.
            marksveLiveBean.setCount(1);
            marksveLiveBean.setTs(marksveLiveBeanList.get(i).getTs());

            dotMarkBeanList.add(marksveLiveBean);
        }
    }

    public List<MarksveLiveBean> getDotMarkBeanList() {
        // The internal list itself is returned, so changes made by the caller are seen here.
        return dotMarkBeanList;
    }
}
