// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter, written from the app's calls: a line of text
// that tells the state of a pull-up load and says when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The library's footer also draws an arrow and a spinning progress icon and takes its texts from
 * resources. This one is a bare TextView with fixed texts.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        onStateChanged(SmartRefreshLayout.STATE_PULLING, true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state, boolean success) {
        if (noMoreData) {
            setText("没有更多数据了");
            return;
        }
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASING:
                setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                setText(success ? "加载完成" : "加载失败");
                break;
            default:
                setText("上拉加载更多");
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        onStateChanged(SmartRefreshLayout.STATE_PULLING, true);
    }
}
