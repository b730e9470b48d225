/*
 * Declares the single RecyclerView field and the static entry points for the fragment_major_list
 * layout. The overloads without a component supply DataBindingUtil's default component. Inflation
 * and binding both go through ViewDataBinding, which creates the object for this layout.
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

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentMajorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMajors;

  /**
   * The subclass supplies the list view and its observed-field count, which is handed to
   * ViewDataBinding as is.
   */
  protected FragmentMajorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMajors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMajors = rvMajors;
  }

  @NonNull
  public static FragmentMajorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component-only overload: no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMajorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMajorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMajorListBinding>inflateInternal(inflater, R.layout.fragment_major_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMajorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMajorListBinding>inflateInternal(inflater, R.layout.fragment_major_list, null, false, component);
  }

  public static FragmentMajorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMajorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding ViewDataBinding returns for view, under this layout id, is of
    // this type.
    return (FragmentMajorListBinding)bind(component, view, R.layout.fragment_major_list);
  }
}
