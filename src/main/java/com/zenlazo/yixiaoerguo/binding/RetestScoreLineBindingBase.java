/*
 * Binds frag_retest_score_line: the included filter binding, the list and the refresh layout are
 * final fields, alongside two bindable variables, an adapter and a view model. The setters for the
 * variables are abstract and supplied by the concrete subclass, while the getters read the
 * protected fields. The static factories hand off to ViewDataBinding with the default component
 * and cast the result to this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.RetestScoreLineAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel;

/**
 * Binding of frag_retest_score_line: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class RetestScoreLineBindingBase extends ViewDataBinding {
  /**
   * Nested binding of the included filter layout; its views are reached through it.
   */
  @NonNull
  public final RetestScoreLineFilterBinding clScoreFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected RetestScoreLineAdapter adapter;

  @Bindable
  protected RetestScoreLineViewModel viewModel;

  protected RetestScoreLineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetestScoreLineFilterBinding clScoreFilter,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScoreFilter = clScoreFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so the concrete subclass decides how the new adapter is stored and which bound views
   * refresh. The parameter accepts null.
   */
  public abstract void setAdapter(@Nullable RetestScoreLineAdapter adapter);

  @Nullable
  public RetestScoreLineAdapter getAdapter() {
    // Returns the field as last assigned, without triggering any rebinding.
    return adapter;
  }

  public abstract void setViewModel(@Nullable RetestScoreLineViewModel viewModel);

  @Nullable
  public RetestScoreLineViewModel getViewModel() {
    // Reads the field directly and may return null before a view model is assigned.
    return viewModel;
  }

  @NonNull
  public static RetestScoreLineBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal resolves the concrete binding for this layout id and returns it as this
    // type.
    return ViewDataBinding.<RetestScoreLineBindingBase>inflateInternal(inflater, R.layout.frag_retest_score_line, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RetestScoreLineBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RetestScoreLineBindingBase bind(@NonNull View view) {
    return (RetestScoreLineBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_retest_score_line);
  }
}
