/*
 * Typed entry points for item_free_course_two. inflate builds a new view tree through
 * inflateInternal with this layout id and the default DataBindingComponent. bind attaches a
 * binding to a view that already exists. No views or variables are declared, so the constructor
 * only forwards the local field count.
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
 * Binding of item_free_course_two: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemFreeCourseTwoBinding extends ViewDataBinding {
  protected ItemFreeCourseTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFreeCourseTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFreeCourseTwoBinding>inflateInternal(inflater, R.layout.item_free_course_two, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFreeCourseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, which suits callers that add
    // the root view later.
    return inflate(inflater, null, false);
  }

  public static ItemFreeCourseTwoBinding bind(@NonNull View view) {
    // A cast is required because the library's bind returns ViewDataBinding, not this subtype.
    return (ItemFreeCourseTwoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_free_course_two);
  }
}
