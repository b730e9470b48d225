/*
 * Binds fragment_course_home, combining three nested bindings with three image views on top of the
 * data binding base class. Through the nested bindings, callers reach views inside the top
 * section, the pay area and the shopping preview without further lookups. An instance comes from
 * inflate, which builds the layout, or from bind on a view that already contains it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_course_home: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CourseHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCourseDetailTopBinding courseTopView;

  @NonNull
  public final ViewPayCourseDetailBinding icBtnPay;

  @NonNull
  public final ItemShoppingCarBottomPreviewBinding itemShoppingCarBottomPreview;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivJoint;

  @NonNull
  public final ImageView ivShoppingFreeListener;

  /**
   * Stores each argument as given. The base constructor keeps the root view and the count of
   * observable local fields.
   */
  protected CourseHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCourseDetailTopBinding courseTopView,
      ViewPayCourseDetailBinding icBtnPay,
      ItemShoppingCarBottomPreviewBinding itemShoppingCarBottomPreview,
      ImageView ivCustomerService,
      ImageView ivJoint,
      ImageView ivShoppingFreeListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTopView = courseTopView;
    this.icBtnPay = icBtnPay;
    this.itemShoppingCarBottomPreview = itemShoppingCarBottomPreview;
    this.ivCustomerService = ivCustomerService;
    this.ivJoint = ivJoint;
    this.ivShoppingFreeListener = ivShoppingFreeListener;
  }

  @NonNull
  public static CourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CourseHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_course_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  public static CourseHomeFragmentBinding bind(@NonNull View view) {
    // The cast depends on bind using this same layout id. A view that is not a data binding root
    // is rejected by DataBindingUtil.
    return (CourseHomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_course_home);
  }
}
