// Stand-in for SmartRefreshLayout 1.x's RefreshFooter, written from the app's calls: the view shown
// below the content while the user pulls up, while it loads more and when there is no more data.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** pulling, releasing, loading, finished: see SmartRefreshLayout's states. */
    void onStateChanged(int state, boolean success);

    void setNoMoreData(boolean noMoreData);
}
