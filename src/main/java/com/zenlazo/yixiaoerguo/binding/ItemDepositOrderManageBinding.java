/*
 * Holds typed references to the views of one item_deposit_order_manage row: a thumbnail, title,
 * deposit and expand amounts, payment texts and a bottom placeholder. Inflate builds the row from
 * the layout and hands its root to bind. Bind looks up each child by id, throws naming the first
 * missing one, and otherwise returns a binding whose fields stay fixed for that row.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemDepositOrderManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Refers to the same ConstraintLayout as the private root, because bind assigns the root view
   * itself here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final TextView expandAmountText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentDescriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomPlaceholder;

  /**
   * The parameter order differs from the field order, so callers must pass views in this order,
   * not the declaration order.
   */
  private ItemDepositOrderManageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomPlaceholder, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView thumbImage, @NonNull TextView depositAmountText,
      @NonNull TextView expandAmountText, @NonNull TextView paymentText,
      @NonNull TextView paymentDescriptionText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomPlaceholder = bottomPlaceholder;
    this.contentLayout = contentLayout;
    this.thumbImage = thumbImage;
    this.depositAmountText = depositAmountText;
    this.expandAmountText = expandAmountText;
    this.paymentText = paymentText;
    this.paymentDescriptionText = paymentDescriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDepositOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root that bind casts. Parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_deposit_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositOrderManageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, which
    // the code after the block reports.
    missingId: {
      id = R.id.bottomPlaceholder;
      View bottomPlaceholder = rootView.findViewById(R.id.bottomPlaceholder);
      if (bottomPlaceholder == null) {
        break missingId;
      }

      // No lookup: the content layout is the root cast directly, so it never causes the
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivThumb;
      ImageView thumbImage = rootView.findViewById(R.id.ivThumb);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvDepositAmounts;
      TextView depositAmountText = rootView.findViewById(R.id.tvDepositAmounts);
      if (depositAmountText == null) {
        break missingId;
      }

      id = R.id.tvExpandAmounts;
      TextView expandAmountText = rootView.findViewById(R.id.tvExpandAmounts);
      if (expandAmountText == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView paymentText = rootView.findViewById(R.id.tvPayment);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.tvPaymentDescription;
      TextView paymentDescriptionText = rootView.findViewById(R.id.tvPaymentDescription);
      if (paymentDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after six successful lookups. A non-ConstraintLayout root would already have
      // failed at the earlier cast.
      return new ItemDepositOrderManageBinding((ConstraintLayout) rootView, bottomPlaceholder,
          contentLayout, thumbImage, depositAmountText, expandAmountText, paymentText,
          paymentDescriptionText, titleText);
    }
    // For example, if tvPayment is missing, id holds that id and the message ends in id/tvPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
