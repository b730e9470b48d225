/*
 * Data binding base for the item_sale_group layout, holding two LinearLayouts and two TextViews
 * and declaring no bindable variables. The static inflate methods pass the layout ID to
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Both use the default
 * DataBindingComponent unless one is passed to a deprecated overload.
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

public abstract class SaleGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Fields are assigned in parameter order, so a subclass must pass layoutOne, layoutTwo, textOne
   * and textTwo in this sequence; swapping same-typed views still compiles but mixes up the
   * fields.
   */
  protected SaleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static SaleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params
    // and returns the view detached.
    return ViewDataBinding.<SaleGroupBinding>inflateInternal(inflater, R.layout.item_sale_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SaleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SaleGroupBinding>inflateInternal(inflater, R.layout.item_sale_group, null, false, component);
  }

  public static SaleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (SaleGroupBinding)bind(component, view, R.layout.item_sale_group);
  }
}
