/*
 * Declares the views and the bindable vip value for the activity_vip_server layout. A subclass
 * supplies setVip and fills in the fields. header is the binding object of an included toolbar
 * layout, not a plain view. The static inflate and bind overloads add DataBindingUtil's default
 * component when none is given, then go through ViewDataBinding for this layout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class VipServerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Gives typed access to the included toolbar's own views through its binding object.
   */
  @NonNull
  public final ToolbarLayoutBinding header;

  @Bindable
  protected boolean mVip;

  protected VipServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView imageView, ConstraintLayout container,
      ToolbarLayoutBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.container = container;
    this.header = header;
  }

  /**
   * Abstract: the concrete subclass decides how a new value is stored and applied to the views.
   */
  public abstract void setVip(boolean vip);

  /**
   * Returns whatever value the subclass last stored in mVip, false before any set.
   */
  public boolean getVip() {
    return mVip;
  }

  @NonNull
  public static VipServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_vip_server with the given parent and attach choice, and returns its
    // binding cast to this type.
    return ViewDataBinding.<VipServerBinding>inflateInternal(inflater, R.layout.activity_vip_server, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipServerBinding>inflateInternal(inflater, R.layout.activity_vip_server, null, false, component);
  }

  public static VipServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipServerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipServerBinding)bind(component, view, R.layout.activity_vip_server);
  }
}
