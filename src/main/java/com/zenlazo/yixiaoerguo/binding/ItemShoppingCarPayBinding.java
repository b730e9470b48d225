/*
 * Plain view binding for item_shopping_car_pay, holding the root LinearLayout and seven child
 * views, with no bindable variables. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds. Otherwise it throws an exception naming the first id it could not find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of item_shopping_car_pay, the pay bar of the course detail top.
 */
public final class ItemShoppingCarPayBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDiscountContainer;

  @NonNull
  public final LinearLayout llDiscountTags;

  @NonNull
  public final TextView tvShoppingCarSignUpNum;

  @NonNull
  public final TextView tvShoppingHuaXianPrice;

  @NonNull
  public final TextView tvShoppingLeftPay;

  @NonNull
  public final TextView tvShoppingRightPay;

  @NonNull
  public final TextView tvShoppingTotalPrice;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views.
   */
  private ItemShoppingCarPayBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDiscountContainer, @NonNull LinearLayout llDiscountTags, @NonNull TextView tvShoppingCarSignUpNum, @NonNull TextView tvShoppingHuaXianPrice, @NonNull TextView tvShoppingLeftPay, @NonNull TextView tvShoppingRightPay, @NonNull TextView tvShoppingTotalPrice) {
    this.rootView = rootView;
    this.clDiscountContainer = clDiscountContainer;
    this.llDiscountTags = llDiscountTags;
    this.tvShoppingCarSignUpNum = tvShoppingCarSignUpNum;
    this.tvShoppingHuaXianPrice = tvShoppingHuaXianPrice;
    this.tvShoppingLeftPay = tvShoppingLeftPay;
    this.tvShoppingRightPay = tvShoppingRightPay;
    this.tvShoppingTotalPrice = tvShoppingTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCarPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_shopping_car_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // After inflation, bind does the lookups, so a layout lacking any required id fails here.
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCarPayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break the message names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labelled block, skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.clDiscountContainer;
      ConstraintLayout clDiscountContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clDiscountContainer == null) {
        break missingId;
      }

      id = R.id.llDiscountTags;
      LinearLayout llDiscountTags = (LinearLayout) rootView.findViewById(id);
      if (llDiscountTags == null) {
        break missingId;
      }

      id = R.id.tvShoppingCarSignUpNum;
      TextView tvShoppingCarSignUpNum = (TextView) rootView.findViewById(id);
      if (tvShoppingCarSignUpNum == null) {
        break missingId;
      }

      id = R.id.tvShoppingHuaXianPrice;
      TextView tvShoppingHuaXianPrice = (TextView) rootView.findViewById(id);
      if (tvShoppingHuaXianPrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingLeftPay;
      TextView tvShoppingLeftPay = (TextView) rootView.findViewById(id);
      if (tvShoppingLeftPay == null) {
        break missingId;
      }

      id = R.id.tvShoppingRightPay;
      TextView tvShoppingRightPay = (TextView) rootView.findViewById(id);
      if (tvShoppingRightPay == null) {
        break missingId;
      }

      id = R.id.tvShoppingTotalPrice;
      TextView tvShoppingTotalPrice = (TextView) rootView.findViewById(id);
      if (tvShoppingTotalPrice == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemShoppingCarPayBinding((LinearLayout) rootView, clDiscountContainer, llDiscountTags, tvShoppingCarSignUpNum, tvShoppingHuaXianPrice, tvShoppingLeftPay, tvShoppingRightPay, tvShoppingTotalPrice);
    }
    // For example, if llDiscountTags is absent, id still holds R.id.llDiscountTags, so
    // getResourceName names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
