/*
 * Exposes the single TextView of the item_vip_chapter_location layout through the data binding
 * library, so callers get a typed holder whether they inflate the layout or bind a view that
 * already exists. The class is abstract, and every factory hands the layout id to ViewDataBinding,
 * which supplies the concrete instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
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

public abstract class ChapterLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged,
   * and keeps only the text view reference.
   */
  protected ChapterLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static ChapterLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vip_chapter_location, because the layout id
    // is what ViewDataBinding uses to decide which binding to build.
    return (ChapterLocationItemBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_chapter_location);
  }

  @NonNull
  public static ChapterLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChapterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ChapterLocationItemBinding>inflateInternal(inflater, R.layout.item_vip_chapter_location, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ChapterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no container and no attach, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ChapterLocationItemBinding>inflateInternal(inflater, R.layout.item_vip_chapter_location, null, false, component);
  }
}
