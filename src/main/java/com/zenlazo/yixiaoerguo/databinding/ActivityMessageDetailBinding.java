/*
 * Declares the views of activity_message_detail that callers use directly (a RecyclerView, a
 * SmartRefreshLayout and an included toolbar binding) and the static ways to get a binding.
 * inflate builds a new view tree from the layout with the default binding component, and bind
 * wraps a tree that already exists. The concrete subclass hands the found views to the protected
 * constructor, which keeps each in a final field.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.ToolbarLayoutBinding;

/**
 * Binding of activity_message_detail: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageDetailRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding of the included toolbar layout rather than a plain View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding messageDetailToolbar;

  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageDetailRv,
      SmartRefreshLayout refreshLayout,
      ToolbarLayoutBinding messageDetailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailRv = messageDetailRv;
    this.refreshLayout = refreshLayout;
    this.messageDetailToolbar = messageDetailToolbar;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout ID lets the library pick the matching concrete class; attachToRoot decides
    // whether the new tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout attributes are not turned into layout parameters, and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    // The layout ID tells the library which binding to build, so the view has to be the root of an
    // activity_message_detail tree.
    return (ActivityMessageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_detail);
  }
}
