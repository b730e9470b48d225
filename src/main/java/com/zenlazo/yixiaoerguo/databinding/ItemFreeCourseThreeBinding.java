/*
 * Gives item_free_course_three its typed entry points. Both inflate methods go through
 * inflateInternal with this layout id and the default DataBindingComponent. bind wraps a view that
 * was already inflated. The class declares no views or variables, so subclasses only pass up the
 * local field count.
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
 * Binding of item_free_course_three: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemFreeCourseThreeBinding extends ViewDataBinding {
  protected ItemFreeCourseThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFreeCourseThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFreeCourseThreeBinding>inflateInternal(inflater, R.layout.item_free_course_three, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFreeCourseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  public static ItemFreeCourseThreeBinding bind(@NonNull View view) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (ItemFreeCourseThreeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_free_course_three);
  }
}
