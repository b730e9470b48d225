/*
 * Connects a ContentViewHolder2's eight views to its item layout: the text fields, the toggle icon
 * and label, the toggle container and the action button. It clears them again on unbind. The
 * constructor looks up each view by id in the source view and casts it to the field's type. unbind
 * nulls the same fields and works only once per binding.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ExpendRecordAdapter$ContentViewHolder2_ViewBinding implements Unbinder {
    private ExpendRecordAdapter.ContentViewHolder2 target;

    @UiThread
    public ExpendRecordAdapter$ContentViewHolder2_ViewBinding(ExpendRecordAdapter.ContentViewHolder2 target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is of another class. The quoted
        // field name only appears in that error message.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvNoSend = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
        target.ivSwift = Utils.findRequiredViewAsType(source, R.id.iv_swift, "field 'ivSwift'", ImageView.class);
        target.tvSwift = Utils.findRequiredViewAsType(source, R.id.tv_swift, "field 'tvSwift'", TextView.class);
        target.llBtnSwift = Utils.findRequiredViewAsType(source, R.id.ll_btn_swift, "field 'llBtnSwift'", LinearLayout.class);
        target.tvBtnAction = Utils.findRequiredViewAsType(source, R.id.tv_btn_action, "field 'tvBtnAction'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpendRecordAdapter.ContentViewHolder2 target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvNoSend = null;
        target.ivSwift = null;
        target.tvSwift = null;
        target.llBtnSwift = null;
        target.tvBtnAction = null;
    }
}
