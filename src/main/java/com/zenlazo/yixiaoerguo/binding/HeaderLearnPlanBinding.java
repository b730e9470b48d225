/*
 * Exposes a ConstraintLayout field and a title text view from header_learn_plan through the data
 * binding base class. The rootLayout field is a view passed in by the subclass and is separate
 * from the binding root the base class keeps. Callers obtain instances from inflate or from bind
 * on an existing view of this layout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of header_learn_plan: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class HeaderLearnPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores both views as given. localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected HeaderLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HeaderLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set through
    // setDefaultComponent.
    return ViewDataBinding.<HeaderLearnPlanBinding>inflateInternal(inflater, R.layout.header_learn_plan, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderLearnPlanBinding bind(@NonNull View view) {
    // The cast holds because bind is called with this layout id. Views that are not data binding
    // roots are rejected.
    return (HeaderLearnPlanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_learn_plan);
  }
}
