/*
 * Holds typed references to the five views of the fragment_bar_task_report layout and two bindable
 * strings, a chart title and subtitle. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind with
 * the same id. Those calls produce the concrete subclass, which must implement the two abstract
 * setters. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.view.BarChartView;

public abstract class BarTaskReportFragmentBinding extends ViewDataBinding {
  /**
   * Only getChartTitle reads this. It is written outside this class, since the field is protected
   * and its setter is abstract.
   */
  @Bindable
  protected String mChartTitle;

  @Bindable
  protected String mChartSubtitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final BarChartView overallChart;

  @NonNull
  public final TextView overallRateText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The superclass first records the component, the root and the count of observed local fields.
   * The views handed over by the subclass are then kept as final public fields.
   */
  protected BarTaskReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ConstraintLayout mainContainer, BarChartView overallChart,
      TextView overallRateText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.mainContainer = mainContainer;
    this.overallChart = overallChart;
    this.overallRateText = overallRateText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BarTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a null root, the top view's
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static BarTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BarTaskReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_bar_task_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BarTaskReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BarTaskReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_bar_task_report, null, false, component);
  }

  public static BarTaskReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarTaskReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for view belongs to
    // fragment_bar_task_report.
    return (BarTaskReportFragmentBinding)bind(component, view, R.layout.fragment_bar_task_report);
  }

  @Nullable
  public String getChartTitle() {
    return mChartTitle;
  }

  @Nullable
  public String getChartSubtitle() {
    return mChartSubtitle;
  }

  /**
   * Abstract, so each concrete binding decides how a new title reaches the views.
   */
  public abstract void setChartTitle(@Nullable String chartTitle);

  public abstract void setChartSubtitle(@Nullable String chartSubtitle);
}
