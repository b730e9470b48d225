/*
 * Connects a SearchResultAdapter.HistoryViewHolder to its layout. The constructor finds the title
 * text, delete icon and history flexbox by id in the source view, checks each view's type and
 * stores it in the holder's fields. unbind() later nulls those fields and drops the held target.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class SearchResultAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.HistoryViewHolder target;

  @UiThread
  public SearchResultAdapter$HistoryViewHolder_ViewBinding(SearchResultAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelet = Utils.findRequiredViewAsType(source, R.id.iv_delet, "field 'ivDelet'", ImageView.class);
    target.fblHistory = Utils.findRequiredViewAsType(source, R.id.fbl_history, "field 'fblHistory'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.HistoryViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelet = null;
    target.fblHistory = null;
  }
}
