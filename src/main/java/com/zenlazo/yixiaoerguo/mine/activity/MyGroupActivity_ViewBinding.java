/*
 * Connects MyGroupActivity's refreshLayout and rcGroup fields to the views with ids refreshLayout
 * and rc_group. The views are looked up under the window's decor view or under a given root view.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type. unbind nulls
 * both fields and forgets the activity, so a second call throws.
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

public class MyGroupActivity_ViewBinding implements Unbinder {
    private MyGroupActivity target;

    @UiThread
    public MyGroupActivity_ViewBinding(MyGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupActivity_ViewBinding(MyGroupActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcGroup = Utils.findRequiredViewAsType(source, R.id.rc_group, "field 'rcGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcGroup = null;
    }
}
