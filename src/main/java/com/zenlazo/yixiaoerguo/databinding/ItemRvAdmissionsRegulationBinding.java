/*
 * Abstract binding for item_rv_admissions_regulation with no view fields. The static inflate and
 * bind methods pass the layout id and the default component to the data binding library, which
 * returns the matching implementation.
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
 * Binding of item_rv_admissions_regulation: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemRvAdmissionsRegulationBinding extends ViewDataBinding {
  protected ItemRvAdmissionsRegulationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvAdmissionsRegulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRvAdmissionsRegulationBinding>inflateInternal(inflater, R.layout.item_rv_admissions_regulation, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAdmissionsRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ItemRvAdmissionsRegulationBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one, and the layout id selects the
    // implementation.
    return (ItemRvAdmissionsRegulationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_admissions_regulation);
  }
}
