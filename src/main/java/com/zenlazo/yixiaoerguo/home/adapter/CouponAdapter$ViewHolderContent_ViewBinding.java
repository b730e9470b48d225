/*
 * Attaches the eight view fields of a coupon card holder to the views in its inflated row layout,
 * and later detaches them. The constructor looks up each id under the source view and casts it to
 * the widget type the field expects. unbind may run only once per binding: it clears the stored
 * holder, so a second call throws.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class CouponAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolderContent target;

  @UiThread
  public CouponAdapter$ViewHolderContent_ViewBinding(CouponAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has another widget type, so the row layout must contain all eight ids.
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesPrice = Utils.findRequiredViewAsType(source, R.id.tv_des_price, "field 'tvDesPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesUser = Utils.findRequiredViewAsType(source, R.id.tv_des_user, "field 'tvDesUser'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields is what makes a repeated unbind fail the null
    // check above.
    this.target = null;

    target.rlTicket = null;
    target.llLeft = null;
    target.tvPrice = null;
    target.tvDesPrice = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDesUser = null;
    target.ivFlag = null;
  }
}
