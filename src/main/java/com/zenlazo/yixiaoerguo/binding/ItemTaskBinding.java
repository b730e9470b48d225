/*
 * Binds the item_task layout to a VipChildTask for one row. It keeps the row's name, icon, status
 * and action views, and holds the bound task in mVipChildTask. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which inflate
 * R.layout.item_task through ViewDataBinding; bind follows the same path. setVipChildTask is
 * abstract, so the implementing class decides how the task fills the views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask;

public abstract class ItemTaskBinding extends ViewDataBinding {

  @NonNull
  public final TextView taskName;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskAction;

  @Bindable
  protected VipChildTask mVipChildTask;

  /**
   * The three binding arguments go straight to ViewDataBinding. The four views are taken as given
   * from the inflated layout.
   */
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView taskName, ImageView taskIcon, TextView taskStatus, TextView taskAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskName = taskName;
    this.taskIcon = taskIcon;
    this.taskStatus = taskStatus;
    this.taskAction = taskAction;
  }

  public abstract void setVipChildTask(@Nullable VipChildTask vipChildTask);

  @Nullable
  public VipChildTask getVipChildTask() {
    return mVipChildTask;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so its root layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, and the result
    // is cast to this type.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
