/*
 * Gives typed access to the socialize_share_menu_item layout: a LinearLayout root, a
 * SocializeImageView from the socialize share board library and a label. inflate creates the tree,
 * adds it to a parent only on request, and defers to bind. bind resolves both children and throws
 * an exception that names the first one it does not find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.umeng.socialize.shareboard.SocializeImageView;
import com.zenlazo.yixiaoerguo.R;

public final class SocializeShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the library's SocializeImageView type, so the view with ID socialize_image_view
   * must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final SocializeImageView shareImage;

  @NonNull
  public final TextView shareText;

  private SocializeShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView shareImage, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocializeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocializeShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but attach set to false. Attaching then
    // happens in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocializeShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early reports the missing view below.
    missingId: {
      id = R.id.socialize_image_view;
      // Assigning findViewById's result to a SocializeImageView relies on the view found having
      // that class.
      SocializeImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.socialize_text_view;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SocializeShareItemBinding((LinearLayout) rootView, shareImage, shareText);
    }
    // id still holds whichever lookup failed, socialize_image_view or socialize_text_view, and
    // getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
