/*
 * Declares the data-binding type for fragment_circle_task_report, with one recycler view field.
 * The library supplies the concrete subclass and builds it either from a fresh inflate routed
 * through ViewDataBinding.inflateInternal or from an existing view through bind. Both paths pass
 * this layout id and cast the result back to this type. Calls without a component fall back to the
 * default component from DataBindingUtil.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentCircleTaskReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView arrives already resolved by the subclass; this class does no lookup of its own.
   */
  protected FragmentCircleTaskReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentCircleTaskReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleTaskReportBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_circle_task_report. Otherwise the binding
    // found for it is not this type and the cast throws ClassCastException.
    return (FragmentCircleTaskReportBinding)bind(component, view, R.layout.fragment_circle_task_report);
  }

  @NonNull
  public static FragmentCircleTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCircleTaskReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_task_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCircleTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new root is returned detached, and the
    // caller has to add it to a container.
    return (FragmentCircleTaskReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_task_report, null, false, component);
  }
}
