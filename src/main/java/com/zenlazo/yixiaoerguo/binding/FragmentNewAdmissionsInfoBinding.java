/*
 * Abstract data-binding holder for fragment_new_admissions_info, exposing two RecyclerViews and a
 * SmartRefreshLayout as final fields. A subclass fills these fields through the protected
 * constructor. The plain inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those inflate or bind by this layout ID and cast the
 * result, which relies on the data-binding library mapping the layout to a subclass of this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentNewAdmissionsInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView admissionsRecycler;

  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The three views
   * are stored exactly as the subclass passes them.
   */
  protected FragmentNewAdmissionsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView admissionsRecycler, RecyclerView infoRecycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admissionsRecycler = admissionsRecycler;
    this.infoRecycler = infoRecycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal handles attachToRoot itself, unlike the ViewBinding classes here, which
    // attach by hand after inflating.
    return (FragmentNewAdmissionsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_admissions_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAdmissionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached with no parent, so the root's XML layout parameters have no parent
    // to resolve against.
    return (FragmentNewAdmissionsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_admissions_info, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_new_admissions_info layout, because the
   * lookup is keyed by that layout ID.
   */
  public static FragmentNewAdmissionsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAdmissionsInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentNewAdmissionsInfoBinding)bind(bindingComponent, view, R.layout.fragment_new_admissions_info);
  }
}
