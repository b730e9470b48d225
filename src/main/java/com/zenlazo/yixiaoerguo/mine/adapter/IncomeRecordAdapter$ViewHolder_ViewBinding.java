/*
 * Connects the date, count, container and root views of an income record row to
 * IncomeRecordAdapter.ViewHolder and clears them on unbind. Every lookup is required and typed, so
 * a missing id or a different widget class fails with an error that names the quoted field.
 * llContainer is the layout that receives the per-income sub-rows.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class IncomeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeRecordAdapter.ViewHolder target;

  @UiThread
  public IncomeRecordAdapter$ViewHolder_ViewBinding(IncomeRecordAdapter.ViewHolder target,
      View source) {
    // Stored so unbind can reach the holder and to mark the binding as active.
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IncomeRecordAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the field is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCount = null;
    target.llContainer = null;
    target.layoutRoot = null;
  }
}
