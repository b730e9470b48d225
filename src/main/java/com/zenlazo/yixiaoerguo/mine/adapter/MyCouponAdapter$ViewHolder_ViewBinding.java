/*
 * Connects one coupon row's views to the fields of MyCouponAdapter.ViewHolder and later
 * disconnects them. The constructor finds each of the thirteen views by id and stores it in the
 * holder. unbind clears the holder reference and nulls each field, so the holder stops referring
 * to the row's views.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row lacks the id or holds a view of
    // another class. The ids mix snake_case and camelCase and must match the R.id names exactly.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesPrice = Utils.findRequiredViewAsType(source, R.id.tv_des_price, "field 'tvDesPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesUser = Utils.findRequiredViewAsType(source, R.id.tv_des_user, "field 'tvDesUser'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.llExplainContainer = Utils.findRequiredViewAsType(source, R.id.llExplainContainer, "field 'llExplainContainer'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llDesUser = Utils.findRequiredViewAsType(source, R.id.llDesUser, "field 'llDesUser'", LinearLayout.class);
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvPrice = null;
    target.tvDesPrice = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDesUser = null;
    target.tvExplain = null;
    target.ivFlag = null;
    target.tvGo = null;
    target.llExplainContainer = null;
    target.ivArrow = null;
    target.llDesUser = null;
    target.rlTicket = null;
  }
}
