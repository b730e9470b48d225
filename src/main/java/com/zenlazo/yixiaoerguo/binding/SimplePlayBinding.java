/*
 * Holds typed references to a RelativeLayout root and the StandardGSYVideoPlayer inside it. The
 * inflate methods load the layout, optionally attach it, then call bind. bind needs only the
 * player to be found by id and throws a NullPointerException naming that id if it is missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.StandardGSYVideoPlayer;

public final class SimplePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as the private root, exposed publicly.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private SimplePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerContainer, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root; passing no parent leaves its layout params as the
    // layout file sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_simple_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before the player
      // lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.video_player;
      // The assignment infers the player type, so a view with this id but another class fails with
      // ClassCastException rather than returning null.
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root layout itself serves as the player container.
      return new SimplePlayBinding((RelativeLayout) rootView, root, videoPlayer);
    }
    // The only lookup that can fail is the player's, so this message always names video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
