/*
 * Wraps the view_mock layout: a ConstraintLayout root with one image and five text views, found by
 * id and held in final fields. Both inflate overloads funnel into bind, which looks the six views
 * up in a fixed order and either returns a complete holder or throws on the first id it cannot
 * find, so callers never get a partly filled binding.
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

public final class MockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.item_des.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView itemImage;

  /**
   * Found by R.id.item_price.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView itemTitle;

  /**
   * Found by R.id.tv_vip_price, while subtitleText holds item_price.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Found by the title id from the com.necer R class.
   */
  @NonNull
  public final TextView descriptionText;

  private MockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView itemImage, @NonNull TextView subtitleText, @NonNull TextView itemTitle,
      @NonNull TextView priceText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemImage = itemImage;
    this.subtitleText = subtitleText;
    this.itemTitle = itemTitle;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent, when given, only supplies layout params; addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.view_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last id tried, so if item_img and item_title
    // were both absent the exception would name item_img.
    missingId: {
      id = R.id.item_des;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Unlike the other lookups, this id belongs to another module's R class, so the layout must
      // carry that module's id for the view to be found.
      id = com.necer.R.id.title;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      return new MockBinding((ConstraintLayout) rootView, titleText, itemImage, subtitleText,
          itemTitle, priceText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
