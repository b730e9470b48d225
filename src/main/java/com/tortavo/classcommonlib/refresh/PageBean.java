package com.tortavo.classcommonlib.refresh;

/**
 * Paging state of a refreshable list: the last loaded page, page size, total and rows held.
 */
public class PageBean {
    private int pageIndex;
    private int pageSize;
    private int total;
    private int currentCount;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** The next page has loaded. */
    public void addIndex() {
        pageIndex++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }
}
