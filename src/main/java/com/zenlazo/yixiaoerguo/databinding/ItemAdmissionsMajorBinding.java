/*
 * Creates or attaches the item_admissions_major binding: inflate builds a new view tree with its
 * binding, and bind wraps a view already inflated from that layout, all through the default
 * binding component.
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
 * Binding of item_admissions_major: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemAdmissionsMajorBinding extends ViewDataBinding {
  protected ItemAdmissionsMajorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAdmissionsMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout parameters; the caller adds
    // the view.
    return ViewDataBinding.<ItemAdmissionsMajorBinding>inflateInternal(inflater, R.layout.item_admissions_major, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdmissionsMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root comes back detached and with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ItemAdmissionsMajorBinding bind(@NonNull View view) {
    // The view has to be the root of an item_admissions_major layout for the returned binding to
    // match.
    return (ItemAdmissionsMajorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_admissions_major);
  }
}
