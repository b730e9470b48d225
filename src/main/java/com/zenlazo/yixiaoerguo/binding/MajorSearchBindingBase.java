/*
 * Gives typed access to the search field, filter bar, list and refresh container of
 * fragment_admissions_major, all set once through the constructor. Instances come from the static
 * factories, which delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * default component. Each factory casts the result to this abstract type, so the concrete class
 * for the layout supplies the views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of fragment_admissions_major: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class MajorSearchBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlMajor;

  @NonNull
  public final TextView tvFilterYear;

  @NonNull
  public final TextView tvFilterProfession;

  protected MajorSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout llFilterContainer,
      RecyclerView recyclerView,
      SmartRefreshLayout srlMajor,
      TextView tvFilterYear,
      TextView tvFilterProfession) {
    // The superclass keeps _localFieldCount for its observable-field tracking; the view fields
    // below are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llFilterContainer = llFilterContainer;
    this.recyclerView = recyclerView;
    this.srlMajor = srlMajor;
    this.tvFilterYear = tvFilterYear;
    this.tvFilterProfession = tvFilterProfession;
  }

  @NonNull
  public static MajorSearchBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MajorSearchBindingBase>inflateInternal(inflater, R.layout.fragment_admissions_major, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MajorSearchBindingBase inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false yields a tree that is attached nowhere and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static MajorSearchBindingBase bind(@NonNull View view) {
    // view must be the root of an inflated fragment_admissions_major tree; the cast throws
    // ClassCastException if the returned binding is not of this type.
    return (MajorSearchBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_admissions_major);
  }
}
