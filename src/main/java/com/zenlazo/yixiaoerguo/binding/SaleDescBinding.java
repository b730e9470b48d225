/*
 * Binds the course sale description item. bind first finds the course selection image, then reuses
 * the root LinearLayout as the content layout, then finds four text views by id, so rootView and
 * contentLayout always hold the same object. A missing child stops the labelled block, and the id
 * it failed on becomes the resource name in the thrown NullPointerException.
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

public final class SaleDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectCourseImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView coursePriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewDetailText;

  private SaleDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectCourseImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvContent,
      @NonNull TextView coursePriceText, @NonNull TextView titleText,
      @NonNull TextView viewDetailText) {
    this.rootView = rootView;
    this.selectCourseImage = selectCourseImage;
    this.contentLayout = contentLayout;
    this.tvContent = tvContent;
    this.coursePriceText = coursePriceText;
    this.titleText = titleText;
    this.viewDetailText = viewDetailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens afterwards, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sale_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select_course;
      ImageView selectCourseImage = (ImageView) rootView.findViewById(id);
      if (selectCourseImage == null) {
        break missingId;
      }

      // No lookup here: the root is taken as the content layout, so a root that is not a
      // LinearLayout throws ClassCastException, and only after the image lookup has succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView coursePriceText = (TextView) rootView.findViewById(id);
      if (coursePriceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView viewDetailText = (TextView) rootView.findViewById(id);
      if (viewDetailText == null) {
        break missingId;
      }

      // contentLayout is passed twice, as the root and as the content layout.
      return new SaleDescBinding(contentLayout, selectCourseImage, contentLayout,
          tvContent, coursePriceText, titleText, viewDetailText);
    }
    // If, say, tv_title is missing, id still holds R.id.tv_title here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
