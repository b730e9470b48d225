/*
 * Copies the root layout and content text view of a SimpleAnsAdapter.ViewHolder out of the row by
 * id, and nulls them on unbind.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SimpleAnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleAnsAdapter.ViewHolder holder;

  @UiThread
  public SimpleAnsAdapter$ViewHolder_ViewBinding(SimpleAnsAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The field named llRoot is looked up under the layout_root id. A non-LinearLayout at that id
    // throws.
    holder.llRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'llRoot'", LinearLayout.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleAnsAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one already dropped the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llRoot = null;
    holder.tvContent = null;
  }
}
