/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the inflated layout and
 * clears them again on unbind.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class TimetableFragment_ViewBinding implements Unbinder {
    private TimetableFragment fragment;

    @UiThread
    public TimetableFragment_ViewBinding(TimetableFragment target, View source) {
        this.fragment = target;

        // These are required lookups: a missing view or a view of the wrong type fails here, and
        // the message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimetableFragment target = fragment;
        // A second unbind throws, because the first call nulls fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        fragment = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
