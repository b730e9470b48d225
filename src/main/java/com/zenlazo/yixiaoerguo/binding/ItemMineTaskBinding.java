/*
 * Binds the item_mine_task layout to a HighEndChildTask for one list row. It holds the row's
 * constraint layout, progress view and name text, and keeps the bound task in mTask. Every inflate
 * and bind overload ends in ViewDataBinding's own inflate or bind with this layout id. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent() as the component. Setting the task is
 * abstract, so the implementing class decides how the task reaches the views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask;
import com.zenlazo.yixiaoerguo.widget.CircularProgressView;

public abstract class ItemMineTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView taskName;

  @Bindable
  protected HighEndChildTask mTask;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. root,
   * progressView and taskName are views inside the layout.
   */
  protected ItemMineTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CircularProgressView progressView, TextView taskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressView = progressView;
    this.taskName = taskName;
  }

  public abstract void setTask(@Nullable HighEndChildTask Task);

  @Nullable
  public HighEndChildTask getTask() {
    return mTask;
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload, so both
    // paths inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_mine_task into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that view.
    return ViewDataBinding.<ItemMineTaskBinding>inflateInternal(inflater, R.layout.item_mine_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so the layout params of its root element are
    // not resolved against any parent until it is added to one.
    return ViewDataBinding.<ItemMineTaskBinding>inflateInternal(inflater, R.layout.item_mine_task, null, false, component);
  }

  public static ItemMineTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMineTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, and the result
    // is cast to this type.
    return (ItemMineTaskBinding)bind(component, view, R.layout.item_mine_task);
  }
}
