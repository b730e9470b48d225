/*
 * Exposes the day, hour, minute and second text views of the view_expand layout through the data
 * binding base class. Callers get an instance from inflate, which creates the layout, or from
 * bind, which wraps an existing view of it. The four fields are final and set once.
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
 * Binding of view_expand: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ExpandBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Stores the four text views in the order received. localFieldCount is the number of observable
   * fields the base class watches for this layout.
   */
  protected ExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay,
      TextView tvHour,
      TextView tvMinute,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component passed here is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return ViewDataBinding.<ExpandBinding>inflateInternal(inflater, R.layout.view_expand, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandBinding bind(@NonNull View view) {
    // Only a view inflated as this data binding layout is accepted; DataBindingUtil rejects other
    // roots.
    return (ExpandBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_expand);
  }
}
