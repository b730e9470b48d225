/*
 * Abstract handle for the item_rv_label_course layout, which exposes no views and no variables.
 * Both inflate methods and bind go through ViewDataBinding with the default DataBindingComponent.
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
 * Binding of item_rv_label_course: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvLabelCourseBinding extends ViewDataBinding {
  protected ItemRvLabelCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvLabelCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through, so here the inflater itself attaches the view to root
    // instead of a manual addView.
    return ViewDataBinding.<ItemRvLabelCourseBinding>inflateInternal(inflater, R.layout.item_rv_label_course, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvLabelCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRvLabelCourseBinding bind(@NonNull View view) {
    return (ItemRvLabelCourseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_label_course);
  }
}
