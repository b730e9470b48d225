/*
 * Abstract data binding for the view_ai_next_btn layout that exposes one TextView, tvNext. inflate
 * and bind both go through ViewDataBinding with the default binding component and cast the result
 * to this type.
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

/**
 * Binding of view_ai_next_btn: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ViewAiNextBtnBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  /**
   * The count of locally observed fields goes straight to ViewDataBinding; this class only keeps
   * tvNext.
   */
  protected ViewAiNextBtnBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ViewAiNextBtnBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewAiNextBtnBinding2>inflateInternal(inflater, R.layout.view_ai_next_btn, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAiNextBtnBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAiNextBtnBinding2 bind(@NonNull View view) {
    // Returns the binding for an existing view of this layout. The layout id decides which binding
    // class is made for it.
    return (ViewAiNextBtnBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_ai_next_btn);
  }
}
