/*
 * Abstract data-binding holder for fragment_teacher_course, exposing a course RecyclerView, an
 * ImageView and one bindable boolean, expanded. setExpanded is left abstract for the generated
 * subclass. getExpanded reads mExpanded, so the getter reflects only values the subclass stores
 * there. The static inflate and bind overloads supply the default component, forward to
 * ViewDataBinding with this layout ID, and cast the result.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentTeacherCourseBinding extends ViewDataBinding {
  @Bindable
  protected boolean mExpanded;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final ImageView imageView;

  /**
   * The parameter order (imageView, then courseList) is the reverse of the field declarations. A
   * subclass must follow this signature, not the field list.
   */
  protected FragmentTeacherCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RecyclerView courseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.imageView = imageView;
  }

  /**
   * Implemented by the generated subclass.
   */
  public abstract void setExpanded(boolean expanded);

  /**
   * Returns false before any value is stored, since mExpanded starts at Java's default.
   */
  public boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the component unless one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentTeacherCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teacher_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached, with no parent view group.
    return (FragmentTeacherCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teacher_course, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_teacher_course layout, because the lookup
   * uses that layout ID.
   */
  public static FragmentTeacherCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherCourseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTeacherCourseBinding)bind(bindingComponent, view, R.layout.fragment_teacher_course);
  }
}
