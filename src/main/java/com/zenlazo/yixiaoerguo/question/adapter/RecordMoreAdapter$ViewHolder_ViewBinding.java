/*
 * Binds the seven view fields of a RecordMoreAdapter.ViewHolder from an inflated row view and
 * later clears them. The constructor looks up each id under the source view and keeps the holder
 * so that unbind can null the same fields. Unbind may run only once per binding.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class RecordMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecordMoreAdapter.ViewHolder holder;

    @UiThread
    public RecordMoreAdapter$ViewHolder_ViewBinding(RecordMoreAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // ButterKnife throws if the id is missing under source or the view is not of the given
        // class; the quoted string names the field in that error message.
        holder.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        holder.tvRestart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tvRestart'", TextView.class);
        holder.tvGoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_go_answer, "field 'tvGoAnswer'", TextView.class);
        holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        holder.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RecordMoreAdapter.ViewHolder holder = this.holder;
        // A second unbind finds holder already nulled below, so it throws instead of silently
        // doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivFlag = null;
        holder.tvName = null;
        holder.tvDes = null;
        holder.tvRestart = null;
        holder.tvGoAnswer = null;
        holder.tvReport = null;
        holder.llRoot = null;
    }
}
