/*
 * Gives typed access to popup_shopping_cart: three ConstraintLayout containers, the cart list, an
 * included bottom preview binding and four text views, each assigned once in the constructor. The
 * factories delegate to ViewDataBinding.inflateInternal or bind with the default component and
 * cast to this abstract type.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of popup_shopping_cart: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ShoppingCartBaseBinding extends ViewDataBinding {
  /**
   * An ordinary view field alongside the others; the binding's root view is obtained separately
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clFullDeduction;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final RecyclerView rvShoppingCart;

  /**
   * Nested binding of the included bottom preview layout; its views are reached through this
   * field.
   */
  @NonNull
  public final ItemShoppingCarBottomPreviewBinding includeBottomPreview;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvFullDeduction;

  @NonNull
  public final TextView tvSelectAllOrReverse;

  @NonNull
  public final TextView tvTitle;

  protected ShoppingCartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clFullDeduction,
      ConstraintLayout clBottomContainer,
      RecyclerView rvShoppingCart,
      ItemShoppingCarBottomPreviewBinding includeBottomPreview,
      TextView tvDeleteAll,
      TextView tvFullDeduction,
      TextView tvSelectAllOrReverse,
      TextView tvTitle) {
    // _localFieldCount goes to the superclass for its observable tracking, and the view fields are
    // assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clFullDeduction = clFullDeduction;
    this.clBottomContainer = clBottomContainer;
    this.rvShoppingCart = rvShoppingCart;
    this.includeBottomPreview = includeBottomPreview;
    this.tvDeleteAll = tvDeleteAll;
    this.tvFullDeduction = tvFullDeduction;
    this.tvSelectAllOrReverse = tvSelectAllOrReverse;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShoppingCartBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root for layout parameters; attachToRoot alone decides whether the tree is
    // added to root.
    return ViewDataBinding.<ShoppingCartBaseBinding>inflateInternal(inflater, R.layout.popup_shopping_cart, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingCartBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false produces a detached tree with no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static ShoppingCartBaseBinding bind(@NonNull View view) {
    // The view must be the root of a popup_shopping_cart tree; the cast throws ClassCastException
    // if the returned binding is of another class.
    return (ShoppingCartBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_shopping_cart);
  }
}
