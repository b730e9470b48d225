/*
 * Binds the item_parting_line layout, which exposes no child views, only the root that
 * ViewDataBinding keeps. Each inflate and bind overload is routed to the data binding runtime with
 * the item_parting_line layout ID, and the short forms supply DataBindingUtil's default component.
 * The concrete binding the runtime returns is what callers receive.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class PartingLineBinding extends ViewDataBinding {
  /**
   * With no child views to store, construction only hands the component, root and local field
   * count to ViewDataBinding.
   */
  protected PartingLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PartingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PartingLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_parting_line and, when attachToParent is true, adds it to
    // parent before returning the binding.
    return ViewDataBinding.<PartingLineBinding>inflateInternal(inflater, R.layout.item_parting_line, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PartingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartingLineBinding>inflateInternal(inflater, R.layout.item_parting_line, null, false, component);
  }

  @Deprecated
  public static PartingLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding for item_parting_line, and the cast narrows it to this type.
    return (PartingLineBinding)bind(component, view, R.layout.item_parting_line);
  }
}
