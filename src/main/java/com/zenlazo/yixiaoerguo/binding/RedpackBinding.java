/*
 * Typed access to the activity_redpack layout: a nested toolbar binding and a RecyclerView. All
 * inflate overloads go to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads go to the library's bind lookup. The library then creates the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class RedpackBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding titleBar;

  /**
   * The list view of the layout; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by the library-created subclass, with views it has already found.
   */
  protected RedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RedpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and attachToRoot decides whether the result is
    // added to it.
    return ViewDataBinding.<RedpackBinding>inflateInternal(inflater, R.layout.activity_redpack, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RedpackBinding>inflateInternal(inflater, R.layout.activity_redpack, null, false, component);
  }

  public static RedpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedpackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns the base binding type for this layout id, so the cast narrows it.
    return (RedpackBinding)bind(component, view, R.layout.activity_redpack);
  }
}
