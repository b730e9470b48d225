/*
 * Binds the views of the fragment_ai_major layout to typed fields: one image view and five text
 * views. The static inflate overloads create that layout through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that has already been inflated. Overloads without a component
 * argument fill in DataBindingUtil's default component, so every path ends in the same
 * layout-specific call.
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

public abstract class AiMajorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Called by the concrete subclass with views it has already resolved; _localFieldCount goes to
   * ViewDataBinding unchanged, and each view is stored as given.
   */
  protected AiMajorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView descriptionText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static AiMajorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiMajorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiMajorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflation paths end here; the layout id ties the result to fragment_ai_major, so
    // inflateInternal can hand back this binding type.
    return ViewDataBinding.<AiMajorFragmentBinding>inflateInternal(inflater, R.layout.fragment_ai_major, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AiMajorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false means the new root is not added to any view
    // group.
    return ViewDataBinding.<AiMajorFragmentBinding>inflateInternal(inflater, R.layout.fragment_ai_major, null, false, component);
  }

  public static AiMajorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMajorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ai_major, since bind resolves
    // the binding by that layout id.
    return (AiMajorFragmentBinding)bind(component, view, R.layout.fragment_ai_major);
  }
}
