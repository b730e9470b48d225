/*
 * Exposes the views of the activity_learn_plan layout as final fields and offers static factories
 * that either inflate the layout or bind an existing view tree. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the default binding component. bind goes through
 * ViewDataBinding.bind, and each factory casts the result to this abstract type, so a concrete
 * subclass must exist for this layout. The constructor sets every field once and nothing reassigns
 * it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_learn_plan: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class LearnPlanActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreatePlan;

  @NonNull
  public final ConstraintLayout clCreatePlanBg;

  @NonNull
  public final EditText etCreatePlan;

  /**
   * Nested binding for an included layout, so its own views are reached through this field rather
   * than directly on this class.
   */
  @NonNull
  public final HeaderLearnPlanBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreatePlan;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Declared as a TextView despite the cb prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView cbPush;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToToday;

  @NonNull
  public final View viCalendarBottomRound;

  @NonNull
  public final WeekBar weekBar;

  protected LearnPlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreatePlan,
      ConstraintLayout clCreatePlanBg,
      EditText etCreatePlan,
      HeaderLearnPlanBinding header,
      ImageView ivBack,
      ImageView ivCreatePlan,
      ImageView ivPush,
      LinearLayout llMonth,
      LinearLayout llPush,
      Miui10Calendar miui10Calendar,
      RecyclerView recyler,
      ConstraintLayout toolbar,
      TextView cbPush,
      TextView tvMonth,
      TextView tvToToday,
      View viCalendarBottomRound,
      WeekBar weekBar) {
    // _localFieldCount is handed to the superclass, which sizes its tracking of observable
    // variables from it, and it is not stored here. The view fields are assigned only after super
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreatePlan = clCreatePlan;
    this.clCreatePlanBg = clCreatePlanBg;
    this.etCreatePlan = etCreatePlan;
    this.header = header;
    this.ivBack = ivBack;
    this.ivCreatePlan = ivCreatePlan;
    this.ivPush = ivPush;
    this.llMonth = llMonth;
    this.llPush = llPush;
    this.miui10Calendar = miui10Calendar;
    this.recyler = recyler;
    this.toolbar = toolbar;
    this.cbPush = cbPush;
    this.tvMonth = tvMonth;
    this.tvToToday = tvToToday;
    this.viCalendarBottomRound = viCalendarBottomRound;
    this.weekBar = weekBar;
  }

  @NonNull
  public static LearnPlanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_learn_plan with root supplying layout parameters, and attachToRoot decides
    // whether the new tree is added to root. DataBindingUtil.getDefaultComponent() returns the
    // app-wide component, or null if none was set. The explicit type argument makes the generic
    // call return this type.
    return ViewDataBinding.<LearnPlanActivityBinding>inflateInternal(inflater, R.layout.activity_learn_plan, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree whose root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static LearnPlanActivityBinding bind(@NonNull View view) {
    // view must be the root of an activity_learn_plan tree. The cast throws ClassCastException if
    // the binding returned for this layout is of another class.
    return (LearnPlanActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_learn_plan);
  }
}
