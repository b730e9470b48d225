/*
 * Holds typed references to the header_logistics_order_form views: an image, an order number text,
 * copy and call texts, and a divider. Inflate builds the tree from the layout and passes its root
 * to bind. Bind finds the five children by id in a fixed order, throws on the first one missing,
 * and otherwise builds the binding.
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

public final class HeaderLogisticsOrderFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView callPhoneText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView orderNumberText;

  private HeaderLogisticsOrderFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView callPhoneText, @NonNull TextView copyText, @NonNull View divider,
      @NonNull ImageView headerImage, @NonNull TextView orderNumberText) {
    this.rootLayout = rootLayout;
    this.callPhoneText = callPhoneText;
    this.copyText = copyText;
    this.divider = divider;
    this.headerImage = headerImage;
    this.orderNumberText = orderNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderLogisticsOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLogisticsOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // ConstraintLayout. Attaching is done below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_logistics_order_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLogisticsOrderFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves id naming
    // the missing view.
    missingId: {
      id = R.id.callPhoneOrderFormNumber;
      TextView callPhoneText = rootView.findViewById(R.id.callPhoneOrderFormNumber);
      if (callPhoneText == null) {
        break missingId;
      }

      id = R.id.copyOrderFormNumber;
      TextView copyText = rootView.findViewById(R.id.copyOrderFormNumber);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(R.id.line);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logisticsHeader;
      ImageView headerImage = rootView.findViewById(R.id.logisticsHeader);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.orderFormNumber;
      TextView orderNumberText = rootView.findViewById(R.id.orderFormNumber);
      if (orderNumberText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new HeaderLogisticsOrderFormBinding((ConstraintLayout) rootView, callPhoneText,
          copyText, divider, headerImage, orderNumberText);
    }
    // For example, if the line divider is absent, id holds its id and the message ends in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
