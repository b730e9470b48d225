/*
 * Base binding for the frag_find_college layout. It exposes a tab layout, a RecyclerView and a
 * SmartRefreshLayout, plus two bindable variables: a FindCollegeViewModel and a
 * FindCollegeAdapter. Subclasses implement the two setters, and the getters just read the
 * protected fields that hold those variables. Every static inflate and bind method resolves
 * frag_find_college and hands the work to ViewDataBinding, which returns the concrete subclass
 * typed as this class.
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
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter;
import com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout;

public abstract class FindCollegeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected FindCollegeViewModel mViewModel;

  /**
   * Same pattern as mViewModel. getAdapter returns whatever value this field holds, null included.
   */
  @Bindable
  protected FindCollegeAdapter mAdapter;

  protected FindCollegeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTabLayout tabLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract. Whether and how mViewModel is updated is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable FindCollegeViewModel viewModel);

  @Nullable
  public FindCollegeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel. mAdapter is only read here, never written.
   */
  public abstract void setAdapter(@Nullable FindCollegeAdapter adapter);

  @Nullable
  public FindCollegeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FindCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component, routed through the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument overload below, and both pass
    // frag_find_college.
    return ViewDataBinding.<FindCollegeFragmentBinding>inflateInternal(inflater, R.layout.frag_find_college, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FindCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindCollegeFragmentBinding>inflateInternal(inflater, R.layout.frag_find_college, null, false, component);
  }

  public static FindCollegeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindCollegeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so this cast assumes view came from
    // frag_find_college.
    return (FindCollegeFragmentBinding)bind(component, view, R.layout.frag_find_college);
  }
}
