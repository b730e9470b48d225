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
 * View binding for R.layout.activity_coin_order. The ten child views and the included logistics
 * container are all required.
 */
public final class CoinOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final LogisticsContainerBinding logisticsContainer;

  @NonNull
  public final RelativeLayout orderLayout;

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

  private CoinOrderBinding(@NonNull RelativeLayout root, @NonNull Button payButton,
      @NonNull ImageView goodsImage, @NonNull RelativeLayout leftLayout,
      @NonNull LogisticsContainerBinding logisticsContainer, @NonNull RelativeLayout orderLayout,
      @NonNull RelativeLayout surePayContainer, @NonNull TextView goodsName,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView totalPrice) {
    this.root = root;
    this.payButton = payButton;
    this.goodsImage = goodsImage;
    this.leftLayout = leftLayout;
    this.logisticsContainer = logisticsContainer;
    this.orderLayout = orderLayout;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; it is added to parent below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_coin_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinOrderBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order and stop at the first missing view. The id always holds the
    // ID currently being looked up.
    int id;
    missingId: {
      id = R.id.btn_total_pay;
      Button payButton = rootView.findViewById(R.id.btn_total_pay);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView goodsImage = rootView.findViewById(R.id.iv_goods);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      RelativeLayout leftLayout = rootView.findViewById(R.id.ll_left);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.logisticsContainer;
      // The include is first checked as a plain View, then wrapped in its own binding.
      View logisticsContainer = rootView.findViewById(R.id.logisticsContainer);
      if (logisticsContainer == null) {
        break missingId;
      }
      // The included layout is bound before the lookups that follow it.
      LogisticsContainerBinding binding_logisticsContainer = LogisticsContainerBinding.bind(logisticsContainer);

      id = R.id.rl_order;
      RelativeLayout orderLayout = rootView.findViewById(R.id.rl_order);
      if (orderLayout == null) {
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

      // The cast requires the layout root to be a RelativeLayout.
      return new CoinOrderBinding((RelativeLayout) rootView, payButton, goodsImage, leftLayout,
          binding_logisticsContainer, orderLayout, surePayContainer, goodsName, originalPrice,
          price, totalPrice);
    }
    // The message reads like "Missing required view with ID: <package>:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
