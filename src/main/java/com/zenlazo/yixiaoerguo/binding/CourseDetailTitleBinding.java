/*
 * Base data binding for the view_course_detail_title layout: it exposes the layout's views as
 * final fields plus a bindable share view model. The constructor receives every view already
 * resolved and stores it; none are looked up here. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The view model is
 * written only through the abstract setShareViewModel, so a concrete subclass decides how a new
 * model refreshes the views, and getShareViewModel reads the field back.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

public abstract class CourseDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout fblClasses;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Held as a nested ServicePackageBinding rather than a plain View, so the views inside it are
   * reached through this object's own fields.
   */
  @NonNull
  public final ServicePackageBinding titleView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvBeforeLastTime;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout rlTryListen;

  /**
   * Stays null until setShareViewModel is called, so getShareViewModel returns null before that
   * point.
   */
  @Bindable
  protected CourseDetailShareViewModel mShareViewModel;

  /**
   * _bindingComponent and _localFieldCount are passed unchanged to ViewDataBinding; the remaining
   * arguments are the already-found views, stored in the order received.
   */
  protected CourseDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FlexboxLayout fblClasses, LinearLayout infoLayout,
      ServicePackageBinding titleView, ImageView icon, ImageView avatar, View line,
      RelativeLayout priceLayout, LinearLayout actionLayout, RelativeLayout shareLayout,
      RelativeLayout couponLayout, TextView nameText, TextView tvBeforeLastTime,
      TextView originalPriceText, TextView tvDiscount, TextView durationText, TextView tvOriginalPrice,
      TextView tvSellingPrice, TextView tvTitle, RelativeLayout rlTryListen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.fblClasses = fblClasses;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.icon = icon;
    this.avatar = avatar;
    this.line = line;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.shareLayout = shareLayout;
    this.couponLayout = couponLayout;
    this.nameText = nameText;
    this.tvBeforeLastTime = tvBeforeLastTime;
    this.originalPriceText = originalPriceText;
    this.tvDiscount = tvDiscount;
    this.durationText = durationText;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTitle = tvTitle;
    this.rlTryListen = rlTryListen;
  }

  @NonNull
  public static CourseDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object-component overload, which inflates with a null root and attachToRoot
    // false, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and fills in only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given this layout's id, so the concrete binding it returns is the one the
    // data binding library registered for view_course_detail_title.
    return ViewDataBinding.<CourseDetailTitleBinding>inflateInternal(inflater, R.layout.view_course_detail_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailTitleBinding>inflateInternal(inflater, R.layout.view_course_detail_title, null, false, component);
  }

  /**
   * Unlike the inflate overloads this has no NonNull annotation, so callers should not assume a
   * non-null result.
   */
  public static CourseDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with the layout id and casts the result to this type.
    return (CourseDetailTitleBinding)bind(component, view, R.layout.view_course_detail_title);
  }

  /**
   * Implemented by the concrete binding; it is expected to store the model in mShareViewModel so
   * that the getter below returns the same object.
   */
  public abstract void setShareViewModel(@Nullable CourseDetailShareViewModel shareViewModel);

  @Nullable
  public CourseDetailShareViewModel getShareViewModel() {
    return mShareViewModel;
  }
}
