/*
 * Inflates or wraps the coupon hint layout and exposes its close and get buttons, the coupon list
 * and the coupon container as typed fields. Both inflate overloads end in bind, which looks each
 * view up once by id and builds a holder whose fields never change; a missing required view stops
 * construction with an exception naming that id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CouponHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcCoupon;

  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Holds the same object as rootView, because bind casts the root itself into both fields.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private CouponHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGet,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcCoupon, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivClose = ivClose;
    this.rcCoupon = rcCoupon;
    this.rlCoupon = rlCoupon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below,
    // and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_hint_get_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHintBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, when a break leaves this block, it holds the first
    // id that was not found; a layout lacking rc_coupon reports that name even though btn_get and
    // iv_close were found.
    missingId: {
      id = R.id.btn_get;
      ImageView btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      // This id comes from another module's R class, not the app's own.
      id = com.bokecc.livemodule.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rc_coupon;
      RecyclerView rcCoupon = rootView.findViewById(id);
      if (rcCoupon == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, before any holder is built.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CouponHintBinding((RelativeLayout) rootView, btnGet, ivClose, rcCoupon, rlCoupon,
          rootLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
