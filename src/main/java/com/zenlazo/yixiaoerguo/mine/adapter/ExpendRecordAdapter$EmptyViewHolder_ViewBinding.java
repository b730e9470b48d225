/*
 * Connects the placeholder row's image and description views to an EmptyViewHolder and clears them
 * on unbind. Both lookups must succeed or the constructor throws, and unbind may be called only
 * once.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ExpendRecordAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private ExpendRecordAdapter.EmptyViewHolder target;

    @UiThread
    public ExpendRecordAdapter$EmptyViewHolder_ViewBinding(ExpendRecordAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpendRecordAdapter.EmptyViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvDescribe = null;
    }
}
