/*
 * Connects a SearchResultAdapter.HotsViewHolder to its layout by finding the title text and
 * hot-tag flexbox by id in the source view, checking their types and assigning them to the holder;
 * unbind() clears both fields and the held target.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class SearchResultAdapter$HotsViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.HotsViewHolder target;

  @UiThread
  public SearchResultAdapter$HotsViewHolder_ViewBinding(SearchResultAdapter.HotsViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fblHot = Utils.findRequiredViewAsType(source, R.id.fbl_hot, "field 'fblHot'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.HotsViewHolder target = this.target;
    // A repeated unbind() throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fblHot = null;
  }
}
