/*
 * Abstract data-binding holder for the frag_college_home layout. It exposes the app bar and view
 * pager, two included layouts as nested bindings, and a bindable shared view model. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the frag_college_home
 * layout id. When no component is given, DataBindingUtil's default component is used. The concrete
 * subclass supplies the view-model setter.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel;

public abstract class FragCollegeHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Included layouts are exposed as their own binding objects, so their views are reached through
   * these fields rather than directly.
   */
  @NonNull
  public final AppBarHeaderBinding searchBar;

  @NonNull
  public final TitleBarBinding contentInclude;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read through getSharedViewModel. The setter is abstract, so storing this value and scheduling
   * any rebind is left to the concrete subclass.
   */
  @Bindable
  protected CollegeHomeSharedViewModel sharedViewModel;

  protected FragCollegeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppBarHeaderBinding searchBar, TitleBarBinding contentInclude,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.searchBar = searchBar;
    this.contentInclude = contentInclude;
    this.viewPager = viewPager;
  }

  public abstract void setSharedViewModel(
      @Nullable CollegeHomeSharedViewModel sharedViewModel);

  @Nullable
  public CollegeHomeSharedViewModel getSharedViewModel() {
    return sharedViewModel;
  }

  @NonNull
  public static FragCollegeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component, then reaches inflateInternal with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCollegeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCollegeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_college_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragCollegeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_college_home, null, false, component);
  }

  public static FragCollegeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCollegeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a frag_college_home layout. The library picks the
    // binding class from that layout id.
    return (FragCollegeHomeBinding)bind(component, view, R.layout.frag_college_home);
  }
}
