/*
 * Exposes a LinearLayout container and a cash text view from header_discount_pop_cash through the
 * data binding base class. Instances come from the inflate methods, which build the layout, or
 * from bind, which wraps an existing view of that layout. Both fields are final and set in the
 * constructor.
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
 * Binding of header_discount_pop_cash: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class HeaderDiscountPopCashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCash;

  /**
   * Keeps the two views exactly as passed. The base constructor stores the root and how many
   * observable local fields to track.
   */
  protected HeaderDiscountPopCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView tvCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCash = tvCash;
  }

  @NonNull
  public static HeaderDiscountPopCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderDiscountPopCashBinding>inflateInternal(inflater, R.layout.header_discount_pop_cash, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDiscountPopCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  public static HeaderDiscountPopCashBinding bind(@NonNull View view) {
    // Succeeds only for the root of this data binding layout; DataBindingUtil rejects any other
    // view.
    return (HeaderDiscountPopCashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_discount_pop_cash);
  }
}
