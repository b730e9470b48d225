/*
 * Typed access to the ten views of the view_order_expand_price layout. These are four indicator
 * Views around a ConstraintLayout and five TextViews. Callers get an instance through inflate or
 * bind, both keyed on the same layout id. The data binding runtime builds the concrete subclass
 * and passes each view into the protected constructor. No bindable variables are declared, so the
 * class only holds final view references.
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
 * Binding of view_order_expand_price: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class AddressSectionBinding extends ViewDataBinding {
  @NonNull
  public final View bottomCircleIndicator;

  @NonNull
  public final View bottomLineIndicator;

  @NonNull
  public final ConstraintLayout clExpandPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topCircleIndicator;

  @NonNull
  public final View topLineIndicator;

  @NonNull
  public final TextView tvExpandMoneyName;

  @NonNull
  public final TextView tvExpandPrice;

  @NonNull
  public final TextView tvFrontPrice;

  @NonNull
  public final TextView tvPayStartTime;

  /**
   * Views are assigned by position, so the parameter order is what pairs each argument with its
   * field. The four indicator parameters are all plain View, so swapping two of them would still
   * compile.
   */
  protected AddressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomCircleIndicator,
      View bottomLineIndicator,
      ConstraintLayout clExpandPrice,
      TextView title,
      View topCircleIndicator,
      View topLineIndicator,
      TextView tvExpandMoneyName,
      TextView tvExpandPrice,
      TextView tvFrontPrice,
      TextView tvPayStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCircleIndicator = bottomCircleIndicator;
    this.bottomLineIndicator = bottomLineIndicator;
    this.clExpandPrice = clExpandPrice;
    this.title = title;
    this.topCircleIndicator = topCircleIndicator;
    this.topLineIndicator = topLineIndicator;
    this.tvExpandMoneyName = tvExpandMoneyName;
    this.tvExpandPrice = tvExpandPrice;
    this.tvFrontPrice = tvFrontPrice;
    this.tvPayStartTime = tvPayStartTime;
  }

  @NonNull
  public static AddressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the runtime with the default binding component. When attachToRoot is true the
    // inflated root is added to root; when it is false, root only supplies layout params and may
    // be null.
    return ViewDataBinding.<AddressSectionBinding>inflateInternal(inflater, R.layout.view_order_expand_price, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddressSectionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The layout id tells the runtime which binding class
    // to build, and the result is cast back to this type.
    return (AddressSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_order_expand_price);
  }
}
