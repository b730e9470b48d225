/*
 * Abstract data-binding base for item_new_catelog_title. It holds an ImageView, arrow, and a
 * TextView, nameTitle, and has no bindable variables, so any content goes into those two views
 * directly.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of item_new_catelog_title: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ItemNewCatelogTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView nameTitle;

  /**
   * Both views are stored in final fields, so a binding stays tied to the one view tree it was
   * built from.
   */
  protected ItemNewCatelogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow,
      TextView nameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.nameTitle = nameTitle;
  }

  @NonNull
  public static ItemNewCatelogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_new_catelog_title with the default component and attaches it to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemNewCatelogTitleBinding>inflateInternal(inflater, R.layout.item_new_catelog_title, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewCatelogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static ItemNewCatelogTitleBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an item_new_catelog_title layout.
    return (ItemNewCatelogTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_new_catelog_title);
  }
}
