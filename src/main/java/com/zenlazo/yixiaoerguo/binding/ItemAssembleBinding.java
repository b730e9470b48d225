/*
 * Abstract data-binding type for item_assemble, holding an image and three text views. A
 * library-provided subclass comes either from inflate, where every overload routes to
 * ViewDataBinding.inflateInternal, or from bind on an already inflated view. Each path uses this
 * layout id and casts the result to this type. DataBindingUtil's default component is used
 * whenever none is given.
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

public abstract class ItemAssembleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedAssembleNum;

  /**
   * Subclasses pass views they have already located; the constructor stores them as given and does
   * no checks.
   */
  protected ItemAssembleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleText, TextView tvName, TextView tvNeedAssembleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.tvName = tvName;
    this.tvNeedAssembleNum = tvNeedAssembleNum;
  }

  public static ItemAssembleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssembleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is not an ItemAssembleBinding,
    // for example a view inflated from another layout.
    return (ItemAssembleBinding)bind(component, view, R.layout.item_assemble);
  }

  @NonNull
  public static ItemAssembleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload that takes a component. Attaching is done inside the
    // library call rather than by an addView here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAssembleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_assemble, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAssembleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_assemble, null, false, component);
  }
}
