/*
 * Abstract data binding for activity_college_cover with no view fields and no variables, so only
 * its root is reachable through the ViewDataBinding base. inflate and bind create or find the
 * binding with the default component.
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
 * Binding of activity_college_cover: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ActivityCollegeCoverBinding extends ViewDataBinding {
  /**
   * No views are passed in, so a subclass gives just the component, the root and the
   * observed-field count.
   */
  protected ActivityCollegeCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCollegeCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCollegeCoverBinding>inflateInternal(inflater, R.layout.activity_college_cover, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollegeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCollegeCoverBinding bind(@NonNull View view) {
    // The cast relies on view having been inflated from activity_college_cover.
    return (ActivityCollegeCoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_college_cover);
  }
}
