/*
 * Abstract data-binding base for the item_vip_task3 layout, exposing its views as final fields and
 * six nullable bindable values. A concrete subclass supplies the setters and the constructor
 * arguments, and the static methods reach it through ViewDataBinding using the layout id. Every
 * inflate overload resolves to inflateInternal, and every bind overload to ViewDataBinding.bind,
 * filling in DataBindingUtil's default component when none is given. The getters return the
 * protected fields directly, so they hold whatever the subclass's setters last stored.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class VipTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A binding for an included layout rather than a plain view, so its own fields give access to
   * the included views.
   */
  @NonNull
  public final ItemVipDocument3Binding icDocument;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vBackground;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Integer position;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Integer status;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected Integer level;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable local fields.
   */
  protected VipTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTask, ConstraintLayout clContent, ConstraintLayout clHeader,
      FrameLayout flContainer, ItemVipDocument3Binding icDocument, ImageView ivIcon,
      ImageView ivArrow, LinearLayout llTask, LinearLayout llReward, LinearLayout llBottom,
      LinearLayout llTags, TextView tvTitle, TextView tvDesc, TextView tvReward, TextView tvTime,
      TextView tvStatus, TextView tvAction, TextView tvCount, View vDivider, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTask = clTask;
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.flContainer = flContainer;
    this.icDocument = icDocument;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.llTask = llTask;
    this.llReward = llReward;
    this.llBottom = llBottom;
    this.llTags = llTags;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.vDivider = vDivider;
    this.vBackground = vBackground;
  }

  /**
   * Abstract, so storing the value and requesting the matching rebind are left to the subclass;
   * getSelected only reads the field.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return status;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setLevel(@Nullable Integer level);

  @Nullable
  public Integer getLevel() {
    return level;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, using the default component.
   */
  @NonNull
  public static VipTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step. Unlike the view
    // bindings above, attaching to parent is left to the inflater rather than done by a separate
    // addView call.
    return ViewDataBinding.<VipTaskBinding>inflateInternal(inflater, R.layout.item_vip_task3, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VipTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VipTaskBinding>inflateInternal(inflater, R.layout.item_vip_task3, null, false, component);
  }

  public static VipTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library creates the binding registered for item_vip_task3 over
    // this view. The result is then cast to VipTaskBinding.
    return (VipTaskBinding)bind(component, view, R.layout.item_vip_task3);
  }
}
