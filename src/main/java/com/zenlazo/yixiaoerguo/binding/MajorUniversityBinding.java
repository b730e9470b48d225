/*
 * Declares typed access to the activity_major_university layout: its views, an included title-bar
 * binding, and two bindable variables, an adapter and a view model. The setters are abstract, so a
 * concrete subclass applies the values, while this class holds the fields the getters read. Every
 * inflate and bind overload leads into ViewDataBinding with this layout id. The non-deprecated
 * overloads just add DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModel;
import com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout;

public abstract class MajorUniversityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExpandableTabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding of an included layout, not a view, so the title bar's children are reached through
   * its fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Set through the subclass's setAdapter. getAdapter returns null until that has been called.
   */
  @Bindable
  protected MajorUniversityAdapter mAdapter;

  /**
   * Null until setViewModel has been called.
   */
  @Bindable
  protected MajorUniversityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already resolved from the layout.
   */
  protected MajorUniversityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ExpandableTabLayout tabLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarBinding titleBar, TextView tvTitle,
      TextView tvSubtitle, TextView tvHint, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract, so the concrete subclass decides how the adapter is stored and applied to the views.
   */
  public abstract void setAdapter(@Nullable MajorUniversityAdapter adapter);

  @Nullable
  public MajorUniversityAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MajorUniversityViewModel viewModel);

  @Nullable
  public MajorUniversityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MajorUniversityBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MajorUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MajorUniversityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MajorUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<MajorUniversityBinding>inflateInternal(inflater, R.layout.activity_major_university, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MajorUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MajorUniversityBinding>inflateInternal(inflater, R.layout.activity_major_university, null, false, component);
  }

  @Deprecated
  public static MajorUniversityBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind builds a binding for this layout id, and the cast narrows it to this class.
    return (MajorUniversityBinding)bind(component, view, R.layout.activity_major_university);
  }
}
