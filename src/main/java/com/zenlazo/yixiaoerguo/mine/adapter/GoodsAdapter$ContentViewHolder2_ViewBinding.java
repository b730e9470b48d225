/*
 * Connects the views of a goods content row to the fields of GoodsAdapter.ContentViewHolder2 and
 * later clears them. The constructor looks up each view id in the row's view tree with
 * ButterKnife's required lookup. That lookup fails when an id is missing or the view has a
 * different type, and the quoted text names the field in the error. unbind() nulls every field and
 * can succeed only once.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class GoodsAdapter$ContentViewHolder2_ViewBinding implements Unbinder {
  private GoodsAdapter.ContentViewHolder2 target;

  /**
   * Must run on the main thread, as view lookups touch the view hierarchy.
   */
  @UiThread
  public GoodsAdapter$ContentViewHolder2_ViewBinding(GoodsAdapter.ContentViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup casts to the declared widget class, so a layout change to a different widget
    // type for this id breaks binding here.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.ContentViewHolder2 target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any repeated call.
    this.target = null;

    target.ivGoods = null;
    target.llLeft = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAction = null;
    target.rlOrder = null;
    target.layoutRoot = null;
  }
}
