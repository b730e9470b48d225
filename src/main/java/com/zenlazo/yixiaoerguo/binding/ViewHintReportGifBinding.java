/*
 * Binds the view_hint_report_gif layout: an ImageView and a TextView inside a LinearLayout root,
 * with the root also exposed as the container field. inflate builds the tree detached, optionally
 * adds it to the parent, and passes the root to bind. bind resolves the two children by id and
 * throws a NullPointerException naming the first one missing.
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

public final class ViewHintReportGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  private ViewHintReportGifBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGif,
      @NonNull LinearLayout container, @NonNull TextView desc) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.container = container;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHintReportGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHintReportGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind. Attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_hint_report_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHintReportGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the image and the text are looked up, so a missing-view error can name only iv_gif or
      // tv_des.
      id = R.id.iv_gif;
      ImageView ivGif = (ImageView) rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // The root layout itself doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot() and container refer to one view.
      // Both casts require a LinearLayout root.
      return new ViewHintReportGifBinding((LinearLayout) rootView, ivGif, container, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
