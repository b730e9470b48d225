/*
 * Abstract data binding for activity_joint_sale with no view fields or variables. It is created
 * from inflate or found with bind under the default binding component.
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
 * Binding of activity_joint_sale: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ActivityJointSaleBinding extends ViewDataBinding {
  /**
   * Takes only what ViewDataBinding needs: the component, the root and the number of observed
   * fields.
   */
  protected ActivityJointSaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityJointSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityJointSaleBinding>inflateInternal(inflater, R.layout.activity_joint_sale, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJointSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityJointSaleBinding bind(@NonNull View view) {
    return (ActivityJointSaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_joint_sale);
  }
}
