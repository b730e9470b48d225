/*
 * Abstract data-binding holder for the fragment_pendant layout, exposing a single RecyclerView.
 * Overloads that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with the
 * fragment_pendant layout id.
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

public abstract class FragmentPendantBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from a view the concrete subclass has already located, and final
   * afterward.
   */
  @NonNull
  public final RecyclerView pendantList;

  protected FragmentPendantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pendantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pendantList = pendantList;
  }

  @NonNull
  public static FragmentPendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pendant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false, so the root is not
    // added to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pendant, null, false, component);
  }

  public static FragmentPendantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendantBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pendant layout for the cast to hold.
    return (FragmentPendantBinding)bind(component, view, R.layout.fragment_pendant);
  }
}
