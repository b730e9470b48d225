/*
 * Abstract data binding for the VIP decoration item layout, holding its icon and text views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that same layout, and the bind
 * overloads attach to an existing view of it. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class VipDecorationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Subclasses pass in the views they have already found; this constructor stores them after the
   * superclass setup.
   */
  protected VipDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static VipDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching here is left to inflateInternal. When
    // attachToParent is true, parent must be non-null.
    return ViewDataBinding.<VipDecorationBinding>inflateInternal(inflater, R.layout.item_vip_decoration, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VipDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipDecorationBinding>inflateInternal(inflater, R.layout.item_vip_decoration, null, false, component);
  }

  public static VipDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipDecorationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the layout id is passed so the view is matched against
    // the VIP decoration layout.
    return (VipDecorationBinding)bind(component, view, R.layout.item_vip_decoration);
  }
}
