/*
 * Abstract data binding for the item_sale_group layout, holding typed references to its three
 * id-bearing views. The static inflate and bind methods go through ViewDataBinding, which picks
 * the concrete binding by the layout id R.layout.item_sale_group and returns it cast to this type.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_sale_group: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemSaleGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvAssistantTopic;

  @NonNull
  public final TextView tvTitle;

  protected ItemSaleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTwo,
      TextView tvAssistantTopic,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTwo = layoutTwo;
    this.tvAssistantTopic = tvAssistantTopic;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSaleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false the view is not added to
    // root, though root may still supply layout params.
    return ViewDataBinding.<ItemSaleGroupBinding>inflateInternal(inflater, R.layout.item_sale_group, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ItemSaleGroupBinding bind(@NonNull View view) {
    // The cast holds only if view was inflated from item_sale_group, because the layout id passed
    // here chooses the binding class that is built.
    return (ItemSaleGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sale_group);
  }
}
