/*
 * Data binding for a layout whose only exposed view is a FrameLayout, flContainer. The static
 * inflate and bind methods build the concrete binding through ViewDataBinding with the default
 * binding component, so callers get an AbstractContainerBinding without naming its subclass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_college_home_page: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class AbstractContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Only a concrete subclass calls this, passing in the container view it has already found;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected AbstractContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static AbstractContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractContainerBinding>inflateInternal(inflater, R.layout.activity_college_home_page, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the layout's root view comes back unattached, for the
    // caller to add itself.
    return inflate(inflater, null, false);
  }

  public static AbstractContainerBinding bind(@NonNull View view) {
    return (AbstractContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_college_home_page);
  }
}
