/*
 * Abstract data binding for the header_gretting layout that exposes one TextView. Callers get an
 * instance through inflate or bind, and both resolve it with the default binding component. A
 * subclass fills textView through the protected constructor.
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
 * Binding of header_gretting: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Hands the component, the root and the count of observed fields to ViewDataBinding, then keeps
   * the text view it was given in a final field that never changes afterwards.
   */
  protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TextOnlyBinding>inflateInternal(inflater, R.layout.header_gretting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root takes no layout params from a parent and has no
    // parent when returned.
    return inflate(inflater, null, false);
  }

  public static TextOnlyBinding bind(@NonNull View view) {
    // Finds or creates the binding for view under the header_gretting layout id and casts it to
    // this type.
    return (TextOnlyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_gretting);
  }
}
