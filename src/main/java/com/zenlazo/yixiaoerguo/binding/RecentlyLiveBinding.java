/*
 * Gives typed access to the activity_recentlylive layout, which holds an included toolbar binding
 * and a RecyclerView. It has no bindable variables, so the fields are usable right after any
 * inflate or bind overload. All of those overloads pass this layout id to ViewDataBinding.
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

public abstract class RecentlyLiveBinding extends ViewDataBinding {
  /**
   * A binding of an included toolbar layout, so its children are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  protected RecentlyLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding includedHeader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecentlyLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentlyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RecentlyLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentlyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes the component explicitly. The short forms call it with the default.
    return ViewDataBinding.<RecentlyLiveBinding>inflateInternal(inflater, R.layout.activity_recentlylive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecentlyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentlyLiveBinding>inflateInternal(inflater, R.layout.activity_recentlylive, null, false, component);
  }

  @Deprecated
  public static RecentlyLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the generic result to this class.
    return (RecentlyLiveBinding)bind(component, view, R.layout.activity_recentlylive);
  }
}
