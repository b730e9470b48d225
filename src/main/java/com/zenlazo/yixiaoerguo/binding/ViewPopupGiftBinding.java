/*
 * Binds the gift popup layout, giving typed access to a close image and a picture image under a
 * LinearLayout root. R is imported from another package, so iv_close comes from that class, while
 * the layout and iv_picture use the app's own R by full name. inflate creates the layout and
 * passes it to bind, which throws and names the first id it cannot find.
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

import com.bokecc.livemodule.R;

public final class ViewPopupGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  private ViewPopupGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name comes from the app's R because the short name R refers to the imported class
    // from the other package.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_popup_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupGiftBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    missingId: {
      // iv_close resolves through the imported R rather than the app's R.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_picture is named through the app's R in full, unlike iv_close above.
      id = com.zenlazo.yixiaoerguo.R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // This is reached only after both images are found, and the root must be a LinearLayout for
      // this cast.
      return new ViewPopupGiftBinding((LinearLayout) rootView, ivClose, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
