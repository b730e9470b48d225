/*
 * Exposes the fragment container and the included toolbar binding of activity_ai_college, both set
 * once by the constructor. The static factories hand inflation and binding to ViewDataBinding with
 * the default component and cast the result to this abstract type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_ai_college: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class NavHostBindingBase extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Nested binding of the included toolbar layout, so its views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  protected NavHostBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHost,
      ToolbarLayoutBinding toolbar) {
    // _localFieldCount goes to the superclass for observable tracking and is not kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NavHostBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NavHostBindingBase>inflateInternal(inflater, R.layout.activity_ai_college, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHostBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHostBindingBase bind(@NonNull View view) {
    // view must come from activity_ai_college; the cast throws ClassCastException if the binding
    // returned is not this type.
    return (NavHostBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ai_college);
  }
}
