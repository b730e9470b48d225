/*
 * Declares the data-binding holder for the extras item layout, which has an image, left and right
 * containers, and title, content and extra text views. The class is abstract: its inflate and bind
 * methods hand the layout id to the data binding library, which returns a concrete subclass
 * instance already wired to this layout. The overloads without a component argument forward the
 * default component set on DataBindingUtil.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemExtrasBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the concrete subclass. The first three arguments go unchanged to ViewDataBinding,
   * and the view arguments are stored in the public fields. The parameter order differs from the
   * field declaration order, so a subclass must pass views in this parameter order.
   */
  protected ItemExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout leftLayout, LinearLayout rightLayout, TextView titleText,
      TextView contentText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.extraText = extraText;
  }

  @NonNull
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's current default component, so a component set there applies to
    // every inflate made through this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the item is inflated detached, with no layout params taken
    // from a parent.
    return ViewDataBinding.<ItemExtrasBinding>inflateInternal(inflater, R.layout.item_extras, null, false, component);
  }

  @NonNull
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExtrasBinding>inflateInternal(inflater, R.layout.item_extras, root, attachToRoot, component);
  }

  public static ItemExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. The cast relies on the library
    // returning the class registered for item_extras.
    return (ItemExtrasBinding)bind(component, view, R.layout.item_extras);
  }
}
