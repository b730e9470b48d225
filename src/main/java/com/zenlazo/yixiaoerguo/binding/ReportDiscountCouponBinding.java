/*
 * Binds the discount coupon item of a report: inflate builds the tree under the parent's layout
 * parameters, and bind fetches seven children by id, from the coupon container down to a plain
 * divider View. Lookups run in a fixed order and the first null one aborts with a
 * NullPointerException naming that id's resource; otherwise the ConstraintLayout root and all
 * children go into final fields.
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

public final class ReportDiscountCouponBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView workingConditionText;

  @NonNull
  public final View dividerLine;

  private ReportDiscountCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponContainer, @NonNull LinearLayout amountLayout,
      @NonNull TextView amountText, @NonNull TextView discountText, @NonNull TextView nameText,
      @NonNull TextView workingConditionText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.workingConditionText = workingConditionText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_report_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDiscountCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; if llAmount were missing, for instance, the message
    // would name it and tvAmount onward would never be searched.
    missingId: {
      id = R.id.clCouponContainer;
      ConstraintLayout couponContainer = (ConstraintLayout) rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout amountLayout = (LinearLayout) rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView discountText = (TextView) rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvWorkingCondition;
      TextView workingConditionText = (TextView) rootView.findViewById(id);
      if (workingConditionText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Kept as a plain View, so any widget type with this id satisfies the lookup without a cast.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReportDiscountCouponBinding((ConstraintLayout) rootView, couponContainer,
          amountLayout, amountText, discountText, nameText, workingConditionText, dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
