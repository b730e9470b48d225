/*
 * Declares typed view fields for the header_ai_recommend layout, along with static entry points
 * that inflate it or bind an existing view. Each overload without a component forwards to its
 * deprecated counterpart using DataBindingUtil's default component. Those overloads go through
 * ViewDataBinding, which resolves the concrete binding class registered for the layout id. The
 * class is abstract, so instances come only from that resolution.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class HeaderAiRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Called by a concrete subclass with the views already found. _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected HeaderAiRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, LinearLayout linearContainer,
      TextView titleText, TextView subtitleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static HeaderAiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, passing the component on to the library.
    return ViewDataBinding.<HeaderAiRecommendBinding>inflateInternal(inflater, R.layout.header_ai_recommend, null, false, component);
  }

  @NonNull
  public static HeaderAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout, optionally attaches it to root, and returns the binding
    // built for it.
    return ViewDataBinding.<HeaderAiRecommendBinding>inflateInternal(inflater, R.layout.header_ai_recommend, root, attachToRoot, component);
  }

  public static HeaderAiRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAiRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from header_ai_recommend, since ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (HeaderAiRecommendBinding)ViewDataBinding.bind(component, view, R.layout.header_ai_recommend);
  }
}
