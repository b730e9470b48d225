/*
 * View binding for the view_pay_others layout, a RelativeLayout holding three buttons, a price row
 * and three total-price text views. inflate creates the tree and passes it to bind. bind looks up
 * every required child by id and builds the binding, or throws on the first id it cannot find. The
 * root view is also exposed as container.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class PayOthersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button freeButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button btnTotalPay;

  /**
   * The same object as root, published under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvTotalDescribe;

  @NonNull
  public final TextView tvTotalOriginal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private PayOthersBinding(@NonNull RelativeLayout root, @NonNull Button freeButton,
      @NonNull Button playButton, @NonNull Button btnTotalPay, @NonNull RelativeLayout container,
      @NonNull LinearLayout priceLayout, @NonNull TextView tvTotalDescribe,
      @NonNull TextView tvTotalOriginal, @NonNull TextView tvTotalPrice) {
    this.root = root;
    this.freeButton = freeButton;
    this.playButton = playButton;
    this.btnTotalPay = btnTotalPay;
    this.container = container;
    this.priceLayout = priceLayout;
    this.tvTotalDescribe = tvTotalDescribe;
    this.tvTotalOriginal = tvTotalOriginal;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that parent only supplies layout parameters; the view
    // is added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pay_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOthersBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break out of the labelled block, it still
    // names the view that was missing.
    missingId: {
      id = R.id.btn_free_pay;
      Button freeButton = (Button) rootView.findViewById(id);
      if (freeButton == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button playButton = (Button) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btn_total_pay;
      Button btnTotalPay = (Button) rootView.findViewById(id);
      if (btnTotalPay == null) {
        break missingId;
      }

      // The root itself serves as container, so it needs no lookup or null check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll_price;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_describe;
      TextView tvTotalDescribe = (TextView) rootView.findViewById(id);
      if (tvTotalDescribe == null) {
        break missingId;
      }

      id = R.id.tv_total_original;
      TextView tvTotalOriginal = (TextView) rootView.findViewById(id);
      if (tvTotalOriginal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new PayOthersBinding((RelativeLayout) rootView, freeButton, playButton, btnTotalPay,
          container, priceLayout, tvTotalDescribe, tvTotalOriginal, tvTotalPrice);
    }
    // getResourceName turns the id into a name of the form package:id/entry, so a missing
    // tv_total_price is reported as …:id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
