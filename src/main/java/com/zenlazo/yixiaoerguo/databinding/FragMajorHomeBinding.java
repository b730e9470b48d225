/*
 * Gives typed entry points for the frag_major_home layout, all routed through ViewDataBinding with
 * the default binding component. The inflate methods build the view tree and its binding together,
 * and bind wraps a tree already inflated from that layout.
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
 * Binding of frag_major_home: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragMajorHomeBinding extends ViewDataBinding {
  protected FragMajorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragMajorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragMajorHomeBinding>inflateInternal(inflater, R.layout.frag_major_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMajorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the new root gets no layout params from a container and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragMajorHomeBinding bind(@NonNull View view) {
    return (FragMajorHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_major_home);
  }
}
