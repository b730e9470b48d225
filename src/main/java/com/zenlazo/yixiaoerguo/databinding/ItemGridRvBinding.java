/*
 * Typed factory for item_grid_rv bindings. Both inflate overloads end in inflateInternal with this
 * layout id and the default DataBindingComponent. bind wraps a view that was already inflated. The
 * class adds no fields of its own.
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
 * Binding of item_grid_rv: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemGridRvBinding extends ViewDataBinding {
  protected ItemGridRvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGridRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemGridRvBinding>inflateInternal(inflater, R.layout.item_grid_rv, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGridRvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ItemGridRvBinding bind(@NonNull View view) {
    // The cast narrows the general ViewDataBinding the library returns.
    return (ItemGridRvBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_grid_rv);
  }
}
