/*
 * Copies the six view references of a QuestionTestAdapter.ViewHolder out of the inflated row by
 * resource id, and clears them again on unbind. The constructor fills every field at once, so the
 * holder is usable as soon as it returns.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class QuestionTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionTestAdapter.ViewHolder holder;

  @UiThread
  public QuestionTestAdapter$ViewHolder_ViewBinding(QuestionTestAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row or the view has another type. The quoted
    // field name is used in that error message.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    holder.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    holder.aliasName = Utils.findRequiredViewAsType(source, R.id.aliasName, "field 'aliasName'", TextView.class);
    holder.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    holder.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionTestAdapter.ViewHolder holder = this.holder;
    // The holder reference is the only record of whether unbind already ran, so a second call
    // fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so any later call hits the check
    // above.
    this.holder = null;

    holder.tvName = null;
    holder.tvTeacher = null;
    holder.tvDes = null;
    holder.aliasName = null;
    holder.btnGo = null;
    holder.layoutRoot = null;
  }
}
