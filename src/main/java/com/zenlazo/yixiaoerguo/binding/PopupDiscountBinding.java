/*
 * Declares the data-binding holder for the popup_discount layout: top and bottom
 * ConstraintLayouts, a RecyclerView for the discount list, and title and submit text views. It has
 * no bindable variables. Its static methods inflate or bind the layout through ViewDataBinding,
 * which creates the concrete binding for popup_discount and returns it cast to this type. Calls
 * that pass no component use DataBindingUtil.getDefaultComponent().
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

/**
 * <p>DataBinding</p>
 */
public abstract class PopupDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in a different order from the field declarations (topLayout before
   * discountList, tvTitle before tvSubmit), so subclasses must follow the parameter order.
   */
  protected PopupDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout topLayout, RecyclerView discountList,
      TextView tvTitle, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.discountList = discountList;
    this.tvTitle = tvTitle;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Binds an already inflated popup_discount view with the default component.
   */
  public static PopupDiscountBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDiscountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (PopupDiscountBinding)bind(component, view, R.layout.popup_discount);
  }

  /**
   * Inflates with no parent and without attaching; without a parent, LayoutInflater does not apply
   * the layout params of the XML root.
   */
  @NonNull
  public static PopupDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot set to true adds the new view to root; a non-null root also supplies its layout
   * params.
   */
  @NonNull
  public static PopupDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDiscountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopupDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_discount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupDiscountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopupDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_discount, null, false, component);
  }
}
