/*
 * Connects the two coin-count text views of the goods list header to GoodsAdapter.HeaderViewHolder
 * and clears them on unbind. Each lookup requires the id to exist with a TextView type, and the
 * quoted field name appears in the error otherwise.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class GoodsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.HeaderViewHolder target;

  @UiThread
  public GoodsAdapter$HeaderViewHolder_ViewBinding(GoodsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
    target.tvCoinsCountYesterday = Utils.findRequiredViewAsType(source, R.id.tv_coins_count_yesterday, "field 'tvCoinsCountYesterday'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinsCount = null;
    target.tvCoinsCountYesterday = null;
  }
}
