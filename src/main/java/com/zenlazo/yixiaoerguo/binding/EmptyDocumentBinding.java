/*
 * Provides typed access to the image and description text of the layout_empty_document layout,
 * which is rooted in a RelativeLayout. inflate hands the new root to bind, which finds the two
 * children by id. It builds the holder only when both exist, and otherwise throws with the missing
 * id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class EmptyDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescribe;

  private EmptyDocumentBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull TextView tvDescribe) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, and the addView that follows needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only here, after both child lookups have succeeded.
      return new EmptyDocumentBinding((RelativeLayout) rootView, imageView, tvDescribe);
    }
    // id is the last lookup tried, so a found iv_image with a missing tv_describe reports
    // tv_describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
