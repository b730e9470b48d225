/*
 * Typed holder for item_learn_plan. It exposes an EasySwipeMenuLayout, a ConstraintLayout, a menu
 * LinearLayout, three ImageViews and three TextViews. The runtime inflates the layout and builds
 * the subclass, passing each view to the protected constructor. No bindable variables are
 * declared, so the class only stores final view references.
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_learn_plan: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BaseItemLearnPlanBinding extends ViewDataBinding {
  /**
   * Typed as the library's EasySwipeMenuLayout class, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final EasySwipeMenuLayout easySwipeMenuLayoutLearnPlan;

  @NonNull
  public final ConstraintLayout itemLearnPlan;

  @NonNull
  public final ImageView ivDeletePlan;

  @NonNull
  public final ImageView ivPlanCompStatus;

  @NonNull
  public final ImageView ivUpdatePlan;

  @NonNull
  public final LinearLayout rightMenuLearnPlan;

  @NonNull
  public final TextView tvCompTime;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvPlan;

  /**
   * Nine views are assigned by position. The three ImageView and three TextView parameters are
   * interchangeable by type, so order alone pairs them with their fields.
   */
  protected BaseItemLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasySwipeMenuLayout easySwipeMenuLayoutLearnPlan,
      ConstraintLayout itemLearnPlan,
      ImageView ivDeletePlan,
      ImageView ivPlanCompStatus,
      ImageView ivUpdatePlan,
      LinearLayout rightMenuLearnPlan,
      TextView tvCompTime,
      TextView tvCorner,
      TextView tvPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easySwipeMenuLayoutLearnPlan = easySwipeMenuLayoutLearnPlan;
    this.itemLearnPlan = itemLearnPlan;
    this.ivDeletePlan = ivDeletePlan;
    this.ivPlanCompStatus = ivPlanCompStatus;
    this.ivUpdatePlan = ivUpdatePlan;
    this.rightMenuLearnPlan = rightMenuLearnPlan;
    this.tvCompTime = tvCompTime;
    this.tvCorner = tvCorner;
    this.tvPlan = tvPlan;
  }

  @NonNull
  public static BaseItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root straight away. When it is
    // false, root only supplies layout params.
    return ViewDataBinding.<BaseItemLearnPlanBinding>inflateInternal(inflater, R.layout.item_learn_plan, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for views inflated from item_learn_plan, which the runtime maps to this
   * binding type.
   */
  public static BaseItemLearnPlanBinding bind(@NonNull View view) {
    return (BaseItemLearnPlanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_learn_plan);
  }
}
