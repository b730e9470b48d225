/*
 * Binds the view_hint_question_gif layout, exposing its image view, its description text and the
 * root LinearLayout. inflate builds the tree, and bind looks up the two IDs in order, throwing a
 * NullPointerException that names the first one missing.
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

public final class HintQuestionGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivGif;

  /**
   * Same object as the root: bind casts rootView instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDes;

  private HintQuestionGifBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivGif,
      @NonNull LinearLayout llContainer, @NonNull TextView tvDes) {
    this.rootLayout = rootLayout;
    this.ivGif = ivGif;
    this.llContainer = llContainer;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HintQuestionGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintQuestionGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hint_question_gif, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintQuestionGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so if iv_gif is missing and the root also has the wrong
      // type, the missing iv_gif is reported rather than a ClassCastException.
      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new HintQuestionGifBinding((LinearLayout) rootView, ivGif, llContainer, tvDes);
    }
    // The message uses id's final value, which after a break is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
