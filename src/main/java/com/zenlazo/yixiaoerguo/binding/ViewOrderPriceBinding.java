/*
 * Declares the abstract data binding type for the view_order_price layout and exposes a
 * LinearLayout container and a price TextView as final fields. Every static bind and inflate
 * overload ends in a ViewDataBinding helper called with R.layout.view_order_price. Each uses
 * DataBindingUtil's default component unless one is given, then casts the result to this type.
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

public abstract class ViewOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView priceText;

  /**
   * Both view references are set once here and never reassigned. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ViewOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.priceText = priceText;
  }

  public static ViewOrderPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from view_order_price. The cast expects the binding created
    // for that layout id to be a ViewOrderPriceBinding.
    return (ViewOrderPriceBinding)bind(component, view, R.layout.view_order_price);
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach flag together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewOrderPriceBinding)inflateInternal(inflater, R.layout.view_order_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no parent layout params.
    return (ViewOrderPriceBinding)inflateInternal(inflater, R.layout.view_order_price, null, false, component);
  }
}
