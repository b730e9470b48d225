/*
 * Exposes six text views of the item_course_detail_coupon layout through the data binding base
 * class. An instance comes from inflate, which builds the layout, or from bind, which wraps a view
 * already inflated from it. Each field is final and assigned once in the constructor, so callers
 * read the views but cannot replace them.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_course_detail_coupon: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemCourseDetailCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponExpiredDate;

  @NonNull
  public final TextView tvCouponGet;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponUseDes;

  @NonNull
  public final TextView tvReachDesc;

  /**
   * Receives the six text views in the same order as the fields and stores each unchanged. The
   * base constructor records the root and how many observable local fields it tracks.
   */
  protected ItemCourseDetailCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponExpiredDate,
      TextView tvCouponGet,
      TextView tvCouponMoney,
      TextView tvCouponName,
      TextView tvCouponUseDes,
      TextView tvReachDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponExpiredDate = tvCouponExpiredDate;
    this.tvCouponGet = tvCouponGet;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponUseDes = tvCouponUseDes;
    this.tvReachDesc = tvReachDesc;
  }

  @NonNull
  public static ItemCourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set through
    // setDefaultComponent.
    return ViewDataBinding.<ItemCourseDetailCouponBinding>inflateInternal(inflater, R.layout.item_course_detail_coupon, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemCourseDetailCouponBinding bind(@NonNull View view) {
    // Succeeds only for a view that is the root of this data binding layout; DataBindingUtil
    // rejects any other view.
    return (ItemCourseDetailCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_course_detail_coupon);
  }
}
