/*
 * Declares the data binding holder for a logistics tracking row with an icon and two text views.
 * Every inflate and bind overload ends in the data binding library, which builds the instance from
 * the layout id, and the result is cast to this type. Overloads without a component argument use
 * the default component from DataBindingUtil.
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

public abstract class ItemLogisticsTrackingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView trackingState;

  @NonNull
  public final TextView trackingParticulars;

  protected ItemLogisticsTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView trackingState, TextView trackingParticulars) {
    // _localFieldCount tells the ViewDataBinding superclass how many observable fields a subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.trackingState = trackingState;
    this.trackingParticulars = trackingParticulars;
  }

  @NonNull
  public static ItemLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the library maps this layout id to a different binding class.
    return (ItemLogisticsTrackingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_logistics_tracking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no root and no attachment.
    return (ItemLogisticsTrackingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_logistics_tracking, null, false, component);
  }

  public static ItemLogisticsTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // This is the inherited ViewDataBinding.bind, which takes the component first. It is not a
    // recursive call to the overload above.
    return (ItemLogisticsTrackingBinding)bind(component, view, R.layout.item_logistics_tracking);
  }
}
