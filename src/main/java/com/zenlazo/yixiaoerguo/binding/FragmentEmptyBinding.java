/*
 * Provides typed factory methods for the fragment_empty data-binding layout, which declares no
 * view fields or variables. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind
 * with this layout ID and cast the result. The object returned at runtime is a subclass that the
 * data-binding library creates from the layout ID.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentEmptyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected FragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
      ) {
    // The cast succeeds only because the data-binding library maps R.layout.fragment_empty to a
    // subclass of this type.
    return (FragmentEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_empty, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_empty layout, because the lookup is keyed by
   * that layout ID.
   */
  public static FragmentEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentEmptyBinding)bind(bindingComponent, view, R.layout.fragment_empty);
  }
}
