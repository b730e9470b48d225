/*
 * Binds the four text views of the order child item layout to final fields, inflating the layout
 * on request and resolving each view by ID in bind. The root must be a FrameLayout, and a missing
 * child makes bind throw with that child's resource name, so a holder that is returned never has
 * null fields.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMyOrderChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTimeCreate;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the references without checks; it is reached only from bind.
   */
  private ItemMyOrderChildBinding(@NonNull FrameLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTimeCreate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTimeCreate = tvTimeCreate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below, so bind gets
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.item_my_order_child, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_id;
      // No explicit cast: findViewById infers TextView from the assignment, so a view of another
      // class at this ID fails with ClassCastException.
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = rootView.findViewById(id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemMyOrderChildBinding((FrameLayout) rootView, tvId, tvOriginalPrice,
          tvTimeCreate, tvType);
    }
    // Reached only through a break. id still holds the first missing ID, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
