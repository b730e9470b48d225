/*
 * Binds the root layout, question text and answer text views of a cloze row to the
 * ClozeAdapter.ViewHolder fields and clears them in unbind. unbind throws if it runs a second
 * time.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ClozeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClozeAdapter.ViewHolder holder;

  @UiThread
  public ClozeAdapter$ViewHolder_ViewBinding(ClozeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws when the id is missing or the view's type differs from the requested
    // class.
    holder.llRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'llRoot'", LinearLayout.class);
    holder.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    holder.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ClozeAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.llRoot = null;
    holder.tvAsk = null;
    holder.tvAnswer = null;
  }
}
