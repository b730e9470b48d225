/*
 * Binds the detail activity's five view fields to views found by id under a root view, and sets
 * them back to null on unbind. Each lookup requires the view to exist with the expected type. The
 * quoted field name is used in the error when it does not.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class ServiceRecordDetailAct_ViewBinding implements Unbinder {
    private ServiceRecordDetailAct target;

    @UiThread
    public ServiceRecordDetailAct_ViewBinding(ServiceRecordDetailAct target) {
        // When no root is given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceRecordDetailAct_ViewBinding(ServiceRecordDetailAct target, View source) {
        this.target = target;

        target.ivAvatarServiceDetail = Utils.findRequiredViewAsType(source, R.id.ivAvatarServiceDetail, "field 'ivAvatarServiceDetail'", ImageView.class);
        target.tvNameServiceDetail = Utils.findRequiredViewAsType(source, R.id.tvNameServiceDetail, "field 'tvNameServiceDetail'", TextView.class);
        target.tvDateServiceDetail = Utils.findRequiredViewAsType(source, R.id.tvDateServiceDetail, "field 'tvDateServiceDetail'", TextView.class);
        target.tvContentServiceDetail = Utils.findRequiredViewAsType(source, R.id.tvContentServiceDetail, "field 'tvContentServiceDetail'", TextView.class);
        target.rvServiceDetail = Utils.findRequiredViewAsType(source, R.id.rvServiceDetail, "field 'rvServiceDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceRecordDetailAct target = this.target;
        // A second unbind fails because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields means the binding no longer holds the
        // activity after unbind.
        this.target = null;

        target.ivAvatarServiceDetail = null;
        target.tvNameServiceDetail = null;
        target.tvDateServiceDetail = null;
        target.tvContentServiceDetail = null;
        target.rvServiceDetail = null;
    }
}
