/*
 * Holds typed references to the four views of the item_head_pendant layout for data binding, plus
 * static factories that build a binding by inflating that layout or by attaching to a view that is
 * already inflated. Every factory ends in one of two ViewDataBinding helpers, inflateInternal or
 * bind, and passes the layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The class is abstract, so its view fields are set only when
 * a subclass calls the protected constructor.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemHeadPendantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView titleText;

  protected ItemHeadPendantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond, TextView titleText) {
    // Hands the component, root and field count to ViewDataBinding first; the fields below only
    // store the views the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHeadPendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeadPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadPendantBinding>inflateInternal(inflater, R.layout.item_head_pendant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeadPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment, so the returned root
    // has no parent until the caller adds it.
    return ViewDataBinding.<ItemHeadPendantBinding>inflateInternal(inflater, R.layout.item_head_pendant, null, false, component);
  }

  public static ItemHeadPendantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadPendantBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; the layout id
    // tells the superclass which layout the view comes from.
    return (ItemHeadPendantBinding)bind(component, view, R.layout.item_head_pendant);
  }
}
