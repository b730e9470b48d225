/*
 * Connects a SimpeTryListenAdapter.ViewHolder to its row layout. The constructor looks up the
 * name, teacher and time TextViews by id in the source view and assigns them to the holder, and
 * unbind() clears them again.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SimpeTryListenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpeTryListenAdapter.ViewHolder target;

  @UiThread
  public SimpeTryListenAdapter$ViewHolder_ViewBinding(SimpeTryListenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // layout or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpeTryListenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTeacher = null;
    target.tvTime = null;
  }
}
