/*
 * Defines the binding contract for the item_teacher_course layout: seventeen view fields, covering
 * course text, a tag, a status, and three icon-and-text rows for lesson, progress and rating. It
 * also holds three bindable variables: a CircleTransform handler, a click listener and a
 * CourseEntity.ListBean course. The getters read those variables, while their setters are abstract
 * and left to the concrete binding that the runtime creates. The static inflate and bind overloads
 * route to the data binding runtime with the item_teacher_course layout ID, and the short forms
 * pass DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;

public abstract class TeacherCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseLocation;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTitle;

  /**
   * lessonLayout, progressLayout and ratingLayout are LinearLayout rows, and each one has its own
   * icon field and text field.
   */
  @NonNull
  public final LinearLayout lessonLayout;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView lessonText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @Bindable
  protected CircleTransform mHandler;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected CourseEntity.ListBean mCourse;

  /**
   * The parameter order must match the argument order the subclass uses. Several parameters share
   * the TextView type, so a mismatch compiles but binds the wrong view.
   */
  protected TeacherCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseDate, TextView courseLocation, ConstraintLayout courseLayout,
      TextView courseTeacher, TextView courseTime, TextView courseTitle, LinearLayout lessonLayout,
      ImageView lessonIcon, TextView lessonText, LinearLayout progressLayout,
      ImageView progressIcon, TextView progressText, LinearLayout ratingLayout,
      ImageView ratingIcon, TextView ratingText, TextView statusText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDate = courseDate;
    this.courseLocation = courseLocation;
    this.courseLayout = courseLayout;
    this.courseTeacher = courseTeacher;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.lessonLayout = lessonLayout;
    this.lessonIcon = lessonIcon;
    this.lessonText = lessonText;
    this.progressLayout = progressLayout;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.ratingLayout = ratingLayout;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.tagText = tagText;
  }

  /**
   * Returns whatever mHandler currently holds. Nothing in this class assigns it, so it is null
   * unless a subclass does.
   */
  @Nullable
  public CircleTransform getHandler() {
    return mHandler;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler is stored and when the views are
   * refreshed.
   */
  public abstract void setHandler(@Nullable CircleTransform handler);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Like the other getters, this reads the protected field directly, with no copy and no null
   * check.
   */
  @Nullable
  public CourseEntity.ListBean getCourse() {
    return mCourse;
  }

  public abstract void setCourse(@Nullable CourseEntity.ListBean course);

  /**
   * Short form of the four-argument overload, using the default component.
   */
  @NonNull
  public static TeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_teacher_course, attaches it to parent when attachToParent is
    // true, and returns the binding the runtime creates.
    return ViewDataBinding.<TeacherCourseBinding>inflateInternal(inflater, R.layout.item_teacher_course, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root somewhere to
    // show it.
    return ViewDataBinding.<TeacherCourseBinding>inflateInternal(inflater, R.layout.item_teacher_course, null, false, component);
  }

  @Deprecated
  public static TeacherCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps item_teacher_course to this binding type.
    return (TeacherCourseBinding)bind(component, view, R.layout.item_teacher_course);
  }
}
