/*
 * Gives frag_college_repository, whose binding exposes no views or variables, its static inflate
 * and bind methods. Each method passes the layout ID and the default component to the library,
 * which creates the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of frag_college_repository: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragCollegeRepositoryBinding extends ViewDataBinding {
  /**
   * With no views to store, only the root and the local field count go to the base class.
   */
  protected FragCollegeRepositoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragCollegeRepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragCollegeRepositoryBinding>inflateInternal(inflater, R.layout.frag_college_repository, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCollegeRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has to be added by the caller.
    return inflate(inflater, null, false);
  }

  public static FragCollegeRepositoryBinding bind(@NonNull View view) {
    // The view has to be the root of a frag_college_repository tree, because the layout ID picks
    // the binding built for it.
    return (FragCollegeRepositoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_college_repository);
  }
}
