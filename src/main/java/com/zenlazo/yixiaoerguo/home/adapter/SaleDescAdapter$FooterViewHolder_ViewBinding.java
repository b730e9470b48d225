/*
 * Connects the footer row of SaleDescAdapter. Five views are looked up into the holder's fields,
 * and the package container gets a debounced click listener that forwards to onViewClicked. The
 * container is kept in llPackageView so unbind can detach that listener. unbind clears everything
 * once and throws on a second call.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;

public final class SaleDescAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private SaleDescAdapter.FooterViewHolder target;

  private View llPackageView;

  @UiThread
  public SaleDescAdapter$FooterViewHolder_ViewBinding(final SaleDescAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivSelectPackage = Utils.findRequiredViewAsType(source, R.id.iv_select_package, "field 'ivSelectPackage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvdClause1 = Utils.findRequiredViewAsType(source, R.id.tvd_clause_1, "field 'tvdClause1'", TextViewDrawable.class);
    target.tvdClause2 = Utils.findRequiredViewAsType(source, R.id.tvd_clause_2, "field 'tvdClause2'", TextViewDrawable.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // Looked up as a plain View with no holder field, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.ll_package, "method 'onViewClicked'");
    llPackageView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap toggles the
    // package selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleDescAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPackage = null;
    target.tvTitle = null;
    target.tvdClause1 = null;
    target.tvdClause2 = null;
    target.tvPackagePrice = null;

    // Removing the listener stops a later tap from reaching a holder whose fields are now null.
    llPackageView.setOnClickListener(null);
    llPackageView = null;
  }
}
