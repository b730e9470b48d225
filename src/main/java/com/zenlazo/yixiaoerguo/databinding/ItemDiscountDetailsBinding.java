/*
 * Binds the item_discount_details layout, keeping four of its views as public fields that the
 * implementation fills through the constructor; the inflate methods build a new tree and bind
 * wraps an existing one through the default binding component.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_discount_details: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemDiscountDetailsBinding extends ViewDataBinding {
  /**
   * These fields are final and set only in the constructor, so they stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View divider;

  /**
   * The implementation must pass the views in this order, llAmount first and divider last, each
   * taken from its slot in the bindings array.
   */
  protected ItemDiscountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAmount,
      TextView tvAmount,
      TextView tvName,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmount = llAmount;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.divider = divider;
  }

  @NonNull
  public static ItemDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies the layout parameters while the
    // caller adds the view.
    return ViewDataBinding.<ItemDiscountDetailsBinding>inflateInternal(inflater, R.layout.item_discount_details, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  public static ItemDiscountDetailsBinding bind(@NonNull View view) {
    // The view has to be the root of an item_discount_details layout for the cast to give the
    // right binding.
    return (ItemDiscountDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_discount_details);
  }
}
