/*
 * Looks up the four views of a chapter row inside the item view and stores them in the
 * ChaptersAdapter.ViewHolder fields. unbind sets them back to null. The holder is kept only so
 * that unbind can reach it, and a second call to unbind throws because that reference is already
 * cleared.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ChaptersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChaptersAdapter.ViewHolder holder;

  @UiThread
  public ChaptersAdapter$ViewHolder_ViewBinding(ChaptersAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the layout or the view has a different type; the
    // quoted text names the field in that error.
    holder.llChapterName = Utils.findRequiredViewAsType(source, R.id.ll_chapter_name, "field 'llChapterName'", LinearLayout.class);
    holder.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    holder.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
    holder.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChaptersAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.llChapterName = null;
    holder.vLine = null;
    holder.tvChapterName = null;
    holder.llContainer = null;
  }
}
