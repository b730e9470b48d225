/*
 * Declares the data-binding type for frag_major_introduction and exposes two included toolbar
 * bindings as fields. The data binding library supplies the concrete subclass. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads go through ViewDataBinding.bind with the same id. Each result is cast to this type,
 * and overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class FragMajorIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding2 top;

  @NonNull
  public final ToolbarBinding2 bottom;

  /**
   * Subclasses hand over the already resolved toolbar bindings. _localFieldCount is passed on to
   * ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected FragMajorIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding2 top, ToolbarBinding2 bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.bottom = bottom;
  }

  public static FragMajorIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMajorIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for the view belongs to this type, so the view
    // must come from frag_major_introduction.
    return (FragMajorIntroductionBinding)bind(component, view, R.layout.frag_major_introduction);
  }

  @NonNull
  public static FragMajorIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMajorIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMajorIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to the library call, which receives attachToRoot directly, rather than
    // done with a separate addView.
    return (FragMajorIntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_major_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragMajorIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragMajorIntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_major_introduction, null, false, component);
  }
}
