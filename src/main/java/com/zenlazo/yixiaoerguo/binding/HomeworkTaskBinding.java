/*
 * Gives typed access to the activity_homework_task layout: a frame container and a nested toolbar
 * binding. The inflate and bind overloads all delegate to ViewDataBinding with that layout id, so
 * the data binding library creates the concrete subclass. The shorter overloads fill in the
 * default binding component and then forward to the longer ones.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class HomeworkTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A nested binding of the included toolbar layout; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding titleBar;

  /**
   * Protected so that only the library-created subclass supplies the already found views.
   */
  protected HomeworkTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ToolbarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static HomeworkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the overload that inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeworkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeworkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<HomeworkTaskBinding>inflateInternal(inflater, R.layout.activity_homework_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeworkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeworkTaskBinding>inflateInternal(inflater, R.layout.activity_homework_task, null, false, component);
  }

  public static HomeworkTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeworkTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of the library lookup for this layout id to this class.
    return (HomeworkTaskBinding)bind(component, view, R.layout.activity_homework_task);
  }
}
