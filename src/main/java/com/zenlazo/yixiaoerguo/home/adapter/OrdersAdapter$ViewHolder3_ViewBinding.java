/*
 * Connects an OrdersAdapter.ViewHolder3 to its package item view. One view fills the rlPackage
 * field and also takes the clicks, which go to onViewClicked; the other five fields are plain
 * lookups. unbind nulls the six fields and detaches the listener, and throws if run twice.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;

public final class OrdersAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder3 target;

  private View packageView;

  @UiThread
  public OrdersAdapter$ViewHolder3_ViewBinding(final OrdersAdapter.ViewHolder3 target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, since the same view fills a field and carries the click
    // listener; the description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_package, "field 'rlPackage' and method 'onViewClicked'");
    target.rlPackage = Utils.castView(view, R.id.ll_package, "field 'rlPackage'", LinearLayout.class);
    packageView = view;
    // A debounced listener, so rapid repeat taps are dropped before doClick forwards to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectPackage = Utils.findRequiredViewAsType(source, R.id.iv_select_package, "field 'ivSelectPackage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvdClause1 = Utils.findRequiredViewAsType(source, R.id.tvd_clause_1, "field 'tvdClause1'", TextViewDrawable.class);
    target.tvdClause2 = Utils.findRequiredViewAsType(source, R.id.tvd_clause_2, "field 'tvdClause2'", TextViewDrawable.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPackage = null;
    target.ivSelectPackage = null;
    target.tvTitle = null;
    target.tvdClause1 = null;
    target.tvdClause2 = null;
    target.tvPackagePrice = null;

    // Detaching the listener releases the anonymous class's reference to the target before the
    // view reference itself is cleared.
    packageView.setOnClickListener(null);
    packageView = null;
  }
}
