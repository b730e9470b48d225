/*
 * Typed data-binding base for the item_discount_tag layout, holding its one TextView. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by that layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass it to their
 * deprecated counterparts.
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

public abstract class ItemDiscountTagBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView discountTag;

  /**
   * _localFieldCount goes straight to ViewDataBinding along with the component and root. This
   * constructor only adds the discountTag field.
   */
  protected ItemDiscountTagBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTag = discountTag;
  }

  @NonNull
  public static ItemDiscountTagBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDiscountTagBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountTagBinding2>inflateInternal(inflater, R.layout.item_discount_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountTagBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDiscountTagBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path as the three-argument inflate with no root and no attachment, so the
    // returned root has no parent.
    return ViewDataBinding.<ItemDiscountTagBinding2>inflateInternal(inflater, R.layout.item_discount_tag, null, false, component);
  }

  public static ItemDiscountTagBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDiscountTagBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the ViewDataBinding it
    // returns to this type. A null component is passed on as is.
    return (ItemDiscountTagBinding2)bind(component, view, R.layout.item_discount_tag);
  }
}
