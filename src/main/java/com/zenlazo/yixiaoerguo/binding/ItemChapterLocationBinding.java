/*
 * Declares the data-binding base for the item_chapter_location layout, exposing its single text
 * view. Callers use the static inflate and bind overloads. The plain ones supply DataBindingUtil's
 * default component and forward to the deprecated ones, which let ViewDataBinding build the
 * concrete binding for the layout id.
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

public abstract class ItemChapterLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  /**
   * A concrete subclass supplies the text view it found, and the field count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemChapterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
  }

  @NonNull
  public static ItemChapterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root is inflated without parent layout params.
    return ViewDataBinding.<ItemChapterLocationBinding>inflateInternal(inflater, R.layout.item_chapter_location, null, false, component);
  }

  @NonNull
  public static ItemChapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterLocationBinding>inflateInternal(inflater, R.layout.item_chapter_location, root, attachToRoot, component);
  }

  public static ItemChapterLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding looks up the binding for item_chapter_location. The cast assumes the view
    // came from that layout.
    return (ItemChapterLocationBinding)ViewDataBinding.bind(component, view, R.layout.item_chapter_location);
  }
}
