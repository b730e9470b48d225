/*
 * Inflates one extra-course item, a LinearLayout root with a picture, a label and two price texts,
 * and keeps typed references to them. Both inflate overloads produce an unattached view and bind
 * it. bind resolves the four ids in order and, at the first missing one, throws with that id's
 * resource name instead of returning.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemExtraCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Found under tv_label.
   */
  @NonNull
  public final TextView label;

  /**
   * Found under tv_old_price; tvPrice below holds the other price text, found under tv_price.
   */
  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView tvPrice;

  private ItemExtraCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView label, @NonNull TextView oldPriceText, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.label = label;
    this.oldPriceText = oldPriceText;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so this returns the item's root, not the parent; adding the view to the
    // parent happens afterwards and only when requested.
    View root = inflater.inflate(R.layout.item_extra_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraCourseBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_picture and tv_label reports iv_picture.
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView oldPriceText = (TextView) rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // lookups have passed.
      return new ItemExtraCourseBinding((LinearLayout) rootView, ivPicture, label, oldPriceText,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
