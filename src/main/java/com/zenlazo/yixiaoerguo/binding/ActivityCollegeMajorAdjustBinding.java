/*
 * Declares the data-binding type for activity_college_major_adjust: a tab bar, a list, a refresh
 * layout, an included search bar binding, and two bindable variables, the list adapter and the
 * view model. The static inflate and bind overloads pass the layout id to ViewDataBinding, which
 * builds the concrete subclass. Callers then set the adapter and view model through the abstract
 * setters, whose implementations write the protected fields that the getters return.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.adjust_major.SearchAdjustMajorListAdapter;
import com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout;

public abstract class ActivityCollegeMajorAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTabLayout expandableTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included search bar, so the back icon, search field and toolbar are
   * reached through this field rather than found directly.
   */
  @NonNull
  public final SearchBarCollegeReposBinding includedBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the subclass setters write these fields, so getAdapter or getViewModel returns null until
   * the matching setter has run.
   */
  @Bindable
  protected SearchAdjustMajorListAdapter adapter;

  @Bindable
  protected CollegeMajorAdjustViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks
   * for change listeners.
   */
  protected ActivityCollegeMajorAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableTabLayout expandableTabLayout, RecyclerView recyclerView,
      SearchBarCollegeReposBinding includedBar, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableTabLayout = expandableTabLayout;
    this.recyclerView = recyclerView;
    this.includedBar = includedBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(@Nullable SearchAdjustMajorListAdapter adapter);

  @Nullable
  public SearchAdjustMajorListAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable CollegeMajorAdjustViewModel viewModel);

  @Nullable
  public CollegeMajorAdjustViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCollegeMajorAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent installed on DataBindingUtil, or null if none was
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollegeMajorAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollegeMajorAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollegeMajorAdjustBinding>inflateInternal(inflater, R.layout.activity_college_major_adjust, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCollegeMajorAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollegeMajorAdjustBinding>inflateInternal(inflater, R.layout.activity_college_major_adjust, null, false, component);
  }

  public static ActivityCollegeMajorAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollegeMajorAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The concrete binding is chosen by the layout id passed here, so view must be the root of an
    // activity_college_major_adjust inflation for the result to be this type.
    return (ActivityCollegeMajorAdjustBinding)bind(component, view, R.layout.activity_college_major_adjust);
  }
}
