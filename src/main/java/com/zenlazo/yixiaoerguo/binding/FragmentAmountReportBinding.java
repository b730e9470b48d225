/*
 * Base binding for the fragment_amount_report layout, with no view fields and no variables; it
 * carries only the constructor and the static entry points. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or the base bind with that layout id. The shorter overloads
 * fill in DataBindingUtil's default component, and the two-argument inflate also passes a null
 * parent without attaching.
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

public abstract class FragmentAmountReportBinding extends ViewDataBinding {
  protected FragmentAmountReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAmountReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null. When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentAmountReportBinding>inflateInternal(inflater, R.layout.fragment_amount_report, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAmountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmountReportBinding>inflateInternal(inflater, R.layout.fragment_amount_report, null, false, component);
  }

  public static FragmentAmountReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmountReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_amount_report, since the base bind picks the
    // binding class by layout.
    return (FragmentAmountReportBinding)bind(component, view, R.layout.fragment_amount_report);
  }
}
