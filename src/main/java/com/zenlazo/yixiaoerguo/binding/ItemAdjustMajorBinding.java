/*
 * Abstract data-binding holder for the item_adjust_major layout. It exposes an included layout as
 * an ItemRvFindCollegeBinding, a LinearLayout container and four TextViews. Static inflate and
 * bind overloads add the default binding component when none is given. They end in
 * ViewDataBinding's inflateInternal or bind with the item_adjust_major layout id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemAdjustMajorBinding extends ViewDataBinding {
  /**
   * The included layout is held as its own binding, so its views are reached through icUniversity
   * rather than through fields here.
   */
  @NonNull
  public final ItemRvFindCollegeBinding icUniversity;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCollegeName;

  @NonNull
  public final TextView tvEnrollStudentNum;

  @NonNull
  public final TextView tvLearningStyle;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores views handed in by a concrete subclass. No lookup or null check happens here.
   */
  protected ItemAdjustMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRvFindCollegeBinding icUniversity, LinearLayout container, TextView tvCollegeName,
      TextView tvEnrollStudentNum, TextView tvLearningStyle, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icUniversity = icUniversity;
    this.container = container;
    this.tvCollegeName = tvCollegeName;
    this.tvEnrollStudentNum = tvEnrollStudentNum;
    this.tvLearningStyle = tvLearningStyle;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ItemAdjustMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reaches inflateInternal with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdjustMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdjustMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_adjust_major, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdjustMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_adjust_major, null, false, component);
  }

  public static ItemAdjustMajorBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdjustMajorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_adjust_major layout for the cast to hold.
    return (ItemAdjustMajorBinding)bind(component, view, R.layout.item_adjust_major);
  }
}
