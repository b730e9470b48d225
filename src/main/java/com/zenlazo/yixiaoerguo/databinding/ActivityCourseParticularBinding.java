/*
 * Abstract data binding for activity_course_particular with no view fields or variables. Callers
 * get an instance from inflate or bind, which resolve it under the default binding component and
 * cast it to this type.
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
 * Binding of activity_course_particular: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ActivityCourseParticularBinding extends ViewDataBinding {
  protected ActivityCourseParticularBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root, when given, supplies layout params, and the layout is added to it only if attachToRoot
    // is true.
    return ViewDataBinding.<ActivityCourseParticularBinding>inflateInternal(inflater, R.layout.activity_course_particular, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ActivityCourseParticularBinding bind(@NonNull View view) {
    return (ActivityCourseParticularBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_course_particular);
  }
}
