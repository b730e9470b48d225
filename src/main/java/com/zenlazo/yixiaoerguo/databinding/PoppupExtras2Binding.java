/*
 * Abstract binding for poppup_extras2, with no view fields or variables. The static factories
 * inflate or bind the layout through ViewDataBinding with the default component and cast the
 * result.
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
 * Binding of poppup_extras2: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class PoppupExtras2Binding extends ViewDataBinding {
  protected PoppupExtras2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PoppupExtras2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, though root may still supply layout
    // params.
    return ViewDataBinding.<PoppupExtras2Binding>inflateInternal(inflater, R.layout.poppup_extras2, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoppupExtras2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches the returned root view.
    return inflate(inflater, null, false);
  }

  public static PoppupExtras2Binding bind(@NonNull View view) {
    // The cast holds only for a view inflated from poppup_extras2.
    return (PoppupExtras2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poppup_extras2);
  }
}
