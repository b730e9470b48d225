/*
 * Declares the typed fields for the view_order_logistics layout: a RelativeLayout and the binding
 * of a nested logistics container layout. All static inflate and bind overloads go through the
 * data-binding runtime with R.layout.view_order_logistics and cast the result to this abstract
 * type. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ViewOrderLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  /**
   * titleBar is a binding object, not a view, so the views of the nested layout are reached
   * through it.
   */
  @NonNull
  public final LogisticsContainerBinding titleBar;

  protected ViewOrderLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LogisticsContainerBinding titleBar, RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed through to inflation unchanged.
    return (ViewOrderLogisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_order_logistics, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewOrderLogisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_order_logistics, null, false, bindingComponent);
  }

  public static ViewOrderLogisticsBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderLogisticsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from view_order_logistics.
    return (ViewOrderLogisticsBinding)bind(bindingComponent, view, com.zenlazo.yixiaoerguo.R.layout.view_order_logistics);
  }
}
