/*
 * Declares the abstract data binding type for the view_bar_chart layout and exposes its BarChart
 * as a final field. Every static bind and inflate overload ends in a ViewDataBinding helper called
 * with the layout id. Each uses DataBindingUtil's default component unless a component is passed,
 * then casts the result to this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.zenlazo.yixiaoerguo.R;

public abstract class ViewBarChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The chart reference is fixed at
   * construction.
   */
  protected ViewBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }

  public static ViewBarChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBarChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast expects the binding created for
    // view_bar_chart to be a ViewBarChartBinding.
    return (ViewBarChartBinding)bind(component, view, R.layout.view_bar_chart);
  }

  @NonNull
  public static ViewBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_bar_chart into root and returns its binding. The cast lets
    // callers receive this type directly.
    return (ViewBarChartBinding)inflateInternal(inflater, R.layout.view_bar_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attachment.
    return (ViewBarChartBinding)inflateInternal(inflater, R.layout.view_bar_chart, null, false, component);
  }
}
