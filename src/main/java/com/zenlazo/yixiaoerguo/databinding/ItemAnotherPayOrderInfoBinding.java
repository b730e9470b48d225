/*
 * Creates or attaches the item_another_pay_order_info binding: inflate makes a fresh view tree and
 * its binding, and bind wraps an existing view of that layout, each through the default binding
 * component.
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
 * Binding of item_another_pay_order_info: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemAnotherPayOrderInfoBinding extends ViewDataBinding {
  protected ItemAnotherPayOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAnotherPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false with a non-null root keeps the root's layout parameters but leaves adding
    // the view to the caller.
    return ViewDataBinding.<ItemAnotherPayOrderInfoBinding>inflateInternal(inflater, R.layout.item_another_pay_order_info, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnotherPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemAnotherPayOrderInfoBinding bind(@NonNull View view) {
    // The view must be the root of an item_another_pay_order_info layout for the cast to give the
    // right binding.
    return (ItemAnotherPayOrderInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_another_pay_order_info);
  }
}
