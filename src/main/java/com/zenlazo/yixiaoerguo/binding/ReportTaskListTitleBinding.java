/*
 * Data binding base for the item_report_task_list_title layout, with no view fields and no
 * variables, so the class itself only offers inflating and wrapping. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the layout ID, using the default DataBindingComponent
 * when none is given. bind wraps an existing view in the same way.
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

public abstract class ReportTaskListTitleBinding extends ViewDataBinding {
  protected ReportTaskListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportTaskListTitleBinding>inflateInternal(inflater, R.layout.item_report_task_list_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached and returned unattached.
    return ViewDataBinding.<ReportTaskListTitleBinding>inflateInternal(inflater, R.layout.item_report_task_list_title, null, false, component);
  }

  public static ReportTaskListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportTaskListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets data binding choose the matching binding class, and the result is cast to
    // this type.
    return (ReportTaskListTitleBinding)bind(component, view, R.layout.item_report_task_list_title);
  }
}
