package com.zenlazo.yixiaoerguo.mvp.presenter;

import com.zenlazo.yixiaoerguo.download.BaseListView;

/**
 * Paging state of a list for screens whose presenter is an MvpPresenter (activities): the page to ask for next, and the timestamp and total that the
 * first page fixes for the pages after it.
 */
public abstract class BaseListPresenter2<T, V extends BaseListView<T>> extends MvpPresenter<V> {

    private final int firstPage = 1;
    private int currentPage = firstPage;
    // Before the first page answers they are what the screens send with it (no timestamp, no total):
    // a null value would stop the request, which sends them as query parameters.
    private Object timestamp = "";
    private Object total = 0;

    public int getFirstPage() {
        return firstPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * A page without rows: an empty first page shows the empty state; a later one stops loading,
     * for good when it was the last page.
     */
    protected void handleEmpty(boolean pullToRefresh, boolean isEnd) {
        V view = getView();
        if (view == null) {
            return;
        }
        if (pullToRefresh) {
            view.showEmpty();
            view.finishRefresh();
        } else if (isEnd) {
            view.finishLoadMore();
        } else {
            view.setNoMoreData();
        }
    }
}
