/*
 * Drives paged list loading for a SmartRefreshLayout and hands raw responses to an
 * OnRefreshHandlerListener. The handler registers itself as the layout's refresh and load-more
 * listener and fetches pages over RestClient. A pull to refresh or a direct firstPage call
 * requests page 1 and stores the URL. A load-more gesture requests the next page, but only when
 * the counts allow it. The listener supplies the query suffix for each page number and receives
 * data and errors; it is called without a null check, so it must be set before any request. Paging
 * limits come from the caller through setPageInfo and setCurCount, because responses are never
 * counted here.
 */
package com.tortavo.classcommonlib.refresh;

import androidx.annotation.NonNull;

import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class RefreshHandler implements
        OnLoadMoreListener, OnRefreshListener {

    private String url;

    private Boolean isOpenLoadMore = true;


    /**
     * Holds the total, page size, current count and page index, shared by the first-page and
     * load-more paths.
     */
    private final PageBean BEAN;
    private final SmartRefreshLayout REFRESHLAYOUT;

    private OnPreRefreshListener onPreRefreshListener;
    private OnRefreshHandlerListener onRefreshHandlerListener;

    /**
     * Registering both listeners here makes gestures on the layout call straight back into
     * onRefresh and onLoadMore.
     */
    public RefreshHandler(SmartRefreshLayout REFRESH_LAYOUT) {
        this.BEAN = new PageBean();
        this.REFRESHLAYOUT = REFRESH_LAYOUT;
        REFRESH_LAYOUT.setOnLoadMoreListener(this);
        REFRESH_LAYOUT.setOnRefreshListener(this);
    }

    public static RefreshHandler create(SmartRefreshLayout REFRESH_LAYOUT) {
        return new RefreshHandler(REFRESH_LAYOUT);
    }


    public void setPageInfo(int total, int pageSize) {
        BEAN.setTotal(total);
        BEAN.setPageSize(pageSize);
    }

    /**
     * The caller must update this after each page is shown: onPageing reads it to decide whether
     * more pages exist, and firstPage resets it to 0.
     */
    public void setCurCount(int count) {
        BEAN.setCurrentCount(count);
    }

    private void onPageing(String url) {
        final int pageSize = BEAN.getPageSize();
        final int currentCount = BEAN.getCurrentCount();
        final int total = BEAN.getTotal();
        // More is loaded only when the list holds at least one full page and fewer items than the
        // total. Example: with pageSize 20 and total 45, a count of 40 requests the next page,
        // while a count of 45, or a short first page of 15, falls to the else branch.
        if (currentCount >= pageSize && currentCount < total) {
            RestClient.builder()
                    .url(url + onRefreshHandlerListener.getParams(BEAN.getPageIndex() + 1))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            onRefreshHandlerListener.onLoadMoreData(response);

                            // addIndex runs only on success, so an error leaves the page number
                            // for the next load-more request unchanged.
                            BEAN.addIndex();
                            // Ends the load-more animation after a 100 ms delay.
                            REFRESHLAYOUT.finishLoadMore(100);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            onRefreshHandlerListener.onError(code, msg);
                            REFRESHLAYOUT.finishLoadMore(false);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            onRefreshHandlerListener.onError(-1, "网络错误");
                            REFRESHLAYOUT.finishLoadMore(false);
                        }
                    }).build().get();


        } else {
            // There are no more pages, so this ends the spinner and turns load-more off until the
            // next firstPage re-enables it from isOpenLoadMore.
            REFRESHLAYOUT.finishLoadMore(1);
            REFRESHLAYOUT.setEnableLoadMore(false);
        }
    }


    public void firstPage(String url) {
        // Resetting the count means a load-more that arrives before the caller reports the new
        // count is refused, since 0 is below any positive page size.
        BEAN.setCurrentCount(0);
        REFRESHLAYOUT.setEnableLoadMore(isOpenLoadMore);

        this.url = url;
        // Index 0 makes the request below ask for page 1 through getParams(0 + 1).
        BEAN.setPageIndex(0);
        RestClient.builder()
                .url(url + onRefreshHandlerListener.getParams(BEAN.getPageIndex() + 1))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onRefreshHandlerListener.onRefreshData(response);
                        BEAN.addIndex();
                        REFRESHLAYOUT.finishRefresh(100);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onRefreshHandlerListener.onError(code, msg);
                        REFRESHLAYOUT.finishRefresh(false);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        onRefreshHandlerListener.onError(-1, "网络错误");
                        REFRESHLAYOUT.finishRefresh(false);
                    }
                })
                .build()
                .get();
    }


    /**
     * Takes effect at the next firstPage, which is where load-more is enabled.
     */
    public void isOpenLoadMore(boolean open) {
        isOpenLoadMore = open;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onPageing(url);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pre-refresh listener takes over the refresh entirely and receives the stored url.
        // firstPage is not called here in that case, so nothing here ends the refresh animation.
        if (onPreRefreshListener != null) {
            onPreRefreshListener.onReFreshData(url);
        } else {
            firstPage(url);
        }
    }

    /**
     * Sets the URL used by onRefresh and onLoadMore without requesting anything.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnPreRefreshListener(OnPreRefreshListener onPreRefreshListener) {
        this.onPreRefreshListener = onPreRefreshListener;
    }

    public void setOnRefreshHandlerListener(OnRefreshHandlerListener onRefreshHandlerListener) {
        this.onRefreshHandlerListener = onRefreshHandlerListener;
    }

    public interface OnPreRefreshListener {
        void onReFreshData(String url);
    }

    public interface OnRefreshHandlerListener {
        void onRefreshData(String data);

        void onLoadMoreData(String data);

        /**
         * Returns the text appended to url for a 1-based page number.
         */
        String getParams(int pageIndex);

        void onError(int code, String msg);
    }
}
