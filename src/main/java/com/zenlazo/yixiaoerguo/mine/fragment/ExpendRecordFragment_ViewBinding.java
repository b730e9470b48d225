/*
 * Attaches ExpendRecordFragment's refresh layout and record list fields to the views in its
 * inflated layout, and detaches them again. The constructor finds each view by id and casts it to
 * the field's type, and it fails if either view is missing. unbind sets both fields and the stored
 * target to null, so calling it a second time throws.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class ExpendRecordFragment_ViewBinding implements Unbinder {
    private ExpendRecordFragment target;

    @UiThread
    public ExpendRecordFragment_ViewBinding(ExpendRecordFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpendRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcRecord = null;
    }
}
