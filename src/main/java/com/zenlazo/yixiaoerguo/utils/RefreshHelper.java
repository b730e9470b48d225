package com.zenlazo.yixiaoerguo.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wraps a SmartRefreshLayout for list screens: pull-to-refresh and load-more callbacks without
 * the layout's own types, and the ways a page load ends (more to come, or the last page).
 */
public class RefreshHelper {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected final SmartRefreshLayout layout;

    protected RefreshHelper(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    public static RefreshHelper with(SmartRefreshLayout layout) {
        return new RefreshHelper(layout);
    }

    public static RefreshHelper create(SmartRefreshLayout layout) {
        return new RefreshHelper(layout);
    }

    /** A pull also clears an earlier "no more data" so loading more works again. */
    public RefreshHelper setOnRefreshListener(OnRefreshListener listener) {
        layout.setEnableRefresh(true);
        layout.setOnRefreshListener(refreshLayout -> {
            layout.setNoMoreData(false);
            listener.onRefresh();
        });
        return this;
    }

    public RefreshHelper setOnLoadMoreListener(OnLoadMoreListener listener) {
        layout.setEnableLoadMore(true);
        layout.setOnLoadMoreListener(refreshLayout -> listener.onLoadMore());
        return this;
    }

    /** A list that only loads more: no pull-to-refresh. */
    public void setup() {
        layout.setEnableRefresh(false);
    }

    /** Scrolls only: neither refresh nor load-more. */
    public void pureScrollMode() {
        layout.setEnableRefresh(false);
        layout.setEnableLoadMore(false);
    }

    /** Stops whichever spinner runs. */
    public void finishRefreshAndLoad() {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    public void finish() {
        finishRefreshAndLoad();
    }

    public void finishLoading() {
        finishRefreshAndLoad();
    }

    /** The last page is in: load-more stops offering more. */
    public void setNoMoreData() {
        layout.finishLoadMoreWithNoMoreData();
    }

    public void noMoreData() {
        setNoMoreData();
    }

    public void finishNoMoreData() {
        layout.finishRefresh();
        setNoMoreData();
    }

    public void finishWithMoreData() {
        finishRefreshAndLoad();
        layout.setNoMoreData(false);
    }
}
