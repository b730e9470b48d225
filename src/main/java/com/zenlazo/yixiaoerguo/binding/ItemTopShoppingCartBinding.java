/*
 * Wraps the item_top_shopping_cart layout, giving typed access to its root ConstraintLayout, the
 * inner clItemTopContainer and the tvJointTitle text view. Each inflate overload builds the view
 * tree and passes its root to bind, which finds every required child by id before building the
 * holder.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemTopShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clItemTopContainer;

  @NonNull
  public final TextView tvJointTitle;

  private ItemTopShoppingCartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clItemTopContainer, @NonNull TextView tvJointTitle) {
    this.rootLayout = rootLayout;
    this.clItemTopContainer = clItemTopContainer;
    this.tvJointTitle = tvJointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTopShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned rather than the parent, while the
    // parent still supplies layout params. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_top_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopShoppingCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.clItemTopContainer;
      ConstraintLayout clItemTopContainer = rootView.findViewById(id);
      if (clItemTopContainer == null) {
        break missingId;
      }

      id = R.id.tvJointTitle;
      TextView tvJointTitle = rootView.findViewById(id);
      if (tvJointTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTopShoppingCartBinding((ConstraintLayout) rootView, clItemTopContainer,
          tvJointTitle);
    }
    // Reached only through a break, so id holds the first child that was not found. For example,
    // if only tvJointTitle is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
