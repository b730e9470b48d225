// Stand-in for SmartRefreshLayout 1.x, written from the app's calls: a vertical layout around one
// content view (a list) with a header above it and a footer below it. Pulling the content down when
// it is at its top refreshes, pulling it up when it is at its bottom loads more; each calls its
// listener, shows its header or footer until the app calls finishRefresh or finishLoadMore, and
// "no more data" stops further loads until a refresh ends. A list scrolled to its end loads more
// by itself.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    public static final int STATE_PULLING = 0;
    public static final int STATE_RELEASING = 1;
    public static final int STATE_WORKING = 2;
    public static final int STATE_FINISHED = 3;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        arrange();
    }

    /** Header, content and footer in that order; the content takes the height the others leave. */
    private void arrange() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                content = child;
            }
        }
        removeAllViews();
        if (header != null) {
            // In the library the header sits above the content, off screen, and the content slides
            // down with the drag. Here a header that is not GONE takes its own room in this
            // LinearLayout, and the content, with weight 1, shrinks by that much.
            addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (content != null) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            // Auto load more: a list scrolled to its end loads the next page without a pull.
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && y != oldY && canPullUp() && v.canScrollVertically(-1)) {
                    autoLoadMore();
                }
            });
        }
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(noMoreData);
            footer.getView().setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        this.header = header;
        arrange();
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        this.footer = footer;
        arrange();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Like the library, a load-more listener turns loading more on unless the app set it itself. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Starts a refresh as if the user had pulled down: shows the header and calls the listener. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header == null) {
            // The library supplies a default header when the layout is attached. This stub makes
            // one only once a refresh starts, so a first pull with no header set shows nothing
            // until it is released.
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        header.getView().setVisibility(VISIBLE);
        header.onStateChanged(STATE_WORKING, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as if the user had pulled up: shows the footer and calls the listener. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        footer.getView().setVisibility(VISIBLE);
        footer.onStateChanged(STATE_WORKING, true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's finishRefresh() holds the header up for a short minimum time after the
        // refresh opened. This one finishes at once unless a delay is passed.
        return finishRefresh(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, false);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, false);
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        return finishRefresh(0, true, true);
    }

    private SmartRefreshLayout finishRefresh(int delayed, final boolean success, final boolean noMore) {
        Runnable finish = () -> {
            refreshing = false;
            if (header != null) {
                header.onStateChanged(STATE_FINISHED, success);
                header.getView().setVisibility(GONE);
            }
            setNoMoreData(noMore);
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        Runnable finish = () -> {
            loading = false;
            if (footer != null) {
                footer.onStateChanged(STATE_FINISHED, success);
            }
            setNoMoreData(noMore || noMoreData);
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    /** With no more data the footer says so and pulling up loads nothing. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
            footer.getView().setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && !loading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && !refreshing && !loading && content != null
                && !content.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // The library starts a refresh once the drag passes the header's height times its trigger
        // rate. Here the threshold is a sixth of this layout's height: for a 720 px layout, a 130
        // px pull refreshes and a 100 px pull does not.
        float trigger = getHeight() / 6f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content does not follow the finger here, unlike in the library. Only the
                // header or footer appears, and its text switches from pulling to releasing when
                // the threshold is crossed.
                if (dy > 0 && canPullDown() && header != null) {
                    header.getView().setVisibility(VISIBLE);
                    header.onStateChanged(dy > trigger ? STATE_RELEASING : STATE_PULLING, true);
                } else if (dy < 0 && canPullUp() && footer != null) {
                    footer.getView().setVisibility(VISIBLE);
                    footer.onStateChanged(-dy > trigger ? STATE_RELEASING : STATE_PULLING, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy > trigger && canPullDown()) {
                    autoRefresh();
                } else if (-dy > trigger && canPullUp()) {
                    autoLoadMore();
                } else {
                    if (header != null && !refreshing) {
                        header.getView().setVisibility(GONE);
                    }
                    setNoMoreData(noMoreData);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
