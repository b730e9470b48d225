/*
 * Connects the fifteen views of a ContentViewHolder3 to its item layout and clears them later. The
 * constructor resolves each id in the source view and casts it to the field's type, so the layout
 * must contain every one of them. That includes the carrier and tracking number rows that the
 * adapter shows or hides. unbind drops the holder reference first, then nulls the same fields in
 * the same order.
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

public final class ExpendRecordAdapter$ContentViewHolder3_ViewBinding implements Unbinder {
    private ExpendRecordAdapter.ContentViewHolder3 target;

    @UiThread
    public ExpendRecordAdapter$ContentViewHolder3_ViewBinding(ExpendRecordAdapter.ContentViewHolder3 target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, naming the field from
        // the quoted description.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The container rows llCompanyName and llNumber are bound apart from their text views
        // because the adapter switches visibility on the container, not on the text.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvNoSend = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
        target.ivSwift = Utils.findRequiredViewAsType(source, R.id.iv_swift, "field 'ivSwift'", ImageView.class);
        target.tvSwift = Utils.findRequiredViewAsType(source, R.id.tv_swift, "field 'tvSwift'", TextView.class);
        target.llBtnSwift = Utils.findRequiredViewAsType(source, R.id.ll_btn_swift, "field 'llBtnSwift'", LinearLayout.class);
        target.tvBtnAction = Utils.findRequiredViewAsType(source, R.id.tv_btn_action, "field 'tvBtnAction'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpendRecordAdapter.ContentViewHolder3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind hits the check above and
        // throws, rather than clearing an already released holder.
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one list must be
        // added to the other.
        target.tvCount = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvCompanyName = null;
        target.llCompanyName = null;
        target.tvNumber = null;
        target.llNumber = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvNoSend = null;
        target.ivSwift = null;
        target.tvSwift = null;
        target.llBtnSwift = null;
        target.tvBtnAction = null;
    }
}
