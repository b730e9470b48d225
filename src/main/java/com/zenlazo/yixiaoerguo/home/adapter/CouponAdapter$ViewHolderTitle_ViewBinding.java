/*
 * Attaches the title text view of a coupon section-header holder when constructed and sets it back
 * to null on unbind; a second unbind finds the stored holder already cleared and throws
 * IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class CouponAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolderTitle target;

  @UiThread
  public CouponAdapter$ViewHolderTitle_ViewBinding(CouponAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
