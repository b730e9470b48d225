/*
 * Provides typed inflate and bind methods for header_ai_purpose through the default binding
 * component. The data binding mapper picks the concrete class from the layout id.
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
 * Binding of header_ai_purpose: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class HeaderAiPurposeBinding extends ViewDataBinding {
  protected HeaderAiPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the number of observed fields to the base class, which sizes its field listener
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderAiPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderAiPurposeBinding>inflateInternal(inflater, R.layout.header_ai_purpose, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAiPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static HeaderAiPurposeBinding bind(@NonNull View view) {
    return (HeaderAiPurposeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_ai_purpose);
  }
}
