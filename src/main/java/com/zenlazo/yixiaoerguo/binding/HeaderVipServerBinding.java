/*
 * Abstract data-binding holder for the header_vip_server layout. The layout has a
 * ConstraintLayout, an icon, a title, a divider, three container-and-text pairs and an arrow
 * image, and it is driven by one bindable HighEndInfo variable. setHighEndInfo is left to the
 * generated subclass. getHighEndInfo reads mHighEndInfo, so it sees only what that subclass stores
 * there. Like the other data-binding holders, the static inflate and bind overloads fill in the
 * default component and forward to ViewDataBinding with this layout ID, casting the result.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo;

public abstract class HeaderVipServerBinding extends ViewDataBinding {
  @Bindable
  protected HighEndInfo mHighEndInfo;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow a different order from the field declarations, with rootLayout first and
   * arrowImage last. A subclass must match this signature; for example, the fifth view argument is
   * firstContainer. Each argument is assigned to the field of the same name.
   */
  protected HeaderVipServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
      View divider, LinearLayout firstContainer, TextView firstText, LinearLayout secondContainer,
      TextView secondText, LinearLayout thirdContainer, TextView thirdText,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  /**
   * Implemented by the generated subclass; accepts null.
   */
  public abstract void setHighEndInfo(@Nullable HighEndInfo highEndInfo);

  /**
   * May return null; callers must handle a missing HighEndInfo.
   */
  @Nullable
  public HighEndInfo getHighEndInfo() {
    return mHighEndInfo;
  }

  @NonNull
  public static HeaderVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the component unless one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on the data-binding library mapping R.layout.header_vip_server to a subclass
    // of this type.
    return (HeaderVipServerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_vip_server, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderVipServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderVipServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached, with no parent view group.
    return (HeaderVipServerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_vip_server, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated header_vip_server layout.
   */
  public static HeaderVipServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderVipServerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HeaderVipServerBinding)bind(bindingComponent, view, R.layout.header_vip_server);
  }
}
