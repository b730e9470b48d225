/*
 * Connects a MyCourseAdapter.ViewHolder to the twelve views of a course row. These include the
 * DonutProgress ring, its background image, the text fields, the action icon and two flag images.
 * The constructor finds each required view in source by id and stores it in the matching holder
 * field. unbind() later sets all twelve fields back to null.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zenlazo.yixiaoerguo.R;

public final class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(); while it is non-null, the bindings
   * are live.
   */
  private MyCourseAdapter.ViewHolder holder;

  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted field name appears in that exception's message.
    holder.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    holder.ivBgDonutProgress = Utils.findRequiredViewAsType(source, R.id.iv_bg_donut_progress, "field 'ivBgDonutProgress'", ImageView.class);
    holder.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    holder.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    holder.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", RelativeLayout.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    holder.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    holder.ivFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_flag_1, "field 'ivFlag1'", ImageView.class);
    holder.ivFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag_2, "field 'ivFlag2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCourseAdapter.ViewHolder holder = this.holder;
    // A second unbind() throws, because the first call already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is treated as unbound from this point on.
    this.holder = null;

    holder.llProgress = null;
    holder.ivBgDonutProgress = null;
    holder.donutProgress = null;
    holder.tvProgress = null;
    holder.llLeft = null;
    holder.tvName = null;
    holder.tvTeacher = null;
    holder.tvTime = null;
    holder.layoutRoot = null;
    holder.ivAction = null;
    holder.ivFlag1 = null;
    holder.ivFlag2 = null;
  }
}
