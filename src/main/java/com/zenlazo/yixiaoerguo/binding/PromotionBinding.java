/*
 * Binds view_promotion without any view fields or variables, so callers reach its views only
 * through getRoot. The static factories hand off to ViewDataBinding with the default component and
 * cast the result.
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

/**
 * Binding of view_promotion: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class PromotionBinding extends ViewDataBinding {
  protected PromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with root supplying layout parameters, and attaches the tree only when attachToRoot
    // is true.
    return ViewDataBinding.<PromotionBinding>inflateInternal(inflater, R.layout.view_promotion, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromotionBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the binding returned for view_promotion is of another
    // class.
    return (PromotionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_promotion);
  }
}
