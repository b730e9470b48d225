/*
 * Exposes the list and refresh layout of fragment_college_history as final fields set by the
 * constructor. Instances come from the static factories, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the default component and cast to
 * this abstract type.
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

/**
 * Binding of fragment_college_history: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList,
      SmartRefreshLayout srlList) {
    // The superclass keeps _localFieldCount for tracking observable variables, so it is not stored
    // as a field here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srlList = srlList;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.fragment_college_history, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false leaves the tree detached.
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding bind(@NonNull View view) {
    // view must be the root of a fragment_college_history tree; the cast throws ClassCastException
    // if the binding returned is another class.
    return (RefreshListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_college_history);
  }
}
