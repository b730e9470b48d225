/*
 * Holds typed references to the popup_default_choose layout's views: a title, an icon, a divider
 * and three choice texts. Every static inflate or bind overload ends in the data binding runtime,
 * which inflates or maps the layout and returns the concrete binding for it. The overloads without
 * a component argument pass DataBindingUtil's default component. Once a binding exists, callers
 * reach the views through the public final fields.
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

public abstract class DefaultChoosePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseFirstText;

  @NonNull
  public final TextView chooseSecondText;

  @NonNull
  public final TextView chooseThirdText;

  @NonNull
  public final View popupDefaultDivider;

  @NonNull
  public final ImageView popupDefaultIcon;

  @NonNull
  public final TextView popupDefaultTitleText;

  /**
   * The parameters come in a different order from the field declarations: icon first, then the
   * three choices, the title and the divider last. A subclass must pass views in this parameter
   * order, because swapping two TextViews still compiles but wires the wrong text.
   */
  protected DefaultChoosePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popupDefaultIcon, TextView chooseFirstText, TextView chooseSecondText,
      TextView chooseThirdText, TextView popupDefaultTitleText, View popupDefaultDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFirstText = chooseFirstText;
    this.chooseSecondText = chooseSecondText;
    this.chooseThirdText = chooseThirdText;
    this.popupDefaultDivider = popupDefaultDivider;
    this.popupDefaultIcon = popupDefaultIcon;
    this.popupDefaultTitleText = popupDefaultTitleText;
  }

  @NonNull
  public static DefaultChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload so that the runtime does the inflation with the
    // default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DefaultChoosePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates popup_default_choose and returns the binding the runtime builds for
    // it. attachToParent decides whether the new root is added to parent.
    return ViewDataBinding.<DefaultChoosePopupBinding>inflateInternal(inflater, R.layout.popup_default_choose, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DefaultChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DefaultChoosePopupBinding>inflateInternal(inflater, R.layout.popup_default_choose, null, false, component);
  }

  @Deprecated
  public static DefaultChoosePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns this class's binding for a view inflated from
    // popup_default_choose.
    return (DefaultChoosePopupBinding)bind(component, view, R.layout.popup_default_choose);
  }
}
