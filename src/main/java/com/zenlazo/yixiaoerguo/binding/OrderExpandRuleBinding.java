/*
 * Abstract data-binding base for the expand-rule layout, exposing a close button, a container and
 * a title text. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The overloads without a component argument use DataBindingUtil's default component. The bind
 * methods take an already inflated view, and the concrete instance comes from the data-binding
 * library rather than from this class.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class OrderExpandRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is container, close button, title, which differs from the field order;
   * subclasses must pass the arguments in this order.
   */
  protected OrderExpandRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageButton closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @NonNull
  public static OrderExpandRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and the caller must add its root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderExpandRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderExpandRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type; the library picks the concrete subclass
    // from the layout id.
    return ViewDataBinding.<OrderExpandRuleBinding>inflateInternal(inflater, R.layout.view_order_expand_rule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderExpandRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderExpandRuleBinding>inflateInternal(inflater, R.layout.view_order_expand_rule, null, false, component);
  }

  public static OrderExpandRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderExpandRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is called with this layout id, and its result is cast down to this type.
    return (OrderExpandRuleBinding)bind(component, view, R.layout.view_order_expand_rule);
  }
}
