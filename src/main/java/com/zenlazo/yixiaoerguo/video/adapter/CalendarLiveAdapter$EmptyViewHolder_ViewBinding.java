/*
 * Binds the empty-state holder's image, description text and review button to views found in the
 * row layout, and clears those fields again on unbind. Each lookup throws if its id is missing or
 * the view has the wrong type.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class CalendarLiveAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private CalendarLiveAdapter.EmptyViewHolder target;

  @UiThread
  public CalendarLiveAdapter$EmptyViewHolder_ViewBinding(CalendarLiveAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btnReview'", Button.class);
  }

  @Override
  public void unbind() {
    CalendarLiveAdapter.EmptyViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDescribe = null;
    target.btnReview = null;
  }
}
