/*
 * Binding for item_another_pay that exposes its ConstraintLayout and two TextViews, tvMoney and
 * tvShareWx. Inflation and binding go through the data binding runtime, keyed on the layout id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_another_pay: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BaseShareMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShareWx;

  /**
   * Three references are set once. With no bindable variables, the subclass only needs to supply
   * views.
   */
  protected BaseShareMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      TextView tvMoney,
      TextView tvShareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvMoney = tvMoney;
    this.tvShareWx = tvShareWx;
  }

  @NonNull
  public static BaseShareMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the item_another_pay id and the default component; whether the root is attached
    // follows attachToRoot.
    return ViewDataBinding.<BaseShareMoneyBinding>inflateInternal(inflater, R.layout.item_another_pay, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseShareMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseShareMoneyBinding bind(@NonNull View view) {
    // The view is mapped by layout id, so the cast fits only views inflated from item_another_pay.
    return (BaseShareMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_another_pay);
  }
}
