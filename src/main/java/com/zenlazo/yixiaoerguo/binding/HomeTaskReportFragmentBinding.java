/*
 * Holds the views of the fragment_home_task_report layout through the data-binding library: a
 * FrameLayout container, a divider View, a MagicIndicator and a title TextView. Each inflate
 * overload converges on ViewDataBinding.inflateInternal with that layout id. Each bind overload
 * converges on ViewDataBinding.bind. The overloads that omit a component use
 * DataBindingUtil.getDefaultComponent(). Being abstract, the class gets its concrete instance from
 * the library's mapping for the layout. The constructor assigns each public view field exactly
 * once.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 任务报告
 */
public abstract class HomeTaskReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView titleText;

  /**
   * Forwards component, root and the observed local-field count to ViewDataBinding, then keeps the
   * four views the subclass located.
   */
  protected HomeTaskReportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View divider, MagicIndicator indicator,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.indicator = indicator;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id. root and attachToRoot behave as
    // in LayoutInflater.
    return ViewDataBinding.<HomeTaskReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_task_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<HomeTaskReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_task_report, null, false, component);
  }

  public static HomeTaskReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTaskReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses fragment_home_task_report, so view must be that layout's root or the cast
    // does not hold.
    return (HomeTaskReportFragmentBinding)bind(component, view, R.layout.fragment_home_task_report);
  }
}
