/*
 * Abstract data-binding base for the item_group_service_packet layout. It holds one view, the
 * LinearLayout container, and has no bindable variables. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding with the default binding component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_group_service_packet: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemGroupServicePacketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * The container view is fixed here in a final field, so it stays the same for the life of the
   * binding.
   */
  protected ItemGroupServicePacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ItemGroupServicePacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemGroupServicePacketBinding>inflateInternal(inflater, R.layout.item_group_service_packet, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupServicePacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ItemGroupServicePacketBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an item_group_service_packet layout.
    return (ItemGroupServicePacketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_group_service_packet);
  }
}
