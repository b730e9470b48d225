/*
 * Gives typed access to the frame container and the nested search bar binding of the
 * activity_college_search layout, on top of the data binding base class. Callers get an instance
 * either from one of the static inflate methods, which build the layout, or from bind, which wraps
 * a view that already holds it. Both fields are final and set once in the constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_college_search: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class CollegeSearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SearchBarCollegeReposBinding searchBar;

  /**
   * Subclasses pass in the views they resolved. The base constructor records the root and the
   * number of observable local fields it must track.
   */
  protected CollegeSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      SearchBarCollegeReposBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.searchBar = searchBar;
  }

  @NonNull
  public static CollegeSearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CollegeSearchBaseBinding>inflateInternal(inflater, R.layout.activity_college_search, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollegeSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on bind returning the binding for this layout id. DataBindingUtil rejects a
   * view that is not the root of a data binding layout.
   */
  public static CollegeSearchBaseBinding bind(@NonNull View view) {
    return (CollegeSearchBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_college_search);
  }
}
