/*
 * Declares the typed view fields of the coupon popup layout on top of the data binding base class.
 * The concrete subclass that fills these fields is obtained through the base class inflateInternal
 * and bind calls. Every inflate overload ends in inflateInternal with the popup_coupon layout, and
 * every bind overload ends in the base class bind with the same layout. The overloads without a
 * component argument pass DataBindingUtil's default component instead.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class PopupCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCouponContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  protected PopupCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCouponContainer, ConstraintLayout contentLayout, ImageView closeIcon,
      RecyclerView rvCoupon, TextView titleText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponContainer = clCouponContainer;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.rvCoupon = rvCoupon;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, so attaching is left to inflateInternal rather
    // than done here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupCouponBinding>inflateInternal(inflater, R.layout.popup_coupon, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is detached and has no layout
    // params from a container.
    return ViewDataBinding.<PopupCouponBinding>inflateInternal(inflater, R.layout.popup_coupon, null, false, component);
  }

  public static PopupCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a general ViewDataBinding for the layout id, so the cast is
    // needed, and it expects a view inflated from popup_coupon.
    return (PopupCouponBinding)bind(component, view, R.layout.popup_coupon);
  }
}
