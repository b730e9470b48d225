/*
 * Abstract binding for item_relevance_classes, which exposes no views as fields. Its inflate
 * overloads and bind route through the data binding library with the default component to create
 * the concrete subclass.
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
 * Binding of item_relevance_classes: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRelevanceClassesBinding extends ViewDataBinding {
  protected ItemRelevanceClassesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRelevanceClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through the library makes the returned object the generated implementation. The
    // parent supplies layout params and is attached to only if attachToRoot is true.
    return ViewDataBinding.<ItemRelevanceClassesBinding>inflateInternal(inflater, R.layout.item_relevance_classes, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRelevanceClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRelevanceClassesBinding bind(@NonNull View view) {
    return (ItemRelevanceClassesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_relevance_classes);
  }
}
