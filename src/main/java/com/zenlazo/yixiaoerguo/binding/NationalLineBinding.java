/*
 * Declares typed access to the activity_national_line layout: a filter tab row, a refreshable
 * list, a title text, two included bindings, and two bindable variables for the list adapter and
 * the view model. The concrete subclass implements the abstract setters and fills the protected
 * fields that the getters return. All factory methods pass the same layout id to ViewDataBinding,
 * and the short forms supply the default component.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel;
import com.zenlazo.yixiaoerguo.new_widget.filter_tab.ExpandableTabLayout;

public abstract class NationalLineBinding extends ViewDataBinding {
  /**
   * includedHeader and titleBar are bindings of included layouts rather than views, so
   * their children are reached through them.
   */
  @NonNull
  public final ToolbarBinding2 includedHeader;

  @NonNull
  public final ExpandableTabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setAdapter has been called on the concrete subclass.
   */
  @Bindable
  protected NationalLineAdapter mAdapter;

  /**
   * Null until setViewModel has been called.
   */
  @Bindable
  protected NationalLineViewModel mViewModel;

  /**
   * The included bindings come in already built, in the same position as their layout slots.
   */
  protected NationalLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding2 includedHeader, ExpandableTabLayout tabLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarBinding titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass both records the adapter and updates the views that use it.
   */
  public abstract void setAdapter(@Nullable NationalLineAdapter adapter);

  @Nullable
  public NationalLineAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable NationalLineViewModel viewModel);

  @Nullable
  public NationalLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NationalLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Short form that fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NationalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NationalLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NationalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together, and the view is added to root only if attachToRoot is
    // true.
    return ViewDataBinding.<NationalLineBinding>inflateInternal(inflater, R.layout.activity_national_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NationalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<NationalLineBinding>inflateInternal(inflater, R.layout.activity_national_line, null, false, component);
  }

  @Deprecated
  public static NationalLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is keyed by this layout id, and its result is cast to this class.
    return (NationalLineBinding)bind(component, view, R.layout.activity_national_line);
  }
}
