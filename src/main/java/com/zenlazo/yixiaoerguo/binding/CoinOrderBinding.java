/*
 * Holds typed references to the views of the activity_coin_order layout, including a nested
 * binding for the included logistics container. inflate creates the layout and passes its root to
 * bind. bind looks up each required view by id in a fixed order and builds the binding only when
 * every lookup succeeds. The first view that cannot be found stops binding with a
 * NullPointerException that names that view's resource id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Every public field is non-null, because the private constructor is reached only after bind has
 * checked each lookup.
 */
public final class CoinOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnTotalPay;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final RelativeLayout llLeft;

  /**
   * Nested binding built in bind from the view found under R.id.logisticsContainer.
   */
  @NonNull
  public final LogisticsContainerBinding logisticsContainer;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout surePayContainer;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView totalPrice;

  private CoinOrderBinding(@NonNull RelativeLayout root, @NonNull Button btnTotalPay,
      @NonNull ImageView ivGoods, @NonNull RelativeLayout llLeft,
      @NonNull LogisticsContainerBinding logisticsContainer, @NonNull RelativeLayout rlOrder,
      @NonNull RelativeLayout surePayContainer, @NonNull TextView goodsName,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView totalPrice) {
    this.root = root;
    this.btnTotalPay = btnTotalPay;
    this.ivGoods = ivGoods;
    this.llLeft = llLeft;
    this.logisticsContainer = logisticsContainer;
    this.rlOrder = rlOrder;
    this.surePayContainer = surePayContainer;
    this.goodsName = goodsName;
    this.originalPrice = originalPrice;
    this.price = price;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoinOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must be false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachment is wanted, and then adds the root itself;
    // this way the inflated layout root, not the parent, is what reaches bind. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before searching, so any break skips the return
    // and leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_total_pay;
      Button btnTotalPay = rootView.findViewById(R.id.btn_total_pay);
      if (btnTotalPay == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_left;
      RelativeLayout llLeft = rootView.findViewById(R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.logisticsContainer;
      View logisticsContainer = rootView.findViewById(R.id.logisticsContainer);
      if (logisticsContainer == null) {
        break missingId;
      }
      // The included view is bound only after its null check passes, through the nested binding's
      // own bind, which can throw on its own missing views.
      LogisticsContainerBinding binding_logisticsContainer = LogisticsContainerBinding.bind(logisticsContainer);

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(R.id.rl_order);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rlSurePayContainer;
      RelativeLayout surePayContainer = rootView.findViewById(R.id.rlSurePayContainer);
      if (surePayContainer == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsName = rootView.findViewById(R.id.tvGoodsName);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = rootView.findViewById(R.id.tv_original_price);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPrice = rootView.findViewById(R.id.tv_total_price);
      if (totalPrice == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top-level view to be one;
      // anything else throws ClassCastException.
      return new CoinOrderBinding((RelativeLayout) rootView, btnTotalPay, ivGoods, llLeft,
          binding_logisticsContainer, rlOrder, surePayContainer, goodsName, originalPrice,
          price, totalPrice);
    }
    // Reached only through a break. For example, if tv_price is absent, id was set to
    // R.id.tv_price just before the failed lookup, so the message names tv_price and the
    // tv_total_price check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
