/*
 * Data binding for a layout holding a MagicIndicator tab strip and a RecyclerView, plus two
 * variables: an adapter and a view model. The getters return the stored fields, while the setters
 * are abstract and left to the concrete binding. inflate and bind create that concrete class
 * through ViewDataBinding with the default component, cast to this type.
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
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.HotDoubleNonAdapter;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of view_hot_college: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class AbstractHotCollegeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorHotCollege;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HotDoubleNonAdapter mAdapter;

  @Bindable
  protected CollegeReposViewModel mViewModel;

  protected AbstractHotCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorHotCollege,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorHotCollege = indicatorHotCollege;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable HotDoubleNonAdapter adapter);

  @Nullable
  public HotDoubleNonAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable CollegeReposViewModel viewModel);

  @Nullable
  public CollegeReposViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AbstractHotCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated root is attached to root only when attachToRoot is true; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<AbstractHotCollegeBinding>inflateInternal(inflater, R.layout.view_hot_college, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractHotCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AbstractHotCollegeBinding bind(@NonNull View view) {
    return (AbstractHotCollegeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hot_college);
  }
}
