/*
 * Exposes the image, price and title views of item_course_relevance_classes through the data
 * binding base class. Callers obtain it from inflate when they create the layout, or from bind
 * when the view already exists, then work with the three final fields.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_course_relevance_classes: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CourseItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final TextView tvCourseMoney;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * The views arrive in the same order as the fields. The base constructor records the root and
   * the number of observable local fields.
   */
  protected CourseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseImg,
      TextView tvCourseMoney,
      TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseImg = ivCourseImg;
    this.tvCourseMoney = tvCourseMoney;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public static CourseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CourseItemBinding2>inflateInternal(inflater, R.layout.item_course_relevance_classes, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CourseItemBinding2 bind(@NonNull View view) {
    // This succeeds only for a view inflated as this data binding layout, because DataBindingUtil
    // rejects any other root.
    return (CourseItemBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_course_relevance_classes);
  }
}
