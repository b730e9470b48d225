/*
 * Declares the data-binding holder for the VIP server fragment layout: typed references to a
 * spacer view, an included header binding and a recycler, plus a bindable VipStage variable.
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * so the data-binding library supplies the concrete object. The class is abstract and leaves
 * setStage to a subclass. The overloads without a component delegate to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage;

public abstract class FragmentVipServerBinding extends ViewDataBinding {
  @NonNull
  public final View spacerView;

  /**
   * Binding of an included header layout; that layout's own views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final HeaderVipServerBinding header;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The value that getStage returns; it stays null until something assigns it.
   */
  @Bindable
  protected VipStage mStage;

  protected FragmentVipServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacerView, HeaderVipServerBinding header, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerView = spacerView;
    this.header = header;
    this.recycler = recycler;
  }

  public abstract void setStage(@Nullable VipStage stage);

  @Nullable
  public VipStage getStage() {
    return mStage;
  }

  @NonNull
  public static FragmentVipServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever object inflateInternal creates for this layout; the generic return type
    // lets it be assigned here without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_server, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_server, null, false, component);
  }

  public static FragmentVipServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is given this layout's id and returns a general ViewDataBinding, hence
    // the cast to this type.
    return (FragmentVipServerBinding)bind(component, view, R.layout.fragment_vip_server);
  }
}
