/*
 * Abstract data-binding holder for the header_knowledge3 layout. It exposes a GridViewPager, a
 * RecyclerView, two TextViews and a divider view. The constructor only stores views that a
 * concrete subclass has already located. Every static factory passes the header_knowledge3 layout
 * id to ViewDataBinding, using DataBindingUtil's default component when none is supplied.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.zenlazo.yixiaoerguo.R;

public abstract class HeaderKnowledge3Binding extends ViewDataBinding {
  @NonNull
  public final GridViewPager gridPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  /**
   * The views arrive already resolved, and this constructor does no lookup and no null check.
   */
  protected HeaderKnowledge3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GridViewPager gridPager, RecyclerView recyclerView, TextView titleView,
      TextView subtitleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridPager = gridPager;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static HeaderKnowledge3Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument inflate, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderKnowledge3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderKnowledge3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untouched to inflateInternal together with the
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_knowledge3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderKnowledge3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_knowledge3, null, false, component);
  }

  public static HeaderKnowledge3Binding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderKnowledge3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from header_knowledge3, because the library resolves the
    // binding class from that layout id.
    return (HeaderKnowledge3Binding)bind(component, view, R.layout.header_knowledge3);
  }
}
