/*
 * Declares the abstract data-binding holder for the catalogue item layout, with title, subtitle
 * and time text views. Its inflate and bind methods pass the layout id to the data binding
 * library, which returns a concrete subclass. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemNewCatelogBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Used by the concrete subclass. The first three arguments go to ViewDataBinding, and the text
   * views must be passed in the order title, subtitle, time.
   */
  protected ItemNewCatelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemNewCatelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's current default component. The inflated item has no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewCatelogBinding>inflateInternal(inflater, R.layout.item_new_catelog, null, false, component);
  }

  @NonNull
  public static ItemNewCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_new_catelog under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemNewCatelogBinding>inflateInternal(inflater, R.layout.item_new_catelog, root, attachToRoot, component);
  }

  public static ItemNewCatelogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCatelogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the class registered for item_new_catelog.
    return (ItemNewCatelogBinding)bind(component, view, R.layout.item_new_catelog);
  }
}
