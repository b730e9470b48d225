/*
 * Declares the data binding holder for the item_recent_live layout, with three ConstraintLayouts,
 * four image views, five text views and two plain views as final fields. The class is abstract:
 * bind and inflate hand the layout id to ViewDataBinding, which creates the concrete binding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Every field is set
 * once in the constructor and never reassigned.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemRecentLiveBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Takes each of the fourteen view references as its own argument and forwards only the
   * component, root and local field count to ViewDataBinding. Each argument's position must match
   * the field it is stored in, since several share a type and a swap would still compile.
   */
  protected ItemRecentLiveBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  public static ItemRecentLiveBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentLiveBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so the view passed in must have been inflated from item_recent_live, the
    // layout id ViewDataBinding uses to pick the binding.
    return (ItemRecentLiveBinding2) ViewDataBinding.bind(component, view, R.layout.item_recent_live);
  }

  @NonNull
  public static ItemRecentLiveBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentLiveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is left to ViewDataBinding.inflateInternal here, rather than done with
    // an explicit addView as in the ViewBinding classes of this package.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentLiveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentLiveBinding2>inflateInternal(inflater, R.layout.item_recent_live, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecentLiveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemRecentLiveBinding2>inflateInternal(inflater, R.layout.item_recent_live, null, false, component);
  }
}
