/*
 * Adds typed fields for the view_extra_tag layout's FlexboxLayout, ImageView and TextView to the
 * data binding base class ViewDataBinding. Every static factory routes to ViewDataBinding's
 * inflateInternal or bind with this layout id, using either DataBindingUtil's default component or
 * one passed in. The class is abstract, so callers obtain instances through these factories rather
 * than the constructor.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public abstract class ViewExtraTagBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  /**
   * Stores the three views as given and passes the component, root and local field count unchanged
   * to ViewDataBinding.
   */
  protected ViewExtraTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.image = image;
    this.label = label;
  }

  @NonNull
  public static ViewExtraTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which the deprecated overload below otherwise
    // takes explicitly; attachToRoot is forwarded, so the view may already be attached to root on
    // return.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExtraTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExtraTagBinding>inflateInternal(inflater, R.layout.view_extra_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExtraTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExtraTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, whatever component is given.
    return ViewDataBinding.<ViewExtraTagBinding>inflateInternal(inflater, R.layout.view_extra_tag, null, false, component);
  }

  public static ViewExtraTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExtraTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view_extra_tag on the given view through ViewDataBinding's static
    // bind and casts it to this type.
    return (ViewExtraTagBinding)bind(component, view, R.layout.view_extra_tag);
  }
}
