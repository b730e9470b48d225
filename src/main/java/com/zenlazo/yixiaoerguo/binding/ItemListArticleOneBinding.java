/*
 * Wraps the item_list_article_one layout, a ConstraintLayout with three TextViews and an
 * ImageView. inflate creates the view and optionally attaches it, then bind looks up cutLine, des,
 * right_img and title in that order and throws on the first one missing. The root is exposed
 * twice, as getRoot() and as contentLayout.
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

public final class ItemListArticleOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView cutLineView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleView;

  private ItemListArticleOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView cutLineView,
      @NonNull TextView descriptionView, @NonNull ImageView rightImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cutLineView = cutLineView;
    this.descriptionView = descriptionView;
    this.rightImage = rightImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item itself; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_article_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentLayout is the root cast, not a found child, so it needs no null check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cutLine;
      TextView cutLineView = rootView.findViewById(id);
      if (cutLineView == null) {
        break missingId;
      }

      // Layout ids and fields differ in name: des becomes descriptionView, right_img becomes
      // rightImage and cutLine becomes cutLineView.
      id = R.id.des;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // This id comes from the com.necer R class rather than the app's own R, so the layout has to
      // use that same id for the lookup to succeed.
      id = com.necer.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemListArticleOneBinding((ConstraintLayout) rootView, contentLayout, cutLineView,
          descriptionView, rightImage, titleView);
    }
    // Because the checks run in order, the message names the first missing id; if both des and
    // title are missing, only des is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
