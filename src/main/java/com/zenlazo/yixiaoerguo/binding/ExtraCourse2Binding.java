/*
 * Data binding base for the item_extra_course2 layout that holds nine public view references: the
 * root ConstraintLayout, two ImageViews, two LinearLayouts and four TextViews. It declares no
 * bindable variables, only view references. Instances come from the static inflate or bind
 * methods. These pass the layout ID to ViewDataBinding, together with either a supplied
 * DataBindingComponent or the default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ExtraCourse2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this sequence;
   * swapping two of the same type, such as the TextViews, would still compile but would point the
   * fields at the wrong views.
   */
  protected ExtraCourse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageOne, ImageView ivCourseImg, LinearLayout layoutOne,
      LinearLayout layoutTwo, TextView tvCourseName, TextView textTwo, TextView textThree,
      TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.ivCourseImg = ivCourseImg;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tvCourseName = tvCourseName;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public static ExtraCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExtraCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtraCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtraCourse2Binding>inflateInternal(inflater, R.layout.item_extra_course2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExtraCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExtraCourse2Binding>inflateInternal(inflater, R.layout.item_extra_course2, null, false, component);
  }

  public static ExtraCourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtraCourse2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated; the layout ID tells data binding which binding
    // class to return, and that result is then cast to this type.
    return (ExtraCourse2Binding)bind(component, view, R.layout.item_extra_course2);
  }
}
