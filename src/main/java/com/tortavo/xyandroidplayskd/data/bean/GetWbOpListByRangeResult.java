/*
 * Holds the answer of DocBean.getWbOpListByRange: the shapes to draw and, only when a page was
 * switched during the range, the page shown. A null pageBean means no page change. toString
 * reports both parts for logging.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class GetWbOpListByRangeResult {
    PageBean pageBean;
    List<ShapeBean> shapeBeanList;

    public PageBean getPageBean() {
        return pageBean;
    }

    public List<ShapeBean> getShapeBeanList() {
        return shapeBeanList;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setShapeBeanList(List<ShapeBean> shapeBeanList) {
        this.shapeBeanList = shapeBeanList;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives an empty string when both fields are null.
        String result = "";
        if (pageBean != null) {
            result += "has page change " + pageBean.getPageId();
        }
        if (shapeBeanList != null) {
            result += " shapelist = " + shapeBeanList.size();
        }
        return  result;
    }
}
