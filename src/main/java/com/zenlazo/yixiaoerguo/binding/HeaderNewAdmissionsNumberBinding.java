/*
 * Base binding for the header_new_admissions_number layout, exposing one TextView and no bindable
 * variables. Each static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * the base bind with that layout id. Overloads without a component pass DataBindingUtil's default
 * component, and the one without a parent inflates detached.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class HeaderNewAdmissionsNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignUpNumber;

  /**
   * tvSignUpNumber is assigned once here and never reassigned.
   */
  protected HeaderNewAdmissionsNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSignUpNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignUpNumber = tvSignUpNumber;
  }

  @NonNull
  public static HeaderNewAdmissionsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewAdmissionsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewAdmissionsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null. When attachToParent is true, the inflated root is added to it.
    return ViewDataBinding.<HeaderNewAdmissionsNumberBinding>inflateInternal(inflater, R.layout.header_new_admissions_number, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewAdmissionsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderNewAdmissionsNumberBinding>inflateInternal(inflater, R.layout.header_new_admissions_number, null, false, component);
  }

  public static HeaderNewAdmissionsNumberBinding bind(@NonNull View view) {
    // Delegates with the default component, so the component-taking overload holds the lookup and
    // the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewAdmissionsNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of header_new_admissions_number, since the base bind picks
    // the binding class by layout.
    return (HeaderNewAdmissionsNumberBinding)bind(component, view, R.layout.header_new_admissions_number);
  }
}
