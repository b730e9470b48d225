/*
 * Binds the six views of a group-enrolment rule row, found by id in the inflated item view, into
 * the fields of SimpeSaleMoreAdapter.ViewHolder, and clears them on unbind. Each lookup throws if
 * the id is missing or the view has the wrong type.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SimpeSaleMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks bindings as released.
   */
  private SimpeSaleMoreAdapter.ViewHolder target;

  @UiThread
  public SimpeSaleMoreAdapter$ViewHolder_ViewBinding(SimpeSaleMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpeSaleMoreAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from holding the row's views after unbind.
    target.tvName = null;
    target.tvDescribe = null;
    target.llGroup = null;
    target.tvSellingPrice = null;
    target.tvOriginalPrice = null;
    target.tvGo = null;
  }
}
