/*
 * Exposes the money container and four text views of the item_coupon3 layout through the data
 * binding base class. Instances come from the static inflate methods, which create the layout, or
 * from bind, which wraps a view already inflated from it. Each field is final and assigned once,
 * in the constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_coupon3: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CouponDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCouponMoney;

  @NonNull
  public final TextView tvCoupoExpiredDateStr;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponReachDesc;

  /**
   * Takes the views in the same order as the fields and stores each one unchanged. localFieldCount
   * tells the base class how many observable fields to track for this layout.
   */
  protected CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCouponMoney,
      TextView tvCoupoExpiredDateStr,
      TextView tvCouponMoney,
      TextView tvCouponName,
      TextView tvCouponReachDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCouponMoney = llCouponMoney;
    this.tvCoupoExpiredDateStr = tvCoupoExpiredDateStr;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponReachDesc = tvCouponReachDesc;
  }

  @NonNull
  public static CouponDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, which stays null unless something set it
    // through setDefaultComponent.
    return ViewDataBinding.<CouponDataBinding>inflateInternal(inflater, R.layout.item_coupon3, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static CouponDataBinding bind(@NonNull View view) {
    return (CouponDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_coupon3);
  }
}
