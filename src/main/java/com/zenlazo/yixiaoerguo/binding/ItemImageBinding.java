/*
 * Inflates an image item made of a LinearLayout root, an image view and a nested linear layout,
 * and keeps references to all three; bind returns an instance only when both ids are found and
 * otherwise throws naming the missing one.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseDetail;

  /**
   * Looked up under ll_container; findViewById also matches the root itself, so if the root
   * carries that id this field and getRoot hold the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourseDetail,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.ivCourseDetail = ivCourseDetail;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item's own root; the view is added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_course_detail;
      ImageView ivCourseDetail = (ImageView) rootView.findViewById(id);
      if (ivCourseDetail == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ItemImageBinding((LinearLayout) rootView, ivCourseDetail, contentLayout);
    }
    // If iv_course_detail is missing, the block is left before ll_container is tried, so only that
    // first id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
