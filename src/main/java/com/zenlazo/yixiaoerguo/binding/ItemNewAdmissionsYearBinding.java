/*
 * Declares the data binding holder for a layout with a single year text view. Its inflate and bind
 * overloads all end in the data binding library and cast the result to this type. Overloads
 * without a component argument fill in the default component from DataBindingUtil.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemNewAdmissionsYearBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvYear;

  protected ItemNewAdmissionsYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvYear) {
    // The field count goes to the ViewDataBinding superclass, and the text view is kept for direct
    // access.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvYear = tvYear;
  }

  @NonNull
  public static ItemNewAdmissionsYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewAdmissionsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewAdmissionsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The instance comes from the library's lookup for this layout id. The cast fails if that
    // layout maps to another binding class.
    return (ItemNewAdmissionsYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_admissions_year, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewAdmissionsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNewAdmissionsYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_admissions_year, null, false, component);
  }

  public static ItemNewAdmissionsYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewAdmissionsYearBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind, whose arguments are in a different order, rather
    // than recursing into this method.
    return (ItemNewAdmissionsYearBinding)bind(component, view, R.layout.item_new_admissions_year);
  }
}
