/*
 * Declares the data binding class for item_rv_search_major, with public fields for the root
 * ConstraintLayout, a tag text and a name text. The static inflate and bind helpers do no view
 * lookups themselves. They pass the layout id and a binding component to ViewDataBinding, which
 * builds the concrete instance. The overloads without a component fetch the default one from
 * DataBindingUtil and forward to the deprecated overloads that take it explicitly.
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

public abstract class ItemRvSearchMajorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvName;

  /**
   * Called by a concrete subclass with views it has already located. The count tells
   * ViewDataBinding how many observable local fields to track.
   */
  protected ItemRvSearchMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, TextView tvTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.tvTag = tvTag;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRvSearchMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSearchMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view has no parent, gets no parent layout params and is not
    // attached.
    return ViewDataBinding.<ItemRvSearchMajorBinding>inflateInternal(inflater, R.layout.item_rv_search_major, null, false, component);
  }

  @NonNull
  public static ItemRvSearchMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSearchMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchMajorBinding>inflateInternal(inflater, R.layout.item_rv_search_major, root, attachToRoot, component);
  }

  public static ItemRvSearchMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchMajorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id from the library's registry. The
    // cast throws ClassCastException if that binding is of another type.
    return (ItemRvSearchMajorBinding)bind(component, view, R.layout.item_rv_search_major);
  }
}
