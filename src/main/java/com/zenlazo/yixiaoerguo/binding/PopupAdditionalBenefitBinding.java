/*
 * Typed view holder for the popup_additionalbenefit layout, built through the data binding
 * library. inflate goes through inflateInternal and bind through the base bind, both keyed by this
 * layout id. The class declares no bindable variables, so callers only use its final view fields,
 * which the constructor sets once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class PopupAdditionalBenefitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout includeTop;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount is passed on so the base class can size its observer slots. The view
   * arguments come in the order mapped from the inflated tree.
   */
  protected PopupAdditionalBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout includeTop, ConstraintLayout clContainer,
      ImageView ivClose, LinearLayout llFirst, LinearLayout llSecond, RecyclerView rvBenefits,
      TextView tvTitle, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.rvBenefits = rvBenefits;
    this.tvTitle = tvTitle;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopupAdditionalBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAdditionalBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdditionalBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds together. The view is added to the parent only when attachToParent is
    // true, but the parent always supplies layout params.
    return ViewDataBinding.<PopupAdditionalBenefitBinding>inflateInternal(inflater, R.layout.popup_additionalbenefit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PopupAdditionalBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAdditionalBenefitBinding>inflateInternal(inflater, R.layout.popup_additionalbenefit, null, false, component);
  }

  public static PopupAdditionalBenefitBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdditionalBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding registered for this layout id.
    return (PopupAdditionalBenefitBinding)bind(component, view, R.layout.popup_additionalbenefit);
  }
}
