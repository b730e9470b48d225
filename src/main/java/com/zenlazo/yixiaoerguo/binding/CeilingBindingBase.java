/*
 * Binding for fragment_vip_server_report, with a plain View named ceilingTitle and two
 * RecyclerViews. The factories pass the layout id to the data binding runtime, which returns the
 * concrete subclass.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_vip_server_report: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CeilingBindingBase extends ViewDataBinding {
  /**
   * Typed as View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View ceilingTitle;

  @NonNull
  public final RecyclerView group;

  @NonNull
  public final RecyclerView groupRecyclerview;

  /**
   * group and groupRecyclerview are both RecyclerView, so the argument order is what keeps them
   * apart.
   */
  protected CeilingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View ceilingTitle,
      RecyclerView group,
      RecyclerView groupRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceilingTitle = ceilingTitle;
    this.group = group;
    this.groupRecyclerview = groupRecyclerview;
  }

  @NonNull
  public static CeilingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CeilingBindingBase>inflateInternal(inflater, R.layout.fragment_vip_server_report, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CeilingBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  public static CeilingBindingBase bind(@NonNull View view) {
    return (CeilingBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vip_server_report);
  }
}
