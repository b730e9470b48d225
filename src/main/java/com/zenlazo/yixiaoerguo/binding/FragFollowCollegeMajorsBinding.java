/*
 * Declares the view fields and two bindable variables, a FollowCollegeMajorViewModel and a
 * FollowCollegeMajorsAdapter, for the frag_follow_college_majors layout, and leaves their setters
 * abstract. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with that layout id. The overloads that take no component pass DataBindingUtil's
 * default component.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel;

public abstract class FragFollowCollegeMajorsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCompare;

  @NonNull
  public final RecyclerView rvFollowCollege;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCompare;

  @Bindable
  protected FollowCollegeMajorViewModel viewModel;

  @Bindable
  protected FollowCollegeMajorsAdapter mAdapter;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable local
   * fields the binding tracks. The four views are stored as final fields.
   */
  protected FragFollowCollegeMajorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCompare, RecyclerView rvFollowCollege, SmartRefreshLayout refreshLayout,
      TextView tvCompare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompare = clCompare;
    this.rvFollowCollege = rvFollowCollege;
    this.refreshLayout = refreshLayout;
    this.tvCompare = tvCompare;
  }

  public abstract void setViewModel(
      @Nullable FollowCollegeMajorViewModel viewModel);

  @Nullable
  public FollowCollegeMajorViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable FollowCollegeMajorsAdapter adapter);

  @Nullable
  public FollowCollegeMajorsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the default component stands in for the
    // one not given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the binding class, and the result is typed as this class, so the
    // layout must map to a subclass of it.
    return ViewDataBinding.<FragFollowCollegeMajorsBinding>inflateInternal(inflater, R.layout.frag_follow_college_majors, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragFollowCollegeMajorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragFollowCollegeMajorsBinding>inflateInternal(inflater, R.layout.frag_follow_college_majors, null, false, component);
  }

  public static FragFollowCollegeMajorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFollowCollegeMajorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a frag_follow_college_majors layout. A view from
    // another layout will not yield this type.
    return (FragFollowCollegeMajorsBinding)bind(component, view, R.layout.frag_follow_college_majors);
  }
}
