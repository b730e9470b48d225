// Stand-in for SmartRefreshLayout 1.x's RefreshHeader, written from the app's calls: the view shown
// above the content while the user pulls down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** pulling, releasing, refreshing, finished: see SmartRefreshLayout's states. */
    void onStateChanged(int state, boolean success);
}
