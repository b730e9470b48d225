/*
 * Binds the pop_redpacket layout: a ConstraintLayout root with two ImageViews, red_packet_close
 * and red_packet_img. inflate creates the view unattached, adds it to the parent only when
 * attachToParent is true, and passes it to bind. bind looks up both images in order and builds the
 * binding only if both exist; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class PopRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView redPacketClose;

  @NonNull
  public final ImageView redPacketImg;

  private PopRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView redPacketClose, @NonNull ImageView redPacketImg) {
    this.rootView = rootView;
    this.redPacketClose = redPacketClose;
    this.redPacketImg = redPacketImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the inflated view; the parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.pop_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // red_packet_close is looked up first, so when both images are missing the error names it.
      id = R.id.red_packet_close;
      ImageView redPacketClose = (ImageView) rootView.findViewById(id);
      if (redPacketClose == null) {
        break missingId;
      }

      id = R.id.red_packet_img;
      ImageView redPacketImg = (ImageView) rootView.findViewById(id);
      if (redPacketImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new PopRedPacketBinding((ConstraintLayout) rootView, redPacketClose, redPacketImg);
    }
    // getResourceName converts the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
