/*
 * Declares the data binding class for item_task_line, exposing the root ConstraintLayout and a
 * ProgressBar as public final fields. Inflation and binding go through ViewDataBinding's static
 * helpers with this layout id, either with DataBindingUtil's default component or with one the
 * caller supplies.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemTaskLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses pass in views they have already found, and this class only keeps them. The local
   * field count sizes ViewDataBinding's tracking of observed variables.
   */
  protected ItemTaskLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemTaskLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component, then delegates to the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskLineBinding>inflateInternal(inflater, R.layout.item_task_line, null, false, component);
  }

  @NonNull
  public static ItemTaskLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskLineBinding>inflateInternal(inflater, R.layout.item_task_line, root, attachToRoot, component);
  }

  public static ItemTaskLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id. The cast assumes it is an
    // ItemTaskLineBinding and throws ClassCastException otherwise.
    return (ItemTaskLineBinding)bind(component, view, R.layout.item_task_line);
  }
}
