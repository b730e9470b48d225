/*
 * Declares the four view fields and the static entry points for the fragment_course_server layout.
 * The overloads without a component fill in DataBindingUtil's default component. Every path ends
 * in ViewDataBinding's inflateInternal or bind, which produce the binding object for this layout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentCourseServerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * The subclass passes in the views it located and the number of local fields it observes. That
   * count goes straight to ViewDataBinding, and the views are stored unchanged.
   */
  protected FragmentCourseServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout clContainer, View divider, RecyclerView rvCourses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.clContainer = clContainer;
    this.divider = divider;
    this.rvCourses = rvCourses;
  }

  @NonNull
  public static FragmentCourseServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseServerBinding>inflateInternal(inflater, R.layout.fragment_course_server, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseServerBinding>inflateInternal(inflater, R.layout.fragment_course_server, null, false, component);
  }

  public static FragmentCourseServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns for view, under this layout id, is
    // of this type.
    return (FragmentCourseServerBinding)bind(component, view, R.layout.fragment_course_server);
  }
}
