/*
 * Gives typed entry points for the fragment_chat_cc layout through ViewDataBinding and the default
 * binding component. The inflate methods create the views and binding together, and bind wraps a
 * tree already inflated from that layout.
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
 * Binding of fragment_chat_cc: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentChatCcBinding extends ViewDataBinding {
  protected FragmentChatCcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChatCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentChatCcBinding>inflateInternal(inflater, R.layout.fragment_chat_cc, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatCcBinding bind(@NonNull View view) {
    // The view passed in should be the root of a fragment_chat_cc tree, because the result is cast
    // to this type.
    return (FragmentChatCcBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_cc);
  }
}
