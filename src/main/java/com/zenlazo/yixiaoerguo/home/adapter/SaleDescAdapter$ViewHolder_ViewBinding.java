/*
 * Puts a sale group row's title TextView and course LinearLayout into its holder, throwing if the
 * layout lacks either id. unbind nulls them and throws when run twice.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SaleDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleDescAdapter.ViewHolder target;

  @UiThread
  public SaleDescAdapter$ViewHolder_ViewBinding(SaleDescAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleDescAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer holds references to the row's views.
    target.llGroup = null;
    target.tvTitle = null;
  }
}
