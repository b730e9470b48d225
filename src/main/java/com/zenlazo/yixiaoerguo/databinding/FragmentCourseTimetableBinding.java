/*
 * Gives typed entry points for fragment_course_timetable. Both inflate overloads inflate that
 * layout with the default binding component, and bind wraps a view already inflated from it. The
 * object returned is the subclass that the data binding mapper picks for the layout.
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
 * Binding of fragment_course_timetable: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentCourseTimetableBinding extends ViewDataBinding {
  protected FragmentCourseTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCourseTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentCourseTimetableBinding>inflateInternal(inflater, R.layout.fragment_course_timetable, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must add the root view to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  public static FragmentCourseTimetableBinding bind(@NonNull View view) {
    // The cast holds only for a view that was inflated from fragment_course_timetable.
    return (FragmentCourseTimetableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_course_timetable);
  }
}
