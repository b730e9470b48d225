/*
 * Models one document shown during a time window [startTs, endTs], which owns an ordered list of
 * PageBean entries. Shapes are attached to the page whose window holds their ts, and range queries
 * pick pages by how a time range relates to page windows. Most queries scan the page list from the
 * end, so later pages win when windows overlap. setPageBeanList must be called before the lookups:
 * only some methods check for a null list.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DocBean {
    private String docId;
    private int startTs;
    private int endTs;
    private List<PageBean> pageBeanList;

    public DocBean(int startTs, int endTs, String docId) {
        this.startTs = startTs;
        this.endTs = endTs;
        this.docId = docId;
    }

    /**
     * The shape goes only to the first page, in list order, whose inclusive window holds its ts.
     * If no page matches, or no pages are set, it is silently dropped.
     */
    public void addShapeToPage(ShapeBean shapeBean) {
        if (pageBeanList == null) {
            return;
        }

        for (int i = 0; i < pageBeanList.size(); i++) {
            PageBean pageBean = pageBeanList.get(i);
            if (pageBean.isTimeIn(shapeBean.getTs())) {
                pageBean.addShape(shapeBean);
                break;
            }
        }
    }

    public String getDocId() {
        return docId;
    }

    public int getEndTs() {
        return endTs;
    }

    /**
     * The forward scan returns the earliest occurrence of a page id. The same id can appear more
     * than once when a page is shown again. getLastPageByPageId scans backward for the latest one.
     */
    public PageBean getFirstPageByPageId(String pageId) {
        if (pageId == null) {
            return null;
        }
        for (int i = 0; i < pageBeanList.size(); i++) {
            PageBean pageBean = pageBeanList.get(i);
            if (pageId.equals(pageBean.getPageId())) {
                return pageBean;
            }
        }
        return null;
    }

    public PageBean getLastPageBean() {
        if (pageBeanList == null || pageBeanList.size() == 0) {
            return null;
        }
        int count = pageBeanList.size();
        return pageBeanList.get(count - 1);
    }

    public PageBean getLastPageByPageId(String pageId) {
        if (pageId == null) {
            return null;
        }
        for (int i = pageBeanList.size() - 1; i >= 0; i--) {
            PageBean pageBean = pageBeanList.get(i);
            if (pageId.equals(pageBean.getPageId())) {
                return pageBean;
            }
        }
        return null;
    }

    /**
     * Gathers shapes from every occurrence of the page id, in page-list order. The result is a new
     * list, empty when nothing matches.
     */
    public List<ShapeBean> getPageBeanByPageId(String pageId) {
        List<ShapeBean> shapeByPageList = new ArrayList<>();
        for (PageBean pageBean : pageBeanList) {
            if (pageBean.getPageId().equals(pageId) && pageBean.getShapeBeanList() != null) {
                shapeByPageList.addAll(pageBean.getShapeBeanList());
            }
        }
        return shapeByPageList;
    }

    public List<ShapeBean> getPageBeanByPageIdAndTime(String pageId, int rangeStartTs, int rangeEndTs) {
        List<ShapeBean> shapeByPageList = new ArrayList<>();
        for (PageBean pageBean : pageBeanList) {
            if (pageBean.getPageId().equals(pageId)) {
                // A page whose whole window lies inside the range gives all its shapes. A page
                // that only overlaps the range gives just the shapes with ts in [rangeStartTs,
                // rangeEndTs).
                if (pageBean.isTimeInForOutTs(rangeStartTs, rangeEndTs)) {
                    if (pageBean.getShapeBeanList() != null) {
                        shapeByPageList.addAll(pageBean.getShapeBeanList());
                    }
                } else if (pageBean.isTimeAtRanged(rangeStartTs, rangeEndTs)) {
                    shapeByPageList.addAll(pageBean.getShapeBeanListByRange(rangeStartTs, rangeEndTs));
                }
            }
        }
        return shapeByPageList;
    }

    public List<PageBean> getPageBeanList() {
        return pageBeanList;
    }

    public List<ShapeBean> getShapeBeanByRange(int rangeStartTs, int rangeEndTs) {
        if (pageBeanList == null) {
            return null;
        }
        PageBean findPageBean = null;
        // Picks the latest page whose inclusive window holds both ends of the range. Null is
        // returned when no single page covers the range, or when no pages are set.
        for (int i = pageBeanList.size() - 1; i >= 0; i--) {
            PageBean pageBean = pageBeanList.get(i);
            if (pageBean.isTimeIn(rangeStartTs) && pageBean.isTimeIn(rangeEndTs)) {
                findPageBean = pageBean;
                break;
            }
        }
        if (findPageBean != null) {
            return findPageBean.getShapeBeanListByRange(rangeStartTs, rangeEndTs);
        }
        return null;
    }

    public PageBean getShowPageBeanByRange(int rangeStartTs, int rangeEndTs) {
        PageBean findPageBean = null;
        for (int i = pageBeanList.size() - 1; i >= 0; i--) {
            PageBean pageBean = pageBeanList.get(i);
            // A page matches when the range ends inside it but starts outside it, meaning the page
            // was opened during the range. For example, a page [100, 200] matches range 90..110. A
            // range starting exactly at a page's ts also matches.
            if (!pageBean.isTimeIn(rangeStartTs) && pageBean.isTimeIn(rangeEndTs)) {
                findPageBean = pageBean;
                break;
            } else if (rangeStartTs == pageBean.getTs()) {
                findPageBean = pageBean;
                break;
            }
        }

        if (findPageBean != null) {
            return findPageBean;
        }
        return null;
    }

    public int getStartTs() {
        return startTs;
    }

    public GetWbOpListByRangeResult getWbOpListByRange(int rangeStartTs, int rangeEndTs) {
        if (pageBeanList == null) {
            return null;
        }
        boolean isSecondParse = false;
        PageBean findPageBean = null;
        for (int i = pageBeanList.size() - 1; i >= 0; i--) {
            PageBean pageBean = pageBeanList.get(i);
            // When the whole range lies in one page, only that page's shapes in the range are
            // returned and no page switch is reported.
            if (pageBean.isTimeIn(rangeStartTs) && pageBean.isTimeIn(rangeEndTs)) {
                findPageBean = pageBean;
                break;
            } else if (!pageBean.isTimeIn(rangeStartTs) && pageBean.isTimeIn(rangeEndTs)) {
                isSecondParse = true;
                findPageBean = pageBean;
                break;
            }
        }

        GetWbOpListByRangeResult result = new GetWbOpListByRangeResult();
        // If no page holds rangeEndTs, the result is returned with both fields left null
        // rather than as null.
        if (!isSecondParse && findPageBean != null) {
            result.setShapeBeanList(findPageBean.getShapeBeanListByRange(rangeStartTs, rangeEndTs));
        } else if (isSecondParse && findPageBean != null) {
            List<ShapeBean> shapeBeanList = findPageBean.getShapeBeanListByRange(findPageBean.getTs(), rangeEndTs);
            result.setPageBean(findPageBean);
            result.setShapeBeanList(shapeBeanList);
        }
        return result;
    }

    public boolean isTimeAtRanged(int startTs, int endTs) {
        // The test is inclusive on both sides, so a range touching startTs or endTs counts as
        // overlapping.
        if (this.startTs > endTs) {
            return false;
        }
        if (this.endTs < startTs) {
            return false;
        }
        return true;
    }

    public boolean isTimeIn(int ts) {
        return ts >= startTs && ts <= endTs;
    }

    /**
     * True only when this document's whole window lies inside the given range.
     */
    public boolean isTimeInForOutTs(int startTs, int endTs) {
        return startTs <= this.startTs && endTs >= this.endTs;
    }

    public void setEndTs(int endTs) {
        this.endTs = endTs;
    }

    public void setPageBeanList(List<PageBean> pageBeanList) {
        this.pageBeanList = pageBeanList;
    }

    @NonNull
    @Override
    public String toString() {
        return docId + " ts = " + startTs + " " + endTs;
    }
}
