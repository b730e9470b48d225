/*
 * Declares the data-binding base for the view_order_course layout, with fourteen typed views:
 * three images, two linear and three relative layouts, and six text views. It has no bindable
 * variables. The static inflate and bind overloads pass the layout id and an optional binding
 * component to ViewDataBinding, which returns the concrete subclass that supplies these views to
 * the protected constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ViewOrderCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivGo1;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  protected ViewOrderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGo, ImageView ivGo1, ImageView iconThree, LinearLayout llGroup,
      LinearLayout layoutTwo, RelativeLayout rlCode, RelativeLayout rlCoupon,
      RelativeLayout layoutFive, TextView tvHint, TextView tvHint1, TextView tvPrice,
      TextView tvPrice1, TextView textFive, TextView textSix) {
    // _localFieldCount is the number of observable local fields ViewDataBinding tracks here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.ivGo1 = ivGo1;
    this.iconThree = iconThree;
    this.llGroup = llGroup;
    this.layoutTwo = layoutTwo;
    this.rlCode = rlCode;
    this.rlCoupon = rlCoupon;
    this.layoutFive = layoutFive;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @NonNull
  public static ViewOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, or null if none was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_order_course and returns its binding in one step; root, when
    // given, supplies layout params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ViewOrderCourseBinding>inflateInternal(inflater, R.layout.view_order_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderCourseBinding>inflateInternal(inflater, R.layout.view_order_course, null, false, component);
  }

  public static ViewOrderCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id passed here, so view must come from
    // view_order_course for this cast to hold.
    return (ViewOrderCourseBinding)bind(component, view, R.layout.view_order_course);
  }
}
