/*
 * Connects the fields of MyTicketAdapter.ViewHolder to the views in its item layout through
 * ButterKnife, and releases them again. The constructor looks up each id in source and assigns the
 * view to its field, cast to that field's type; Utils.findRequiredViewAsType fails, naming the
 * quoted field, if a view is missing. unbind clears the stored target before it nulls each view
 * field, so a second call throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;

public final class MyTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards.
   */
  private MyTicketAdapter.ViewHolder target;

  @UiThread
  public MyTicketAdapter$ViewHolder_ViewBinding(MyTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvdModify = Utils.findRequiredViewAsType(source, R.id.tvd_modify, "field 'tvdModify'", TextViewDrawable.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llTicket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'llTicket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvdModify = null;
    target.ivCopy = null;
    target.llTicket = null;
  }
}
