/*
 * Data binding base for the item_course_service layout, exposing its image and container views
 * plus two bindable values, a CourseServiceDisplay and an int position. The static inflate and
 * bind methods go through ViewDataBinding, which inflates or wraps the view tree and returns the
 * binding class registered for that layout. Values are set through the abstract setters, and the
 * getters read back the protected fields.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplay;

public abstract class CourseServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected CourseServiceDisplay mCourseService;

  /**
   * Defaults to 0 until setPosition supplies a value.
   */
  @Bindable
  protected int mPosition;

  protected CourseServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

  public abstract void setCourseService(@Nullable CourseServiceDisplay courseService);

  @Nullable
  public CourseServiceDisplay getCourseService() {
    return mCourseService;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static CourseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default DataBindingComponent and forward to the
    // component-taking versions, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseServiceBinding>inflateInternal(inflater, R.layout.item_course_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseServiceBinding>inflateInternal(inflater, R.layout.item_course_service, null, false, component);
  }

  public static CourseServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for item_course_service, and the
    // result is narrowed to this type.
    return (CourseServiceBinding)bind(component, view, R.layout.item_course_service);
  }
}
