/*
 * Gives typed entry points for the fragment_ai_loading layout through ViewDataBinding and the
 * default binding component. The inflate methods create the views and their binding together, and
 * bind wraps views already inflated from that layout.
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
 * Binding of fragment_ai_loading: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentAiLoadingBinding extends ViewDataBinding {
  protected FragmentAiLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only lends its layout
    // params.
    return ViewDataBinding.<FragmentAiLoadingBinding>inflateInternal(inflater, R.layout.fragment_ai_loading, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAiLoadingBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_ai_loading tree, since the result is cast to this
    // type.
    return (FragmentAiLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai_loading);
  }
}
