/*
 * Butter Knife binding for the catalog row holder. The constructor finds the chapter, section,
 * teacher and time TextViews by id in source and stores them in the holder, failing with the
 * quoted field name if one is missing or is not a TextView. unbind clears those fields and the
 * target, and it throws if called again.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class CatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatalogAdapter.ViewHolder target;

  @UiThread
  public CatalogAdapter$ViewHolder_ViewBinding(CatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapter = null;
    target.tvSection = null;
    target.tvTeacher = null;
    target.tvTime = null;
  }
}
