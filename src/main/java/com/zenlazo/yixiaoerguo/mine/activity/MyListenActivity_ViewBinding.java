/*
 * Connects MyListenActivity's refreshLayout and rcListen fields to the views with ids
 * refreshLayout and rc_listen. The views are looked up under the window's decor view or under a
 * given root view. Utils.findRequiredViewAsType throws when a view is missing or of the wrong
 * type. unbind nulls both fields and forgets the activity, so a second call throws.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class MyListenActivity_ViewBinding implements Unbinder {
    private MyListenActivity target;

    @UiThread
    public MyListenActivity_ViewBinding(MyListenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyListenActivity_ViewBinding(MyListenActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcListen = Utils.findRequiredViewAsType(source, R.id.rc_listen, "field 'rcListen'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyListenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcListen = null;
    }
}
