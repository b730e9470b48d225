/*
 * Holds the views of the frag_admissions_regulation layout, a RecyclerView and a
 * SmartRefreshLayout, together with an adapter and a view model that the layout's binding
 * expressions read. Every static factory ends in ViewDataBinding.inflateInternal or the inherited
 * bind, always with that one layout id. When the caller gives no component, the factory fills in
 * DataBindingUtil's default component. The two variables are written only through the abstract
 * setters, which the concrete binding returned by those calls supplies.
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
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsRegulationAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel;

public abstract class AdmissionsRegulationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Protected so the implementing subclass's setter can assign it. getAdapter only reads it back,
   * so it is null until setAdapter has been called.
   */
  @Bindable
  protected AdmissionsRegulationAdapter adapter;

  @Bindable
  protected AdmissionsRegulationViewModel viewModel;

  protected AdmissionsRegulationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The concrete binding for this layout supplies the body. Calling it is the only way here to set
   * the value that getAdapter returns.
   */
  public abstract void setAdapter(@Nullable AdmissionsRegulationAdapter adapter);

  @Nullable
  public AdmissionsRegulationAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable AdmissionsRegulationViewModel viewModel);

  @Nullable
  public AdmissionsRegulationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AdmissionsRegulationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdmissionsRegulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmissionsRegulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding tied to
    // frag_admissions_regulation. A layout id bound to another class would throw
    // ClassCastException here.
    return (AdmissionsRegulationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_admissions_regulation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdmissionsRegulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdmissionsRegulationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_admissions_regulation, null, false, component);
  }

  public static AdmissionsRegulationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmissionsRegulationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one. The view must be the root of
    // a frag_admissions_regulation layout.
    return (AdmissionsRegulationFragmentBinding)bind(component, view, R.layout.frag_admissions_regulation);
  }
}
