/*
 * Binds the activity_full_screen_video layout to typed fields for a video player screen: a
 * VideoView, a seek bar, play and fullscreen icons, two duration texts, a buffering progress bar,
 * and top and bottom control bars. inflate creates the view tree under an optional parent and
 * passes it to bind. bind looks up each child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find. The public final fields
 * are set once at construction and never change.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bufferProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final RelativeLayout playerBottomLayout;

  @NonNull
  public final RelativeLayout playerTopLayout;

  /**
   * Holds the same object as rootView and is not looked up by id.
   */
  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final VideoView videoView;

  private ActivityFullScreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bufferProgressBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2,
      @NonNull TextView playDuration, @NonNull RelativeLayout playerBottomLayout,
      @NonNull RelativeLayout playerTopLayout, @NonNull RelativeLayout playerLayout,
      @NonNull SeekBar seekBar, @NonNull TextView videoDuration, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bufferProgressBar = bufferProgressBar;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.playDuration = playDuration;
    this.playerBottomLayout = playerBottomLayout;
    this.playerTopLayout = playerTopLayout;
    this.playerLayout = playerLayout;
    this.seekBar = seekBar;
    this.videoDuration = videoDuration;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before calling findViewById, so after a break the id names the view
    // that was null. For example, if bufferProgressBar exists but iv_back is absent, the exception
    // names iv_back and no later ids are searched.
    missingId: {
      id = R.id.bufferProgressBar;
      ProgressBar bufferProgressBar = rootView.findViewById(id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = rootView.findViewById(id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.playDuration;
      TextView playDuration = rootView.findViewById(id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.playerBottomLayout;
      RelativeLayout playerBottomLayout = rootView.findViewById(id);
      if (playerBottomLayout == null) {
        break missingId;
      }

      id = R.id.playerTopLayout;
      RelativeLayout playerTopLayout = rootView.findViewById(id);
      if (playerTopLayout == null) {
        break missingId;
      }

      // playerLayout is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout playerLayout = (RelativeLayout) rootView;

      // The seekBar field is filled from the view with id skbProgress, so the field name and the
      // layout id differ.
      id = R.id.skbProgress;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      // videoView comes from the id vv.
      id = R.id.vv;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityFullScreenVideoBinding((RelativeLayout) rootView, bufferProgressBar,
          ivBack, ivFullscreen, ivPlay1, ivPlay2, playDuration, playerBottomLayout, playerTopLayout,
          playerLayout, seekBar, videoDuration, videoView);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
