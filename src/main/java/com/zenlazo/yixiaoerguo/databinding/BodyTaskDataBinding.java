/*
 * Supplies the binding type for body_task_data, which exposes no views or variables, with inflate
 * and bind entry points. Both hand the layout ID and the default component to the library, which
 * builds the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of body_task_data: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BodyTaskDataBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count go to the base class.
   */
  protected BodyTaskDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BodyTaskDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BodyTaskDataBinding>inflateInternal(inflater, R.layout.body_task_data, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BodyTaskDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static BodyTaskDataBinding bind(@NonNull View view) {
    return (BodyTaskDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.body_task_data);
  }
}
