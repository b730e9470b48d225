/*
 * Connects a ContentViewHolder1's count, name and description text views to its item layout and
 * clears them again on unbind. Each view is looked up by id in the source view and cast to
 * TextView, and a missing id throws. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ExpendRecordAdapter$ContentViewHolder1_ViewBinding implements Unbinder {
    private ExpendRecordAdapter.ContentViewHolder1 target;

    @UiThread
    public ExpendRecordAdapter$ContentViewHolder1_ViewBinding(ExpendRecordAdapter.ContentViewHolder1 target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpendRecordAdapter.ContentViewHolder1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated call fails at the
        // check above.
        this.target = null;

        target.tvCount = null;
        target.tvName = null;
        target.tvDes = null;
    }
}
