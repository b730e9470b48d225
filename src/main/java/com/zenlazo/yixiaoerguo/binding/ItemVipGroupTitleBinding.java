/*
 * Holds the image and title views of a group title layout for the data binding library, with no
 * bound variables. Every factory funnels into ViewDataBinding.inflateInternal or bind for
 * item_vip_group_title, passing DataBindingUtil's default component when none is given, and casts
 * the result to this type. The constructor only stores the two views.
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

public abstract class ItemVipGroupTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  protected ItemVipGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemVipGroupTitleBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root view where it is
    // needed.
    return inflateViewOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipGroupTitleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot only takes
    // effect when root is non-null.
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipGroupTitleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVipGroupTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_group_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipGroupTitleBinding inflateViewOnly(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipGroupTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_group_title, null, false, component);
  }

  public static ItemVipGroupTitleBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipGroupTitleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_vip_group_title instead of inflating a new one.
    return (ItemVipGroupTitleBinding)bind(component, view, R.layout.item_vip_group_title);
  }
}
