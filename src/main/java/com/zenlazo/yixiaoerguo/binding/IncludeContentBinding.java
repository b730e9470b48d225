/*
 * Binds view_time_limit_activity and adds one bindable variable, viewModel, to its seven view
 * fields. Callers obtain an instance from inflate or bind, then pass a CourseDetailShareViewModel
 * to setViewModel. The subclass implements that setter and writes the protected field, which
 * getViewModel reads back. Until a model is set, getViewModel returns null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel;

/**
 * Binding of view_time_limit_activity: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class IncludeContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlLimit;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTypeName;

  @Bindable
  protected CourseDetailShareViewModel viewModel;

  protected IncludeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTime,
      RelativeLayout rlLimit,
      TextView tvDay,
      TextView tvHour,
      TextView tvMinute,
      TextView tvSecond,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTime = ivTime;
    this.rlLimit = rlLimit;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Accepts null, which clears the model, so getViewModel returns null again after it.
   */
  public abstract void setViewModel(@Nullable CourseDetailShareViewModel viewModel);

  @Nullable
  public CourseDetailShareViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static IncludeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null unless one was installed with
    // setDefaultComponent.
    return ViewDataBinding.<IncludeContentBinding>inflateInternal(inflater, R.layout.view_time_limit_activity, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeContentBinding bind(@NonNull View view) {
    // Only a view inflated as this data binding layout is accepted; DataBindingUtil rejects other
    // roots.
    return (IncludeContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_time_limit_activity);
  }
}
