/*
 * Connects a SimulationAdapter.ViewHolder2 to the views of one paper row: name, count and remark
 * texts, the lock icon, the two tap areas, and the time-limit block with its text. The constructor
 * fills the holder's eight fields from ids under the row's root, throwing on a missing or wrongly
 * typed view. unbind nulls them all so the holder no longer holds the row's views.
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

public final class SimulationAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private SimulationAdapter.ViewHolder2 target;

  @UiThread
  public SimulationAdapter$ViewHolder2_ViewBinding(SimulationAdapter.ViewHolder2 target,
      View source) {
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    // Both tap areas are bound separately; the adapter gives each the same click handling.
    target.llGo1 = Utils.findRequiredViewAsType(source, R.id.ll_go_1, "field 'llGo1'", LinearLayout.class);
    target.llGo2 = Utils.findRequiredViewAsType(source, R.id.ll_go_2, "field 'llGo2'", LinearLayout.class);
    // The time-limit container and the text inside it are bound apart because the adapter toggles
    // the container's visibility but sets text on the inner view.
    target.llTimeDescription = Utils.findRequiredViewAsType(source, R.id.llTimeDescription, "field 'llTimeDescription'", LinearLayout.class);
    target.tvTimeDescription = Utils.findRequiredViewAsType(source, R.id.tvTimeDescription, "field 'tvTimeDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SimulationAdapter.ViewHolder2 target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvDes = null;
    target.ivLock = null;
    target.llGo1 = null;
    target.llGo2 = null;
    target.llTimeDescription = null;
    target.tvTimeDescription = null;
  }
}
