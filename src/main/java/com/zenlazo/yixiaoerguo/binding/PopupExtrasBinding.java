/*
 * Base data binding for the poppup_extras layout, exposing three ConstraintLayout containers, an
 * icon, a RecyclerView and five TextViews as final fields. The constructor stores views already
 * resolved by its caller and passes the binding component and local field count to
 * ViewDataBinding. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, both with this layout's id. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the binding
 * only gives access to views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class PopupExtrasBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView footerText;

  /**
   * None of the views are looked up here; the caller supplies them in this argument order, and
   * mixing up two arguments of the same type would swap those fields.
   */
  protected PopupExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, ConstraintLayout contentContainer,
      ConstraintLayout footerContainer, ImageView icon, RecyclerView recyclerList,
      TextView titleText, TextView subtitleText, TextView leftText, TextView rightText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerText = footerText;
  }

  @NonNull
  public static PopupExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the Object-component overload, which inflates with a null root and attachToRoot
    // false, leaving the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given to inflateInternal decides which concrete binding the data binding
    // library builds and returns.
    return ViewDataBinding.<PopupExtrasBinding>inflateInternal(inflater, R.layout.poppup_extras, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot fixed to false.
    return ViewDataBinding.<PopupExtrasBinding>inflateInternal(inflater, R.layout.poppup_extras, null, false, component);
  }

  public static PopupExtrasBinding bind(@NonNull View view) {
    // Has no NonNull annotation, unlike the inflate overloads, so a null result is not ruled out
    // by its signature.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with poppup_extras and casts the result to this
    // type.
    return (PopupExtrasBinding)bind(component, view, R.layout.poppup_extras);
  }
}
